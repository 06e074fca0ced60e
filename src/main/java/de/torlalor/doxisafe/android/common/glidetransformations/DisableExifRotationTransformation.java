/*
 * Undoes the EXIF rotation of a JPEG source as a Glide transformation. It reads the orientation
 * from the file at the given path and rotates the loaded bitmap back by the opposite angle into a
 * new bitmap. Files that FileTypeUtils does not detect as JPEG pass through unchanged.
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

import de.torlalor.doxisafe.android.common.metadata.ExifMetadata;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;

import java.io.File;
import java.security.MessageDigest;

/**
 * Transformation for Glide image loader that reverses the EXIF rotation of JPEG files.
 *
 */

public class DisableExifRotationTransformation implements Transformation<Bitmap> {
    private BitmapPool bitmapPool;
    private String filePath;

    public DisableExifRotationTransformation(Context context, String filePath) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.filePath = filePath;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmap = resource.get();
        File file = new File(filePath);

        if (FileTypeUtils.isJpegFile(file)) {
            // The orientation is read from the file on disk, not from the bitmap, so filePath must
            // point at the same image Glide decoded.
            int orientation = ExifMetadata.getExifRotation(filePath);

            Matrix matrix = new Matrix();
            // reverse exif rotation
            matrix.postRotate(-orientation);

            // Example: an orientation of 90 gives postRotate(-90), so a 3000x2000 bitmap comes
            // back as 2000x3000. With filter set to true, the pixels are interpolated.
            Bitmap transformedBitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);

            return BitmapResource.obtain(transformedBitmap, bitmapPool);
        } else {
            return resource;
        }
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The key is the same constant for every file path and orientation.
        byte[] data = "DisableExifRotationTransformation".getBytes();
        messageDigest.update(data);
    }


}
