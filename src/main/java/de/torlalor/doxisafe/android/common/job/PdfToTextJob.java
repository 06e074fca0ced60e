/*
 * A text extraction job is driven by inputPath rather than input files, and the extracted text is
 * stored back on the job in outputText.
 */
package de.torlalor.doxisafe.android.common.job;

import de.torlalor.doxisafe.android.common.data.PdfFile;
import de.torlalor.doxisafe.android.common.enums.EncryptionState;

public class PdfToTextJob extends PdfJob {
    private static final long serialVersionUID = -6185591193687706123L;

    private String outputText = null;
    private PdfFile file = null;

    @Override
    public boolean isInitialized() {
        return inputPath != null;
    }

    public String getOutputText() {
        return outputText;
    }

    public void setOutputText(String outputText) {
        this.outputText = outputText;
    }

    @Override
    public PdfFile getInputFile() {
        // Builds the PdfFile from inputPath on the first call with an undefined encryption state,
        // then returns that same instance afterwards.
        if (file == null) {
            file = new PdfFile(inputPath);
            file.setEncryptionState(EncryptionState.UNDEFINED);
        }
        return file;
    }
}
