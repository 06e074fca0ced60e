package com.selveza.gobmobile.base;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * Contract shared by DepositProvider and its callers. The authority, paths and MIME types must
 * match what the provider registers in its UriMatcher and returns from getType, or URIs built here
 * fall into the provider's unknown-URI branches.
 */
public class DepositContract {

    // Content provider name
    public static final String CONTENT_AUTHORITY =
            "com.selveza.gobmobile.deposit";

    // Content URI - URI for content provider
    public static final Uri BASE_CONTENT_URI = Uri.parse("content://"
            + CONTENT_AUTHORITY);


    // Path for deposits table in db
    public static final String PATH_DEPOSIT = "deposit";
    // Path for deposits joined with their documents
    public static final String PATH_DEPOSIT_2_DOCUMENT = "deposit2document";

    // Deposit entry
    public static final class DepositEntry implements BaseColumns {

        // Table name
        public static final String TABLE_NAME = "deposits";

        // Column to save deposit id
        public static final String COLUMN_ID = BaseColumns._ID;
        // Column to save state
        public static final String COLUMN_STATE = "state";
        // Column to save format id
        public static final String COLUMN_FORMAT = "format";
        // Column to save code
        public static final String COLUMN_CODE = "code";
        // Column to save deposit url
        public static final String COLUMN_URL = "url";
        // Column to save bundle view url
        public static final String COLUMN_BUNDLE_VIEW_URL = "bundleViewUrl";
        // Column to save manage url
        public static final String COLUMN_MANAGE_URL = "manage_url";
        // Column to save delete url
        public static final String COLUMN_DELETE_URL = "delete_url";
        // Column to save date of deposit creation
        public static final String COLUMN_DATE = "date";
        // Column to save date of deposit expiration date
        public static final String COLUMN_EXPIRATION_DATE = "expiration_date";
        // Column to save email
        public static final String COLUMN_EMAIL = "email";
        // Column to save bundle name
        public static final String COLUMN_BUNDLE_NAME = "bundle_name";
        // Column to save cloud service name
        public static final String COLUMN_CLOUD_SERVICE_NAME = "cloud_service_name";
        // Column to save cloud service file id
        public static final String COLUMN_CLOUD_SERVICE_FILE_ID = "cloud_service_file_id";
        // Column to save view user
        public static final String COLUMN_VIEW_USER = "view_user";
        // Column to save share id
        public static final String COLUMN_SHARE_ID = "share_id";

        // columns for content provider query
        public static final String[] DEPOSIT_COLUMNS = {
                TABLE_NAME + "." + COLUMN_ID,
                TABLE_NAME + "." + COLUMN_STATE,
                TABLE_NAME + "." + COLUMN_FORMAT,
                TABLE_NAME + "." + COLUMN_CODE,
                TABLE_NAME + "." + COLUMN_URL,
                TABLE_NAME + "." + COLUMN_BUNDLE_VIEW_URL,
                TABLE_NAME + "." + COLUMN_MANAGE_URL,
                TABLE_NAME + "." + COLUMN_DELETE_URL,
                TABLE_NAME + "." + COLUMN_DATE,
                TABLE_NAME + "." + COLUMN_EXPIRATION_DATE,
                TABLE_NAME + "." + COLUMN_EMAIL,
                TABLE_NAME + "." + COLUMN_BUNDLE_NAME,
                TABLE_NAME + "." + COLUMN_CLOUD_SERVICE_NAME,
                TABLE_NAME + "." + COLUMN_CLOUD_SERVICE_FILE_ID,
                TABLE_NAME + "." + COLUMN_VIEW_USER,
                TABLE_NAME + "." + COLUMN_SHARE_ID
        };

        /**
         * Same columns in the same order as DEPOSIT_COLUMNS, but qualified with "dep", the alias
         * DepositProvider gives the deposits table in its deposit2document join. Once a table has
         * an alias, SQLite no longer resolves names qualified with the real table name, so
         * DEPOSIT_COLUMNS cannot be used against the join URI. Keep both arrays in step when a
         * column is added.
         */
        public static final String[] DEPOSIT_COLUMNS_WITH_DEPOSIT_TABLE_ALIAS = {
                "dep" + "." + COLUMN_ID,
                "dep" + "." + COLUMN_STATE,
                "dep" + "." + COLUMN_FORMAT,
                "dep" + "." + COLUMN_CODE,
                "dep" + "." + COLUMN_URL,
                "dep" + "." + COLUMN_BUNDLE_VIEW_URL,
                "dep" + "." + COLUMN_MANAGE_URL,
                "dep" + "." + COLUMN_DELETE_URL,
                "dep" + "." + COLUMN_DATE,
                "dep" + "." + COLUMN_EXPIRATION_DATE,
                "dep" + "." + COLUMN_EMAIL,
                "dep" + "." + COLUMN_BUNDLE_NAME,
                "dep" + "." + COLUMN_CLOUD_SERVICE_NAME,
                "dep" + "." + COLUMN_CLOUD_SERVICE_FILE_ID,
                "dep" + "." + COLUMN_VIEW_USER,
                "dep" + "." + COLUMN_SHARE_ID
        };

        // Content URI Type for deposit table CONTENT_AUTHORITY/deposit
        public static final String CONTENT_TYPE =
                android.content.ContentResolver.CURSOR_DIR_BASE_TYPE
                        + "/"
                        + CONTENT_AUTHORITY
                        + "/"
                        + PATH_DEPOSIT;

        // Content URI Type for dep & docs_to_deposit table CONTENT_AUTHORITY/deposit2document
        public static final String CONTENT_TYPE_DEPOSIT_2_DOCUMENT =
                android.content.ContentResolver.CURSOR_DIR_BASE_TYPE
                        + "/"
                        + CONTENT_AUTHORITY
                        + "/"
                        + PATH_DEPOSIT_2_DOCUMENT;

        // Content URI for deposit table CONTENT_AUTHORITY/deposit
        public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon()
                .appendPath(PATH_DEPOSIT)
                .build();

        // Content URI for dep & docs_to_deposit table CONTENT_AUTHORITY/deposit2document
        public static final Uri CONTENT_URI_DEPOSIT_2_DOCUMENT = BASE_CONTENT_URI.buildUpon()
                .appendPath(PATH_DEPOSIT_2_DOCUMENT)
                .build();

        public static Uri buildUri(long id) {
            return ContentUris.withAppendedId(CONTENT_URI, id);
        }

    }
}
