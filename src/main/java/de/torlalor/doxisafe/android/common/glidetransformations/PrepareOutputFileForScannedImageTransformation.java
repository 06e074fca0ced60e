/*
 * Saves the bitmap passing through a Glide load as the scanned image's output file and records
 * that path on it. When the new file is a JPEG, it then copies EXIF and XMP metadata from the
 * original image file into it. The two constructors differ in how they pick the prefix and format:
 * one derives them from the image's enhancements, the other from an explicit SaveFormat. The
 * resource is always returned unchanged, so this step acts only through its side effects.
 */
package de.torlalor.doxisafe.android.common.glidetransformations;

import android.content.Context;
import android.graphics.Bitmap;

import com.adobe.xmp.XMPMeta;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.Resource;

import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.enums.SaveFormat;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.metadata.ExifMetadata;
import de.torlalor.doxisafe.android.common.metadata.MetadataProcessor;
import de.torlalor.doxisafe.android.common.util.BitmapUtils;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;
import de.torlalor.doxisafe.android.common.util.XmpUtils;
import de.torlalor.doxisafe.android.scan.ScanDocumentActivity;

import java.io.File;
import java.io.IOException;
import java.security.MessageDigest;

/***
 * Saves the transformed bitmap as the output file of the scanned image
 */
public class PrepareOutputFileForScannedImageTransformation implements Transformation<Bitmap> {

    public static String LOG_TAG = "PrepareOutputFileForScannedImageTransformation";

    private final String prefix;
    private final String extension;
    private final Bitmap.CompressFormat format;
    /**
     * This field is not final so that setQuality can replace the value read from the quality
     * setting. transform reads it at call time.
     */
    private int quality;
    private final File directory;
    private final ScannedImage scannedImage;

    public PrepareOutputFileForScannedImageTransformation(ScannedImage scannedImage, File targetDirectory) {
        this.scannedImage = scannedImage;
        quality = ScanDocumentActivity.getQualitySettingImageQuality();
        // Example: an image with id 7 gives the construction time in milliseconds followed by
        // "_for_pdf7".
        prefix = System.currentTimeMillis() + "_for_pdf" +  scannedImage.getId();

        // Enhancement 5, 11 or 12 selects lossless PNG. Every other case, whatever the source
        // value, writes a JPEG.
        if(scannedImage.containsEnhancement(5)
                || scannedImage.containsEnhancement(11)
                || scannedImage.containsEnhancement(12)) {
            extension = ".png";
            format = Bitmap.CompressFormat.PNG;
        } else if(scannedImage.getSource() == 3) {
            extension = ".jpg";
            format = Bitmap.CompressFormat.JPEG;
        } else {
            extension = ".jpg";
            format = Bitmap.CompressFormat.JPEG;
        }

        directory = targetDirectory;
    }

    public PrepareOutputFileForScannedImageTransformation(ScannedImage scannedImage, File targetDirectory, SaveFormat outputFileType) {
        this.scannedImage = scannedImage;
        quality = ScanDocumentActivity.getQualitySettingImageQuality();

        // This prefix leaves out "_for_pdf", so files from the two constructors can be told apart
        // by name.
        prefix = System.currentTimeMillis() + "_" +  scannedImage.getId();

        // PNG and JPEG map directly. Any other value, null included, falls through to the last
        // branch.
        if(outputFileType == SaveFormat.PNG) {
            extension = ".png";
            format = Bitmap.CompressFormat.PNG;
        } else if (outputFileType == SaveFormat.JPEG){
            extension = ".jpg";
            format = Bitmap.CompressFormat.JPEG;
        } else {
            extension = ".tif";
            format = Bitmap.CompressFormat.JPEG;
        }

        directory = targetDirectory;
    }

    @Override
    public Resource<Bitmap> transform(Context context, Resource<Bitmap> resource, int outWidth, int outHeight) {
        Bitmap original = resource.get();

        // The original image is read before the save, so the scanned image must already have one
        // when this step runs.
        String sourceFilePath = scannedImage.getOriginalImage().getAbsolutePath();

        try {
            File file = BitmapUtils.createFileAndSaveBitmap(directory.getAbsolutePath(), prefix, extension, original, format, quality);
            // The output path is set before the metadata copy. An IOException while copying still
            // leaves it pointing at the saved file, while a failure in saving leaves the previous
            // path in place.
            scannedImage.setOutputFile(file.getAbsolutePath());

            // Only write metadata to JPEG files
            if(FileTypeUtils.isJpegFile(file)) {
                ExifMetadata exif = MetadataProcessor.readMetadata(sourceFilePath, true);
                MetadataProcessor.writeMetadata(file.getAbsolutePath(), exif);
                // Copy the XMP data of the original file as well
                XMPMeta xmpMeta = XmpUtils.extractXMPMeta(sourceFilePath);
                // XMP is written only when the source file yields any.
                if(xmpMeta != null) {
                    XmpUtils.writeXMPMeta(file.getAbsolutePath(), xmpMeta);
                }
            }
        } catch (IOException e) {
            Log.e(LOG_TAG, e.getMessage());
        }

        return resource;
    }

    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // The current time makes this key change on nearly every call, so a cached result is not
        // used in place of writing the output file.
        messageDigest.update(("PrepareOutputFileForScannedImageTransformation" + System.currentTimeMillis()).getBytes());
    }

    /**
     * Takes effect on the next transform call on this instance.
     */
    public void setQuality(int quality) {
        this.quality = quality;
    }
}
