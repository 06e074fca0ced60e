/*
 * Scales a bitmap with Glide's fitCenter into an outSize by outSize square, keeping its aspect
 * ratio. It returns the bitmap as is when outSize is Integer.MIN_VALUE. The cache key carries
 * outSize, so each size is cached separately.
 */
package de.torlalor.doxisafe.android.common.glidetransformations;

import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.io.File;
import java.security.MessageDigest;

public class FitCenter extends BitmapTransformation {

    protected int outSize;
    protected final File file;

    public FitCenter(int outSize, File file) {
        this.outSize = outSize;
        this.file = file;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The outWidth and outHeight passed in by Glide are ignored. For example, a 2000x1000
        // bitmap with outSize 1000 comes back as 1000x500.
        if (outSize != Integer.MIN_VALUE) {
            return TransformationUtils.fitCenter(pool, toTransform, outSize, outSize);
        } else {
            return toTransform;
        }
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(("FitCenter.de.cib.doxisafe.android.common.glidetransformations@" + outSize).getBytes());
    }
}
