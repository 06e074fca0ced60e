/*
 * Scales a scanned bitmap down to a requested resolution as a Glide transformation. The highest
 * resolution is the value ScannedImage.calculateDPI gives for the paper size. The bitmap is shrunk
 * by the ratio of the requested value to that highest value, which keeps its aspect ratio.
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

import java.security.MessageDigest;

/**
 * DPI transformation for Glide image loader. Scales the bitmap down when the requested
 * resolution is lower than the one calculated for the paper size.
 *
 */

public class DpiTransformation implements Transformation<Bitmap> {
    private BitmapPool bitmapPool;
    private ScannedImage scannedImage;

    public DpiTransformation(Context context, ScannedImage scannedImage) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.scannedImage = scannedImage;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmap = resource.get();

        int resolution = scannedImage.getDpi();
        int maxResolution = Math.round(scannedImage.calculateDPI(scannedImage.getPaperSize()));

        // Scaling is skipped for a dpi of -1, for a dpi at or above the maximum, and for the paper
        // size "DPI_DEPENDENT". The paper size must be non-null, since equals is called on it.
        if (resolution != -1 && resolution < maxResolution && !scannedImage.getPaperSize().equals("DPI_DEPENDENT")) {
            // Example: 150 dpi against a maximum of 300 gives 0.5, so a 2480x3508 bitmap becomes
            // 1240x1754. The int casts drop any fractions.
            float scale = ((float) resolution / maxResolution);
            Bitmap transformedBitmap = Bitmap.createScaledBitmap(bitmap, (int) (bitmap.getWidth() * scale), (int) (bitmap.getHeight() * scale), true);
            return BitmapResource.obtain(transformedBitmap, bitmapPool);
        } else {
            return resource;
        }
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Both the requested dpi and the paper size enter the key.
        byte[] data = ("DpiTransformation: " + scannedImage.getDpi() + " " + scannedImage.getPaperSize()).getBytes();
        messageDigest.update(data);
    }
}
