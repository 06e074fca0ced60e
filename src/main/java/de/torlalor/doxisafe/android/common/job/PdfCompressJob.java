package de.torlalor.doxisafe.android.common.job;

public class PdfCompressJob extends PdfJob {
    private static final long serialVersionUID = -741062064640339151L;

    /**
     * Toolbox compress quality, e.g. "highest", "higher" or "normal". Null leaves the toolbox
     * default.
     */
    private String compressLevel = null;

    @Override
    public boolean isInitialized() {
        // The PDF to compress and the output path are required.
        return inputPath != null && outputPath != null;
    }

    public String getCompressLevel() {
        return compressLevel;
    }

    public void setCompressLevel(String compressLevel) {
        this.compressLevel = compressLevel;
    }
}
