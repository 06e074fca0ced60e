/*
 * Straightens a skewed scan as a Glide transformation and keeps each result in a JPEG file, so
 * later loads can skip the work. When the image asks for deskew, transform first tries the file
 * named by getCachedFile. If that fails, it runs CibIpl.deskew and writes the output there.
 * getCacheKey ties both that file name and Glide's disk cache key to the original image's base
 * name and the deskew flag.
 */
package de.torlalor.doxisafe.android.common.glidetransformations;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapResource;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.BitmapUtils;
import de.torlalor.imageprocessing.CibIpl;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;

import org.apache.commons.io.FilenameUtils;

/**
 * Deskew transformation for Glide image loader. Deskews the bitmap using CibIpl.deskew() and
 * caches the result as a JPEG file.
 *
 */

public class DeskewTransformation implements Transformation<Bitmap> {
    private static final String LOG_TAG = "DeskewTransformation";
    private ScannedImage scannedImage;
    private final BitmapPool bitmapPool;

    public DeskewTransformation(Context context, ScannedImage scannedImage) {
        this.bitmapPool = Glide.get(context).getBitmapPool();
        this.scannedImage = scannedImage;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap bitmap = resource.get();

        if (scannedImage.isApplyDeskew()) {
            File deskewedFile = getCachedFile(scannedImage);
            // check cache
            if (deskewedFile.exists()) {
                try {
                    // A file that decodes to null or runs out of memory falls through to a fresh
                    // deskew instead of failing the load.
                    Bitmap cachedBitmap = BitmapFactory.decodeFile(deskewedFile.getAbsolutePath());
                    if (cachedBitmap != null) {
                        return BitmapResource.obtain(cachedBitmap, bitmapPool);
                    }
                } catch (OutOfMemoryError e) {
                    Log.e(LOG_TAG, e.getMessage(), e);
                }
            }
            Bitmap transformedBitmap = CibIpl.deskew(bitmap);
            // A null deskew result writes no file and returns the input resource unchanged.
            if (transformedBitmap != null) {


                try {
                    // The image is saved at JPEG quality 100. A failed write is only logged and
                    // the deskewed bitmap is still returned, so the next load deskews again.
                    BitmapUtils.createFileAndSaveBitmap(deskewedFile, transformedBitmap, Bitmap.CompressFormat.JPEG, 100);
                } catch (OutOfMemoryError | IOException e) {
                    Log.e(LOG_TAG, e.getMessage(), e);
                }
                return BitmapResource.obtain(transformedBitmap, bitmapPool);
            }
        }
        return resource;


    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        messageDigest.update(getCacheKey(scannedImage).getBytes());
    }

    private static String getCacheKey(ScannedImage scannedImage) {
        // Example: an original at /data/page1.png with deskew on gives
        // "DeskewTransformation@page1@true". Originals with the same base name in different
        // folders share a key.
        return "DeskewTransformation@" + FilenameUtils.getBaseName(scannedImage.getOriginalImage().getAbsolutePath()) + "@" + scannedImage.isApplyDeskew();
    }

    public static File getCachedFile(ScannedImage scannedImage) {
        // Files live under scan/service in the app's internal files directory, named by the key
        // plus ".jpg".
        File cachePath = new File(ContextProvidingApplication.context().getFilesDir().getAbsolutePath() + File.separator + "scan/service");
        File deskewedFile = new File(cachePath, getCacheKey(scannedImage) + ".jpg");

        return deskewedFile;
    }

}
