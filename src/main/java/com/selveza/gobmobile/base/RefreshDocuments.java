/*
 * Scans the device media store for document files and syncs them into the app's document database
 * as queued background work. onHandleWork builds a selection from the MIME types and extensions of
 * ListConfig's ALL filter. When both stored scan timestamps are non-zero, it narrows that
 * selection to rows added or modified since then and walks the rows newest-modified first. Each
 * existing, non-empty file outside blacklisted or hidden directories is persisted as a new
 * Document, reset when its modification time differs, or just given its media store id. Progress
 * is signalled through STATE_RESPONSE broadcasts and DocumentProviderHelper.notifyChange. The
 * StopReceiver registered in onCreate and the destroyed flag set in onDestroy end the loop early,
 * and the timestamps in Settings are saved only when neither fired.
 */
package com.selveza.gobmobile.base;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;
import android.provider.MediaStore;
import android.provider.MediaStore.Files.FileColumns;
import android.provider.MediaStore.MediaColumns;

import androidx.annotation.NonNull;
import androidx.core.app.JobIntentService;

import com.selveza.gobmobile.base.ListConfig.DocumentFilter;
import com.selveza.gobmobile.base.ListConfig.DocumentSizeFilter;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.broadcastreceiver.StopReceiver;
import de.torlalor.doxisafe.android.common.log.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class RefreshDocuments extends JobIntentService {

    public static final String LOG_TAG = RefreshDocuments.class.getSimpleName();
    /**
     * Broadcast action for refresh state; RefreshDocumentsInfo uses the same action string, so
     * receivers tell the two apart by the extra attached.
     */
    public static final String STATE_RESPONSE = "de.torlalor.doxisafe.android.intent.action.STATE";
    /**
     * Boolean extra: true is sent only when the cursor has more than 10 rows, false when a run
     * ends normally or the resolver is missing.
     */
    public static final String EXTRA_REFRESHING = "de.torlalor.doxisafe.android.intent.extra.REFRESHING";
    /**
     * JobIntentService expects one fixed id per service class; RefreshDocumentsInfo uses 1011.
     */
    private static final int JOB_INTENT_SERVICE_ID = 1012;
    /**
     * Written by onDestroy on the main thread and read by the scan loop on the worker thread,
     * hence volatile.
     */
    private volatile boolean destroyed = false;
    /**
     * Lives as long as the service instance: registered in onCreate, unregistered in onDestroy,
     * and polled with isStopped() after every row.
     */
    private StopReceiver stopReceiver =  new StopReceiver();

    public static void enqueueWork(Activity activity)
    {
        // The intent carries no extras; onHandleWork reads nothing from it.
        enqueueWork(activity, RefreshDocuments.class, JOB_INTENT_SERVICE_ID, new Intent(activity, RefreshDocuments.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();
        destroyed = false;

        IntentFilter stopReceiverFilter = new IntentFilter("ACTION_CLEAR_QUEUE");
        stopReceiverFilter.addCategory(Intent.CATEGORY_DEFAULT);
        registerReceiver(stopReceiver, stopReceiverFilter);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        destroyed = true;
        // Unregistering a receiver that is not registered throws, so the failure is logged instead
        // of breaking onDestroy.
        try {
            unregisterReceiver(stopReceiver);
        } catch (Exception e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        }
    }

    @Override
    protected void onHandleWork(@NonNull Intent intent) {
        ContentResolver cr = getContentResolver();
        if (cr == null) {
            Log.e(LOG_TAG, "Content resolver not specified!");
            // Reports refreshing=false before giving up, so a listener is not left in the
            // refreshing state.
            sendBroadcast(new Intent(STATE_RESPONSE).putExtra(EXTRA_REFRESHING, false));
            return;
        }

        Uri extUri = MediaStore.Files.getContentUri("external");
        if (extUri == null) {
            return;
        }

        // DATA gives the file path, _ID becomes the document's fileId further down.
        String[] projection = new String[] { MediaColumns.DATA, BaseColumns._ID };

        DocumentFilter filter = DocumentFilter.ALL;
        String[] mimeTypes = ListConfig.getFileMimeTypes(filter);
        String[] extensions = ListConfig.getFileExtensions(filter);
        DocumentSizeFilter sizeFilter = new DocumentSizeFilter();

        // Arguments must line up with the '?' placeholders in order: every MIME type first, then
        // every extension. Example: MIME types {a, b} and extension {pdf} give "mime_type=? OR
        // mime_type=? OR LOWER(_data) LIKE ?" with args [a, b, "%.pdf"].
        ArrayList<String> args = new ArrayList<>();
        StringBuilder selection = null;
        if (mimeTypes.length > 0) {
            args.add(mimeTypes[0]);
            selection = new StringBuilder(FileColumns.MIME_TYPE + "=?");
            for (int i = 1; i < mimeTypes.length; ++i) {
                selection.append(" OR ").append(FileColumns.MIME_TYPE).append("=?");
                args.add(mimeTypes[i]);
            }
        }
        if (extensions.length > 0) {
            // "%.pdf" matches any path that ends in ".pdf".
            args.add("%." + extensions[0]);
            // With no MIME types, the extension clause has to start the selection instead of being
            // appended with OR.
            if (selection == null) {
                selection = new StringBuilder("LOWER(" + FileColumns.DATA + ") LIKE ?");
            } else {
                selection.append(" OR ").append("LOWER(" + FileColumns.DATA + ") LIKE ?");
            }
            for (int i = 1; i < extensions.length; ++i) {
                selection.append(" OR LOWER(").append(FileColumns.DATA).append(") LIKE ?");
                args.add("%." + extensions[i]);
            }
        }

        // Both "new" timestamps are taken before the query, so files that change during this scan
        // still fall inside the next scan's window.
        long dateAdded = Settings.getDateAdded();
        long newDateAdded = System.currentTimeMillis();
        long dateModified = Settings.getDateModified();
        long newDateModified = System.currentTimeMillis();
        // A zero in either stored value, as after Settings.reset(), means a full scan with no date
        // restriction.
        if (dateModified != 0 && dateAdded != 0) {
            // only look at files added or modified since the last refresh
            String dateSelection = "(" + MediaColumns.DATE_ADDED + " >= " + TimeUnit.MILLISECONDS.toSeconds(dateAdded) +
                    " OR " + MediaColumns.DATE_MODIFIED + " >= " + TimeUnit.MILLISECONDS.toSeconds(dateModified) + ")";
            // The media store keeps DATE_ADDED and DATE_MODIFIED in seconds, so the stored
            // milliseconds are truncated, e.g. 90,500 ms becomes 90. The existing OR chain is
            // wrapped in parentheses so the AND applies to all of it, and the values are inlined,
            // so no '?' is added and args still line up.
            selection = new StringBuilder(dateSelection + " AND (" + selection + ") ");
        }

        // Newest-modified files come first, so they reach the list first.
        String sortOrder = MediaColumns.DATE_MODIFIED + " COLLATE NOCASE DESC";

        String where;
        if (selection == null) {
            where = null;
        } else {
            where = selection.toString();
        }

        Cursor cursor = cr.query(
                extUri,
                projection,
                where,
                args.toArray(new String[args.size()]),
                sortOrder);
        try {
            if (cursor != null && cursor.getCount() > 0 && cursor.moveToFirst()) {
                // Only scans with more than 10 matching rows announce refreshing=true; smaller
                // ones finish with just the final false.
                if (cursor.getCount() > 10) {
                    sendBroadcast(new Intent(STATE_RESPONSE).putExtra(EXTRA_REFRESHING, true));
                }
                // Counts documents added or reset, not rows visited; fileId-only updates leave it
                // unchanged.
                int i = 0;
                do {
                    try {
                        File file = null;
                        String path = null;
                        // getColumnIndexOrThrow throws IllegalArgumentException, which is caught
                        // below and skips only the current row.
                        int pathCol = cursor
                                .getColumnIndexOrThrow(MediaColumns.DATA);
                        if (!cursor.isNull(pathCol)) {
                            path = cursor.getString(pathCol);
                        }
                        if (path != null) {
                            try {
                                path.toCharArray();
                            } catch (NullPointerException e) {
                                Log.e(LOG_TAG, e.getMessage());
                                path = "";
                            }
                            file = new File(path);
                            // Directories matched by the selection are dropped.
                            if (file.isDirectory()) {
                                file = null;
                            }

                            // When the size filter is enabled, files below the minimum are
                            // dropped. A maximum of exactly 10485760 (10 × 1024 × 1024) skips the
                            // upper-bound check, so any larger size passes.
                            int maxSize = sizeFilter.getCurrentMax();
                            if (sizeFilter.isEnabled()) {
                                if (null != file && file.length() < sizeFilter.getCurrentMin()) {
                                    file = null;
                                }
                                if (maxSize != 10485760 && null != file
                                        && file.length() > maxSize) {
                                    file = null;
                                }
                            }
                        }

                        // A media store row can point at a file that no longer exists on disk.
                        if (file != null && file.exists()) {
                            long fileSize = file.length();
                            // Zero-length files and files under blacklisted or hidden directories,
                            // checked by absolute path, are ignored.
                            if (fileSize > 0
                                    && !ListConfig.isDirectoryBlacklisted(file
                                    .getAbsolutePath())
                                    && !ListConfig.isDirectoryHidden(file
                                    .getAbsolutePath())) {

                                // A document is matched by file name plus parent directory; only
                                // the first match is used.
                                List<Document> checkList = DocumentProviderHelper.findDocumentsByNameAndPath(file.getName(), file.getParent());

                                // The media store _ID is narrowed to int when stored as the
                                // fileId.
                                long fileId = cursor.getLong(cursor.getColumnIndexOrThrow(BaseColumns._ID));

                                // A null result skips the row without adding or updating anything.
                                if(checkList!=null) {

                                        if (checkList.size() <= 0) {
                                            // add new file to database
                                            Document document = new Document(file);
                                            document.setFileId((int) fileId);
                                            // persist(false) yields the new database id, which
                                            // Settings maps to the media store id.
                                            long id = document.persist(false);
                                            i++;
                                            Settings.saveFileId(id, (int) fileId);
                                        } else {
                                            Document document = checkList.get(0);
                                            long fileDateModified = file.lastModified();
                                            long dbDateModified = document.getDate();
                                            // Any difference between the file's lastModified
                                            // milliseconds and the stored date resets the document
                                            // from the file and clears its caches.
                                            if (fileDateModified != dbDateModified) {
                                                document.setFileId((int) fileId);
                                                document.reset( file );
                                                DoxisafeCacheManager.clearCaches(document);
                                                i++;
                                                Settings.saveFileId(document.getId(), (int) fileId);
                                            } else if (document.getFileId() == 0) {
                                                // document has no fileId yet, assign the correct one
                                                document.setFileId((int) fileId);
                                                document.update(false);
                                                Settings.saveFileId(document.getId(), (int) fileId);
                                            }
                                        }
                                }

                            }

                        }

                        // refresh after the first 10 documents and at 50 and 100 (for fast display)
                        // avoid too much refreshing
                        if (i == 10 || (i % 50 == 0 && i <= 100)) {
                            DocumentProviderHelper.notifyChange();
                        }

                    } catch (IllegalArgumentException e) {
                        Log.e(LOG_TAG, "Requested column name not found. ", e);
                    }
                    // Breaking here skips the timestamp save and the final broadcast below.
                    if (stopReceiver.isStopped()) {
                        Log.d(LOG_TAG, RefreshDocuments.class.getSimpleName() + " was stopped");
                        break;
                    }
                } while (cursor.moveToNext() && !destroyed);
            }
        } finally {
            // Closing in finally frees the cursor even when a row throws something other than
            // IllegalArgumentException.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }
        // A stopped run sends no final broadcast. A destroyed run still broadcasts but keeps the
        // old timestamps, so the next run rescans the same window.
        if (!stopReceiver.isStopped()) {
            if (!destroyed) {
                Settings.setDateAdded(newDateAdded);
                Settings.setDateModified(newDateModified);
            }

            sendBroadcast(new Intent(STATE_RESPONSE).putExtra(EXTRA_REFRESHING, false));
            DocumentProviderHelper.notifyChange();
        }
    }

    /**
     * SharedPreferences store holding the last scan's two timestamps in milliseconds and one media
     * store fileId per document, keyed "fileId@" plus the document id.
     */
    public static class Settings {

        private static final String PREFERENCES = "REFRESH_DOCUMENTS_PREFERENCES";
        private static final String DATE_ADDED = "REFRESH_DOCUMENTS_DATE_ADDED";
        private static final String DATE_MODIFIED = "REFRESH_DOCUMENTS_DATE_MODIFIED";
        /**
         * Zero marks a timestamp as unknown, which makes onHandleWork scan without a date
         * restriction.
         */
        private static final int DATE_UNKNOWN = 0;

        /**
         * Forces the next onHandleWork to do a full scan.
         */
        public static void reset() {
            setDateAdded(DATE_UNKNOWN);
            setDateModified(DATE_UNKNOWN);
        }

        static void setDateAdded(long dateAdded) {
            Context context = ContextProvidingApplication.context();
            SharedPreferences.Editor e = context.getSharedPreferences(PREFERENCES,
                    Context.MODE_PRIVATE).edit();
            e.putLong(DATE_ADDED, dateAdded);
            // apply() writes asynchronously; reads in the same process see the new value at once.
            e.apply();
        }

        static void setDateModified(long dateModified) {
            Context context = ContextProvidingApplication.context();
            SharedPreferences.Editor e = context.getSharedPreferences(PREFERENCES,
                    Context.MODE_PRIVATE).edit();
            e.putLong(DATE_MODIFIED, dateModified);
            e.apply();
        }

        static long getDateAdded() {
            Context context = ContextProvidingApplication.context();
            return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getLong(DATE_ADDED, DATE_UNKNOWN);
        }

        static long getDateModified() {
            Context context = ContextProvidingApplication.context();
            return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getLong(DATE_MODIFIED, DATE_UNKNOWN);
        }

        public static void saveFileId(long docId, int fileId) {
            Context context = ContextProvidingApplication.context();
            SharedPreferences.Editor e = context.getSharedPreferences(PREFERENCES,
                    Context.MODE_PRIVATE).edit();
            // Document id 42 is stored under the key "fileId@42".
            e.putInt("fileId@" + docId, fileId);
            e.apply();
        }

        public static int getFileId(long docId) {
            Context context = ContextProvidingApplication.context();
            // Returns 0 when no fileId was saved for the document.
            return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).getInt("fileId@" + docId, 0);
        }
    }

}
