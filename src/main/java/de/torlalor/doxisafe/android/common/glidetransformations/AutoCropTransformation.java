/*
 * Runs border detection on a loaded bitmap as a Glide pipeline step, but only for a scanned image
 * whose crop origin is 0. The same resource is passed on unchanged, so any result is kept in the
 * ScannedImage, not in the pixels.
 */
package de.torlalor.doxisafe.android.common.glidetransformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.util.ScanUtils;

import java.security.MessageDigest;

/**
 * Transformation that runs the border autodetection on the bitmap when the crop origin is 0.
 * The bitmap itself is returned unchanged.
 */
public class AutoCropTransformation implements Transformation<Bitmap> {
    private ScannedImage scannedImage;

    public AutoCropTransformation(ScannedImage scannedImage) {
        this.scannedImage = scannedImage;
    }


    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmap = resource.get();

        // Any other crop origin skips detection entirely.
        if (scannedImage.getCropOrigin() == 0) {
            ScanUtils.borderDetection(scannedImage, bitmap);
        }

        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Only crop origin 0 feeds the digest. The current time in milliseconds is then added, so
        // such keys differ from one call to the next.
        if (scannedImage.getCropOrigin() == 0) {
            byte[] data = ("AutoCropTransformation: " + System.currentTimeMillis()).getBytes();
            messageDigest.update(data);
        }
    }
}
