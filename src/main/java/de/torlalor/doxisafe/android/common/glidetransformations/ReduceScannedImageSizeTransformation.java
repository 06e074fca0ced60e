/*
 * Narrows FitCenter so that images carrying enhancement 11 or 5 keep their full size, unless
 * outSize equals the maximum texture size reported by OpenGlUtils. All other images go through the
 * normal fit. The cache key uses outSize only.
 */
package de.torlalor.doxisafe.android.common.glidetransformations;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;

import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.util.OpenGlUtils;

import java.io.File;
import java.security.MessageDigest;

public class ReduceScannedImageSizeTransformation extends  FitCenter {

    private final ScannedImage scannedImage;

    public ReduceScannedImageSizeTransformation(ScannedImage scannedImage, int outSize, File file) {
        super(outSize, file);
        this.scannedImage = scannedImage;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        int maxTextureSize = OpenGlUtils.getMaxTextureSize();
        // Example: with a maximum texture size of 4096 and outSize 1024, an image with enhancement
        // 5 is returned as is. With outSize 4096, the same image is scaled.
        if(outSize != maxTextureSize && (scannedImage.getEnhancements().contains(11)
                        || scannedImage.getEnhancements().contains(5))) {
            return toTransform;
        }

        return super.transform(pool, toTransform, outWidth, outHeight);
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(("ReduceScannedImageSizeTransformation" + outSize).getBytes());
    }
}
