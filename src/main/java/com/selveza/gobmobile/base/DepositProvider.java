/*
 * Serves deposit rows through Android's content provider interface by matching each URI against
 * two paths: the plain deposits table, and deposits left-joined to document_to_deposit. Queries
 * can read from either source, but insert, delete and update act only on the plain table.
 * Unmatched URIs are logged and answered with null or 0, except in getType, which throws. After a
 * write, observers of both the given URI and the joined URI are notified, so cursors over the join
 * refresh when a deposit changes. The database helper is fetched once in onCreate and shared by
 * every later call.
 */
package com.selveza.gobmobile.base;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import de.torlalor.doxisafe.android.common.log.Log;

public class DepositProvider extends ContentProvider {

    private static final String LOG_TAG = DepositProvider.class.getSimpleName();

    /**
     * Codes that uriMatcher returns for the two supported paths; any other URI matches
     * UriMatcher.NO_MATCH and falls into the default branches below.
     */
    private static final int URI_CODE_DEPOSITS = 102;
    private static final int URI_CODE_DEPOSIT_2_DOCUMENT = 103;

    private static final UriMatcher uriMatcher = buildUriMatcher();

    /**
     * Query builder for the joined view, shared by every instance and configured once in the
     * static block below.
     */
    private static final SQLiteQueryBuilder depositAndDocuments;

    static {
        depositAndDocuments = new SQLiteQueryBuilder();

        // LEFT JOIN keeps deposits that have no documents as one row with null d2d columns, while
        // a deposit linked to three documents yields three rows. Callers should qualify columns
        // with "dep." or "d2d." (DEPOSIT_COLUMNS_WITH_DEPOSIT_TABLE_ALIAS uses "dep."), because
        // bare names can be ambiguous across the two tables.
        depositAndDocuments.setTables(
                DepositContract.DepositEntry.TABLE_NAME + " AS dep " +
                        "LEFT JOIN document_to_deposit AS d2d " +
                        "ON d2d.deposit_id = " +
                        "dep." + DepositContract.DepositEntry.COLUMN_ID
        );

    }

    private static UriMatcher buildUriMatcher() {
        final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        final String authority = DepositContract.CONTENT_AUTHORITY;

        uriMatcher.addURI(authority, DepositContract.PATH_DEPOSIT, URI_CODE_DEPOSITS);
        uriMatcher.addURI(authority, DepositContract.PATH_DEPOSIT_2_DOCUMENT, URI_CODE_DEPOSIT_2_DOCUMENT);

        return uriMatcher;
    }

    private DatabaseHandler databaseHelper;

    @Override
    public boolean onCreate() {
        Context context = getContext();
        // Singleton helper; no database is opened here, it is opened on demand by
        // getReadableDatabase or getWritableDatabase in each call.
        databaseHelper = DatabaseHandler.getInstance(context);
        // Returning true tells the framework the provider loaded successfully.
        return true;
    }

    @Override
    public Cursor query(
            Uri uri, String[] columns, String selection, String[] selectionArgs, String sortOrder) {

        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        Cursor query;

        switch (uriMatcher.match(uri)) {
            case URI_CODE_DEPOSITS: {
                // No GROUP BY or HAVING; columns, selection and sort order are passed through
                // unchanged.
                query = db.query(
                        DepositContract.DepositEntry.TABLE_NAME,
                        columns,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                break;
            }
            case URI_CODE_DEPOSIT_2_DOCUMENT: {
                // Same arguments as the plain query, but run against the join set in the static
                // block.
                query = depositAndDocuments.query(
                        db,
                        columns,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                break;
            }

            default:
                // Returns null instead of throwing, so callers must check the cursor before use.
                Log.e(LOG_TAG, "Unknown uri: " + uri, new UnsupportedOperationException());
                return null;
        }

        Context context = getContext();
        if (context != null) {
            // Ties the cursor to the requested URI, so a later notifyChange on that URI tells the
            // cursor its data changed.
            query.setNotificationUri(context.getContentResolver(), uri);
        }

        return query;
    }

    @Override
    public String getType(Uri uri) {
        switch (uriMatcher.match(uri)) {

            case URI_CODE_DEPOSITS:
                return DepositContract.DepositEntry.CONTENT_TYPE;

            case URI_CODE_DEPOSIT_2_DOCUMENT:
                return DepositContract.DepositEntry.CONTENT_TYPE_DEPOSIT_2_DOCUMENT;

            default:
                // Unlike query, insert, delete and update, an unknown URI here throws instead of
                // returning a neutral value.
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        final SQLiteDatabase db = databaseHelper.getWritableDatabase();
        Uri insertedUri;

        switch (uriMatcher.match(uri)) {

            case URI_CODE_DEPOSITS: {
                // SQLiteDatabase.insert returns the new row id, or -1 on error; any id not above
                // zero throws below, so callers never get a URI for a failed row.
                long addId = db.insert(DepositContract.DepositEntry.TABLE_NAME, null, values);
                if (addId > 0) {
                    insertedUri = DepositContract.DepositEntry.buildUri(addId);
                } else {
                    throw new android.database.SQLException("Failed to insert row into " + uri);
                }
                break;
            }

            default:
                Log.e(LOG_TAG, "Unknown uri: " + uri, new UnsupportedOperationException());
                return null;
        }

        Context context = getContext();
        if (context != null) {
            context.getContentResolver().notifyChange(uri, null);
            // The joined URI is notified too, because its rows are built from the deposits table.
            context.getContentResolver().notifyChange(
                    DepositContract.DepositEntry.CONTENT_URI_DEPOSIT_2_DOCUMENT,
                    null
            );
        }

        return insertedUri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        // Writable access to the database
        final SQLiteDatabase db = databaseHelper.getWritableDatabase();

        // Match uri to proper table
        final int match = uriMatcher.match(uri);

        // Set selection if it was empty
        if (selection == null) {
            // "1" matches every row and still makes delete return the number of rows removed, so
            // the observer check below sees the real count.
            selection = "1";
        }

        int rowsCount;

        switch (match) {

            case URI_CODE_DEPOSITS:
                rowsCount = db.delete(DepositContract.DepositEntry.TABLE_NAME, selection, selectionArgs);
                break;

            default:
                Log.e(LOG_TAG, "Unknown uri: " + uri, new UnsupportedOperationException());
                return 0;
        }

        /*
          If someone deleted records - notify observers of both URIs
         */
        if (rowsCount != 0 && getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
            getContext().getContentResolver().notifyChange(
                    DepositContract.DepositEntry.CONTENT_URI_DEPOSIT_2_DOCUMENT,
                    null
            );
        }
        return rowsCount;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        // Writable access to the database
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        // Match uri to proper table
        int match = uriMatcher.match(uri);
        int rowsCount;

        switch (match) {

            case URI_CODE_DEPOSITS:
                // A null selection updates every row of the table.
                rowsCount = db.update(DepositContract.DepositEntry.TABLE_NAME, values, selection, selectionArgs);
                break;

            default: {
                Log.e(LOG_TAG, "Unknown uri: " + uri, new UnsupportedOperationException());
                return 0;
            }
        }

        /*
          If someone updated records - notify observers of both URIs
         */
        if (rowsCount != 0 && getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
            getContext().getContentResolver().notifyChange(
                    DepositContract.DepositEntry.CONTENT_URI_DEPOSIT_2_DOCUMENT,
                    null
            );
        }

        return rowsCount;
    }

}
