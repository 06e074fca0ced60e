package com.selveza.gobmobile.base;

import android.content.Context;
import android.content.Intent;

import androidx.core.app.JobIntentService;

import com.selveza.gobmobile.Extra;

/**
 * An {@link JobIntentService} subclass for handling asynchronous task requests in
 * a service on a separate handler thread.
 */
public class UpdateEncryptionStateForDocumentService extends JobIntentService {
    public static final String LOG_TAG = "UpdateEncryptionStateForDocumentService";

    /**
     * Unique job ID for this service.
     */
    private static final int JOB_INTENT_SERVICE_ID = 1007;

    /**
     * Null intents and intents without ARG_DOCUMENT are ignored.
     */
    @Override
    protected void onHandleWork(Intent intent) {
        if (intent != null && intent.hasExtra(Extra.ARG_DOCUMENT)) {
            // The document arrives deserialized from the intent, so the update runs on that
            // instance.
            Document document = (Document) intent.getSerializableExtra(Extra.ARG_DOCUMENT);

            // Runs synchronously on the service's worker thread.
            new UpdateEncryptionStateForDocument(document).run();
        }
    }

    /**
     * Every request uses JOB_INTENT_SERVICE_ID, which must differ from other JobIntentService ids
     * in the app.
     */
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, UpdateEncryptionStateForDocumentService.class, JOB_INTENT_SERVICE_ID, work);
    }
}
