/*
 * Holds lazily created static caches for document bitmaps on disk and for OCR results, next to the
 * in-memory bitmap cache from the base class. Thumbnail and preview keys join the document id with
 * the file's modification time, so a changed file produces new keys. clearCaches removes both keys
 * for the file's current time, along with the OCR and PDF metadata entries for the id.
 */
package com.selveza.gobmobile.base;

import android.graphics.Bitmap;

import de.torlalor.doxisafe.android.common.cache.BitmapDiskCache;
import de.torlalor.doxisafe.android.common.manager.BitmapCacheManager;

import java.io.File;

public class DoxisafeCacheManager extends BitmapCacheManager {

    private static final String DEFAULT_DISK_CACHE_SUBDIR = "documents";

    private static OcrCacheManager ocrCacheManager;
    private static BitmapDiskCache documentBitmapDiskCache;

    public static OcrCacheManager ocrResultCache() {
        if (ocrCacheManager == null) {
            ocrCacheManager = new OcrCacheManager();
        }

        return ocrCacheManager;
    }

    public static BitmapDiskCache bitmapDiskCache() {
        if (documentBitmapDiskCache == null) {
            documentBitmapDiskCache = new BitmapDiskCache(DEFAULT_DISK_CACHE_SUBDIR,
                    100, Bitmap.CompressFormat.PNG);
        }

        return documentBitmapDiskCache;
    }

    /**
     * When storage runs low, only the disk bitmap cache is flushed.
     */
    public static void onLowStorage() {
        bitmapDiskCache().flushCache();
    }


    public static String createPreviewTag(Document document) {
        return createPreviewTag(document.getId(), document.getFile());
    }

    /**
     * For example, id 7 and a modification time of 1500 give "PREVIEW_CACHE_TAG_71500". A null
     * file gives a null tag.
     */
    public static String createPreviewTag(long id, File file) {
        return file != null ? "PREVIEW_CACHE_TAG_" + String.valueOf(id) + String.valueOf(file.lastModified()) : null;
    }

    public static String createThumbnailTag(long id, File file) {
        return file != null ? "THUMBNAILS_CACHE_TAG_" + String.valueOf(id) + String.valueOf(file.lastModified()) : null;
    }

    public static void clearCaches(Document document) {
        clearCaches(document.getId(), document.getFile());
    }

    /**
     * The tags are rebuilt from the file's present modification time, so only entries keyed to
     * that time are removed here.
     */
    private static void clearCaches(long id, File file) {
        bitmapCache().remove(createThumbnailTag(id, file));
        bitmapCache().remove(createPreviewTag(id, file));
        ocrResultCache().delete(id);
        PdfMetadataManager.getInstance().delete(id);
    }
}
