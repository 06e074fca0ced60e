/*
 * The on/off decision is made once in the constructor and kept in a final flag that both transform
 * and the cache key read. Later changes to the scanned image's enhancements therefore do not
 * affect an existing instance. A converted bitmap is wrapped in a resource tied to Glide's bitmap
 * pool.
 */
package de.torlalor.doxisafe.android.common.glidetransformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.imageprocessing.CibIpl;

import java.security.MessageDigest;

/**
 * converts the input Bitmap to grayscale if the scanned image contains one of the enhancements 5, 11 or 12
 */
public class GrayscaleTransformation implements Transformation<Bitmap> {

    public static String LOG_TAG = "GrayscaleTransformation";

    private final BitmapPool bitmapPool;
    private final boolean enabled;

    public GrayscaleTransformation(Context context, ScannedImage scannedImage) {
        bitmapPool = Glide.get(context).getBitmapPool();
        enabled = scannedImage.containsEnhancement(5)
                || scannedImage.containsEnhancement(11)
                || scannedImage.containsEnhancement(12);
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap original = resource.get();
        if(enabled) {
            original = CibIpl.convertToGrayscale(original);
            // If CibIpl.convertToGrayscale yields null, the unconverted input resource is returned
            // and the load goes on.
            if(original != null) {
                return BitmapResource.obtain(original, bitmapPool);
            }
        }
        return resource;
    }

    /**
     * Writes "GrayscaleTransformationtrue" or "GrayscaleTransformationfalse", so enabled and
     * disabled instances never share a cached entry.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key differs depending on whether grayscale is enabled.
        messageDigest.update(("GrayscaleTransformation" + enabled).getBytes());
    }
}
