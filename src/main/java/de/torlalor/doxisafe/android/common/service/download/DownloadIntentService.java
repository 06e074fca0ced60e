/*
 * Runs download requests in the background through JobIntentService, posting a status-bar
 * notification and PROCESS_RESPONSE broadcasts for each job. Queue state lives in a
 * SharedPreferences file keyed by job id: false means queued, true means running, and no entry
 * means cancelled or finished. A caller must mark the id with markAsQueued before enqueueWork, or
 * onHandleWork skips the job. A Cancel button broadcasts an intent carrying EXTRA_CANCEL; the
 * receiver turns it into markAsFinished, and the download's isCancelled check then returns true.
 * Each job ends with a DOWNLOADED, CANCELED or FAILED broadcast, and destroying the service or
 * removing its task clears the whole queue.
 */
package de.torlalor.doxisafe.android.common.service.download;

import android.app.Activity;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;

import androidx.core.app.JobIntentService;
import androidx.core.app.NotificationCompat;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.R;
import de.torlalor.doxisafe.android.common.listener.DownloadProgressListener;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.ContentProviderUtils;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;
import de.torlalor.doxisafe.android.common.util.FileUtils;
import de.torlalor.doxisafe.android.common.util.NotificationUtils;

import java.io.File;

/**
 * Intent Service to process download tasks out of foreground.
 */
public class DownloadIntentService extends JobIntentService {

    public static final String LOG_TAG = DownloadIntentService.class.getSimpleName();

    /**
     * Category values that callers may pass in EXTRA_BROADCAST_CATEGORY; they pick the
     * notification channel, and DOWNLOAD_DICTIONARY also triggers copying into the hunspell and
     * tesseract directories.
     */
    public static final String DOWNLOAD_DICTIONARY =
            "de.torlalor.doxisafe.android.common.service.download.DOWNLOAD_DICTIONARY";
    public static final String DOWNLOAD_DEPOSIT =
            "de.torlalor.doxisafe.android.common.service.download.DOWNLOAD_DEPOSIT";
    public static final String DOWNLOAD_DOCUMENT =
            "de.torlalor.doxisafe.android.common.service.download.DOWNLOAD_DOCUMENT";

    /**
     * Every outgoing broadcast uses this action, and the per-job receiver filters on it too, so
     * the service's own cancel intents reach the receiver.
     */
    public static final String PROCESS_RESPONSE =
            "de.torlalor.doxisafe.intent.action.PROCESS_RESPONSE";
    /**
     * The key's text differs from the constant's name; the value is a DownloadState enum, read
     * back with DownloadState.detachFrom.
     */
    public static final String EXTRA_STATE = "EXTRA_FINISHED";
    public static final String QUEUE_PREFERENCES = "QUEUE_PREFERENCES";

    public static final String EXTRA_PROGRESS = "EXTRA_PROGRESS";
    public static final String EXTRA_DOWNLOADED_BYTES = "EXTRA_DOWNLOADED_BYTES";
    public static final String EXTRA_DOWNLOADING_FILE_SIZE = "EXTRA_DOWNLOADING_FILE_SIZE";
    public static final String EXTRA_DOWNLOADED_FILE_PATH = "EXTRA_DOWNLOADED_FILE_PATH";
    public static final String EXTRA_ID = "EXTRA_ID";
    public static final String EXTRA_NOTIFICATION_ID = "EXTRA_NOTIFICATION_ID";
    public static final String EXTRA_CANCEL = "EXTRA_CANCEL";

    public static final String EXTRA_URL = "EXTRA_URL";
    public static final String EXTRA_SIZE = "EXTRA_SIZE";
    public static final String EXTRA_DIRECTORY = "EXTRA_DIRECTORY";
    public static final String EXTRA_FILE_NAME = "EXTRA_FILE_NAME";
    public static final String EXTRA_UI_NAME = "EXTRA_UI_NAME";
    public static final String EXTRA_UNZIP = "EXTRA_UNZIP";
    public static final String EXTRA_DRAWABLE_ID = "EXTRA_DRAWABLE_ID";
    public static final String EXTRA_BROADCAST_CATEGORY = "EXTRA_BROADCAST_CATEGORY";
    public static final String EXTRA_HUNSPELL_DIRECTORY = "EXTRA_HUNSPELL_DIRECTORY";
    public static final String EXTRA_TESSERACT_DIRECTORY = "EXTRA_TESSERACT_DIRECTORY";

    /**
     * The job id handed to JobIntentService.enqueueWork; that API expects one fixed id for each
     * service class.
     */
    public static final int JOB_INTENT_SERVICE_ID = 1019;

    /**
     * Listens for PROCESS_RESPONSE broadcasts in the current job's category; one that carries
     * EXTRA_CANCEL removes that id from the queue, which the running download sees through
     * isCancelled.
     */
    private BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null && intent.hasExtra(EXTRA_CANCEL)) {
                String id = intent.getStringExtra(EXTRA_CANCEL);
                markAsFinished(id);
            }
        }
    };

    /**
     * Static counter for jobs whose id is not an integer; it starts at 0 and rises by one for each
     * such job.
     */
    private static int notificationId;

    /**
     * The name argument is ignored; both constructors do nothing.
     */
    public DownloadIntentService(String name) {
    }

    public DownloadIntentService() {
    }

    /**
     * The intent needs at least EXTRA_URL and EXTRA_DIRECTORY, plus an EXTRA_ID already marked
     * with markAsQueued.
     */
    public static void enqueueWork(Activity context, Intent intent) {
        enqueueWork(context, DownloadIntentService.class, JOB_INTENT_SERVICE_ID, intent);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // Clearing drops every id, so work still waiting in the queue is later skipped as
        // cancelled, and a running download's isCancelled turns true.
        DownloadIntentService.clearQueue();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        DownloadIntentService.clearQueue();
    }

    @Override
    protected void onHandleWork(Intent intent) {
        // Both extras are required; any other intent is only logged.
        if (intent.hasExtra(EXTRA_URL) && intent.hasExtra(EXTRA_DIRECTORY)) {
            final String id = intent.getStringExtra(EXTRA_ID);
            // An id that is missing from the queue was cancelled or cleared before this work
            // began.
            if (!isQueued(id)) {
                Log.d(LOG_TAG, "Task was canceled earlier.");
                return;
            } else {
                // Stored as true, so isQueued stays true while the job runs and turns false only
                // after markAsFinished or clearQueue.
                markAsRunning(id);
            }
            final String filename = intent.getStringExtra(EXTRA_FILE_NAME);
            final String notificationUIName =
                    intent.hasExtra(EXTRA_UI_NAME) ? intent.getStringExtra(EXTRA_UI_NAME) : filename;
            final String url = intent.getStringExtra(EXTRA_URL);
            // A missing size is passed to the job as 0.
            final long size = intent.getLongExtra(EXTRA_SIZE, 0);
            final File directory = (File) intent.getSerializableExtra(EXTRA_DIRECTORY);
            boolean unzip = intent.getBooleanExtra(EXTRA_UNZIP, false);
            // A missing EXTRA_DRAWABLE_ID falls back to the platform download icon for setSmallIcon.
            final int drawableId = intent.getIntExtra(EXTRA_DRAWABLE_ID, android.R.drawable.stat_sys_download);
            final File hunspell_path = (File) intent.getSerializableExtra(EXTRA_HUNSPELL_DIRECTORY);
            final File tesseract_path = (File) intent.getSerializableExtra(EXTRA_TESSERACT_DIRECTORY);

            // Without an explicit category, CATEGORY_DEFAULT is used for the receiver filter, the
            // channel and all result broadcasts, so listeners must filter on the same category.
            String broadcastCategory = intent.hasExtra(EXTRA_BROADCAST_CATEGORY) ?
                    intent.getStringExtra(EXTRA_BROADCAST_CATEGORY) : Intent.CATEGORY_DEFAULT;
            IntentFilter filter = new IntentFilter();
            filter.addCategory(broadcastCategory);
            filter.addAction(PROCESS_RESPONSE);
            // Registered for this job only; it is unregistered after markAsFinished at the end of
            // the method.
            registerReceiver(receiver, filter);

            // A numeric id such as "42" becomes notification id 42; a non-numeric id such as
            // "doc-7" takes the next counter value.
            final int notificationId = determineNotificationId(id);
            NotificationManager notifyManager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
            final NotificationCompat.Builder notificationBuilder = NotificationUtils.
                    createNotificationCompatBuilder(
                            this, notifyManager, getNotificationChannelIdByCategory(broadcastCategory));
            // The bar starts indeterminate until the first positive progress value arrives.
            notificationBuilder.setContentTitle(getResources().getString(R.string.notify_download, notificationUIName))
                    .setContentText(getResources().getString(R.string.notify_downloading))
                    .setSmallIcon(drawableId)
                    .setAutoCancel(true)
                    .setProgress(0, 0, true);

            // Tapping Cancel broadcasts the same intent onCancelled sends, and the receiver above
            // handles it.
            PendingIntent cancelPendingIntent =
                    PendingIntent.getBroadcast(
                            this, 1, getCancelledIntent(id, broadcastCategory), PendingIntent.FLAG_UPDATE_CURRENT);
            notificationBuilder.addAction(
                    R.drawable.ic_clear_black_24px, getString(R.string.cancel_button), cancelPendingIntent);

            if (notifyManager != null) {
                notifyManager.notify(notificationId, notificationBuilder.build());
            }

            DownloadJob downloadJob = new DownloadJob(url, directory, filename);
            downloadJob.setSize(size);
            // Each callback sends a progress broadcast and redraws the notification: a progress of
            // 0 or less keeps the bar indeterminate, while 37 shows 37 of 100.
            DownloadProgressListener downloadProgressListener = new DownloadProgressListener() {
                @Override
                public void onProgress(int progress, long downloadingFileSize, long downloadedBytes) {
                    sendBroadcast(getProgressIntent(id, progress, downloadingFileSize, downloadedBytes, broadcastCategory));
                    if (progress <= 0) {
                        notificationBuilder.setProgress(0, 0, true);
                    } else {
                        notificationBuilder.setProgress(100, progress, false);
                    }
                    if (notifyManager != null) {
                        notifyManager.notify(notificationId, notificationBuilder.build());
                    }
                }

                // Polled by the download; true once the receiver or clearQueue has removed the id.
                @Override
                public boolean isCancelled() {
                    return !isQueued(id);
                }
            };
            // Runs synchronously on the JobIntentService worker thread; the returned job carries
            // either the file path or a response text.
            DownloadJob downloadedFile = DownloadAsyncTask.download(downloadJob, null, downloadProgressListener, unzip);

            // Success needs a non-empty path that exists on disk; any other result counts as
            // cancelled or failed, depending on the queue state.
            if (downloadedFile != null && downloadedFile.getFilePath() != null && !downloadedFile.getFilePath().isEmpty()
                    && new File(downloadedFile.getFilePath()).exists()) {
                // Dictionary downloads are copied into the hunspell and tesseract directories, and
                // the downloaded tree is then deleted.
                if (broadcastCategory.equals(DOWNLOAD_DICTIONARY)) {
                    moveDictionaryFilesToInternalCache(new File(downloadedFile.getFilePath()), hunspell_path, tesseract_path);
                    FileUtils.deleteDirectory(new File(downloadedFile.getFilePath()));
                }
                onDownloaded(id, broadcastCategory, notificationId, notifyManager, notificationBuilder, downloadedFile.getFilePath());
            } else if (!isQueued(id)) {
                onCancelled(id, broadcastCategory, notificationId, notifyManager);
            } else {
                onFailed(id, broadcastCategory, notificationId, notifyManager, notificationBuilder, downloadedFile == null ? null : downloadedFile.getResponse());
            }
            // Removes the id in every outcome, so any later isQueued check for it returns false.
            markAsFinished(id);
            try {
                unregisterReceiver(receiver);
            } catch (IllegalArgumentException e) {
                // receiver might be unregistered so we ignore this exception
            }
        } else {
            Log.e(LOG_TAG, "File cannot be downloaded. Incoming intent is not supported.");
        }
    }

    /**
     * Walks the tree recursively; each file whose absolute path contains "/hunspell" goes to
     * hunspell_path and every other file goes to tesseract_path. For example, .../hunspell/de.dic
     * goes to hunspell_path and .../tessdata/deu.traineddata goes to tesseract_path.
     */
    private void moveDictionaryFilesToInternalCache(File source, File hunspell_path, File tesseract_path) {
        if (!source.isDirectory()) {
            FileUtils.copyToDirectory(source, source.getAbsolutePath().contains("/hunspell") ? hunspell_path : tesseract_path);
        } else {
            File[] files = source.listFiles();
            // listFiles returns null on an I/O error; in that case the directory is skipped.
            if (files != null) {
                for (File file : files) {
                    moveDictionaryFilesToInternalCache(file, hunspell_path, tesseract_path);
                }
            }
        }
    }

    private int determineNotificationId(String id) {
        int identifier;
        try {
            // A null or non-numeric id throws NumberFormatException, and the catch block falls
            // back to the counter.
            identifier = Integer.valueOf(id);
        } catch (NumberFormatException e) {
            // ignore: id is not an int but it does not matter, generate our own id
            identifier = notificationId;
            notificationId++;
        }
        return identifier;
    }

    /**
     * Called when download is successful.
     *
     * @param id                      of download job
     * @param nameOfBroadcastCategory job identifier to add this broadcast to
     * @param notificationId          for this download task
     * @param notificationManager     to update ui of status bar if defined
     * @param notificationBuilder     to update ui of status bar
     * @param filePath                of downloaded item
     */
    protected void onDownloaded(String id, String nameOfBroadcastCategory, int notificationId, NotificationManager notificationManager, NotificationCompat.Builder notificationBuilder, String filePath) {
        notificationBuilder.setContentText(getResources().getString(R.string.notify_downloaded));
        // Tapping the notification opens the file; for a directory the pending intent is null, so
        // the notification has no tap action.
        notificationBuilder.setContentIntent(getOnClickPendingIntent(filePath, notificationId));
        notificationBuilder.setProgress(0, 0, false);
        // Removes the Cancel action, which no longer applies once the download is over.
        notificationBuilder.mActions.clear();
        notificationManager.notify(notificationId, notificationBuilder.build());

        sendBroadcast(getDownloadedIntent(id, filePath, nameOfBroadcastCategory));
    }

    /**
     * Called when download job was manually canceled.
     *
     * @param id                      of download job
     * @param nameOfBroadcastCategory job identifier to add this broadcast to
     * @param notificationId          for this download task
     * @param notificationManager     to update ui of status bar if defined
     */
    protected void onCancelled(String id, String nameOfBroadcastCategory, int notificationId, NotificationManager notificationManager) {
        if (notificationManager != null) {
            // A cancelled job leaves no notification behind, unlike the success and failure paths.
            notificationManager.cancel(notificationId);
        }

        // Listeners find the id of a cancelled job in EXTRA_CANCEL, not in EXTRA_ID.
        sendBroadcast(getCancelledIntent(id, nameOfBroadcastCategory));
    }

    /**
     * Called when download job failed.
     *
     * @param id                      of download job
     * @param nameOfBroadcastCategory job identifier to add this broadcast to
     * @param notificationId          for this download task
     * @param notificationManager     to update ui of status bar if defined
     * @param notificationBuilder     to update ui of status bar
     */
    protected void onFailed(String id, String nameOfBroadcastCategory, int notificationId, NotificationManager notificationManager, NotificationCompat.Builder notificationBuilder, String optionalResponse) {
        notificationBuilder.setContentText(getResources().getString(R.string.notify_text_download_failed));
        notificationBuilder.setProgress(0, 0, false);
        // Removes the Cancel action; the failure text stays until the user dismisses it.
        notificationBuilder.mActions.clear();
        notificationManager.notify(notificationId, notificationBuilder.build());

        // The failure broadcast carries the notification id so a listener can act on that
        // notification.
        sendBroadcast(getFailedIntent(id, nameOfBroadcastCategory, notificationId));
    }

    /**
     * Builds an ACTION_VIEW intent for a regular file, using a content URI from the resolver and
     * registering the file there if it has none yet. The notification id serves as the request
     * code, so each notification keeps its own pending intent.
     */
    protected PendingIntent getOnClickPendingIntent(String filePath, int requestCode) {
        Intent openFileIntent = null;
        File file = new File(filePath);
        if (file.isFile()) {
            openFileIntent = new Intent(Intent.ACTION_VIEW);
            String mimeType = FileTypeUtils.getMimeType(file);
            Uri uri = ContentProviderUtils.getUriFromContentResolver(getApplicationContext(), filePath);
            if (uri == null) {
                uri = ContentProviderUtils.addToContentResolver(getApplicationContext(), new File(filePath));
            }
            openFileIntent.setDataAndType(uri, mimeType);
            return PendingIntent.getActivity(getApplicationContext(), requestCode, openFileIntent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
        return null;
    }

    /**
     * Carries the percentage plus the total and downloaded byte counts, exactly as reported by the
     * listener.
     */
    protected Intent getProgressIntent(String id, int progress, long downloadingFileSize, long downloadedBytes, String broadcastCategory) {
        Intent progressIntent = new Intent();
        progressIntent.setAction(PROCESS_RESPONSE);
        progressIntent.addCategory(broadcastCategory);
        progressIntent.putExtra(EXTRA_PROGRESS, progress);
        progressIntent.putExtra(EXTRA_DOWNLOADING_FILE_SIZE, downloadingFileSize);
        progressIntent.putExtra(EXTRA_DOWNLOADED_BYTES, downloadedBytes);
        progressIntent.putExtra(EXTRA_ID, id);
        progressIntent.putExtra(EXTRA_STATE, DownloadState.UPDATE_PROGRESS);
        return progressIntent;
    }

    protected Intent getFailedIntent(String id, String broadcastCategory, int notificationId) {
        Intent failedIntent = new Intent();
        failedIntent.setAction(PROCESS_RESPONSE);
        failedIntent.addCategory(broadcastCategory);
        failedIntent.putExtra(EXTRA_ID, id);
        failedIntent.putExtra(EXTRA_NOTIFICATION_ID, notificationId);
        failedIntent.putExtra(EXTRA_STATE, DownloadState.FAILED);
        return failedIntent;
    }

    protected Intent getCancelledIntent(String id, String broadcastCategory) {
        Intent cancelledIntent = new Intent();
        cancelledIntent.setAction(PROCESS_RESPONSE);
        cancelledIntent.addCategory(broadcastCategory);
        cancelledIntent.putExtra(EXTRA_CANCEL, id);
        cancelledIntent.putExtra(EXTRA_STATE, DownloadState.CANCELED);
        return cancelledIntent;
    }

    protected Intent getDownloadedIntent(String id, String filePath, String broadcastCategory) {
        Intent downloadedIntent = new Intent();
        downloadedIntent.setAction(PROCESS_RESPONSE);
        downloadedIntent.addCategory(broadcastCategory);
        downloadedIntent.putExtra(EXTRA_ID, id);
        downloadedIntent.putExtra(EXTRA_DOWNLOADED_FILE_PATH, filePath);
        downloadedIntent.putExtra(EXTRA_STATE, DownloadState.DOWNLOADED);
        return downloadedIntent;
    }

    /**
     * Stores false; isQueued checks only that the key exists, so queued and running ids both count
     * as queued.
     */
    public static void markAsQueued(String id) {
        SharedPreferences prefs =
                ContextProvidingApplication.context().getSharedPreferences(QUEUE_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(id, false);
        editor.apply();
    }

    /**
     * True for any stored value, whether false (queued) or true (running).
     */
    public static boolean isQueued(String id) {
        SharedPreferences prefs =
                ContextProvidingApplication.context().getSharedPreferences(QUEUE_PREFERENCES, Context.MODE_PRIVATE);
        return prefs.contains(id);
    }

    public static void markAsRunning(String id) {
        SharedPreferences prefs =
                ContextProvidingApplication.context().getSharedPreferences(QUEUE_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(id, true);
        editor.apply();
    }

    /**
     * Removes the key, so isQueued returns false; the receiver and onHandleWork both call this.
     */
    public static void markAsFinished(String id) {
        SharedPreferences prefs =
                ContextProvidingApplication.context().getSharedPreferences(QUEUE_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(id);
        editor.apply();
    }

    /**
     * Removes every job's entry at once; ids queued before this call will be skipped.
     */
    public static void clearQueue() {
        SharedPreferences prefs =
                ContextProvidingApplication.context().getSharedPreferences(QUEUE_PREFERENCES, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.clear();
        editor.apply();
    }

    /**
     * DOWNLOAD_DICTIONARY gets its own channel, DOWNLOAD_DEPOSIT and DOWNLOAD_DOCUMENT share a
     * channel, and any other category, including CATEGORY_DEFAULT, falls to the default channel.
     */
    public static String getNotificationChannelIdByCategory(String broadcastCategory) {
        if (broadcastCategory.equals(DOWNLOAD_DICTIONARY)) {
            return "doxisafe_channel_dictionary_download_id";
        } else if (broadcastCategory.equals(DOWNLOAD_DEPOSIT) || broadcastCategory.equals(DOWNLOAD_DOCUMENT)) {
            return "doxisafe_channel_cloud_activities_id";
        } else {
            return "doxisafe_channel_default";
        }
    }

    /**
     * Result kind sent in EXTRA_STATE with every PROCESS_RESPONSE broadcast from this service.
     */
    public enum DownloadState {
        CANCELED,
        DOWNLOADED,
        FAILED,
        UPDATE_PROGRESS;

        /**
         * Throws IllegalStateException when the intent has no EXTRA_STATE, for example a broadcast
         * built elsewhere with the same action.
         */
        public static DownloadState detachFrom(Intent intent) {
            if (!intent.hasExtra(EXTRA_STATE)) {
                throw new IllegalStateException();
            }

            return (DownloadState) intent.getSerializableExtra(EXTRA_STATE);
        }

        public boolean isDownloaded() {
            return equals(DOWNLOADED);
        }

        public boolean isCanceled() {
            return equals(CANCELED);
        }

        public boolean isFailed() {
            return equals(FAILED);
        }

        public boolean isProgress() {
            return equals(UPDATE_PROGRESS);
        }
    }

}
