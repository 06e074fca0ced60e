/*
 * Lazily creates three shared static caches for scanned images and builds their lookup keys: a
 * JPEG bitmap disk cache, a cache of guessed scanned-image sizes and a cache of crop parameters.
 * Each accessor builds its cache on the first call and returns that same instance afterwards.
 */
package de.torlalor.doxisafe.android.common.manager;

import android.graphics.Bitmap;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.cache.BitmapDiskCache;
import de.torlalor.doxisafe.android.common.cache.CropParametersCache;
import de.torlalor.doxisafe.android.common.cache.GuessScannedImageSizeCache;

import java.io.File;

public class ScanCacheManager extends BitmapCacheManager {

    public static final String LOG_TAG = ScanCacheManager.class.getSimpleName();

    /**
     * 1024 * 1024 * 100 = 104,857,600 bytes (100 MiB); it is passed to the cache together with a
     * limit of 20 items.
     */
    private static final int DISK_CACHE_SIZE = 1024 * 1024 * 100;
    private static final int DISK_CACHE_MAX_ITEMS_COUNT = 20;
    private static final String DEFAULT_DISK_CACHE_SUBDIR = "scannedimages";
    private static final String CACHE_TAG = "CACHE_TAG@" + ScanCacheManager.class.getSimpleName();

    private static CropParametersCache cropParametersCache;
    private static BitmapDiskCache documentBitmapDiskCache;
    private static GuessScannedImageSizeCache guessScannedImageSizeCache;

    public static BitmapDiskCache bitmapDiskCache() {
        if (documentBitmapDiskCache == null) {
            documentBitmapDiskCache = new BitmapDiskCache(DEFAULT_DISK_CACHE_SUBDIR,
                    100, Bitmap.CompressFormat.JPEG, DISK_CACHE_SIZE, DISK_CACHE_MAX_ITEMS_COUNT);
        }
        return documentBitmapDiskCache;
    }

    public static String getCacheKey(File file, int type) {
        // Because lastModified() plus a String makes a string, the digits are joined rather than
        // added: lastModified 1700 and type 2 give "17002". Editing the file changes its
        // timestamp, so it gets a new key.
        return CACHE_TAG + file.getAbsolutePath() + String.valueOf(file.lastModified() + String.valueOf(type));
    }

    public static GuessScannedImageSizeCache guessScannedImageSizeCache() {
        if (guessScannedImageSizeCache == null) {
            guessScannedImageSizeCache = new GuessScannedImageSizeCache(ContextProvidingApplication.context());
        }
        return guessScannedImageSizeCache;
    }

    public static CropParametersCache cropParametersCache() {
        if (cropParametersCache == null) {
            cropParametersCache = new CropParametersCache();
        }
        return cropParametersCache;
    }
}
