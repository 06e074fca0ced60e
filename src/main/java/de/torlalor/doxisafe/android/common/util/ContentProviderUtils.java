/*
 * Connects app files with Android's MediaStore and content providers. It registers, refreshes,
 * looks up and deletes rows in the external files table, and turns Uris back into filesystem
 * paths. getPathFromUri picks a strategy from the Uri's authority or scheme: it either builds a
 * path from a document id or reads the DATA column through getDataColumn. updateContentResolver
 * needs that path to read the file's timestamp and size. Path lookups go through
 * getFileIdFromContentResolver, whose -1 result means no row; the delete and Uri helpers check for
 * it. Several methods use the application-wide context from ContextProvidingApplication instead of
 * a passed one.
 */
package de.torlalor.doxisafe.android.common.util;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.log.Log;

import java.io.File;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.List;

/**
 * Utility class to handle the Content Provider
 * manages inserting, updating, removing, Uri handling, ...
 */

public abstract class ContentProviderUtils {
    /**
     * Volume name passed to MediaStore.Files.getContentUri; it selects the external files table
     * used for every insert, lookup and delete here.
     */
    public static final String EXTERNAL_VOLUME_NAME = "external";
    public static final String LOG_TAG = "ContentProviderUtils";
    /**
     * Divisor that turns File.lastModified milliseconds into the seconds stored in DATE_MODIFIED.
     */
    public static final int ONE_SECOND = 1000;



    /**
     * Do this only after a file was added to the local storage. So the file can
     * be found, by other apps when querying the media content provider.
     */
    @SuppressLint("InlinedApi")
    public static Uri addToContentResolver(Context context, File file) {
        // The new row holds the absolute path in DATA, the bare file name as TITLE and the MIME
        // type from FileTypeUtils.
        ContentValues value = new ContentValues();
        value.put(MediaStore.MediaColumns.DATA, file.getAbsolutePath());
        value.put(MediaStore.MediaColumns.TITLE, file.getName());
        value.put(MediaStore.MediaColumns.MIME_TYPE, FileTypeUtils.getMimeType(file));
        if (context.getContentResolver() != null) {
            try {
                // Returns the Uri of the inserted row. It returns null when the context has no
                // resolver or the provider rejects the values with IllegalArgumentException, which
                // is logged.
                return context.getContentResolver().insert(MediaStore.Files.getContentUri(EXTERNAL_VOLUME_NAME),
                        value);
            } catch (IllegalArgumentException e) {
                Log.e(LOG_TAG, e.getMessage(), e);
                return null;
            }
        } else {
            return null;
        }
    }

    @SuppressLint("InlinedApi")
    public static boolean updateContentResolver(Context context, Uri uri) {
        // Precondition: getPathFromUri must resolve the uri to a filesystem path, otherwise
        // nothing is updated and false is returned.
        String varPath = getPathFromUri(uri);
        if (varPath == null) {
            Log.e(LOG_TAG, "Cannot find absolute path for URI.");
            return false;
        }
        File capturedFile = new File(varPath);

        ContentValues values = new ContentValues();
        // Integer division drops the remainder, e.g. 12345678 ms becomes 12345 seconds.
        values.put(MediaStore.MediaColumns.DATE_MODIFIED, capturedFile.lastModified() / ONE_SECOND);
        values.put(MediaStore.MediaColumns.SIZE, capturedFile.length());

        // Success means the provider reports at least one updated row; zero rows falls through to
        // the debug log and false.
        if (context.getContentResolver() != null
                && context.getContentResolver().update(uri, values, null, null) > 0) {
            return true;
        }
        Log.d(LOG_TAG,
                "Could not update date and size of captured file. Sorting by date and size will not work properly.");
        return false;
    }

    /**
     * The media scanner indexes the file asynchronously, so this returns before the scan finishes;
     * the callback only logs completion.
     */
    public static void addNewFileToMediaContentProvider(File file) {
        MediaScannerConnection.scanFile(ContextProvidingApplication.context(),
                new String[]{file.toString()},
                null,
                new MediaScannerConnection.OnScanCompletedListener() {
                    @Override
                    public void onScanCompleted(String path, Uri uri) {
                        Log.i("ExternalStorage", "Scan completed!");
                    }
                });
    }


    /**
     * Deletes the given file from the local file system and its entry from the content resolver.
     */
    public static boolean deleteFileFromContentResolver(File file) {
        // The disk deletion happens first and does not affect the returned value; only the removal
        // of the provider row decides it.
        if (file.exists()) {
            file.delete();
        }
        boolean result = false;
        ContentResolver contentResolver = ContextProvidingApplication.context().getContentResolver();
        if (contentResolver != null) {
            // The row is found by absolute path; -1 means no matching row, so false is returned
            // without calling delete.
            long fileId = getFileIdFromContentResolver(ContextProvidingApplication.context(),
                    file.getAbsolutePath());
            if (fileId > -1) {
                Uri uri = ContentUris.withAppendedId(MediaStore.Files.getContentUri(EXTERNAL_VOLUME_NAME),
                        fileId);
                if (ContextProvidingApplication.context().getContentResolver()
                        .delete(uri, null, null) > 0) {
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Checks in order: external-storage documents, downloads documents, file: Uris, then other
     * content: Uris. Any other kind, or a caught failure, leaves the result null.
     */
    public static String getPathFromUri(Uri uri) {
        String path = null;
        if (isExternalStorageDocument(uri) && Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            path = getFilePathFromExternalStorage(uri);
        } else if (isDownloadsDocument(uri)) {
            try {
                // For a downloads document such as .../document/42, the id "42" is appended to the
                // public downloads Uri and that row's DATA column is read. A non-numeric id makes
                // Long.valueOf throw NumberFormatException, a subclass of
                // IllegalArgumentException, so it is caught and logged here.
                final String ID = getDocumentId(uri);
                final Uri contentUri = ContentUris.withAppendedId(
                        Uri.parse("content://downloads/public_downloads"), Long.valueOf(ID));
                path = getDataColumn(contentUri, MediaStore.MediaColumns.DATA, null, null);
            } catch (IllegalArgumentException e) {
                Log.e(LOG_TAG, "Unable to get file path", e);
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            try {
                // Converting through java.net.URI decodes percent-escapes, so the File gets the
                // real path characters.
                final File localfile = new File(new URI(uri.toString()));
                path = localfile.getAbsolutePath();
            } catch (URISyntaxException e) {
                Log.e(LOG_TAG, e);
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            path = getDataColumn(uri, MediaStore.MediaColumns.DATA, null, null);
        }
        return path;
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private static String getFilePathFromExternalStorage(Uri uri) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {

            // Document ids look like "<volume>:<relative path>". For example,
            // "primary:Download/a.pdf" gives type "primary" and the path external storage
            // directory + "/Download/a.pdf". Ids for any other volume return null.
            final String docId = DocumentsContract.getDocumentId(uri);
            final String[] split = docId.split(":", -1);
            final String type = split[0];

            if ("primary".equalsIgnoreCase(type)) {
                return Environment.getExternalStorageDirectory() + "/" + split[1];
            }
        }
        return null;
    }

    /**
     * Matches by authority prefix; a null Uri or authority gives false instead of throwing.
     */
    private static boolean isExternalStorageDocument(Uri uri) {
        return uri != null
                && uri.getAuthority() != null
                && uri.getAuthority().startsWith("com.android.externalstorage.documents");
    }

    private static boolean isDownloadsDocument(Uri uri) {
        return uri != null
                && uri.getAuthority() != null
                && uri.getAuthority().startsWith("com.android.providers.downloads.documents");
    }

    /**
     * Returns one string column from the first row of the query. It returns null when there is no
     * row or no such column, or when a caught exception is logged. The cursor is closed in finally
     * on every path.
     */
    public static String getDataColumn(Uri contentUri, String columnName, String selection, String[] selectionArgs) {
        String result = null;
        Cursor cursor = null;

        String column = columnName;
        String[] projection = {column};

        try {
            cursor = ContextProvidingApplication.context().getContentResolver()
                    .query(contentUri, projection, selection, selectionArgs, null);

            // moveToFirst is false for an empty cursor, which leaves the result null.
            if (cursor != null && cursor.moveToFirst()) {
                int columnIndex = cursor.getColumnIndex(columnName);

                if (columnIndex != -1) {
                    if (cursor.moveToFirst()) {
                        result = cursor.getString(columnIndex);
                    }
                }
            }
        } catch (IllegalArgumentException | UnsupportedOperationException e) {
            Log.e(LOG_TAG, "Cannot find data column, URI-> " + contentUri, e);
        } catch (SecurityException e) {
            Log.e(LOG_TAG, "Permission Denial: opening the provider, URI->" + contentUri, e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    /**
     * Requires the path segments "document", "<id>", e.g. /document/42 gives "42". Anything else
     * throws IllegalArgumentException, which getPathFromUri catches.
     */
    private static String getDocumentId(Uri documentUri) {
        final List<String> paths = documentUri.getPathSegments();
        if (paths.size() < 2) {
            throw new IllegalArgumentException("Not a document:  " + documentUri);
        }
        if (!"document".equals(paths.get(0))) {
            throw new IllegalArgumentException("Not a document: " + documentUri);
        }
        return paths.get(1);
    }

    /**
     * Returns the file id of a file from the content resolver. (This is usually the number at the end of the URI. Usually... )
     *
     * @param context
     * @param absoluteFilePath The absolute path of the file.
     * @return The file id (from content resolver) or -1 if the file was not found in the content resolver.
     */
    public static long getFileIdFromContentResolver(Context context, String absoluteFilePath) {
        // -1 is the not-found sentinel that callers compare against with > -1.
        long result = -1;
        ContentResolver cr = context.getContentResolver();

        if (cr != null) {
            Uri uri = MediaStore.Files.getContentUri(EXTERNAL_VOLUME_NAME);

            String[] projections = {MediaStore.Files.FileColumns._ID};
            // With LIKE, '%' and '_' in the path are escaped so they match literally. When several
            // rows match, only the first row's ID is returned.
            Cursor cursor = context.getContentResolver()
                    .query(uri, projections, MediaStore.MediaColumns.DATA + " LIKE ? ESCAPE '\\'",
                            new String[]{absoluteFilePath.replace("\\", "\\\\")
                                    .replace("%", "\\%").replace("_", "\\_")}, null);
            try {
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        int idColumnIndex = cursor.getColumnIndex(projections[0]);
                        // getColumnIndex returns -1 when the column is missing, which leaves the
                        // result at -1.
                        if (idColumnIndex > -1) {
                            result = cursor.getLong(idColumnIndex);
                        }
                    }
                }
            } finally {
                if(cursor != null) {
                    cursor.close();
                }
            }
        }
        return result;
    }

    /**
     * Appends the looked-up row id to the external files content Uri; returns null when there is
     * no resolver or no matching row.
     */
    public static Uri getUriFromContentResolver(Context context, String absoluteFilePath) {
        if (context.getContentResolver() != null) {
            long fileId = getFileIdFromContentResolver(context, absoluteFilePath);
            if (fileId > -1) {
                return ContentUris.withAppendedId(MediaStore.Files.getContentUri(EXTERNAL_VOLUME_NAME),
                        fileId);
            }
        }
        return null;
    }

    public static Uri getUriFromContentProvider(Context context, File file) {
        Uri uri = null;
        try {
            // The authority is the package name plus ".file" and must match a FileProvider
            // declared by the app. A missing provider, or a file outside its configured paths,
            // throws; this is logged and null is returned.
            uri = FileProvider.getUriForFile(
                    context,
                    context.getPackageName() + ".file",
                    file);
        } catch (Exception e) {
            Log.e(LOG_TAG, e);
        }
        return uri;
    }
}
