/*
 * Binds the PDF page decode to a scanned image: the given PdfPage is rendered into the scanned
 * image's original image file. Because that file is the output, a page rendered once is found and
 * reused on later runs.
 */
package de.torlalor.doxisafe.android.common.strategy.decode;

import de.torlalor.doxisafe.android.common.data.PdfPage;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.job.display.base.ScannedImageDisplayJob;

import java.io.File;

public class ScannedImagePdfPageDecodeStrategy extends PdfPageDecodeStrategy {

    public ScannedImagePdfPageDecodeStrategy(ScannedImageDisplayJob job, final ScannedImage scannedPdfPage, final PdfPage pdfPage, Listener listener) {

        super(job, new Callbacks() {

            @Override
            public PdfPage getPdfPage() {
                return pdfPage;
            }

            @Override
            public File outputFile() {
                return scannedPdfPage.getOriginalImage();
            }

        }, listener);
    }
}
