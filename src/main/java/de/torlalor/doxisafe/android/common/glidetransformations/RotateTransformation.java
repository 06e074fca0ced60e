/*
 * Rotates a bitmap by a fixed angle in degrees using a matrix and returns it as a resource tied to
 * Glide's bitmap pool. When the angle is zero, the input passes through. The cache key combines
 * the angle with the scanned image's deskew flag, so the same angle with a different flag is
 * cached separately.
 */
package de.torlalor.doxisafe.android.common.glidetransformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import de.torlalor.doxisafe.android.common.data.ScannedImage;

import java.security.MessageDigest;

public class RotateTransformation implements Transformation<Bitmap> {

    private BitmapPool bitmapPool;
    private float rotateRotationAngle = 0f;
    private final ScannedImage scannedImage;

    public RotateTransformation(Context context, float rotateRotationAngle, ScannedImage scannedImage) {
        bitmapPool = Glide.get(context).getBitmapPool();
        this.rotateRotationAngle = rotateRotationAngle;
        this.scannedImage = scannedImage;
    }


    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap original = resource.get();

        // rotate
        if(rotateRotationAngle != 0) {
            // createBitmap with filtering applies the rotation to the whole bitmap. A 90 degree
            // turn of a 400x300 image gives 300x400, and angles that are not right angles enlarge
            // the bounds to hold the rotated corners.
            Matrix rotationMatrix = new Matrix();
            rotationMatrix.postRotate(rotateRotationAngle);
            original = Bitmap.createBitmap(original, 0, 0, original.getWidth(), original.getHeight(), rotationMatrix, true);

            return BitmapResource.obtain(original, bitmapPool);
        }
        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(("RotateTransformation: " + rotateRotationAngle + " " + scannedImage.isApplyDeskew()).getBytes());
    }
}
