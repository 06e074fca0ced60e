/*
 * Enlarges a bitmap that is smaller than a given ImageView in both dimensions, so that its longer
 * side matches the view and the aspect ratio is kept. The Glide-facing transform checks the size
 * condition and wraps the scaled bitmap in a pooled resource. The public Bitmap overload does the
 * arithmetic. The view is held weakly: once it is collected, the input passes through unchanged
 * and no cache key is written.
 */
package de.torlalor.doxisafe.android.common.glidetransformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import java.lang.ref.WeakReference;
import java.security.MessageDigest;

public class FitImageViewTransformation implements Transformation<Bitmap> {

    private BitmapPool bitmapPool;
    private final WeakReference<ImageView> imageViewReference;

    public FitImageViewTransformation(Context context, ImageView imageView) {
        bitmapPool = Glide.get(context).getBitmapPool();
        this.imageViewReference = new WeakReference<>(imageView);
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap original = resource.get();
        ImageView imageView = imageViewReference.get();
        // Only upscaling happens here. If the bitmap is recycled, the view is gone, or the bitmap
        // is at least as large as the view in either dimension, the input resource is returned
        // unchanged.
        if (original != null && !original.isRecycled() && imageView != null && original.getWidth() < imageView.getWidth() && original.getHeight() < imageView.getHeight()) {
            original = transform(original);
            // A null result means a scaled side rounded to zero, so the original resource is kept.
            if(original != null) {
                return BitmapResource.obtain(original, bitmapPool);
            }
        }
        return resource;
    }

    /**
     * Callers must make sure the ImageView is still reachable, because this overload reads it
     * without a null check. It returns null rather than a bitmap with a zero-length side.
     */
    public Bitmap transform(Bitmap original) {
        final int newWidth;
        final int newHeight;
        ImageView imageView = imageViewReference.get();
        int imageViewWidthOrHeight;
        int originalWidthOrHeight;
        // A square bitmap takes the height branch. Either way, both sides are multiplied by the
        // same factor.
        if (original.getWidth() > original.getHeight()) {
            imageViewWidthOrHeight = imageView.getWidth();
            originalWidthOrHeight = original.getWidth();
        } else {
            imageViewWidthOrHeight = imageView.getHeight();
            originalWidthOrHeight = original.getHeight();
        }

        // scale so that the longer side of the bitmap matches the ImageView
        float factor = imageViewWidthOrHeight / (float) originalWidthOrHeight;
        // Example: a 200x100 bitmap in an 800x600 view uses the widths, so the factor is 800/200 =
        // 4 and the result is 800x400.
        newWidth = Math.round(original.getWidth() * factor);
        newHeight = Math.round(original.getHeight() * factor);

        if (newWidth > 0 && newHeight > 0) {
            return Bitmap.createScaledBitmap(original, newWidth, newHeight, true);
        } else  {
            return null;
        }
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        ImageView imageView = imageViewReference.get();
        if(imageView != null) {
            messageDigest.update(("FitImageViewTransformation").getBytes());
        }
    }
}
