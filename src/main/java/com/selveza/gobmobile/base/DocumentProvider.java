/*
 * Exposes the app's SQLite document data through a ContentProvider with four path-only URIs under
 * one authority. For queries, each URI code picks a different source: a bin-to-documents join, a
 * documents view with many per-document status joins, the bare documents table, or documents
 * joined with pdf_document. Writes ignore those views. Insert, delete and update send every
 * document code to the documents table and the bin code to the bin table. Successful writes notify
 * the request URI, and writes through the plain documents URI also notify CONTENT_URI_COMPLEX, so
 * cursors registered on those URIs see the change.
 */
package com.selveza.gobmobile.base;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import de.torlalor.doxisafe.android.common.log.Log;

public class DocumentProvider extends ContentProvider {

    /**
     * Tag for logging.
     */
    private static final String LOG_TAG = "DocumentProvider";

    /**
     * Set in onCreate and asked for a readable or writable database at the start of each query,
     * insert, delete and update.
     */
    private DatabaseHandler databaseHelper;

    /**
     * Codes returned by uriMatcher; query, getType and the write methods switch on them.
     */
    private static final int URI_CODE_DOCUMENTS_IN_BIN = 100;
    private static final int URI_CODE_DOCUMENTS_AND_ADDITIONAL_DATA = 101;
    private static final int URI_CODE_DOCUMENTS = 102;
    private static final int URI_CODE_DOCUMENTS_AND_METADATA = 103;

    private static final UriMatcher uriMatcher = buildUriMatcher();

    /**
     * Paths are registered without id segments, so a URI with an appended id, or any other path,
     * matches nothing and takes each method's default branch.
     */
    private static UriMatcher buildUriMatcher() {
        final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
        matcher.addURI("com.selveza.gobmobile", "bin", URI_CODE_DOCUMENTS_IN_BIN);
        matcher.addURI("com.selveza.gobmobile", "document", URI_CODE_DOCUMENTS_AND_ADDITIONAL_DATA);
        matcher.addURI("com.selveza.gobmobile", "document_without_additional_data", URI_CODE_DOCUMENTS);
        matcher.addURI("com.selveza.gobmobile", "document_and_metadata", URI_CODE_DOCUMENTS_AND_METADATA);
        return matcher;
    }

    /**
     * Static and configured once in the static block, so every provider instance shares the same
     * table expressions.
     */
    private static final SQLiteQueryBuilder binByDocumentsQueryBuilder;
    private static final SQLiteQueryBuilder documentsAndAdditionalInfoQueryBuilder;
    private static final SQLiteQueryBuilder documentsAndMetadataQueryBuilder;

    static {
        // The inner join returns only bin rows whose bin_document_key points at an existing
        // documents row, combined with that document's columns.
        binByDocumentsQueryBuilder = new SQLiteQueryBuilder();
        binByDocumentsQueryBuilder.setTables(
                "bin INNER JOIN documents ON bin.bin_document_key = documents._id");
        // The left join keeps documents that have no pdf_document row, with nulls in the
        // pdf_document columns; a document with several pdf_document rows appears once per row.
        documentsAndMetadataQueryBuilder = new SQLiteQueryBuilder();
        documentsAndMetadataQueryBuilder.setTables(
                "documents LEFT JOIN pdf_document ON documents._id = pdf_document.document_key");
        documentsAndAdditionalInfoQueryBuilder = new SQLiteQueryBuilder();
        // Each joined subquery is grouped by document key, so it adds at most one row per
        // document. A non-null joined column shows that the document has at least one matching
        // row: pages with text_origin 'OCR', 'TEXT' or 'TEXT+OCR', a page row with non-empty
        // page_text, or a deposit for a given cloud_service_name and state. The final doxigate
        // join has no filter and matches any document linked to a deposit.
        documentsAndAdditionalInfoQueryBuilder.setTables(
                "documents LEFT JOIN pdf_document ON documents._id = pdf_document.document_key LEFT JOIN ( SELECT pdf_document_page.document_key, pdf_document_page.text_origin FROM pdf_document_page WHERE pdf_document_page.text_origin = 'OCR'  GROUP BY pdf_document_page.document_key HAVING COUNT( pdf_document_page.document_key ) >= 1 ) AS 'pdf_contains_ocr_text' ON documents._id=pdf_contains_ocr_text.document_key LEFT JOIN ( SELECT pdf_document_page.document_key, pdf_document_page.text_origin FROM pdf_document_page WHERE pdf_document_page.text_origin = 'TEXT'  GROUP BY pdf_document_page.document_key HAVING COUNT( pdf_document_page.document_key ) >= 1 ) AS 'pdf_contains_text' ON documents._id=pdf_contains_text.document_key LEFT JOIN ( SELECT pdf_document_page.document_key, pdf_document_page.text_origin FROM pdf_document_page WHERE pdf_document_page.text_origin = 'TEXT+OCR'  GROUP BY pdf_document_page.document_key HAVING COUNT( pdf_document_page.document_key ) >= 1 ) AS 'pdf_contains_text_and_ocr' ON documents._id=pdf_contains_text_and_ocr.document_key LEFT JOIN ( SELECT page.page_document_key, page.page_text FROM page WHERE page.page_text != ''  GROUP BY page.page_document_key HAVING COUNT( page.page_document_key ) >= 1 ) AS 'document_contains_ocr_text_in_cache' ON documents._id=document_contains_ocr_text_in_cache.page_document_key LEFT JOIN ( SELECT document_id, cloud_service_name, deposit_id FROM deposits LEFT JOIN document_to_deposit ON deposits._id=document_to_deposit.deposit_id WHERE cloud_service_name='doxisafe' AND state='2' GROUP BY document_id HAVING COUNT( document_id ) >= 1 ) AS 'uploaded_to_doxisafe' ON documents._id=uploaded_to_doxisafe.document_id LEFT JOIN ( SELECT document_id, cloud_service_name, deposit_id FROM deposits LEFT JOIN document_to_deposit ON deposits._id=document_to_deposit.deposit_id WHERE cloud_service_name='googledrive' AND state='2' GROUP BY document_id HAVING COUNT( document_id ) >= 1 ) AS 'uploaded_to_google_drive' ON documents._id=uploaded_to_google_drive.document_id LEFT JOIN ( SELECT document_id, cloud_service_name, deposit_id FROM deposits LEFT JOIN document_to_deposit ON deposits._id=document_to_deposit.deposit_id WHERE cloud_service_name='datev' AND state='2' GROUP BY document_id HAVING COUNT( document_id ) >= 1 ) AS 'uploaded_to_datev' ON documents._id=uploaded_to_datev.document_id LEFT JOIN ( SELECT document_id, cloud_service_name, deposit_id FROM deposits LEFT JOIN document_to_deposit ON deposits._id=document_to_deposit.deposit_id WHERE cloud_service_name='datev' AND state='0' GROUP BY document_id HAVING COUNT( document_id ) >= 1 ) AS 'upload_in_queue_to_datev' ON documents._id=upload_in_queue_to_datev.document_id LEFT JOIN ( SELECT document_id, cloud_service_name, deposit_id FROM deposits LEFT JOIN document_to_deposit ON deposits._id=document_to_deposit.deposit_id WHERE cloud_service_name='datev' AND state='1' GROUP BY document_id HAVING COUNT( document_id ) >= 1 ) AS 'uploading_to_datev' ON documents._id=uploading_to_datev.document_id LEFT JOIN ( SELECT document_id, cloud_service_name, deposit_id FROM deposits LEFT JOIN document_to_deposit ON deposits._id=document_to_deposit.deposit_id WHERE cloud_service_name='datev' AND state='3' GROUP BY document_id HAVING COUNT( document_id ) >= 1 ) AS 'not_uploaded_to_datev' ON documents._id=not_uploaded_to_datev.document_id LEFT JOIN ( SELECT document_id, cloud_service_name, deposit_id FROM deposits LEFT JOIN document_to_deposit ON deposits._id=document_to_deposit.deposit_id WHERE cloud_service_name='datev' AND state='6' GROUP BY document_id HAVING COUNT( document_id ) >= 1 ) AS 'waiting_for_login_to_datev' ON documents._id=waiting_for_login_to_datev.document_id LEFT JOIN ( SELECT document_id, cloud_service_name, deposit_id FROM deposits LEFT JOIN document_to_deposit ON deposits._id=document_to_deposit.deposit_id WHERE cloud_service_name='datev' AND state='7' GROUP BY document_id HAVING COUNT( document_id ) >= 1 ) AS 'waiting_for_wifi' ON documents._id=waiting_for_wifi.document_id LEFT JOIN ( SELECT document_id, cloud_service_name, deposit_id FROM deposits LEFT JOIN document_to_deposit ON deposits._id=document_to_deposit.deposit_id GROUP BY document_id ) AS 'doxigate' ON documents._id=doxigate.document_id"
        );
    }

    @Override
    public boolean onCreate() {
        databaseHelper = DatabaseHandler.getInstance(getContext());
        return true;
    }

    @Nullable
    @Override
    public Cursor query(@NonNull Uri uri, String[] strings, String selection, String[] selectionArgs, String sortOrder) {
        // Every branch reads the same readable database, and projection, selection and sort order
        // pass through unchanged; when a context exists, the cursor gets the request URI as its
        // notification URI, so a later notifyChange on that URI from the write methods tells its
        // observers to reload.
        final SQLiteDatabase readableDatabase = databaseHelper.getReadableDatabase();
        Cursor returnCursor;

        switch (uriMatcher.match(uri)){
            case URI_CODE_DOCUMENTS_IN_BIN:
                returnCursor = binByDocumentsQueryBuilder.query(readableDatabase,
                        strings,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                break;
            case URI_CODE_DOCUMENTS_AND_ADDITIONAL_DATA:
                // Rows are grouped by file_absolute_path, so all rows sharing one path, such as a
                // document repeated by several pdf_document matches, come back as a single row.
                returnCursor = documentsAndAdditionalInfoQueryBuilder.query(readableDatabase,
                        strings,
                        selection,
                        selectionArgs,
                        "file_absolute_path",
                        null,
                        sortOrder
                );
                documentsAndAdditionalInfoQueryBuilder.setDistinct(true);
                break;
            case URI_CODE_DOCUMENTS:
                // Reads the documents table alone, without joins or grouping.
                returnCursor = readableDatabase.query(
                        "documents",
                        strings,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                break;
            case URI_CODE_DOCUMENTS_AND_METADATA:
                returnCursor = documentsAndMetadataQueryBuilder.query(databaseHelper.getReadableDatabase(),
                        strings,
                        selection,
                        selectionArgs,
                        null,
                        null,
                        sortOrder
                );
                break;
            default:
                // Unmatched URIs are logged with an exception for the stack trace and return null
                // rather than throwing.
                Log.e(LOG_TAG, "Unknown uri: " + uri , new UnsupportedOperationException());
                return null;
        }

        //set notifications for this cursor
        if (getContext() != null)
            returnCursor.setNotificationUri(getContext().getContentResolver(), uri);

        return returnCursor;
    }

    @Nullable
    @Override
    public String getType(@NonNull Uri uri) {
        // Every code maps to a directory MIME type under the app's authority; unlike query and the
        // write methods, an unknown URI throws here instead of being logged.
        switch (uriMatcher.match(uri)){
            case URI_CODE_DOCUMENTS_IN_BIN:
                return "vnd.android.cursor.dir/com.selveza.gobmobile/bin";
            case URI_CODE_DOCUMENTS_AND_ADDITIONAL_DATA:
                return "vnd.android.cursor.dir/com.selveza.gobmobile/document";
            case URI_CODE_DOCUMENTS:
                return "vnd.android.cursor.dir/com.selveza.gobmobile/document_without_additional_data";
            case URI_CODE_DOCUMENTS_AND_METADATA:
                return "vnd.android.cursor.dir/com.selveza.gobmobile/document_and_metadata";
            default:
                throw new UnsupportedOperationException("Unknown uri: " + uri);
        }
    }

    @Nullable
    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        // All three document codes write to the documents table, whichever read view their URI
        // selects, and the bin code writes to bin.
        final SQLiteDatabase db = databaseHelper.getWritableDatabase();
        Uri returnUri;

        int uriCode = uriMatcher.match(uri);
        switch (uriCode){
            case URI_CODE_DOCUMENTS:
            case URI_CODE_DOCUMENTS_AND_ADDITIONAL_DATA:
            case URI_CODE_DOCUMENTS_AND_METADATA:
                // SQLiteDatabase.insert returns -1 when the row cannot be inserted, so any id not
                // above zero becomes an SQLException; otherwise the contract turns the new row id
                // into an item URI.
                long _id = db.insert("documents", null, values);
                if (_id > 0)
                    returnUri = DocumentContract.DocumentEntry.buildUri(_id);
                else
                    throw new android.database.SQLException("Failed to insert row into " + uri);
                break;
            case URI_CODE_DOCUMENTS_IN_BIN:
                long _binId = db.insert("bin", null, values);
                if (_binId > 0)
                    returnUri = BinContract.BinEntry.buildUri(_binId);
                else
                    throw new android.database.SQLException("Failed to insert row into " + uri);
                break;
            default:
                Log.e(LOG_TAG, "Unknown uri: " + uri, new UnsupportedOperationException());
                return null;
        }

        // Observers of the request URI are notified; only inserts through the plain documents URI
        // also notify CONTENT_URI_COMPLEX, so inserts through document or document_and_metadata
        // reach only their own observers.
        if (getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null);

            if (uriCode == URI_CODE_DOCUMENTS)
                getContext().getContentResolver().notifyChange(DocumentContract.DocumentEntry.CONTENT_URI_COMPLEX, null);
        }
        return returnUri;
    }

    @Override
    public int delete(@NonNull Uri uri, @Nullable String selection, @Nullable String[] selectionArgs) {
        final SQLiteDatabase db = databaseHelper.getWritableDatabase();
        int rows_deleted = 0;

        // A null selection becomes "1", which still matches every row but makes
        // SQLiteDatabase.delete return the real count of removed rows, which the notification
        // check below relies on.
        if (selection == null)
            selection = "1";

        int uriCode = uriMatcher.match(uri);
        switch (uriCode){
            case URI_CODE_DOCUMENTS:
            case URI_CODE_DOCUMENTS_AND_ADDITIONAL_DATA:
            case URI_CODE_DOCUMENTS_AND_METADATA:
                rows_deleted = db.delete("documents", selection, selectionArgs);
                break;
            case URI_CODE_DOCUMENTS_IN_BIN:
                rows_deleted = db.delete("bin", selection, selectionArgs);
                break;
            default:
                Log.e(LOG_TAG, "Unknown uri: " + uri , new UnsupportedOperationException());
                return 0;
        }

        //If rows_deleted = 0 do not call notifyChange
        if (rows_deleted != 0 && getContext() != null) {
            // Notifications go out only when a row was actually deleted; the plain documents code
            // also notifies CONTENT_URI_COMPLEX, as in insert.
            getContext().getContentResolver().notifyChange(uri, null);

            if (uriCode == URI_CODE_DOCUMENTS)
                getContext().getContentResolver().notifyChange(DocumentContract.DocumentEntry.CONTENT_URI_COMPLEX, null);
        }

        return rows_deleted;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, @Nullable String selection, @Nullable String[] selectionArgs) {
        // Uses the same table mapping as insert and delete; a null selection is passed through as
        // is, which updates every row of the chosen table.
        final SQLiteDatabase db = databaseHelper.getWritableDatabase();
        int rows_updated = 0;

        int uriCode = uriMatcher.match(uri);
        switch (uriCode){
            case URI_CODE_DOCUMENTS:
            case URI_CODE_DOCUMENTS_AND_ADDITIONAL_DATA:
            case URI_CODE_DOCUMENTS_AND_METADATA:
                rows_updated = db.update("documents", values, selection, selectionArgs);
                break;
            case URI_CODE_DOCUMENTS_IN_BIN:
                rows_updated = db.update("bin", values, selection, selectionArgs);
                break;
            default:
                Log.e(LOG_TAG, "Unknown uri: " + uri , new UnsupportedOperationException());
                return 0;
        }

        //If rows_updated = 0 do not call notifyChange
        if (rows_updated != 0 && getContext() != null) {
            // As in delete, a zero count sends no notification.
            getContext().getContentResolver().notifyChange(uri, null);

            if (uriCode == URI_CODE_DOCUMENTS)
                getContext().getContentResolver().notifyChange(DocumentContract.DocumentEntry.CONTENT_URI_COMPLEX, null);
        }

        // The count comes straight from SQLiteDatabase.update; unknown URIs have already returned
        // 0.
        return rows_updated;
    }


}
