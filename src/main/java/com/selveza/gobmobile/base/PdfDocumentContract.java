/*
 * Declares the content provider authority, URIs, MIME types, table and column names, and cursor
 * column indexes for PDF documents and their pages. Each projection array is paired with COL_
 * index constants, so cursor reads by index only work when the query uses the matching projection.
 */
package com.selveza.gobmobile.base;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

public final class PdfDocumentContract {

    /**
     * Every URI in this contract is built on this authority through BASE_CONTENT_URI.
     */
    public static final String CONTENT_AUTHORITY = "de.torlalor.doxisafe.android.doxisafe.document";
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    public static final String PATH_PAGE = "pdf.document.page";
    public static final String PATH_DOCUMENT = "pdf.document";

    public static final class DocumentEntry implements BaseColumns {

        /**
         * The base URI with the single path segment pdf.document appended.
         */
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon()
                .appendPath(PATH_DOCUMENT)
                .build();
        /**
         * Gives "vnd.android.cursor.dir/de.torlalor.doxisafe.android.doxisafe.document/pdf.document".
         */
        public static final String CONTENT_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_DOCUMENT;

        /**
         * The table name prefixes every column in the joined projections, keeping _id and
         * document_key unambiguous next to the documents table.
         */
        public static final String TABLE_NAME = "pdf_document";

        public static final String COLUMN_DOCUMENT_KEY = "document_key";
        public static final String COLUMN_VERSION = "version";
        public static final String COLUMN_TYPE = "type";
        public static final String COLUMN_SUBTYPE = "subtype";
        public static final String COLUMN_NUMBER_PAGES = "number_of_pages";

        /**
         * Indexes 0 to 5 follow PDF_DOCUMENT_COLUMNS, and 6 to 12 follow the documents columns
         * appended in the joined projection; reordering any of these arrays silently breaks the
         * matching indexes.
         */
        public static final int COL_ID = 0;
        public static final int COL_DOCUMENT_KEY = 1;
        public static final int COL_VERSION = 2;
        public static final int COL_TYPE = 3;
        public static final int COL_SUBTYPE = 4;
        public static final int COL_NUMBER_PAGES = 5;
        public static final int COL_DOCUMENT_FILENAME = 6;
        public static final int COL_DOCUMENT_PATH = 7;
        public static final int COL_DOCUMENT_EXTENSION = 8;
        public static final int COL_DOCUMENT_SIZE = 9;
        public static final int COL_DOCUMENT_DATE = 10;
        public static final int COL_DOCUMENT_THUMBNAIL_PRODUCIBLE = 11;
        public static final int COL_DOCUMENT_ENCRYPTION_STATE = 12;
        /**
         * Indexes 13 and 14 exist only in PAGES_AND_DOCUMENT_COLUMNS_INNER_JOIN_DOCUMENTS_COLUMNS,
         * which has 15 entries; the 13-entry document-only join has no such columns.
         */
        public static final int COL_PAGE_NUMBER = 13;
        public static final int COL_ORIGIN = 14;

        public static final String[] PDF_DOCUMENT_COLUMNS = {_ID, COLUMN_DOCUMENT_KEY, COLUMN_VERSION, COLUMN_TYPE, COLUMN_SUBTYPE, COLUMN_NUMBER_PAGES};
        /**
         * The documents-prefixed names are literal strings for a table not declared in this
         * contract.
         */
        public static final String[] PDF_DOCUMENT_COLUMNS_INNER_JOIN_DOCUMENTS_COLUMNS = {TABLE_NAME + "." + _ID, TABLE_NAME + "." + COLUMN_DOCUMENT_KEY, TABLE_NAME + "." + COLUMN_VERSION, TABLE_NAME + "." + COLUMN_TYPE, TABLE_NAME + "." + COLUMN_SUBTYPE, TABLE_NAME + "." + COLUMN_NUMBER_PAGES, "documents.filename", "documents.path", "documents.extension", "documents.size", "documents.date", "documents.thumbnail_producible", "documents.encryption_state"};
        public static final String[] PAGES_AND_DOCUMENT_COLUMNS_INNER_JOIN_DOCUMENTS_COLUMNS = {TABLE_NAME + "." + _ID, TABLE_NAME + "." + COLUMN_DOCUMENT_KEY, TABLE_NAME + "." + COLUMN_VERSION, TABLE_NAME + "." + COLUMN_TYPE, TABLE_NAME + "." + COLUMN_SUBTYPE, TABLE_NAME + "." + COLUMN_NUMBER_PAGES, "documents.filename", "documents.path", "documents.extension", "documents.size", "documents.date", "documents.thumbnail_producible", "documents.encryption_state", PageEntry.TABLE_NAME + "." + PageEntry.COLUMN_PAGE_NUMBER, PageEntry.TABLE_NAME + "." + PageEntry.COLUMN_ORIGIN};

        /**
         * For example, id 42 appends the segment 42 after pdf.document.
         */
        public static Uri buildUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }
    }

    public static final class PageEntry implements BaseColumns {

        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon()
                .appendPath(PATH_PAGE)
                .build();
        /**
         * Gives
         * "vnd.android.cursor.dir/de.torlalor.doxisafe.android.doxisafe.document/pdf.document.page".
         */
        public static final String CONTENT_TYPE =
                ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_PAGE;

        public static final String TABLE_NAME = "pdf_document_page";

        /**
         * Reuses the document table's column name, so both tables name the document key
         * identically.
         */
        public static final String COLUMN_DOCUMENT_KEY = DocumentEntry.COLUMN_DOCUMENT_KEY;
        public static final String COLUMN_PAGE_NUMBER = "page_number";
        public static final String COLUMN_ORIGIN = "text_origin";

        /**
         * Indexes 0 to 3 follow PAGE_COLUMNS, and 4 to 10 follow the documents columns in
         * PAGE_COLUMNS_INNER_JOIN_DOCUMENTS_COLUMNS.
         */
        public static final int COL_ID = 0;
        public static final int COL_DOCUMENT_KEY = 1;
        public static final int COL_PAGE_NUMBER = 2;
        public static final int COL_ORIGIN = 3;
        public static final int COL_DOCUMENT_FILENAME = 4;
        public static final int COL_DOCUMENT_PATH = 5;
        public static final int COL_DOCUMENT_EXTENSION = 6;
        public static final int COL_DOCUMENT_SIZE = 7;
        public static final int COL_DOCUMENT_DATE = 8;
        public static final int COL_DOCUMENT_THUMBNAIL_PRODUCIBLE = 9;
        public static final int COL_DOCUMENT_ENCRYPTION_STATE = 10;

        public static final String[] PAGE_COLUMNS = {_ID, COLUMN_DOCUMENT_KEY, COLUMN_PAGE_NUMBER, COLUMN_ORIGIN};
        public static final String[] PAGE_COLUMNS_INNER_JOIN_DOCUMENTS_COLUMNS = {TABLE_NAME + "." + _ID, TABLE_NAME + "." + COLUMN_DOCUMENT_KEY, TABLE_NAME + "." + COLUMN_PAGE_NUMBER, TABLE_NAME + "." + COLUMN_ORIGIN, "documents.filename", "documents.path", "documents.extension", "documents.size", "documents.date", "documents.thumbnail_producible", "documents.encryption_state"};

        public static Uri buildUri(long docId) {
            return ContentUris.withAppendedId(CONTENT_URI, docId);
        }

        /**
         * For example, docId 7 and pageNo 3 append the segments 7 and then 3 after
         * pdf.document.page; the int page number is widened to long.
         */
        public static Uri buildUri(long docId, int pageNo) {
            return ContentUris.withAppendedId(ContentUris.withAppendedId(CONTENT_URI, docId), pageNo);
        }
    }
}
