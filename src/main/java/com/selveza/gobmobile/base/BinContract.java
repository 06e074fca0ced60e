package com.selveza.gobmobile.base;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Contract for the bin table of the content provider and for its join with documents.
 */
public class BinContract {


    /**
     * The "Content authority" is a name for the entire content provider, similar to the relationship between a domain name and its website.  A convenient string to use for the
     * content authority is the package name for the app, which is guaranteed to be unique on the device.
     */
    public static final String CONTENT_AUTHORITY = "com.selveza.gobmobile";
    public static final String PATH_BIN = "bin";
    /**
     * Use CONTENT_AUTHORITY to create the base of all URI's which apps will use to contact the content provider.
     */
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

    /**
     * Inner class that defines the contents of the bin table
     */
    public static final class BinEntry implements BaseColumns {
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_BIN).build();
        /**
         * MIME type for a cursor holding several bin rows.
         */
        public static final String CONTENT_TYPE =  ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_BIN;
        public static final String TABLE_NAME = BinContract.PATH_BIN;
        public static final String COLUMN_ID = _ID;
        public static final String COLUMN_DOCUMENT_KEY = "bin_document_key";
        public static final String COLUMN_DATE = "bin_date";
        public static final String COLUMN_PATH = "bin_path";
        public static final String[] BIN_COLUMNS = {COLUMN_ID, COLUMN_DOCUMENT_KEY, COLUMN_DATE, COLUMN_PATH};
        /**
         * Every column is qualified with its table, because the join with documents repeats names
         * such as path and date.
         */
        public static final String[] BIN_COLUMNS_INNER_JOIN_DOCUMENTS_COLUMNS = {
                TABLE_NAME + "." + COLUMN_ID,
                TABLE_NAME + "." + COLUMN_DOCUMENT_KEY,
                TABLE_NAME + "." + COLUMN_DATE,
                TABLE_NAME + "." + COLUMN_PATH,
                "documents.filename",
                "documents.path",
                "documents.extension",
                "documents.size",
                "documents.date",
                "documents.thumbnail_producible",
                "documents.encryption_state",
                "documents.thumbnail",
        };
        /**
         * These indexes must follow the order of BIN_COLUMNS_INNER_JOIN_DOCUMENTS_COLUMNS. Indexes
         * 0–3 also match BIN_COLUMNS. Reordering either array shifts every read.
         */
        public static final int COL_ID = 0;
        public static final int COL_DOCUMENT_KEY = 1;
        public static final int COL_DATE = 2;
        public static final int COL_PATH = 3;
        public static final int COL_DOCUMENT_FILENAME = 4;
        public static final int COL_DOCUMENT_PATH = 5;
        public static final int COL_DOCUMENT_EXTENSION = 6;
        public static final int COL_DOCUMENT_SIZE = 7;
        public static final int COL_DOCUMENT_DATE = 8;
        public static final int COL_DOCUMENT_THUMBNAIL_PRODUCIBLE = 9;
        public static final int COL_DOCUMENT_ENCRYPTION_STATE = 10;
        public static final int COL_DOCUMENT_THUMBNAIL = 11;

        public static final String BIN_SORT_ORDER_ID_DESC = TABLE_NAME + "." + COLUMN_ID + " DESC";

        /**
         * Appends the row id, so id 7 gives .../bin/7.
         */
        public static Uri buildUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }
    }
}
