/*
 * Caches the bitmap of a PDF preview job in a BitmapCache under the key the job supplies. load
 * looks the key up and reports a hit. save stores the job's current bitmap under the same key, so
 * it belongs after the job has produced one.
 */
package de.torlalor.doxisafe.android.common.strategy.cache;

import android.graphics.Bitmap;

import de.torlalor.doxisafe.android.common.cache.BitmapCache;
import de.torlalor.doxisafe.android.common.job.display.base.BasePdfPreviewDisplayJob;

public class PdfPreviewMemoryCacheStrategy extends CacheStrategy<BasePdfPreviewDisplayJob> {

    private final BitmapCache bitmapCache;

    public PdfPreviewMemoryCacheStrategy(BasePdfPreviewDisplayJob job, BitmapCache bitmapCache) {
        super(job);
        this.bitmapCache = bitmapCache;
    }

    @Override
    public boolean load() {
        final String bitmapCacheKey = job.getBitmapCacheKey();
        final Bitmap bitmap = bitmapCache.get(bitmapCacheKey);
        // The lookup result is written to the job even on a miss, so a miss leaves the job's
        // bitmap null.
        job.setBitmap(bitmap);
        return bitmap != null;
    }

    @Override
    public void save() {
        final String bitmapCacheKey = job.getBitmapCacheKey();
        final Bitmap bitmap = job.getBitmap();
        bitmapCache.add(bitmapCacheKey, bitmap);
    }

}
