package com.selveza.gobmobile.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import de.torlalor.doxisafe.android.common.strategy.decode.DecodeStrategy;
import de.torlalor.imageconvertion.TiffJob;

import java.io.File;
import java.io.FileNotFoundException;

/**
 * Converts the job's page of the document's TIFF with size 512 for width and height into a JPEG,
 * then decodes it as ARGB_8888.
 */
public class TiffThumbnailDecodeStrategy extends DecodeStrategy<TiffThumbnailDisplayJob> {

    public static final String LOG_TAG = "TiffThumbnailDecodeStrategy";

    public TiffThumbnailDecodeStrategy(TiffThumbnailDisplayJob job) {
        super(job);
    }

    @Override
    public boolean execute() {
        Bitmap bitmap = null;
        File thumbnailFile = null;

        try {
            // The job's page number is passed straight to the conversion. Only
            // FileNotFoundException is caught; any other exception propagates out of execute.
            thumbnailFile = TiffJob.convert(job.getDocument().getFile(), job.getPageNumber(),
                    getThumbnailSize(), getThumbnailSize(), "jpeg");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        }

        // When the conversion yields no file, the bitmap stays null.
        if (thumbnailFile != null) {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inPreferredConfig = Bitmap.Config.ARGB_8888;
            bitmap = BitmapFactory.decodeFile(thumbnailFile.getAbsolutePath(), options);
        }


        // The disk-cache add and setBitmap run whatever the outcome, so a failed decode leaves the
        // job with a null bitmap and execute returns false.
        DoxisafeCacheManager.bitmapDiskCache().add(job.getBitmapCacheKey(), bitmap);
        job.setBitmap(bitmap);

        return bitmap != null;
    }

    private int getThumbnailSize() {
        // The same value is used for both width and height.
        return 512;
    }
}
