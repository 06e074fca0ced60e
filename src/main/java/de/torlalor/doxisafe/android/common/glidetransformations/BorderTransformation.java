/*
 * Glide transformation that returns a copy of the bitmap with a border of a fixed size and color,
 * built by IplUtils.addBorder and wrapped with Glide's bitmap pool. When either value is zero, the
 * input resource passes through.
 */
package de.torlalor.doxisafe.android.common.glidetransformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import de.torlalor.doxisafe.android.common.util.IplUtils;

import java.security.MessageDigest;

/**
 * Border transformation for Glide image loader. Adds a border of the given size and color
 * using IplUtils.addBorder().
 *
 */

public class BorderTransformation implements Transformation<Bitmap> {
    private BitmapPool bitmapPool;

    private int borderColor;
    private int borderSize;


    public BorderTransformation(Context context, int borderSize, int borderColor) {
        // The pool is taken from the Glide singleton once, at construction, and reused for each
        // returned resource.
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.borderColor = borderColor;
        this.borderSize = borderSize;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmap = resource.get();

        // Both values must be non-zero. A size of 0, or color 0 (fully transparent in Android's
        // ARGB ints), returns the input untouched.
        if (borderColor != 0 && borderSize != 0) {
            return BitmapResource.obtain(IplUtils.addBorder(bitmap, borderSize, borderColor), bitmapPool);
        } else {
            return resource;
        }
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key changes whenever the color or the size changes, so bordered results with
        // different settings are cached apart.
        byte[] data = ("BorderTransformation: color=" + borderColor + " size=" + borderSize).getBytes();
        messageDigest.update(data);
    }
}
