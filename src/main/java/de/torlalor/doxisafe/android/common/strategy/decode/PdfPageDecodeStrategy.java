/*
 * Renders one page of a PDF into an image file and reports the result to a Listener. Callbacks
 * supply the PdfPage and the target file. execute reuses an existing non-empty file; otherwise it
 * converts the page to PNG with PdfToImageConverter, copies the result to the target and deletes
 * the temporary file. On success it calls onFileReady and returns true. An encrypted document, an
 * I/O failure or running out of memory calls onError and returns false, while an empty PDF returns
 * false without calling the listener.
 */
package de.torlalor.doxisafe.android.common.strategy.decode;

import de.torlalor.doxisafe.android.common.data.PdfPage;
import de.torlalor.doxisafe.android.common.data.PdfToolboxStatus;
import de.torlalor.doxisafe.android.common.job.display.base.DisplayJob;
import de.torlalor.doxisafe.android.common.job.display.base.ScannedImageDisplayJob;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.operation.PdfToImageConverter;
import de.torlalor.doxisafe.android.common.util.FileUtils;

import java.io.File;
import java.io.IOException;

public class PdfPageDecodeStrategy extends DecodeStrategy<DisplayJob> {

    public interface Callbacks {

        PdfPage getPdfPage();

        File outputFile();
    }

    public interface Listener {

        void onFileReady(File file);

        void onError();
    }

    /**
     * The tag is taken from ScannedImageDisplayJob, so this class logs under that job's name.
     */
    private static String LOG_TAG = ScannedImageDisplayJob.class.getSimpleName();
    private final Callbacks callbacks;
    private final Listener listener;

    PdfPageDecodeStrategy(ScannedImageDisplayJob job, Callbacks callbacks, Listener listener) {
        super(job);
        this.callbacks = callbacks;
        this.listener = listener;
    }


    @Override
    public boolean execute() {

        // When a non-empty output file already exists, it is delivered at once and the PDF is
        // never opened.
        if (callbacks.outputFile().exists() && callbacks.outputFile().length() > 0) {
            listener.onFileReady(callbacks.outputFile());
            return true;
        }

        final PdfPage pdfPage = callbacks.getPdfPage();
        String password = pdfPage.getPassword();
        // An empty PDF returns false without notifying the listener, so the caller has to handle
        // this case itself.
        if (pdfPage.length() == 0) {
            return false;
        }

        final int page = pdfPage.getPage();
        final File outputFile = callbacks.outputFile();
        try {

            PdfToolboxStatus status = new PdfToolboxStatus();
            if (!outputFile.exists()) {
                Log.d(LOG_TAG, "Loading preview for PDF via PDF toolbox!");
                final File previewFile = PdfToImageConverter.convert2Png(pdfPage, page, password, status);
                // The converter reports encryption through status and does not throw. The
                // SecurityException moves control to the catch block, so onError fires.
                if (status.encrypted()) {
                    throw new SecurityException();
                }
                FileUtils.copyToFile(previewFile, outputFile);
                org.apache.commons.io.FileUtils.deleteQuietly(previewFile);
            }

            if (status.encrypted()) {
                throw new SecurityException();
            }

            if (!outputFile.exists()) {
                throw new IOException("File was not rendered from PDF successfully.");
            }

            listener.onFileReady(outputFile);
            return true;
        } catch (SecurityException | IOException | OutOfMemoryError e) {
            Log.e(LOG_TAG, e.getMessage(), e);
            listener.onError();
            return false;
        }
    }

}
