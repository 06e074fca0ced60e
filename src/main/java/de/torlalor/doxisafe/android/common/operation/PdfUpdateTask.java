/*
 * Writes OCR text into a PDF as a searchable text layer through the native toolbox. The two short
 * update overloads put the output in the cache directory, named after the input file, and hand off
 * to the full update method with replace-original on and keep-output off. The full method loads
 * the native libraries once per process, configures one toolbox job, joins it, reads its error
 * code and frees it. On success the output can be copied back over the input. The static loaded
 * flag is shared by every call.
 */
package de.torlalor.doxisafe.android.common.operation;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.DirectoryUtils;
import de.torlalor.doxisafe.android.common.util.ToolboxUtils;
import de.torlalor.pdf.toolbox.CibPdfToolbox;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.apache.commons.io.FileUtils;

/**
 * Task for update text in PDF file.
 * <p>
 * Use CibPdfToolbox library to update text of PDF.
 */
public final class PdfUpdateTask {

    private static final String LOG_TAG = "PdfUpdateTask";

    /**
     * Becomes true once all four native loads succeed; after a RuntimeException it stays false, so
     * the next call retries every load.
     */
    private static boolean pdfLibraryLoaded;

    /**
     * Caller properties are passed through to the job; the input file itself ends up holding the
     * updated PDF and the cache copy is deleted.
     */
    public static int update(File inputPdfFile, String password,
            Map<Integer, String> hocrResults, Map<String, String> properties) {
        String outFilePath =
                DirectoryUtils.getCacheDirectory(ContextProvidingApplication.context()) + "/"
                        + inputPdfFile.getName();
        return update(inputPdfFile, password, hocrResults, outFilePath, true, properties, false);
    }

    /**
     * Same as the overload above but without extra writer properties.
     */
    public static int update(File inputPdfFile, String password,
            Map<Integer, String> hocrResults) {
        String outFilePath =
                DirectoryUtils.getCacheDirectory(ContextProvidingApplication.context()) + "/"
                        + inputPdfFile.getName();
        return update(inputPdfFile, password, hocrResults, outFilePath, true, null, false);
    }


    /**
     * Update PDF with text
     *
     * @param inputPdfFile PDF file to take from.
     * @param hocrResults results of hOCR for every page.
     * @param replaceOriginal If true output of update writes over input.
     * @param pdfProperties additional properties for PDF writer.
     */
    public static int update(File inputPdfFile, String password,
            Map<Integer, String> hocrResults, String outputName, boolean replaceOriginal,
            Map<String, String> pdfProperties, boolean keepOutputFile) {
        // Returns the toolbox's error code (0 on success) once the job has run. Every failure before
        // or after it is -100: missing input, empty results, a library load failure, no usable
        // entries, or an IOException.
        if (!inputPdfFile.exists()) {
            return -100;
        }
        if (hocrResults.isEmpty()) {
            return -100;
        } else {
            String inFilePath = inputPdfFile.getAbsolutePath();
            try {
                loadLibraries();
                // loadLibraries logs and swallows a RuntimeException, so this flag is the only
                // sign that loading failed.
                if (!pdfLibraryLoaded) {
                    return -100;
                }

                final long jobId = CibPdfToolbox.CreateJob();
                if (jobId == 0) {
                    // This exception is not caught by the IOException handler and leaves the
                    // method, but the finally block below still runs.
                    throw new IllegalStateException("Job for update PDF cannot be created.");
                }
                ToolboxUtils.trace(jobId, ContextProvidingApplication.context());

                final String licenseCompany = ToolboxUtils.getPdfToolboxLicenseCompany();
                final String licenseKey = ToolboxUtils.getPdfToolboxLicenseKey();
                CibPdfToolbox.SetProperty(jobId, "LicenseCompany", licenseCompany);
                CibPdfToolbox.SetProperty(jobId, "LicenseKey", licenseKey);
                CibPdfToolbox.SetProperty(jobId, "FontWorkSpace", "/system/fonts");

                CibPdfToolbox.SetProperty(jobId, "InputFilename", inFilePath);
                CibPdfToolbox.SetProperty(jobId, "OutputFilename", outputName);
                if (password != null) {
                    CibPdfToolbox.SetProperty(jobId, "EncryptOwnerPassword", password);
                }

                // Entries with a null page or null text are skipped; the rest are joined as
                // {page};text separated by semicolons, in map iteration order. For example, page 1
                // with A and page 3 with B give "{1};A;{3};B".
                StringBuilder builder = new StringBuilder();
                for (Map.Entry<Integer, String> hocrResultPair : hocrResults.entrySet()) {
                    Integer pageNum = hocrResultPair.getKey();
                    String hocrResult = hocrResultPair.getValue();
                    if (pageNum != null && hocrResult != null) {
                        if (builder.length() > 0) {
                            builder.append(";");
                        }
                        builder.append("{");
                        builder.append(pageNum);
                        builder.append("};");
                        builder.append(hocrResult);
                    }
                }
                // Every entry was skipped, so the job is freed here before the early return.
                if (builder.length() <= 0) {
                    CibPdfToolbox.FreeJob(jobId);
                    return -100;
                }
                CibPdfToolbox.SetProperty(jobId, "HocrInputData", builder.toString());
                CibPdfToolbox.SetProperty(jobId, "FormatSearchablePdfReplaceText", "1");
                CibPdfToolbox.SetProperty(jobId, "TextSelectionFilter",
                        "{\"groups\":[\"cibocr_invisible\"]}");
                CibPdfToolbox.SetProperty(jobId, "OutputFormat", "FormatSearchablePdf");

                // Applied after all the fixed properties, one per map entry in iteration order.
                if (pdfProperties != null) {
                    for (Map.Entry<String, String> pair : pdfProperties.entrySet()) {
                        CibPdfToolbox.SetProperty(jobId, pair.getKey(), pair.getValue());
                    }
                }

                // The boolean from Join is ignored; the error code read next decides success, and
                // it is read before FreeJob releases the job.
                CibPdfToolbox.Join(jobId);
                int errorCode = CibPdfToolbox.GetErrorCode(jobId);
                CibPdfToolbox.FreeJob(jobId);
                // The copy happens only on a zero code, so a failed job leaves the input
                // untouched; an IOException from the copy reaches the catch and yields -100.
                if (errorCode == 0 && replaceOriginal) {
                    FileUtils.copyFile(new File(outputName), new File(inFilePath));
                }
                return errorCode;
            } catch (IOException e) {
                Log.w(LOG_TAG, e.getMessage(), e);
                return -100;
            } finally {
                        /*
                         * Deletes the output file unless it has to be kept.
                         */
                if (replaceOriginal && !keepOutputFile) {
                    // Reached on every exit from the try, including the early -100 returns and the
                    // IllegalStateException, so in replace mode the output is removed even when
                    // the job failed.
                    FileUtils.deleteQuietly(new File(outputName));
                }
            }
        }
    }

    /**
     * Loads libraries of CIB-PDF-Toolbox one time for the whole lifetime of application.
     */
    private static void loadLibraries() {
        // Loads run in a fixed order (STL, toolbox, render libraries, JBIG2); a RuntimeException
        // from any of them is logged and clears the flag instead of propagating.
        try {
            if (!pdfLibraryLoaded) {
                CibPdfToolbox.loadStl();
                CibPdfToolbox.loadToolbox();
                CibPdfToolbox.loadToolboxRenderLibs();
                CibPdfToolbox.loadJbig2();
                pdfLibraryLoaded = true;
            }
        } catch (RuntimeException e) {
            pdfLibraryLoaded = false;
            Log.e(LOG_TAG, "Error in loading libraries for update text in PDF. ", e);
        }
    }

}
