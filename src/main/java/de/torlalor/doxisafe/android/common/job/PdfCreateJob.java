package de.torlalor.doxisafe.android.common.job;

import de.torlalor.doxisafe.android.common.data.PdfFile;

public class PdfCreateJob extends PdfJob {
    private static final long serialVersionUID = 5487265450332671881L;

    /**
     * The PDF the new pages are joined to; set by createConvertPdfJob only when no template is
     * used. Its escaped path is inputPath.
     */
    protected PdfFile inputFile = null;

    @Override
    public boolean isInitialized() {
        // Something to convert (files or an input PDF) and an output path are required. An empty
        // file list still counts: the creator then uses the template or a blank page.
        return (inputFiles != null || inputPath != null) && outputPath != null;
    }

    /**
     * The input PDF, not the first of the input files, so the creator asks for its password.
     * Null when a template is used.
     */
    @Override
    public PdfFile getInputFile() {
        return inputFile;
    }
}
