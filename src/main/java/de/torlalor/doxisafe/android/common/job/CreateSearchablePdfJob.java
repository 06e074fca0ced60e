package de.torlalor.doxisafe.android.common.job;

import android.net.Uri;

/**
 * Makes a PDF searchable: the toolbox recognises the text of the input pages and writes it as a
 * text layer into the output PDF, optionally also as an hOCR file.
 */
public class CreateSearchablePdfJob extends PdfJob {
    private static final long serialVersionUID = -3408023843641057885L;

    // The Uris are kept as Strings so that they are kept when the job is serialized.
    private String inputUri = null;
    private String outputUri = null;
    private String hocrOutputFile = null;
    private String workspace = null;
    private String language = null;
    /**
     * The page to recognise, counted from 1; -1 means the whole document.
     */
    private int page = -1;
    /**
     * The password of the input PDF, or null when it is not encrypted.
     */
    private String password = null;
    /**
     * Text mode replaces the page images by visible text. Nothing turns it on, so the page images
     * are kept.
     */
    private boolean textMode = false;

    @Override
    public boolean isInitialized() {
        return inputUri != null && outputUri != null;
    }

    public void setInputUri(Uri inputUri) {
        this.inputUri = inputUri != null ? inputUri.toString() : null;
    }

    public void setOutputUri(Uri outputUri) {
        this.outputUri = outputUri != null ? outputUri.toString() : null;
    }

    /**
     * The file path of the input Uri, or null when it is not set.
     */
    public String getInputFilePath() {
        return inputUri != null ? Uri.parse(inputUri).getPath() : null;
    }

    /**
     * The file path of the output Uri, or null when it is not set.
     */
    public String getOutputFilePath() {
        return outputUri != null ? Uri.parse(outputUri).getPath() : null;
    }

    public String getHocrOutputFile() {
        return hocrOutputFile;
    }

    public void setHocrOutputFile(String hocrOutputFile) {
        this.hocrOutputFile = hocrOutputFile;
    }

    /**
     * The folder of the recognition data.
     */
    public String getWorkspace() {
        return workspace;
    }

    public void setWorkspace(String workspace) {
        this.workspace = workspace;
    }

    public String getLanguage() {
        return language;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public boolean isTextMode() {
        return textMode;
    }
}
