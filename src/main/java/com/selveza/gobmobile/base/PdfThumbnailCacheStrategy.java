/*
 * Memory-cache strategy for thumbnail jobs. load copies the bitmap stored under the job's cache
 * key into the job and reports a hit, and save stores the job's current bitmap under that same
 * key.
 */
package com.selveza.gobmobile.base;

import android.graphics.Bitmap;

import de.torlalor.doxisafe.android.common.cache.BitmapCache;
import de.torlalor.doxisafe.android.common.strategy.cache.CacheStrategy;

public class PdfThumbnailCacheStrategy extends CacheStrategy<PdfThumbnailDisplayJob> {

    private final BitmapCache bitmapCache;

    public PdfThumbnailCacheStrategy(BitmapCache bitmapCache, PdfThumbnailDisplayJob job) {
        super(job);
        this.bitmapCache = bitmapCache;
    }

    @Override
    public boolean load() {
        String bitmapCacheKey = job.getBitmapCacheKey();
        Bitmap bitmap = bitmapCache.get(bitmapCacheKey);

        // The job's bitmap is set even on a miss, so a miss leaves it null.
        job.setBitmap(bitmap);

        return bitmap != null;
    }

    @Override
    public void save() {
        String bitmapCacheKey = job.getBitmapCacheKey();
        Bitmap bitmap = job.getBitmap();

        bitmapCache.add(bitmapCacheKey, bitmap);
    }

}
