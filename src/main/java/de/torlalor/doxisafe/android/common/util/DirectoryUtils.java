package de.torlalor.doxisafe.android.common.util;

import android.content.Context;
import android.os.Build;
import android.os.Environment;
import android.os.StatFs;

import de.torlalor.doxisafe.android.common.log.Log;

import java.io.File;
import java.lang.reflect.Field;

/**
 * Utility class to handle default directories of the app. (CRUD of directory and getter for directory paths)
 */

public abstract class DirectoryUtils {
    private static final String TEMP_DIRECTORY_NAME = "doXisafe_temp";
    private static final String DIRECTORY_NAME = "doXisafe";
    private static final String LOG_TAG = "DirectoryUtils";
    private static Field directoryDocumentsField;

    static {
        // Looks up Environment.DIRECTORY_DOCUMENTS by reflection. Below KitKat the field stays
        // null, so callers use the fallback directory.
        initCompatibility();
    }

    private static String cacheDirectoryPath;

    private static void initCompatibility() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                directoryDocumentsField = Environment.class.getField("DIRECTORY_DOCUMENTS");
                directoryDocumentsField.setAccessible(true);
            } else {
                directoryDocumentsField = null;
            }
        } catch (NoSuchFieldException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        }
    }

    public static File createDocumentsDirectory() {
        // Falls back to the external-storage root directory when the field is absent or is not a
        // String constant.
        if (directoryDocumentsField == null || directoryDocumentsField.getType() == null
                || !directoryDocumentsField.getType().equals(String.class)) {
            return createAlternativeDocumentsDirectory();
        }
        try {
            // The field is static, so Field.get ignores the object argument. String.class is not
            // used for the lookup.
            String directoryName = (String) directoryDocumentsField.get(String.class);
            File directory = new File(Environment.getExternalStoragePublicDirectory(directoryName),
                    DIRECTORY_NAME);
            if (!directory.exists()) {
                // The result of mkdirs() is not checked, so the returned directory may not exist.
                directory.mkdirs();
            }

            // "/mnt/sdcard/doXisafe" (sdcard & Co. may be different for
            // every/some smartphones,
            // tablets, ...)
            return directory;
        } catch (IllegalArgumentException e) {
            Log.e(LOG_TAG, "The object String.class is not compatible with the declaring class "
                    + directoryDocumentsField.getType().toString(), e);
            return createAlternativeDocumentsDirectory();
        } catch (IllegalAccessException e) {
            Log.e(LOG_TAG, "The field " + directoryDocumentsField.toString()
                    + " is not accessible ", e);
            return createAlternativeDocumentsDirectory();
        }
    }

    public static File createDownloadDirectory() {
        File directory = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS),
                DIRECTORY_NAME);
        if (!directory.exists()) {
            directory.mkdirs();
        }

        // "/mnt/sdcard/doXisafe" (sdcard & Co. may be different for
        // every/some smartphones,
        // tablets, ...)
        return directory;
    }

    /**
     * Creates a directory with the given path name, if not existing yet.
     *
     * @param path absolute path of the internal or external storage, where the directory is added.
     * @return the directory
     */
    public static File createDirectory(String path) {
        File directory = new File(path);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    /**
     * Alternative creation of default doXisafe directory, e.g. when
     * Documents-Dir is not available on API < 19 devices, this method is used.
     *
     * @return File of the alternative directory, under "/sdcard/doXisafe"
     */
    private static File createAlternativeDocumentsDirectory() {
        File directory = new File(Environment.getExternalStorageDirectory(), DIRECTORY_NAME);
        if (!directory.exists()) {
            directory.mkdirs();
        }
        return directory;
    }

    /**
     * Tries to find a place to store temporary files. When the external storage is available (usually /mnt/sdcard),
     * * the external cache directory will be tried. (See: <a href="http://developer.android.com/reference/android/content/Context.html#getExternalCacheDir()">Context.getExternalCacheDir(),<a/>.)
     * * If it's not found an alternative directory will be created on the external storage
     * * (<b>"/mnt/sdcard/doXisafe_temp"</b>).
     * * When the external storage is not mounted currently, the internal cache directory will be tried
     * * (See: <a href="http://developer.android.com/reference/android/content/Context.html#getCacheDir()">Context.getCacheDir()</a>)
     * * If it's not found an alternative directory will be created  (<b>"/doXisafe_temp"</b>).
     * The path found is cached for later calls.
     *
     * @param context Activity context needed for the context.getExternalCacheDir().
     * @return The absolute path of the cache directory.
     */
    public static String getCacheDirectory(Context context) {
        // The first resolved path is cached for the whole process. Later calls return it even if
        // the storage state has changed since.
        if (cacheDirectoryPath != null && !cacheDirectoryPath.isEmpty()) {
            return cacheDirectoryPath;
        }
        File cacheDir;

        // Order of preference: external cache, then doXisafe_temp on external storage, then
        // internal cache, then doXisafe_temp under the root.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            // Use external cache directory:
            // "/mnt/sdcard/Android/data/<package_name>/cache/" on a 4.x
            // device
            if (context.getExternalCacheDir() != null) {
                cacheDir = context.getExternalCacheDir();
            } else {
                 // Use an alternative directory on the external storage:
                // "/mnt/sdcard/doXisafe_temp" on a 4.x device
                cacheDir = new File(Environment.getExternalStorageDirectory(), TEMP_DIRECTORY_NAME);
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
            }
        } else {
            if (context.getCacheDir() != null) {
                // Use internal cache directory: "/data/data/<package_name>/cache" on a 4.x device
                cacheDir = context.getCacheDir();
            } else {
                // Use an alternative directory under the root directory: "/doXisafe_temp"
                cacheDir = new File("/", TEMP_DIRECTORY_NAME);
                if (!cacheDir.exists()) {
                    cacheDir.mkdirs();
                }
            }
        }
        // The path is cached and returned even when it is not a usable directory. Only a warning
        // is logged.
        if (cacheDir.exists() && cacheDir.isDirectory()) {
            Log.d(LOG_TAG, "Using cache dir: " + cacheDir.getAbsolutePath());
        } else {
            Log.w(LOG_TAG, "Problem with cache dir: " + cacheDir.getAbsolutePath());
        }
        cacheDirectoryPath = cacheDir.getAbsolutePath();
        return cacheDirectoryPath;
    }

    public static String getLogDirectory(Context context) {
        // The subdirectory path is only built here; it is not created.
        return getCacheDirectory(context) + "/logs";
    }

    public static String getTempDecryptedDirectory(Context context) {
        return getCacheDirectory(context) + "/temp_decrypted";
    }

    /**
     * Gives back free space on the external storage in megabytes.
     * @return free megabytes
     */
    public static long getAvailableSpaceInMegabytes( ){
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Both values are widened to long before multiplying so the product cannot overflow int.
        // For example, 4096 bytes × 3000000 blocks = 12288000000, which is beyond int range.
        long bytesAvailable = (long)stat.getBlockSize() * (long)stat.getAvailableBlocks();
        // Integer division truncates the result. For example, 12288000000 / 1048576 = 11718.75,
        // which is returned as 11718.
        long megAvailable = bytesAvailable / ( 1024 * 1024 );
        Log.d(LOG_TAG, "Free space: " + megAvailable);
        return megAvailable;
    }
}
