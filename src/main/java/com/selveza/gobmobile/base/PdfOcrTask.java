package com.selveza.gobmobile.base;

import de.torlalor.doxisafe.android.common.operation.OcrTask;

public class PdfOcrTask extends OcrTask implements PdfOcrRunnable.TaskRunnableMethodsForPDF {

    private String outputPdfPath;
    private String password;
    private int page;

    public PdfOcrTask() {
        // Assign a unique task id
        id = ++counter;
        runnable = new PdfOcrRunnable(this);
    }

    @Override
    public String getOutputPdfPath() {
        return this.outputPdfPath;
    }

    @Override
    public String getPassword() {
        return this.password;
    }

    public void setOutputPdfPath(String outputPdfPath) {
        this.outputPdfPath = outputPdfPath;
    }
    public void setPassword(String password) {
        this.password = password;
    }

    /**
     * Package-private, so only classes in this package can set the hOCR output path.
     */
    void setOutputPath(String outPutPath) { this.outputPath = outPutPath; }

    /**
     * Getter method for getting the page that will be OCR-ed
     * @return the number of the page
     */
    @Override
    public int getPage() {
        // Defaults to 0 when never set. -1 makes recognizeText process the whole input file, and
        // any other value is sent as a page selector.
        return page;
    }

    /**
     * Setter method for setting the page that will be OCR-ed
     * @param page the number of the page
     */
    public void setPage(int page) {
        this.page = page;
    }

}
