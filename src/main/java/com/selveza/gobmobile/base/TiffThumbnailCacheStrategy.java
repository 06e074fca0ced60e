/*
 * Reads and writes a page thumbnail in the BitmapCache given at construction, under the job's
 * bitmap cache key.
 */
package com.selveza.gobmobile.base;

import android.graphics.Bitmap;

import de.torlalor.doxisafe.android.common.cache.BitmapCache;
import de.torlalor.doxisafe.android.common.strategy.cache.CacheStrategy;

public class TiffThumbnailCacheStrategy extends CacheStrategy<TiffThumbnailDisplayJob> {

    private final BitmapCache bitmapCache;

    public TiffThumbnailCacheStrategy(TiffThumbnailDisplayJob job, BitmapCache bitmapCache) {
        super(job);
        this.bitmapCache = bitmapCache;
    }

    @Override
    public boolean load() {
        String key = job.getBitmapCacheKey();
        Bitmap bitmap = bitmapCache.get(key);
        // The job's bitmap is set even on a miss, so a null here replaces any earlier value, and
        // load returns false.
        job.setBitmap(bitmap);

        return bitmap != null;
    }

    @Override
    public void save() {
        String key = job.getBitmapCacheKey();
        Bitmap bitmap = job.getBitmap();

        // save stores whatever bitmap the job currently holds under the same key that load reads.
        bitmapCache.add(key, bitmap);
    }
}
