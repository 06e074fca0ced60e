/*
 * Fills in PDF metadata for stored PDF documents that do not have any yet. onHandleWork registers
 * a StopReceiver and opens a cursor over documents joined with metadata, restricted to PDF rows
 * without a pdf_document entry. It then first re-reads metadata for rows whose compression level
 * is "REFRESH" and writes the fetched compression profile back. Each existing, non-empty file
 * whose thumbnail did not fail and that AvoidCrashingDocuments does not flag has its metadata
 * fetched and handed to PdfMetadataManager. RESTART_LOADER_REQUEST is broadcast at progress points
 * and at the end, followed by STATE_RESPONSE with EXTRA_DOCUMENTS_INFO_DONE.
 */
package com.selveza.gobmobile.base;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.broadcastreceiver.StopReceiver;
import de.torlalor.doxisafe.android.common.log.Log;

import java.io.File;

public class RefreshDocumentsInfo extends JobIntentService {

    public static final String LOG_TAG = RefreshDocumentsInfo.class.getSimpleName();
    /**
     * Same action string as RefreshDocuments.STATE_RESPONSE; this service marks its broadcast with
     * EXTRA_DOCUMENTS_INFO_DONE.
     */
    public static final String STATE_RESPONSE = "de.torlalor.doxisafe.android.intent.action.STATE";
    public static final String RESTART_LOADER_REQUEST = "de.torlalor.doxisafe.android.intent.action.RESTART_LOADER_REQUEST";
    public static final String EXTRA_DOCUMENTS_INFO_DONE = "de.torlalor.doxisafe.android.intent.extra.DOCUMENTS_INFO_DONE";
    /**
     * Created in onCreate; each metadata fetch is bracketed by registerDocument/unregisterDocument
     * keyed by the document id, and isDocumentCorrupted is checked before fetching.
     */
    AvoidCrashingDocuments avoidCrashingDocuments;

    private volatile boolean destroyed = false;

    /**
     * Job id for this service class, distinct from RefreshDocuments' 1012.
     */
    private static int JOB_INTENT_SERVICE_ID = 1011;

    public static void enqueueWork(Activity activity)
    {
        enqueueWork(activity, RefreshDocumentsInfo.class, JOB_INTENT_SERVICE_ID, new Intent(activity, RefreshDocumentsInfo.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        avoidCrashingDocuments = new AvoidCrashingDocuments(RefreshDocumentsInfo.class.getName());
    }

    @Override
    public void onStart(Intent intent, int startId) {
        super.onStart(intent, startId);
        destroyed = false;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Set on the main thread and read by the loop on the worker thread, hence volatile.
        destroyed = true;
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {

        // Registered once per run and unregistered at the end of the run.
        IntentFilter stopReceiverFilter = new IntentFilter("ACTION_CLEAR_QUEUE");
        stopReceiverFilter.addCategory(Intent.CATEGORY_DEFAULT);
        StopReceiver stopReceiver = new StopReceiver();
        registerReceiver(stopReceiver, stopReceiverFilter);

        ContentResolver cr = getContentResolver();
        if (cr == null) {
            Log.e(LOG_TAG, "Content resolver not specified!");
            return;
        }
        // Selects PDF rows (extension compared case-insensitively) with no joined pdf_document
        // row, in the list's current sort order. The loop reads column 0 as id, 1 as name, 2 as
        // path and 6 as thumbnail state, so the joined column list must keep that order.
        Cursor cursor = cr.query(DocumentContract.DocumentEntry.CONTENT_URI_METADATA,
                DocumentContract.DocumentEntry.DOCUMENTS_COLUMNS_JOIN_METADATA,
                "pdf_document._id IS NULL AND documents.extension='pdf' COLLATE NOCASE",
                null, DocumentProviderHelper.buildOrderBy(DocumentListSettings.getInstance().getSort()));
        int infoSet=0;

        try {
            // Called inside try, so the cursor opened above is closed even if this throws.
            refreshMrcCompressionAfterUpdateApp();
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    if (destroyed) {
                        break;
                    }

                    String name = cursor.getString(1);
                    String path = cursor.getString(2);
                    // The full path is rebuilt from the directory and file name columns.
                    File file = new File(path + File.separator + name);
                    ThumbnailProductionState thumbnail = ThumbnailProductionState.valueOf(cursor.getInt(6));
                    Long id = cursor.getLong(0);
                    if (file.exists() && file.length() != 0
                            && thumbnail != ThumbnailProductionState.FAILED && !avoidCrashingDocuments.isDocumentCorrupted(String.valueOf(id), id)) {
                        avoidCrashingDocuments.registerDocument(String.valueOf(id));
                        PdfMetadata pdfMetadata = PdfMetadataFetch.getPdfMetadata(file);
                        avoidCrashingDocuments.unregisterDocument(String.valueOf(id));
                        PdfMetadataManager.getInstance().add(id, pdfMetadata);
                        infoSet++;
                        // infoSet has just been incremented, so each of 10, 50 and 100 triggers
                        // exactly one loader restart; nothing fires past 100 until the final
                        // broadcast.
                        if (infoSet == 10 || (infoSet % 50 == 0 && infoSet <= 100)) {
                            sendBroadcast(new Intent(RESTART_LOADER_REQUEST));
                        }
                    }
                    // Stop is checked after each row, whether or not metadata was fetched.
                    if (stopReceiver.isStopped()) {
                        Log.d(LOG_TAG, RefreshDocumentsInfo.class.getSimpleName() + " was stopped");
                        break;
                    }
                }
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        // Both broadcasts are sent even when the loop was stopped or the service destroyed.
        sendBroadcast(new Intent(RESTART_LOADER_REQUEST));
        sendBroadcast(new Intent(STATE_RESPONSE).putExtra(EXTRA_DOCUMENTS_INFO_DONE, true));
        try {
            // A failed unregister is ignored.
            unregisterReceiver(stopReceiver);
        } catch (Exception e) {
            //do nothing
        }
    }

    /**
     * Runs on every onHandleWork: for each row whose mcr_compression_level equals "REFRESH",
     * re-reads the file's PDF metadata and stores its compressProfile through DatabaseHandler.
     */
    private void refreshMrcCompressionAfterUpdateApp() {
        ContentResolver cr = ContextProvidingApplication.context().getContentResolver();
        String mrcCompressionWhere = "documents.mcr_compression_level = ?";
        // rows whose compression level is marked as "REFRESH"
        String[] mrcCompressionLevel = new String[] {"REFRESH"};
        Cursor cursor = null;
        try {
            cursor = cr.query(DocumentContract.DocumentEntry.CONTENT_URI_SIMPLE, DocumentContract.DocumentEntry.DOCUMENTS_COLUMNS, mrcCompressionWhere, mrcCompressionLevel, null);
            if (cursor != null) {
                while (cursor.moveToNext()) {
                    String name = cursor.getString(1);
                    String path = cursor.getString(2);
                    File file = new File(path + File.separator + name);
                    PdfMetadata pdfMetadata = PdfMetadataFetch.getPdfMetadata(file);
                    DatabaseHandler.getInstance(getApplicationContext()).updateDocumentCompressLevel(cursor.getLong(0),
                            pdfMetadata.compressProfile, true);
                }
            }
        } finally {
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
    }
}
