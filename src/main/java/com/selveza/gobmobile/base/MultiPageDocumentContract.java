/*
 * Defines the names the document content provider and its callers share: the authority and base
 * URI, one path each for PDF documents, TIFF documents and PDF pages, and the table and column
 * names and fixed projections used against joins with the documents table. Each entry class builds
 * its content URIs from BASE_CONTENT_URI plus its path. Its COL_ constants are positions in its
 * table-qualified join projection, so a caller that queries with that array can read the cursor by
 * index. The provider splits URIs built by buildUri back into document keys and page numbers, so
 * the paths and segment order here must stay in step with its matcher.
 */
package com.selveza.gobmobile.base;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

public final class MultiPageDocumentContract {

    public static final String CONTENT_AUTHORITY = "com.example.docapp.document";
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * Path segments appended to BASE_CONTENT_URI; the provider's matcher registers these same
     * strings, plus /# and /#/# forms for one or two numeric segments.
     */
    public static final String PATH_PDF_DOCUMENT = "pdf.document";
    public static final String PATH_TIFF_DOCUMENT = "tiff.document";
    public static final String PATH_PDF_PAGE = "pdf.document.page";

    /**
     * Names for the pdf_document table, whose document_key is joined to documents._id by the
     * provider.
     */
    public static final class PdfDocumentEntry implements BaseColumns {

        public final static String TABLE_NAME = "pdf_document";
        public final static Uri CONTENT_URI =
                BASE_CONTENT_URI.buildUpon().appendPath(PATH_PDF_DOCUMENT).build();

        /**
         * MIME type with the vnd.android.cursor.dir prefix, which the provider returns for the
         * collection URI and for single-document URIs alike.
         */
        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/" + CONTENT_AUTHORITY + "/" + PATH_PDF_DOCUMENT;


        public final static String COLUMN_DOCUMENT_KEY = "document_key";
        public final static String COLUMN_VERSION = "version";
        public final static String COLUMN_TYPE = "type";
        public final static String COLUMN_SUBTYPE = "subtype";
        public final static String COLUMN_NUMBER_PAGES = "number_of_pages";


        /**
         * Cursor positions for the join projections below: 0 to 12 index
         * PDF_DOCUMENT_COLUMNS_INNER_JOIN_DOCUMENTS_COLUMNS and 0 to 14 index
         * PAGES_AND_DOCUMENT_COLUMNS_INNER_JOIN_DOCUMENTS_COLUMNS, e.g. COL_DOCUMENT_SIZE = 9
         * reads documents.size and COL_ORIGIN = 14 reads the page's text_origin. Reordering either
         * array means renumbering these.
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
        public static final int COL_PAGE_NUMBER = 13;
        public static final int COL_ORIGIN = 14;

        /**
         * Unqualified names for the pdf_document table on its own; positions 0 to 5 agree with
         * COL_ID to COL_NUMBER_PAGES.
         */
        public static final String[] PDF_DOCUMENT_COLUMNS = {
                PdfDocumentEntry._ID,
                PdfDocumentEntry.COLUMN_DOCUMENT_KEY,
                PdfDocumentEntry.COLUMN_VERSION,
                PdfDocumentEntry.COLUMN_TYPE,
                PdfDocumentEntry.COLUMN_SUBTYPE,
                PdfDocumentEntry.COLUMN_NUMBER_PAGES,
        };

        /**
         * Each name carries its table prefix because both pdf_document and documents have an _id
         * column, and SQLite rejects an ambiguous unqualified name in a join.
         */
        public static final String[] PDF_DOCUMENT_COLUMNS_INNER_JOIN_DOCUMENTS_COLUMNS = {
                PdfDocumentEntry.TABLE_NAME + "." + PdfDocumentEntry._ID,
                PdfDocumentEntry.TABLE_NAME + "." + PdfDocumentEntry.COLUMN_DOCUMENT_KEY,
                PdfDocumentEntry.TABLE_NAME + "." + PdfDocumentEntry.COLUMN_VERSION,
                PdfDocumentEntry.TABLE_NAME + "." + PdfDocumentEntry.COLUMN_TYPE,
                PdfDocumentEntry.TABLE_NAME + "." + PdfDocumentEntry.COLUMN_SUBTYPE,
                PdfDocumentEntry.TABLE_NAME + "." + PdfDocumentEntry.COLUMN_NUMBER_PAGES,
                "documents.filename",
                "documents.path",
                "documents.extension",
                "documents.size",
                "documents.date",
                "documents.thumbnail_producible",
                "documents.encryption_state",
        };
        /**
         * The array above plus page_number and text_origin of pdf_document_page, matching the
         * provider's page-to-document join that answers a single-document URI with one row per
         * page.
         */
        public static final String[] PAGES_AND_DOCUMENT_COLUMNS_INNER_JOIN_DOCUMENTS_COLUMNS = {
                PdfDocumentEntry.TABLE_NAME + "." + PdfDocumentEntry._ID,
                PdfDocumentEntry.TABLE_NAME + "." + PdfDocumentEntry.COLUMN_DOCUMENT_KEY,
                PdfDocumentEntry.TABLE_NAME + "." + PdfDocumentEntry.COLUMN_VERSION,
                PdfDocumentEntry.TABLE_NAME + "." + PdfDocumentEntry.COLUMN_TYPE,
                PdfDocumentEntry.TABLE_NAME + "." + PdfDocumentEntry.COLUMN_SUBTYPE,
                PdfDocumentEntry.TABLE_NAME + "." + PdfDocumentEntry.COLUMN_NUMBER_PAGES,
                "documents.filename",
                "documents.path",
                "documents.extension",
                "documents.size",
                "documents.date",
                "documents.thumbnail_producible",
                "documents.encryption_state",
                PdfPageEntry.TABLE_NAME + "." + PdfPageEntry.COLUMN_PAGE_NUMBER,
                PdfPageEntry.TABLE_NAME + "." + PdfPageEntry.COLUMN_ORIGIN
        };

        public static Uri buildUri(long documentKey) {
            return ContentUris.withAppendedId(CONTENT_URI, documentKey);
        }

    }

    /**
     * Names for TIFF documents; the table name is the same pdf_document string as the PDF entry,
     * while the URI path and MIME type are their own.
     */
    public static final class TiffDocumentEntry implements BaseColumns {

        public final static String TABLE_NAME = "pdf_document";
        public final static Uri CONTENT_URI =
                BASE_CONTENT_URI.buildUpon().appendPath(PATH_TIFF_DOCUMENT).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/" + CONTENT_AUTHORITY + "/" + PATH_TIFF_DOCUMENT;


        public final static String COLUMN_DOCUMENT_KEY = "document_key";
        public final static String COLUMN_NUMBER_PAGES = "number_of_pages";

        /**
         * Positions 0 to 8 in TIFF_DOCUMENT_COLUMNS_INNER_JOIN_DOCUMENTS_COLUMNS, e.g.
         * COL_DOCUMENT_DATE = 7 reads documents.date.
         */
        public static final int COL_ID = 0;
        public static final int COL_DOCUMENT_KEY = 1;
        public static final int COL_NUMBER_PAGES = 2;
        public static final int COL_DOCUMENT_FILENAME = 3;
        public static final int COL_DOCUMENT_PATH = 4;
        public static final int COL_DOCUMENT_EXTENSION = 5;
        public static final int COL_DOCUMENT_SIZE = 6;
        public static final int COL_DOCUMENT_DATE = 7;
        public static final int COL_DOCUMENT_THUMBNAIL_PRODUCIBLE = 8;

        public static final String[] TIFF_DOCUMENT_COLUMNS = {
                TiffDocumentEntry._ID,
                TiffDocumentEntry.COLUMN_DOCUMENT_KEY,
                TiffDocumentEntry.COLUMN_NUMBER_PAGES,
        };

        public static final String[] TIFF_DOCUMENT_COLUMNS_INNER_JOIN_DOCUMENTS_COLUMNS = {
                TiffDocumentEntry.TABLE_NAME + "." + TiffDocumentEntry._ID,
                TiffDocumentEntry.TABLE_NAME + "." + TiffDocumentEntry.COLUMN_DOCUMENT_KEY,
                TiffDocumentEntry.TABLE_NAME + "." + TiffDocumentEntry.COLUMN_NUMBER_PAGES,
                "documents.filename",
                "documents.path",
                "documents.extension",
                "documents.size",
                "documents.date",
                "documents.thumbnail_producible",
        };

        /**
         * Gives tiff.document/<key>, which the provider matches as one TIFF document and filters
         * on document_key.
         */
        public static Uri buildUri(long documentKey) {
            return ContentUris.withAppendedId(CONTENT_URI, documentKey);
        }

    }

    /**
     * Names for the pdf_document_page table, whose rows the provider addresses by document_key and
     * page_number.
     */
    public static final class PdfPageEntry implements BaseColumns {

        public final static String TABLE_NAME = "pdf_document_page";
        public final static Uri CONTENT_URI =
                BASE_CONTENT_URI.buildUpon().appendPath(PATH_PDF_PAGE).build();

        public static final String CONTENT_TYPE =
                "vnd.android.cursor.dir/" + CONTENT_AUTHORITY + "/" + PATH_PDF_PAGE;


        public final static String COLUMN_DOCUMENT_KEY = "document_key";
        public final static String COLUMN_PAGE_NUMBER = "page_number";
        public final static String COLUMN_ORIGIN = "text_origin";

        /**
         * Positions 0 to 10 in PAGE_COLUMNS_INNER_JOIN_DOCUMENTS_COLUMNS, e.g.
         * COL_DOCUMENT_ENCRYPTION_STATE = 10 reads documents.encryption_state.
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

        public static final String[] PAGE_COLUMNS = {
                PdfPageEntry._ID,
                PdfPageEntry.COLUMN_DOCUMENT_KEY,
                PdfPageEntry.COLUMN_PAGE_NUMBER,
                PdfPageEntry.COLUMN_ORIGIN,
        };

        public static final String[] PAGE_COLUMNS_INNER_JOIN_DOCUMENTS_COLUMNS = {
                PdfPageEntry.TABLE_NAME + "." + PdfPageEntry._ID,
                PdfPageEntry.TABLE_NAME + "." + PdfPageEntry.COLUMN_DOCUMENT_KEY,
                PdfPageEntry.TABLE_NAME + "." + PdfPageEntry.COLUMN_PAGE_NUMBER,
                PdfPageEntry.TABLE_NAME + "." + PdfPageEntry.COLUMN_ORIGIN,
                "documents.filename",
                "documents.path",
                "documents.extension",
                "documents.size",
                "documents.date",
                "documents.thumbnail_producible",
                "documents.encryption_state"
        };

        /**
         * Nests two numeric segments, key first: (42, 3) gives .../pdf.document.page/42/3, which
         * the provider splits back into document_key 42 and page_number 3.
         */
        public static Uri buildUri(long documentKey, int pageNumber) {
            return ContentUris.withAppendedId(ContentUris.withAppendedId(CONTENT_URI, documentKey), pageNumber);
        }

        /**
         * Gives .../pdf.document.page/<id>; the provider matches this one-segment form and filters
         * rows on document_key equal to that number.
         */
        public static Uri buildUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }

    }

}
