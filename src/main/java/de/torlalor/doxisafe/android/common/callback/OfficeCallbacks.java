package de.torlalor.doxisafe.android.common.callback;

import java.io.File;
import java.util.List;

/**
 * This class provides callbacks to execute pdf jobs as batch jobs.
 * 
 */
public interface OfficeCallbacks {
    /**
     * Starts an attach job for a several files.
     * 
     * @param files
     *            selected PDFs to attach.
     * @param keepAttachments
     *            true if you want to keep the current attachments.
     * @param newAttachments
     *            PDFs to attach.
     * @param outputFileName
     *            output file name.
     */
    void attach(List<File> files, boolean keepAttachments, File newAttachments, String outputFileName);

    /**
     * Starts an attach job for a single file.
     * 
     * @param files
     *            selected PDFs to merge.
     * @param keepAttachments
     *            true if you want to keep the current attachments of the PDF.
     * @param outputFileName
     *            output file name.
     */
    void attach(List<File> files, boolean keepAttachments, String outputFileName);

    /**
     * Starts a merge job.
     * 
     * @param files
     *            selected PDFs to merge.
     * @param outputFileName
     *            output file name.
     */
    void merge(List<File> files, String outputFileName);

    /**
     * Populates adapter for single pdf meta data.
     * 
     * @param selectedPdf
     *            PDF file which meta data will be displayed.
     */
    void pdfMetaData(File selectedPdf);

    /**
     * Populates adapter for one or several pdf meta data.
     * 
     * @param selectedPdfs
     *            PDF files which have the same meta data.
     */
    void pdfMetaData(List<File> selectedPdfs);

    /**
     * Unlocks a PDF file with user defined password.
     * 
     * @param selectedPdf
     *            PDF file to unlock.
     */
    void unlock(File selectedPdf);

    /** Dummy callbacks */
    OfficeCallbacks dummyCallbacks = new OfficeCallbacks() {

        // Every method here does nothing, so this shared instance can stand in where no real
        // receiver is attached, and calls on it return quietly instead of failing on a null
        // reference. As an interface field it is implicitly public static final, so all users
        // share one instance, which must therefore hold no state.
        @Override
        public void unlock(File selectedPdf) {
        }

        @Override
        public void pdfMetaData(List<File> selectedPdfs) {
        }

        @Override
        public void pdfMetaData(File selectedPdf) {
        }

        // Merge and attach requests sent here are silently dropped: no job starts and no output
        // file is written.
        @Override
        public void merge(List<File> files, String outputFileName) {
        }

        @Override
        public void attach(List<File> files, boolean keepAttachments, String outputFileName) {
        }

        @Override
        public void attach(List<File> files, boolean keepAttachments, File newAttachments, String outputFileName) {
        }
    };
}
