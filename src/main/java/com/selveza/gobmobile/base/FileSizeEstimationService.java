/*
 * Background job that estimates the output size of scanned images, built on the preprocessing from
 * PrepareDocumentForOcrModeService. For each preprocessed image it looks up a size cache keyed by
 * image and index. If nothing is cached, it computes an estimate, stores it if positive and
 * broadcasts that estimation finished. onHandleWork only starts the parent processing when some
 * image in the stream lacks a crop origin or a positive cached size. The job counts as cancelled
 * whenever the global FileSizeEstimation flag is off.
 */
package com.selveza.gobmobile.base;

import android.content.Context;
import android.content.Intent;

import de.torlalor.doxisafe.android.common.cache.GuessScannedImageSizeCache;
import de.torlalor.doxisafe.android.common.data.FileSizeEstimation;
import de.torlalor.doxisafe.android.common.data.ImageDocument;
import de.torlalor.doxisafe.android.common.data.PdfJoin;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.data.ScannedImageStream;
import de.torlalor.doxisafe.android.common.enums.SaveFormat;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.manager.PdfToolbox;
import de.torlalor.doxisafe.android.common.manager.ScanCacheManager;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;
import de.torlalor.doxisafe.android.common.util.ToolboxUtils;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.ExecutionException;

import org.apache.commons.io.FileUtils;

public class FileSizeEstimationService extends PrepareDocumentForOcrModeService {

    public static final String LOG_TAG = FileSizeEstimationService.class.getSimpleName();
    /**
     * The same job ID is passed with every enqueue of this service.
     */
    private static final int JOB_INTENT_SERVICE_ID = 1002;

    /**
     * Convenience method to enqueue work in to this service.
     */
    public static void enqueueWork(Context context, Intent work) {
        enqueueWork(context, FileSizeEstimationService.class, JOB_INTENT_SERVICE_ID, work);
    }

    @Override
    protected File preprocessing(ScannedImage scannedImage, int index, SaveFormat format) throws IOException, ExecutionException, InterruptedException {
        // The parent's temporary output is measured here and then returned unchanged to the
        // caller.
        File tmpInputPdf = super.preprocessing(scannedImage, index, format);

        //  Estimate file size for enhanced and processed image data.
        GuessScannedImageSizeCache sizeCache = ScanCacheManager.guessScannedImageSizeCache();
        // The key uses index - 1; onHandleWork builds its keys from zero-based positions in the
        // stream.
        String tag = sizeCache.generateKey(scannedImage, index - 1);
        long length = sizeCache.get(tag);

        // Only -1 counts as "not cached"; any other stored value, including 0, skips the estimate.
        if (length == -1) {
            // A page that came from a PDF reports its own page length; an image is measured
            // through estimateImageSize on the preprocessed file.
            long estimatedFileSize = scannedImage.isPdf() ?
                    scannedImage.getPdfPage().getPageLength() : estimateImageSize(tmpInputPdf, scannedImage);
            onEstimatedFileSizeCalculated(tag, estimatedFileSize);
        }

        return tmpInputPdf;
    }

    @Override
    protected void onHandleWork(Intent intent) {
        ScannedImageStream scannedImageStream = intent.getParcelableExtra("EXTRA_SCANNED_IMAGE_STREAM");
        if (scannedImageStream != null && scannedImageStream.getStream() != null) {
            // The parent processing runs at most once: as soon as one image is null, has crop
            // origin 0 or has no positive cached size. If every image is already cached, the
            // method does nothing.
            for (int i = 0; i < scannedImageStream.getStream().size(); i++) {
                ScannedImage scannedImage = scannedImageStream.getStream().get(i);
                String tag = ScanCacheManager.guessScannedImageSizeCache().generateKey(scannedImage, i);
                long previousFileSize = ScanCacheManager.guessScannedImageSizeCache().get(tag);
                if (scannedImage == null || scannedImage.getCropOrigin() == 0) {
                    super.onHandleWork(intent);
                    return;
                }
                if (previousFileSize <= 0) {
                    super.onHandleWork(intent);
                    return;
                }
            }
        }

    }

    private void onEstimatedFileSizeCalculated(String tag, long value) {
        // Zero and -1 results are neither cached nor broadcast, so the image is estimated again on
        // a later run.
        if (value > 0) {
            ScanCacheManager.guessScannedImageSizeCache().add(tag, value);
            sendBroadcast(new Intent("de.torlalor.doxisafe.android.intent.action.ACTION_FILE_SIZE_ESTIMATION_WAS_FINISHED"));
        }
    }

    private long estimateImageSize(File imageFile, ScannedImage scannedImage) {
        // Returns -1 for a null image, 0 for a missing file, and otherwise the measured length.
        long fileSize = 0;

        if (scannedImage == null) {
            Log.e(LOG_TAG, "Cannot estimate image size. Got null pointer.");
            return -1L;
        } else if (imageFile == null || !imageFile.exists()) {
            return fileSize;
        }

        // For these enhancements, the size is that of a PDF built from the image. The temporary
        // PDF is deleted after measuring; after an OutOfMemoryError the result stays 0.
        if (scannedImage.containsEnhancement(5)
                || scannedImage.containsEnhancement(11)
                || scannedImage.containsEnhancement(12)) {
            try {
                final File pdf = image2Pdf(imageFile, imageFile.getAbsolutePath() + ".pdf");
                fileSize = pdf.length();
                FileUtils.deleteQuietly(pdf);
            } catch (OutOfMemoryError e) {
                Log.e(LOG_TAG, e.getMessage());
            }
        } else if (scannedImage.containsEnhancement(16)) {
            // This enhancement is measured after a second toolbox pass that applies MRC and
            // "higher" compression, writing to the PDF's path plus ".pdf". Both PDFs are deleted
            // once the second one's length is read.
            final File pdf = image2Pdf(imageFile, imageFile.getAbsolutePath() + ".pdf");
            final PdfToolbox.Builder builder = PdfToolbox.createBuilder()
                    .load(
                            PdfToolbox.Library.STL,
                            PdfToolbox.Library.TOOLBOX
                    )
                    .inputFilePath(
                            ToolboxUtils.escapePath(pdf.getAbsolutePath())
                    );

            builder.outputFilePath(pdf.getAbsolutePath() + ".pdf");
            builder.applyMrc();
            builder.setCompressLevel("higher");
            // The inherited password is only passed on when it is non-null and non-empty.
            if (password != null && !password.isEmpty()) {
                builder.encryptInputPassword(password);
            }

            builder.build().close();
            final File output = new File(pdf.getAbsolutePath() + ".pdf");
            fileSize = output.length();
            FileUtils.deleteQuietly(pdf);
            FileUtils.deleteQuietly(output);
        } else {
            // Without any of the listed enhancements, the image file's own length is the estimate.
            fileSize = imageFile.length();
        }

        return fileSize;
    }


    @Override
    protected boolean isCancelled() {
        // Turning off FileSizeEstimation.sEnabled makes the parent treat the work as cancelled.
        return !FileSizeEstimation.sEnabled;
    }

    /**
     * Writes a PDF/A-3b to the output path. The image is only added when it can be embedded; if
     * nothing was added, the builder runs without an input file. The returned File is not checked
     * for existence, and File.length gives 0 for a missing file.
     */
    public static File image2Pdf(File file, String output) {
        PdfToolbox.Builder builder = PdfToolbox.createBuilder()
                .load(
                        PdfToolbox.Library.STL,
                        PdfToolbox.Library.TOOLBOX,
                        PdfToolbox.Library.TOOLBOX_PARSER
                )
                .outputFilePath(output)
                .outputPdfVersion("PDF/A-3b");

        final ImageDocument imageDocument = new ImageDocument();
        if (FileTypeUtils.canBeEmbeddedIntoPdf(file)) {
            imageDocument.addImage(
                    ToolboxUtils.escapePath(file.getAbsolutePath()));
        }

        if (!imageDocument.getInput().isEmpty()) {
            final PdfJoin pdfJoin = new PdfJoin();
            pdfJoin.addDocument(imageDocument.getInput());

            builder = builder.inputFilePath(pdfJoin.getInput())
                    .overlay(imageDocument.getOverlay());
        }

        builder.build().close();

        return new File(output);
    }
}
