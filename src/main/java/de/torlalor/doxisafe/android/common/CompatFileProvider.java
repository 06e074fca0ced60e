/*
 * Turns one or more Uris into local File objects, copying the content into app-internal storage
 * when a Uri has no existing file path behind it. A caller starts with with(), sets options on the
 * inner Builder, then calls asFile or asFiles to run build() on the calling thread, or load() to
 * run it on the AsyncTask thread pool. build() passes each Uri through buildFile(Uri), which tries
 * createFile and otherwise copies the stream, and then through buildFile(File), which can copy
 * again and register the file in the content resolver. Results collect in the provider's files
 * list and resultCode, which Builder and provider share.
 */
package de.torlalor.doxisafe.android.common;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.provider.OpenableColumns;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.R;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.ContentProviderUtils;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.IOUtils;
import org.apache.commons.lang.IllegalClassException;
import org.apache.commons.lang.StringUtils;

/**
 * A helper for working with File objects instead of file:// URIs.
 * If the given Uri doesn't refer to an existing file, the methods of this class create a copy
 * of its content within an internal directory. Optionally a record of the newly created file
 * is put into the content resolver.
 */
public class CompatFileProvider {
    public static final String LOG_TAG = CompatFileProvider.class.getSimpleName();

    /**
     * Directory selectors passed to contentUri() and duplicate(); returnDirectoryForIncomingFiles
     * maps CACHE, INTERNAL_FILES and TEMP to paths and throws for any other value, this one
     * included.
     */
    static final int EXTERNAL_DIRECTORY = -1;
    /**
     * Cached directory
     */
    public static final int CACHE_DIRECTORY = -3;
    /**
     * Internal files directory.
     */
    public static final int INTERNAL_FILES_DIRECTORY = -2;
    public static final int TEMP_DIRECTORY = -4;

    public static String CONTENT_URI_INTERNAL_FILE_PATH_SEGMENT = "content://" + ContextProvidingApplication
            .context().getPackageName() + ".file" + "/files";
    /**
     * These fragments are matched with contains() against absolute file paths in getUriForFile and
     * updateContentResolver; for package com.example.app this one is
     * "com.example.app/files/contentUri".
     */
    public static String CONTENT_URI_BASED_INTERNAL_FILE_PATH_SEGMENT = ContextProvidingApplication.context()
            .getPackageName() + "/files/" + "contentUri";
    public static String CONTENT_URI_BASED_SCAN_CACHE_FILE_PATH_SEGMENT = ContextProvidingApplication.context()
            .getPackageName() + "/cache/" + "scannedimages";
    public static String CONTENT_URI_BASED_OCR_MODE_CACHE_FILE_PATH_SEGMENT = ContextProvidingApplication.context()
            .getPackageName() + "/files/" + "scan/ocrmode";
    public static String CONTENT_URI_BASED_INTERNAL_FILE_PATH_SEGMENT_DOXISAFE_SCAN_SERVICE = ContextProvidingApplication
            .context()
            .getPackageName() + "/files/" + "scan/service";
    public static String CONTENT_URI_BASED_INTERNAL_FILE_PATH_SEGMENT_OWC = ContextProvidingApplication
            .context()
            .getPackageName() + "/files/" + "owc";
    public static String CONTENT_URI_BASED_INTERNAL_FILE_PATH_SEGMENT_COMPRESSING = ContextProvidingApplication
            .context()
            .getPackageName() + "/files/" + "compressing";
    public static String CONTENT_URI_BASED_INTERNAL_FILE_PATH_SEGMENT_PRE_COMPRESSING = ContextProvidingApplication
            .context()
            .getPackageName() + "/files/" + "pre_compressing";
    public static String CONTENT_URI_BASED_CACHE_FILE_PATH_SEGMENT = ContextProvidingApplication.context()
            .getPackageName() + "/cache/" + "contentUri";
    public static String CONTENT_URI_BASED_TEMP_1_FILE_PATH_SEGMENT = ContextProvidingApplication.context()
            .getPackageName() + "/cache/" + "temp/contentUri";

    /**
     * Shared state written by the inner Builder: uris collects the inputs from add(), files gets
     * one File per Uri in order, and file is the first of them. files is never cleared, so each
     * build() appends to it.
     */
    protected List<Uri> uris = new ArrayList<>();
    protected List<File> files = new ArrayList<>();
    protected File file;
    /**
     * Starts as IN_PROGRESS and is set to SUCCESS or FAILED by build(); the callback receives its
     * code.
     */
    public ResultCode resultCode = new ResultCode();

    //region BUILDER
    protected CompatFileProvider() {
        resultCode.setCode(ResultCode.IN_PROGRESS);
    }

    /**
     * Each call creates a fresh provider, so no state carries over from earlier builds; the
     * returned Builder writes into that provider instance.
     */
    public static Builder with(@NonNull Uri uri) {
        return new CompatFileProvider().new Builder().add(uri);
    }

    public static Builder with(List<Uri> uri) {
        return new CompatFileProvider().new Builder().add(uri);
    }

    //endregion BUILDER
    //region METHODS
    public static void init() {
        // Deletes the whole incoming-files subdirectory under getFilesDir(), the same path that
        // returnDirectoryForIncomingFiles gives for INTERNAL_FILES_DIRECTORY, so copies made there
        // earlier are removed; deleteQuietly ignores failures.
        Context context = ContextProvidingApplication.context();
        String path = context.getFilesDir() + File.separator + context.getString(R.string
                .internal_sub_directory_for_incoming_files);
        File file = new File(path);
        if (file.exists()) {
            FileUtils.deleteQuietly(file);
        }
    }

    /**
     * Gives a Uri another app can read for the file and adds FLAG_GRANT_READ_URI_PERMISSION to the
     * intent in both branches. Paths containing the package's files folder or one of the
     * contentUri segments go through FileProvider with authority package + ".file"; any other path
     * is looked up in the content provider and added there when it has no Uri yet.
     */
    public static Uri getUriForFile(Activity activity, Intent intent, File file) {
        Uri uri;
        // try for built-in mechanism first
        if (file.getAbsolutePath().contains(ContextProvidingApplication.context().getPackageName() + "/files") ||
                file.getAbsolutePath().contains(CONTENT_URI_BASED_INTERNAL_FILE_PATH_SEGMENT) ||
                file.getAbsolutePath().contains(CONTENT_URI_BASED_CACHE_FILE_PATH_SEGMENT) ||
                file.getAbsolutePath().contains(CONTENT_URI_BASED_TEMP_1_FILE_PATH_SEGMENT)) {
            uri = FileProvider.getUriForFile(
                    activity,
                    ContextProvidingApplication.context().getPackageName() + ".file",
                    file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        } else {
            // content resolver based
            uri = ContentProviderUtils.getUriFromContentProvider(activity, file);
            if (uri == null) {
                uri = ContentProviderUtils.addToContentResolver(activity, file);
            }
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        }
        return uri;
    }

    @Nullable
    protected File createFile(Uri uri) {
        // Returns a file only when the Uri resolves to a path that exists on disk; a null result
        // makes buildFile copy the content instead, or fail when contentUri() was not set.
        if (uri == null) return null;
        String path = ContentProviderUtils.getPathFromUri(uri);
        if (path != null) {
            File file = new File(path);
            return file.exists() ? file : null;
        }

        return null;
    }

    /**
     * Copies the Uri's stream into a file under the chosen directory, in a subfolder named after
     * the Uri authority. Any existing file at that path is deleted first. On a null stream or any
     * IOException the partial file is deleted before the exception is rethrown, so no half-written
     * copy stays behind.
     */
    protected File createDuplicate(@NonNull Uri uri, @NonNull ContentResolver contentResolver, int directory) throws IOException {
        File file = CompatFileProviderHelper.createEmptyInternalFile(contentResolver, uri, CompatFileProviderHelper
                .returnDirectoryForIncomingFiles(directory));
        FileUtils.deleteQuietly(file);
        // Opened before the try, so a failure here throws before the stream-copy cleanup applies.
        FileOutputStream output = new FileOutputStream(file);
        InputStream input = null;
        try {
            input = contentResolver.openInputStream(uri);
            //Invariant: we don't copy null files.
            if (input == null || IOUtils.copyLarge(input, output) < 0) {
                // Delete the file of the failed copy so it doesn't stay in internal app storage.
                if (file.exists()) {
                    FileUtils.deleteQuietly(file);
                }
                throw new IOException("Uri's content copying was unsuccessful.");
            }
        } catch (IOException e) {
            FileUtils.deleteQuietly(file);
            throw e;
        } finally {
            output.close();
            if (input != null) {
                input.close();
            }
        }

        return file;
    }

    /**
     * Copies an existing file into the chosen directory under the same name and replaces any
     * earlier copy with that name.
     */
    protected File createDuplicate(@NonNull File file, int directory) throws IOException {
        File duplicate = CompatFileProviderHelper.createEmptyInternalFile(file, CompatFileProviderHelper
                .returnDirectoryForIncomingFiles(directory));
        FileUtils.deleteQuietly(duplicate);
        FileUtils.copyFile(file, duplicate);
        return duplicate;
    }

    protected void updateContentResolver(@NonNull File file) {
        // Files under the package's files/contentUri folder are skipped. Every other path is
        // looked up by absolute path and added to the content resolver only when it has no entry,
        // so repeated builds do not add it twice.
        if (file.getAbsolutePath().contains(CONTENT_URI_BASED_INTERNAL_FILE_PATH_SEGMENT) && !file.getAbsolutePath
                ().contains(CONTENT_URI_BASED_CACHE_FILE_PATH_SEGMENT) && !file.getAbsolutePath().contains
                (CONTENT_URI_BASED_TEMP_1_FILE_PATH_SEGMENT)) {
            return;
        }

        final Context context = ContextProvidingApplication.context();
        if (ContentProviderUtils.getUriFromContentResolver(context, file.getAbsolutePath()) == null) {
            ContentProviderUtils.addToContentResolver(context, file);
        }
    }

    public List<File> getFiles() {
        return files;
    }
    //endregion METHODS

    //region BUILDER

    public class Builder {
        protected ContentResolver resolver;
        protected OperationCompleteListener callback;
        protected boolean duplicate;
        /**
         * Shared by contentUri() and duplicate(), so when both are called the later call's
         * directory applies to both the Uri copy and the file duplicate.
         */
        private int directory;
        protected boolean contentUri;
        protected boolean contentResolver;

        protected Builder() {
            // The default resolver comes from the application context;
            // contentResolver(ContentResolver) replaces it for opening streams and querying names
            // during the Uri copy.
            resolver = ContextProvidingApplication.context().getContentResolver();
        }

        @NonNull
        public Builder add(Uri uri) {
            uris.add(uri);
            return this;
        }

        @NonNull
        public Builder add(List<Uri> uriList) {
            uris.addAll(uriList);
            return this;
        }

        /**
         * Enables the stream-copy fallback for Uris that createFile cannot map to an existing
         * file.
         */
        public Builder contentUri(@DIRECTORY int dir) {
            directory = dir;
            contentUri = true;
            return this;
        }

        public Builder duplicate(@DIRECTORY int dir) {
            directory = dir;
            duplicate = true;
            return this;
        }

        public Builder callback(OperationCompleteListener callback) {
            this.callback = callback;
            return this;
        }

        public Builder updateResolver() {
            contentResolver = true;
            return this;
        }

        public Builder contentResolver(ContentResolver resolver) {
            this.resolver = resolver;
            return this;
        }

        /**
         * Runs build(), with its disk I/O, on the calling thread and then informs the callback if
         * one is set. It returns null when no Uri was added or any Uri failed, because file is
         * only set after the whole loop ends.
         */
        public File asFile() {
            build();
            if (callback != null) callback.onOperationComplete(resultCode.code, CompatFileProvider.this);
            return file;
        }

        /**
         * Returns the whole list; after a failure it holds only the files built before the failing
         * Uri.
         */
        public List<File> asFiles() {
            build();
            if (callback != null) callback.onOperationComplete(resultCode.code, CompatFileProvider.this);
            return files;
        }

        /**
         * Runs build() on AsyncTask.THREAD_POOL_EXECUTOR and calls the listener from
         * onPostExecute. The provider is returned at once, so its files and resultCode are
         * complete only when the callback fires.
         */
        public CompatFileProvider load(OperationCompleteListener completeListener) {
            callback(completeListener);
            new AsyncTask<Void, Void, Void>() {
                @Override
                protected Void doInBackground(Void... voids) {
                    build();
                    return null;
                }

                @Override
                protected void onPostExecute(Void aVoid) {
                    if (callback != null) {
                        callback.onOperationComplete(resultCode.code, CompatFileProvider.this);
                    }
                }
            }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);

            return CompatFileProvider.this;
        }

        /**
         * Handles Uris in order and stops at the first IOException or OutOfMemoryError, setting
         * FAILED; files built before that stay in files. Runtime exceptions from directory
         * selection or folder creation are not caught and reach the caller. Example: with three
         * Uris where the second has no file path and contentUri() was not set, files holds one
         * entry, file stays null and the code is FAILED.
         */
        protected void build() {
            try {
                for (Uri uri : uris) {
                    Log.d(LOG_TAG, "Incoming uri: " + (uri == null ? "null" : uri.toString()));
                    File parsedFile = buildFile(uri);
                    Log.d(LOG_TAG, "File was created: " + String.valueOf(parsedFile != null));
                    files.add(parsedFile);
                    resultCode.code = ResultCode.SUCCESS;
                }
                if (files.size() > 0) {
                    file = files.get(0);
                }
                resultCode.code = ResultCode.SUCCESS;
            } catch (IOException | OutOfMemoryError e) {
                Log.e(LOG_TAG, e.getMessage(), e);
                resultCode.code = ResultCode.FAILED;
            }
        }

        /**
         * Resolves the Uri to an existing file or, only with contentUri(), to a fresh copy; a null
         * Uri always ends in IOException.
         */
        protected File buildFile(Uri uri) throws IOException {
            File parsedFile = createFile(uri);
            if (parsedFile == null) {
                if (contentUri && uri != null) {
                    parsedFile = createDuplicate(uri, resolver, directory);
                } else {
                    throw new IOException("Cannot find original file.Method contentUri() was not used for the Uri.");
                }
            }
            return buildFile(parsedFile);
        }

        protected File buildFile(File parsedFile) throws IOException {
            // With duplicate() set the file is copied even when the Uri copy has just created it,
            // so with both options the content is written twice: once in the authority subfolder
            // and once directly in the directory.
            if (duplicate && parsedFile != null) {
                parsedFile = createDuplicate(parsedFile, directory);
            } else if (parsedFile == null) {
                throw new IOException("Cannot find original file.");
            }
            if (contentResolver) {
                updateContentResolver(parsedFile);
            }
            return parsedFile;
        }

    }

    /**
     * Static helpers for the copy steps: they choose the target directory and name the empty
     * target file.
     */
    public static final class CompatFileProviderHelper {
        /**
         * Creates an empty file object within a Uri based sub directory of the given directory. It is named
         * after the display name of the Uri resource or, if there is none, after the current time with an
         * extension derived from the mime type or the Uri.
         *
         * @param contentResolver resolver used to query the Uri
         * @param uri             the referred resource
         * @param dirPath         directory for incoming files
         * @return the new file object
         * @throws IOException When no extension is found.
         */
        static File createEmptyInternalFile(ContentResolver contentResolver, Uri uri, String dirPath) throws
                IOException {
            File file;
            String filename = toFileName(getFilename(contentResolver, uri));
            String extension;
            // The Uri text is tried only when a mime type exists but maps to no extension, so a
            // Uri without a mime type fails even if its path ends in an extension.
            if (filename == null) {
                String mimeType = StringUtils.trimToNull(contentResolver.getType(uri));
                if (mimeType != null) {
                    extension = FileTypeUtils.getExtensionFromMimeType(mimeType);
                    // If the mime type gives no extension, try the one of the Uri.
                    if (extension == null) {
                        extension = FileTypeUtils.getFileExtensionFromUrl(uri.toString());
                    }
                } else {
                    extension = null;
                }
                if (extension == null) {
                    throw new IOException("Cannot find an extension for the incoming" + "files." +
                            " The file is unsupported.");
                }

                // For example, "<dirPath>/<authority>/<millis>_<uuid>.pdf".
                String path = getUriBasedDirectoryForIncomingFile(dirPath, uri) + File
                        .separator + System.currentTimeMillis() + "_" + UUID.randomUUID() + "." + extension;
                file = new File(path);
            } else {
                String path = getUriBasedDirectoryForIncomingFile(dirPath, uri) + File.separator
                        + filename;
                // A target named after the display name replaces any earlier copy with that name
                // from the same authority.
                FileUtils.deleteQuietly(new File(path));
                file = new File(path);
            }
            return file;
        }

        static File createEmptyInternalFile(File sourceFile, String dirPath) throws IOException {
            if (sourceFile == null) {
                throw new IOException("Cannot create duplicate for null file.");
            }
            // Unlike the Uri variant, this adds no authority subfolder and does not create dirPath
            // itself.
            String path = dirPath + File.separator + sourceFile.getName();
            FileUtils.deleteQuietly(new File(path));
            File file = new File(path);
            return file;
        }

        /**
         * Maps a directory constant to <base>/<incoming subdir>, where base is the cache or files
         * directory and TEMP puts the temp subdir in between. Other values throw
         * IllegalClassException, which build() does not catch.
         */
        static String returnDirectoryForIncomingFiles(int directory) {
            Context context = ContextProvidingApplication.context();
            switch (directory) {
                case TEMP_DIRECTORY:
                    return context.getCacheDir() + File.separator
                            + context.getString(R.string.internal_sub_directory_for_temp_files) + File.separator
                            + context.getString(R.string.internal_sub_directory_for_incoming_files);
                case CACHE_DIRECTORY:
                    return context.getCacheDir() + File.separator + context.getString(R.string
                            .internal_sub_directory_for_incoming_files);
                case INTERNAL_FILES_DIRECTORY:
                    return context.getFilesDir() + File.separator + context.getString(R.string
                            .internal_sub_directory_for_incoming_files);
                default:
                    throw new IllegalClassException("Not supported directory yet");
            }
        }

        @Nullable
        private static String toFileName(@Nullable String displayName) {
            if (displayName == null) {
                return null;
            }
            // getName drops any directory parts, so a display name like "a/b/report.pdf" becomes
            // "report.pdf" and the copy lands directly in the authority folder; empty, "." and
            // ".." give null, so a generated name is used instead.
            String name = new File(displayName).getName();
            if (name.isEmpty() || ".".equals(name) || "..".equals(name)) {
                return null;
            }
            return name;
        }

        private static File getUriBasedDirectoryForIncomingFile(@NonNull String mainDirPath,
                                                                @NonNull Uri uri) {
            // Groups copies by Uri authority, e.g. "<dirPath>/com.example.provider". The folder
            // and its parents are created when missing, and IllegalStateException is thrown when
            // that fails.
            String dirPath = mainDirPath + File.separator + uri.getAuthority();
            File dir = new File(dirPath);
            if (!(dir.exists() || dir.mkdirs())) {
                throw new IllegalStateException("Directory was not created.");
            }
            return dir;
        }

        /**
         * Gives the {@link OpenableColumns#DISPLAY_NAME} of the referred Uri resource.
         *
         * @param contentResolver resolver used to query the Uri
         * @param uri             the referred resource
         * @return the display name or null if none was found
         */
        @Nullable
        private static String getFilename(@NonNull ContentResolver contentResolver, Uri uri)
        {
            // Only the first column of the first row is read. An IllegalArgumentException from the
            // query is logged and turned into null, and the cursor is closed in every case.
            Cursor cursor = null;
            try {
                String displayName = OpenableColumns.DISPLAY_NAME;
                cursor = contentResolver.query(uri, new String[]{displayName}, null,
                        null, null);

                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            } catch (IllegalArgumentException ex) {
                Log.e(LOG_TAG, ex.getMessage(), ex);
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return null;
        }
    }

    //endregion BUILDER

    //region INTERFACES
    @Retention(RetentionPolicy.SOURCE)
    public @interface DIRECTORY {

    }

    /**
     * The codes are negative constants, and a new instance starts as IN_PROGRESS; fromCode wraps
     * any int without checking it against them.
     */
    public static class ResultCode {
        public static final int SUCCESS = -1;
        public static final int FAILED = -2;
        static final int IN_PROGRESS = -3;
        @STATE
        protected int code = IN_PROGRESS;

        public static ResultCode fromCode(int code) {
            ResultCode ret = new ResultCode();
            ret.code = code;
            return ret;
        }

        public int getCode() {
            return code;
        }

        public void setCode(@STATE int code) {
            this.code = code;
        }

        @Retention(RetentionPolicy.SOURCE)
        public @interface STATE {

        }

        /**
         * True only for SUCCESS; FAILED and IN_PROGRESS both give false.
         */
        public boolean isSuccessful() {
            return code == SUCCESS;
        }

    }

    /**
     * Receives resultCode's code and the provider whose files hold the results. It runs on the
     * main thread through onPostExecute after load(), and on the calling thread after asFile or
     * asFiles.
     */
    public interface OperationCompleteListener {
        void onOperationComplete(int code, CompatFileProvider compatFileProvider);
    }
    //endregion INTERFACES
}
