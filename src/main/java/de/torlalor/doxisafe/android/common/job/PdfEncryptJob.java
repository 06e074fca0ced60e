package de.torlalor.doxisafe.android.common.job;

public class PdfEncryptJob extends PdfJob {
    private static final long serialVersionUID = 3797397528332336504L;

    @Override
    public boolean isInitialized() {
        // The PDF to encrypt and the output path are required; the password may be empty.
        return inputPath != null && outputPath != null;
    }
}
