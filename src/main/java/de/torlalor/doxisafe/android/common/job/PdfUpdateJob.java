/*
 * An update job is driven by inputPath and a map from Integer keys to hOCR strings, which
 * createUpdatePdfJob supplies. It counts as initialized once inputPath is set, whether or not the
 * map is.
 */
package de.torlalor.doxisafe.android.common.job;

import de.torlalor.doxisafe.android.common.data.PdfFile;
import de.torlalor.doxisafe.android.common.enums.EncryptionState;

import java.util.Map;

public class PdfUpdateJob extends PdfJob {
    private static final long serialVersionUID = -6185591193687706123L;

    private PdfFile file = null;
    private Map<Integer, String> hocrPages = null;

    @Override
    public boolean isInitialized() {
        return inputPath != null;
    }

    @Override
    public PdfFile getInputFile() {
        // The PdfFile is built from inputPath on the first call and cached, so changing inputPath
        // after that does not change the returned file.
        if (file == null) {
            file = new PdfFile(inputPath);
            file.setEncryptionState(EncryptionState.UNDEFINED);
        }
        return file;
    }

    public Map<Integer, String> getHocrPages() {
        return hocrPages;
    }

    public void setHocrPages(Map<Integer, String> hocrPages) {
        this.hocrPages = hocrPages;
    }
}
