/*
 * Crops a loaded bitmap to the scanned image's crop settings as a Glide transformation and reports
 * each crop to analytics. IplUtils.isCropNeeded decides per bitmap. When it says no, the input
 * resource is returned as is. Otherwise the cropped bitmap is wrapped with the pool taken from
 * Glide at construction.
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
import de.torlalor.doxisafe.android.common.data.CropParameters;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.util.IplUtils;

import java.security.MessageDigest;

/**
 * Crop transformation for Glide image loader. Crops the bitmap using IplUtils.crop() when
 * the scanned image needs cropping.
 *
 */

public class CropTransformation implements Transformation<Bitmap> {
    private ScannedImage scannedImage;
    private BitmapPool bitmapPool;

    public CropTransformation(Context context, ScannedImage scannedImage) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.scannedImage = scannedImage;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmap = resource.get();
        // The check looks at both the image's settings and this bitmap, so the same image may be
        // cropped for one bitmap and passed through for another.
        if (IplUtils.isCropNeeded(scannedImage, bitmap)) {
            Bitmap transformedBitmap = IplUtils.crop(scannedImage, bitmap, false);
            // push crop analytics
            Analytics.sendEvent(ScanIdentifier.Category.SCAN, ScanIdentifier.Action.CROP, new CropParameters.OriginLabel(scannedImage.getCropOrigin()));
            // The analytics event above carries the image's crop origin and is sent once per crop
            // actually performed, not once per call.
            return BitmapResource.obtain(transformedBitmap, bitmapPool);
        } else {
            return resource;
        }
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key holds only the hash code of the crop parameters, so the bitmap contents play no
        // part. Changed parameters give a new key unless their hashes collide.
        byte[] data =
                ("CropTransformation: " + scannedImage.getCropParameters().hashCode()).getBytes();
        messageDigest.update(data);
    }
}
