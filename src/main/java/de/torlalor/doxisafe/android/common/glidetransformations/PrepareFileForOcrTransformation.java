/*
 * Uses a Glide transformation step as a hook to save the current bitmap as a JPEG in a target
 * directory and record its path on the scanned image as the file for OCR. The bitmap resource is
 * returned unchanged. The file name prefix and quality are fixed in the constructor, so every
 * transform on one instance uses the same prefix and quality. A failed save is only logged.
 */
package de.torlalor.doxisafe.android.common.glidetransformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.BitmapUtils;
import de.torlalor.doxisafe.android.scan.ScanDocumentActivity;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;

public class PrepareFileForOcrTransformation implements Transformation<Bitmap> {

    public static String LOG_TAG = "PrepareFileForOcrTransformation";

    private final String prefix;
    private final String extension;
    private final Bitmap.CompressFormat format;
    private final int quality;
    private final File directory;
    private final ScannedImage scannedImage;

    public PrepareFileForOcrTransformation(ScannedImage scannedImage, File targetDirectory) {
        this.scannedImage = scannedImage;
        // The prefix is the construction time in milliseconds followed by "_for_ocr". How the
        // final name is built from it is left to BitmapUtils.createFileAndSaveBitmap.
        prefix = System.currentTimeMillis() + "_for_ocr";
        // Always save images as jpg.
        this.extension = ".jpg";
        this.format = Bitmap.CompressFormat.JPEG;
        quality = ScanDocumentActivity.getQualitySettingImageQuality();
        directory = targetDirectory;
    }


    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap original = resource.get();

        try {
            File file = BitmapUtils.createFileAndSaveBitmap(directory.getAbsolutePath(), prefix, extension, original, format, quality);
            scannedImage.setFileForOcr(file.getAbsolutePath());
        } catch (IOException e) {
            // On an IOException the scanned image keeps its previous OCR file path, and the
            // unchanged resource is still returned.
            Log.e(LOG_TAG, e.getMessage());
        }

        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // Mixing in the current time makes the key change on nearly every call, so a cached result
        // is not picked up in place of writing the file.
        messageDigest.update(("PrepareFileForOcrTransformation" + System.currentTimeMillis()).getBytes());
    }
}
