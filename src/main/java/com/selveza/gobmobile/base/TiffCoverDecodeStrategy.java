/*
 * Produces the cover bitmap for a TIFF document. It stops early for a missing or empty job file
 * and looks up the document by the job id if none is set yet. A bitmap already in the in-memory
 * cache is returned at once. Otherwise page 1 of the document's TIFF is converted to a 250x250
 * JPEG, decoded and added to the disk cache. The bitmap and document left on the job are what
 * TiffCoverCacheStrategy.save and TiffCoverDisplayJob.publishResult read afterwards.
 */
package com.selveza.gobmobile.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import de.torlalor.doxisafe.android.common.strategy.decode.DecodeStrategy;
import de.torlalor.imageconvertion.TiffJob;

import java.io.File;

public class TiffCoverDecodeStrategy extends DecodeStrategy<TiffCoverDisplayJob> {

    public TiffCoverDecodeStrategy(TiffCoverDisplayJob job) {
        super(job);
    }

    @Override
    public boolean execute() {
        boolean decodingForCoverWasSuccessful = false;

        // A null or zero-length file makes execute return false without looking up the document or
        // touching any cache.
        if (job.getFile() != null && job.getFile().length() != 0) {
            if (job.getDocument() == null) {
                // The document is resolved here because the conversion below reads the TIFF from
                // the document's file, not from the job's file.
                Document document = DocumentProviderHelper.findDocumentById(job.getId());
                job.setDocument(document);
            }

            Bitmap bitmap = null;

            // A memory-cache hit skips the conversion entirely and reports success.
            bitmap = DoxisafeCacheManager.bitmapCache().get(job.getBitmapCacheKey());
            if (bitmap != null) {
                job.setBitmap(bitmap);
                return true;
            }

            File firstPageFile = null;
            try {
                // Any exception from the conversion is only printed, which leaves firstPageFile
                // null and makes execute return false.
                firstPageFile = TiffJob.convert(job.getDocument().getFile(), 1, getThumbnailSize(),
                        getThumbnailSize(), "jpeg");
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (firstPageFile != null) {
                BitmapFactory.Options options = new BitmapFactory.Options();
                // ARGB_8888 decodes with full colour and alpha at four bytes per pixel.
                options.inPreferredConfig = Bitmap.Config.ARGB_8888;
                bitmap = BitmapFactory.decodeFile(firstPageFile.getAbsolutePath(), options);

                DoxisafeCacheManager.bitmapDiskCache().add(job.getBitmapCacheKey(), bitmap);
                job.setBitmap(bitmap);
            }

            if (bitmap != null) {
                decodingForCoverWasSuccessful = true;
            }
        }

        return decodingForCoverWasSuccessful;
    }

    private int getThumbnailSize() {
        return 250;
    }
}
