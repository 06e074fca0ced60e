/*
 * Serves PDF document, TIFF document and PDF page rows from the database that DatabaseHandler
 * opens, addressed by the content URIs of MultiPageDocumentContract. Each call first maps the URI
 * to a code with the static UriMatcher. Queries then run one of four prebuilt joins with the
 * documents table, while insert, update and delete act on the bare tables. Numeric path segments
 * become document_key and page_number filters, ANDed onto the caller's selection by addSelection.
 * Writes that change rows notify observers of the request URI, where query registers its cursors;
 * onCreate must run first because it sets databaseHelper.
 */
package com.selveza.gobmobile.base;

import android.content.ContentProvider;
import android.content.ContentProviderOperation;
import android.content.ContentProviderResult;
import android.content.ContentValues;
import android.content.OperationApplicationException;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import de.torlalor.doxisafe.android.common.log.Log;

import java.util.ArrayList;
import java.util.List;

public class MultiPageDocumentProvider extends ContentProvider {

    private static final String LOG_TAG = "MultiPageDocumentProvider";

    /**
     * Codes returned by the matcher: 30x for document paths and 40x for page paths; the _1 suffix
     * marks one trailing numeric segment and _1_1 marks two.
     */
    private static final int URI_CODE_PDF_DOCUMENT = 300;
    private static final int URI_CODE_TIFF_DOCUMENT = 301;
    private static final int URI_CODE_PDF_DOCUMENT_1 = 302;
    private static final int URI_CODE_TIFF_DOCUMENT_1 = 303;
    private static final int URI_CODE_PAGE = 400;
    private static final int URI_CODE_PAGE_1 = 401;
    private static final int URI_CODE_PAGE_1_1 = 402;

    /**
     * Built once in a static initializer and shared by every instance; match yields NO_MATCH (-1)
     * for unknown URIs, which each method sends to its default branch.
     */
    private static final UriMatcher uriMatcher = buildUriMatcher();

    /**
     * Set in onCreate; every call asks it for a readable or writable database.
     */
    private DatabaseHandler databaseHelper;

    /**
     * Static join definitions that fix only the FROM clause, so projections, selections and sort
     * orders pass through to SQL as the caller gives them and need table prefixes wherever both
     * joined tables have a column, such as _id.
     */
    private static final SQLiteQueryBuilder pdfDocumentByDocumentsQueryBuilder;
    private static final SQLiteQueryBuilder tiffDocumentByDocumentsQueryBuilder;
    private static final SQLiteQueryBuilder pdfDocumentPageByDocumentsQueryBuilder;
    private static final SQLiteQueryBuilder pdfDocumentAndPagesByDocumentsQueryBuilder;

    /**
     * The # wildcard matches a single segment of digits, so any key or page number taken from a
     * matched URI is a plain number when it is written into SQL filters.
     */
    private static UriMatcher buildUriMatcher() {
        final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        final String authority = MultiPageDocumentContract.CONTENT_AUTHORITY;

        matcher.addURI(authority, MultiPageDocumentContract.PATH_PDF_DOCUMENT, URI_CODE_PDF_DOCUMENT);
        matcher.addURI(authority, MultiPageDocumentContract.PATH_TIFF_DOCUMENT, URI_CODE_TIFF_DOCUMENT);
        matcher.addURI(authority, MultiPageDocumentContract.PATH_PDF_DOCUMENT + "/#", URI_CODE_PDF_DOCUMENT_1);
        matcher.addURI(authority, MultiPageDocumentContract.PATH_TIFF_DOCUMENT + "/#", URI_CODE_TIFF_DOCUMENT_1);
        matcher.addURI(authority, MultiPageDocumentContract.PATH_PDF_PAGE, URI_CODE_PAGE);
        matcher.addURI(authority, MultiPageDocumentContract.PATH_PDF_PAGE + "/#", URI_CODE_PAGE_1);
        matcher.addURI(authority, MultiPageDocumentContract.PATH_PDF_PAGE + "/#/#", URI_CODE_PAGE_1_1);

        return matcher;
    }

    static {
        // Inner join: a pdf_document row whose document_key has no documents._id partner is left
        // out of results.
        pdfDocumentByDocumentsQueryBuilder = new SQLiteQueryBuilder();
        pdfDocumentByDocumentsQueryBuilder.setTables(
                MultiPageDocumentContract.PdfDocumentEntry.TABLE_NAME + " INNER JOIN " +
                        "documents" + " ON " +
                        MultiPageDocumentContract.PdfDocumentEntry.TABLE_NAME + "." + MultiPageDocumentContract.PdfDocumentEntry.COLUMN_DOCUMENT_KEY + " = " +
                        "documents" + "." + "_id");

        // Reads the same pdf_document table as the PDF builder, so TIFF queries see the same rows
        // unless the caller's selection narrows them.
        tiffDocumentByDocumentsQueryBuilder = new SQLiteQueryBuilder();
        tiffDocumentByDocumentsQueryBuilder.setTables(
                MultiPageDocumentContract.PdfDocumentEntry.TABLE_NAME + " INNER JOIN " +
                        "documents" + " ON " +
                        MultiPageDocumentContract.PdfDocumentEntry.TABLE_NAME + "." + MultiPageDocumentContract.PdfDocumentEntry.COLUMN_DOCUMENT_KEY + " = " +
                        "documents" + "." + "_id");

        // Pages inner-joined to their documents row; pages without one are dropped.
        pdfDocumentPageByDocumentsQueryBuilder = new SQLiteQueryBuilder();
        pdfDocumentPageByDocumentsQueryBuilder.setTables(
                MultiPageDocumentContract.PdfPageEntry.TABLE_NAME + " INNER JOIN " +
                        "documents" + " ON " +
                        MultiPageDocumentContract.PdfPageEntry.TABLE_NAME + "." + MultiPageDocumentContract.PdfPageEntry.COLUMN_DOCUMENT_KEY + " = " +
                        "documents" + "." + "_id");

        // Starts from pages and LEFT JOINs both documents and pdf_document, so each page row
        // appears even without partners, with their columns null. A document that has no page rows
        // yields nothing through this join.
        pdfDocumentAndPagesByDocumentsQueryBuilder = new SQLiteQueryBuilder();
        pdfDocumentAndPagesByDocumentsQueryBuilder.setTables(
                MultiPageDocumentContract.PdfPageEntry.TABLE_NAME + " LEFT JOIN " +
                        "documents" + " ON " +
                        MultiPageDocumentContract.PdfPageEntry.TABLE_NAME + "." + MultiPageDocumentContract.PdfPageEntry.COLUMN_DOCUMENT_KEY + " = " +
                        "documents" + "." + "_id" + " LEFT JOIN " +
                        MultiPageDocumentContract.PdfDocumentEntry.TABLE_NAME + " ON " +
                        MultiPageDocumentContract.PdfPageEntry.TABLE_NAME + "." + MultiPageDocumentContract.PdfPageEntry.COLUMN_DOCUMENT_KEY + " = " +
                        MultiPageDocumentContract.PdfDocumentEntry.TABLE_NAME + "." + MultiPageDocumentContract.PdfDocumentEntry.COLUMN_DOCUMENT_KEY
        );
    }

    @Override
    public boolean onCreate() {
        // getContext() is available by the time onCreate runs; returning true reports that the
        // provider loaded.
        databaseHelper = DatabaseHandler.getInstance(getContext());
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {

        Cursor retCursor;

        switch (uriMatcher.match(uri)) {
            case URI_CODE_PDF_DOCUMENT: {
                retCursor = pdfDocumentByDocumentsQueryBuilder.query(
                        databaseHelper.getReadableDatabase(),
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                break;
            }

            case URI_CODE_TIFF_DOCUMENT: {
                retCursor = tiffDocumentByDocumentsQueryBuilder.query(
                        databaseHelper.getReadableDatabase(),
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                break;
            }

            // One PDF document: the page join returns one row per page. The filter is prefixed
            // with pdf_document because pdf_document_page also has document_key;
            // .../pdf.document/42 adds pdf_document.document_key = 42.
            case URI_CODE_PDF_DOCUMENT_1: {
                List<String> paths = uri.getPathSegments();
                String documentKey = paths.get(paths.size() - 1);

                selection = addSelection(selection, MultiPageDocumentContract.PdfDocumentEntry.TABLE_NAME + "." +
                        MultiPageDocumentContract.PdfDocumentEntry.COLUMN_DOCUMENT_KEY + " = " + documentKey);

                retCursor = pdfDocumentAndPagesByDocumentsQueryBuilder.query(
                        databaseHelper.getReadableDatabase(),
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                break;
            }

            case URI_CODE_TIFF_DOCUMENT_1: {
                List<String> paths = uri.getPathSegments();
                String documentKey = paths.get(paths.size() - 1);

                // Same filter as the PDF case, but over the plain document join, so the rows are
                // the matching document rows rather than one per page.
                selection = addSelection(selection, MultiPageDocumentContract.PdfDocumentEntry.TABLE_NAME + "." +
                        MultiPageDocumentContract.PdfDocumentEntry.COLUMN_DOCUMENT_KEY + " = " + documentKey);

                retCursor = tiffDocumentByDocumentsQueryBuilder.query(
                        databaseHelper.getReadableDatabase(),
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                break;
            }

            case URI_CODE_PAGE: {
                retCursor = pdfDocumentPageByDocumentsQueryBuilder.query(
                        databaseHelper.getReadableDatabase(),
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                break;
            }

            case URI_CODE_PAGE_1: {
                List<String> paths = uri.getPathSegments();
                String documentKey = paths.get(paths.size() - 1);

                // .../pdf.document.page/42 adds document_key = 42 and returns every page row of
                // that document.
                selection = addSelection(selection, MultiPageDocumentContract.PdfPageEntry.COLUMN_DOCUMENT_KEY + " = " + documentKey);

                retCursor = pdfDocumentPageByDocumentsQueryBuilder.query(
                        databaseHelper.getReadableDatabase(),
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                break;
            }

            // Two segments, key then page: .../42/3 with no caller filter gives the selection
            // "(document_key = 42) AND page_number = 3".
            case URI_CODE_PAGE_1_1: {
                List<String> paths = uri.getPathSegments();
                String documentKey = paths.get(paths.size() - 2);
                String pageNumber = paths.get(paths.size() - 1);

                selection = addSelection(selection, MultiPageDocumentContract.PdfPageEntry.COLUMN_DOCUMENT_KEY + " = " + documentKey);
                selection = addSelection(selection, MultiPageDocumentContract.PdfPageEntry.COLUMN_PAGE_NUMBER + " = " + pageNumber);

                retCursor = pdfDocumentPageByDocumentsQueryBuilder.query(
                        databaseHelper.getReadableDatabase(),
                        projection,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                break;
            }

            default: {
                // Unknown URIs are logged with a new exception to carry a stack trace and are
                // answered with null instead of throwing.
                Log.e(LOG_TAG, "Unknown uri: " + uri, new UnsupportedOperationException());
                return null;
            }
        }

        // Registers the cursor on the requested URI, so a later notifyChange on it from insert,
        // update or delete reaches observers of this cursor.
        if (getContext() != null) {
            retCursor.setNotificationUri(getContext().getContentResolver(), uri);
        }

        return retCursor;
    }

    @Override
    public String getType(Uri uri) {

        // Every matched code maps to its entry's dir MIME type, single-row URIs included; unlike
        // the other methods, an unknown URI throws here.
        final int match = uriMatcher.match(uri);

        switch (match) {
            case URI_CODE_PDF_DOCUMENT:
            case URI_CODE_PDF_DOCUMENT_1:
                return MultiPageDocumentContract.PdfDocumentEntry.CONTENT_TYPE;
            case URI_CODE_TIFF_DOCUMENT:
            case URI_CODE_TIFF_DOCUMENT_1:
                return MultiPageDocumentContract.TiffDocumentEntry.CONTENT_TYPE;
            case URI_CODE_PAGE:
            case URI_CODE_PAGE_1:
            case URI_CODE_PAGE_1_1:
                return MultiPageDocumentContract.PdfPageEntry.CONTENT_TYPE;
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {

        Uri returnUri;
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        int uriCode = uriMatcher.match(uri);

        switch (uriCode) {
            case URI_CODE_PDF_DOCUMENT: {
                // db.insert returns -1 on failure, which the > 0 test turns into an SQLException.
                long _id = db.insert(MultiPageDocumentContract.PdfDocumentEntry.TABLE_NAME, null, values);
                if (_id > 0) {
                    // The returned URI is built from document_key in values, not from the new row
                    // id. values must carry that key, or unboxing the null from getAsLong throws
                    // after the row is written; with document_key 42 the result is
                    // .../pdf.document/42.
                    returnUri = MultiPageDocumentContract.PdfDocumentEntry.buildUri(values.getAsLong(MultiPageDocumentContract.PdfDocumentEntry.COLUMN_DOCUMENT_KEY));
                } else {
                    throw new SQLException("Failed to insert row into " + uri);
                }

                break;
            }

            case URI_CODE_TIFF_DOCUMENT: {
                // TIFF rows go into the pdf_document table, the same name
                // TiffDocumentEntry.TABLE_NAME holds, and the URI comes back under the
                // tiff.document path.
                long _id = db.insert(MultiPageDocumentContract.PdfDocumentEntry.TABLE_NAME, null, values);
                if (_id > 0) {
                    returnUri = MultiPageDocumentContract.TiffDocumentEntry.buildUri(values.getAsLong(MultiPageDocumentContract.TiffDocumentEntry.COLUMN_DOCUMENT_KEY));
                } else {
                    throw new SQLException("Failed to insert row into " + uri);
                }

                break;
            }

            case URI_CODE_PAGE: {
                long _id = db.insert(MultiPageDocumentContract.PdfPageEntry.TABLE_NAME, null, values);
                if (_id > 0) {
                    // Needs both document_key and page_number in values; 42 and 3 give
                    // .../pdf.document.page/42/3.
                    returnUri = MultiPageDocumentContract.PdfPageEntry.buildUri(values.getAsLong(MultiPageDocumentContract.PdfPageEntry.COLUMN_DOCUMENT_KEY),
                            values.getAsInteger(MultiPageDocumentContract.PdfPageEntry.COLUMN_PAGE_NUMBER));
                } else {
                    throw new SQLException("Failed to insert row into " + uri);
                }

                break;
            }

            default: {
                Log.e(LOG_TAG, "Unknown uri: " + uri, new UnsupportedOperationException());
                return null;
            }
        }

        // Notifies on the collection URI that was inserted into, not on the returned row URI.
        if (getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return returnUri;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {

        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        int uriCode = uriMatcher.match(uri);
        int rowsDeleted = 0;

        // A null filter becomes "1", which every row satisfies, and addSelection then wraps it:
        // pdf.document/42 deletes where "(1) AND document_key = 42".
        if (selection == null) {
            selection = "1";
        }

        switch (uriCode) {
            case URI_CODE_PDF_DOCUMENT: {
                break;
            }

            case URI_CODE_TIFF_DOCUMENT: {
                break;
            }

            case URI_CODE_PDF_DOCUMENT_1: {
                List<String> paths = uri.getPathSegments();
                String documentKey = paths.get(paths.size() - 1);

                // Unqualified names work here because only one table is involved.
                selection = addSelection(selection, MultiPageDocumentContract.PdfDocumentEntry.COLUMN_DOCUMENT_KEY + " = " + documentKey);

                rowsDeleted = db.delete(
                        MultiPageDocumentContract.PdfDocumentEntry.TABLE_NAME,
                        selection,
                        selectionArgs
                );
                break;
            }

            case URI_CODE_TIFF_DOCUMENT_1: {
                List<String> paths = uri.getPathSegments();
                String documentKey = paths.get(paths.size() - 1);

                // Deletes from pdf_document, so a TIFF key removes the same rows a PDF URI with
                // that key would.
                selection = addSelection(selection, MultiPageDocumentContract.PdfDocumentEntry.COLUMN_DOCUMENT_KEY + " = " + documentKey);

                rowsDeleted = db.delete(
                        MultiPageDocumentContract.PdfDocumentEntry.TABLE_NAME,
                        selection,
                        selectionArgs
                );
                break;
            }

            case URI_CODE_PAGE: {
                break;
            }

            case URI_CODE_PAGE_1: {
                List<String> paths = uri.getPathSegments();
                String documentKey = paths.get(paths.size() - 1);

                selection = addSelection(selection, MultiPageDocumentContract.PdfPageEntry.COLUMN_DOCUMENT_KEY + " = " + documentKey);

                rowsDeleted = db.delete(
                        MultiPageDocumentContract.PdfPageEntry.TABLE_NAME,
                        selection,
                        selectionArgs
                );
                break;
            }

            case URI_CODE_PAGE_1_1: {
                List<String> paths = uri.getPathSegments();
                String documentKey = paths.get(paths.size() - 2);
                String pageNumber = paths.get(paths.size() - 1);

                // With .../42/3 and no caller filter this deletes where "((1) AND document_key =
                // 42) AND page_number = 3".
                selection = addSelection(selection, MultiPageDocumentContract.PdfPageEntry.COLUMN_DOCUMENT_KEY + " = " + documentKey);
                selection = addSelection(selection, MultiPageDocumentContract.PdfPageEntry.COLUMN_PAGE_NUMBER + " = " + pageNumber);

                rowsDeleted = db.delete(
                        MultiPageDocumentContract.PdfPageEntry.TABLE_NAME,
                        selection,
                        selectionArgs
                );
                break;
            }

            default: {
                Log.e(LOG_TAG, "Unknown uri: " + uri, new UnsupportedOperationException());
                return 0;
            }
        }

        // Observers are told only when at least one row went away; a filter that matches nothing
        // stays silent.
        if (rowsDeleted != 0 && getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return rowsDeleted;
    }

    /**
     * Routes like delete: numeric segments become filters on the bare table, and values are
     * written to every row that matches.
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {

        int rowsUpdated = 0;

        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        int uriCode = uriMatcher.match(uri);

        switch (uriCode) {
            case URI_CODE_PDF_DOCUMENT: {
                break;
            }

            case URI_CODE_TIFF_DOCUMENT: {
                break;
            }

            case URI_CODE_PDF_DOCUMENT_1: {
                List<String> paths = uri.getPathSegments();
                String documentKey = paths.get(paths.size() - 1);

                // The caller's selection is kept in parentheses so its own ORs cannot widen the
                // key filter: "a = 1 OR b = 2" becomes "(a = 1 OR b = 2) AND document_key = 42".
                selection = addSelection(selection, MultiPageDocumentContract.PdfDocumentEntry.COLUMN_DOCUMENT_KEY + " = " + documentKey);

                rowsUpdated = db.update(
                        MultiPageDocumentContract.PdfDocumentEntry.TABLE_NAME,
                        values,
                        selection,
                        selectionArgs
                );
                break;
            }

            case URI_CODE_TIFF_DOCUMENT_1: {
                List<String> paths = uri.getPathSegments();
                String documentKey = paths.get(paths.size() - 1);

                selection = addSelection(selection, MultiPageDocumentContract.PdfDocumentEntry.COLUMN_DOCUMENT_KEY + " = " + documentKey);

                rowsUpdated = db.update(
                        MultiPageDocumentContract.PdfDocumentEntry.TABLE_NAME,
                        values,
                        selection,
                        selectionArgs
                );
                break;
            }

            case URI_CODE_PAGE: {
                break;
            }

            case URI_CODE_PAGE_1: {
                List<String> paths = uri.getPathSegments();
                String documentKey = paths.get(paths.size() - 1);

                selection = addSelection(selection, MultiPageDocumentContract.PdfPageEntry.COLUMN_DOCUMENT_KEY + " = " + documentKey);

                rowsUpdated = db.update(
                        MultiPageDocumentContract.PdfPageEntry.TABLE_NAME,
                        values,
                        selection,
                        selectionArgs
                );
                break;
            }

            case URI_CODE_PAGE_1_1: {
                List<String> paths = uri.getPathSegments();
                String documentKey = paths.get(paths.size() - 2);
                String pageNumber = paths.get(paths.size() - 1);

                selection = addSelection(selection, MultiPageDocumentContract.PdfPageEntry.COLUMN_DOCUMENT_KEY + " = " + documentKey);
                // For .../42/3 the update touches only page 3 of document 42, plus any condition
                // the caller added.
                selection = addSelection(selection, MultiPageDocumentContract.PdfPageEntry.COLUMN_PAGE_NUMBER + " = " + pageNumber);

                rowsUpdated = db.update(
                        MultiPageDocumentContract.PdfPageEntry.TABLE_NAME,
                        values,
                        selection,
                        selectionArgs
                );
                break;
            }

            default: {
                Log.e(LOG_TAG, "Unknown uri: " + uri, new UnsupportedOperationException());
                return 0;
            }
        }

        // As in delete, notification follows only a non-zero count.
        if (rowsUpdated != 0 && getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return rowsUpdated;
    }

    /**
     * Joins filters with AND, treating null and empty as no filter. (null, "a = 1") gives "a = 1";
     * ("b = 2", "a = 1") gives "(b = 2) AND a = 1".
     */
    private String addSelection(String querySelection, String selectionExpression) {
        querySelection = querySelection == null ? "" : querySelection;
        querySelection = querySelection.isEmpty() ? querySelection : "(" + querySelection + ") AND ";

        return querySelection + selectionExpression;
    }

    /**
     * Runs all operations in one transaction: each apply calls back into this provider's insert,
     * update or delete and receives the results so far, so later operations can use earlier
     * results as back-references. If any operation throws, endTransaction runs without
     * setTransactionSuccessful and every change rolls back.
     */
    @Override
    public ContentProviderResult[] applyBatch(ArrayList<ContentProviderOperation> operations) throws OperationApplicationException {

        ContentProviderResult[] results;
        SQLiteDatabase db = databaseHelper.getWritableDatabase();

        // When this thread already holds the lock or a transaction is open, no operation is
        // applied and an empty result array comes back.
        if (db.isDbLockedByCurrentThread() || db.inTransaction()) {
            results = new ContentProviderResult[0];
        } else {
            db.beginTransaction();

            try {
                final int numOperations = operations.size();
                results = new ContentProviderResult[numOperations];

                for (int i = 0; i < numOperations; i++) {
                    results[i] = operations.get(i).apply(this, results, i);
                }

                // Marked only after the loop finishes, so an exception from any operation skips
                // it.
                db.setTransactionSuccessful();
            } finally {
                db.endTransaction();
            }
        }

        return results;
    }

}
