/*
 * Applies a scanned image's enhancements to a loaded bitmap as a Glide transformation, chaining
 * them in iteration order so each one works on the previous output. Every enhancement actually
 * applied is reported to analytics by its method. If none is applied, the input resource is
 * returned. Otherwise the final bitmap is wrapped with the pool taken from Glide at construction.
 */
package de.torlalor.doxisafe.android.common.glidetransformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import de.torlalor.doxisafe.android.common.analytics.Analytics;
import de.torlalor.doxisafe.android.common.analytics.ScanIdentifier;
import de.torlalor.doxisafe.android.common.data.Enhancement;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.util.IplUtils;

import java.security.MessageDigest;

/**
 * Filter transformation for Glide image loader. Applies the enhancements of the scanned image
 * using IplUtils.enhance().
 *
 */

public class FilterTransformation implements Transformation<Bitmap> {
    private BitmapPool bitmapPool;
    private ScannedImage scannedImage;

    public FilterTransformation(Context context, ScannedImage scannedImage) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.scannedImage = scannedImage;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmap = resource.get();

        // Tracks whether any enhancement ran, which decides between a new resource and the input.
        // An empty collection, or one holding only skipped methods, gives back the input.
        boolean enhancementApplied = false;

        for (Enhancement enhancement : scannedImage.getEnhancements()) {
            // methods 0, 16 and 17 are not applied here
            if (enhancement.getMethod() != 0 && enhancement.getMethod() != 16 && enhancement.getMethod() != 17) {
                // The reassignment feeds this output into the next enhancement, so the order of
                // the enhancements can change the result.
                bitmap = IplUtils.enhance(scannedImage, enhancement, bitmap, false);
                enhancementApplied = true;
                // push filter analytics
                Analytics.sendEvent(ScanIdentifier.Category.SCAN, ScanIdentifier.Action.ENHANCE, new Enhancement.MethodLabel(enhancement.getMethod()));
            }
        }

        if (enhancementApplied) {
            return BitmapResource.obtain(bitmap, bitmapPool);
        } else {
            return resource;
        }
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key holds the hash code of the enhancement collection, so the bitmap contents play
        // no part.
        byte[] data = ("FilterTransformation: " + scannedImage.getEnhancements().hashCode()).getBytes();
        messageDigest.update(data);
    }
}
