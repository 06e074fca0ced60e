package de.torlalor.doxisafe.android.common.operation;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.command.DismissProgressDialogCommand;
import de.torlalor.doxisafe.android.common.command.FinishPdfJobCommand;
import de.torlalor.doxisafe.android.common.command.HandleInvalidPasswordCommand;
import de.torlalor.doxisafe.android.common.command.ShowAlertCommand;
import de.torlalor.doxisafe.android.common.command.ShowPasswordDialogCommand;
import de.torlalor.doxisafe.android.common.command.ShowProgressDialogCommand;
import de.torlalor.doxisafe.android.common.data.PdfFile;
import de.torlalor.doxisafe.android.common.data.PdfToolboxStatus;
import de.torlalor.doxisafe.android.common.exception.CannotFetchTextFromPdfException;
import de.torlalor.doxisafe.android.common.job.PdfJob;
import de.torlalor.doxisafe.android.common.job.PdfToTextJob;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.DirectoryUtils;
import de.torlalor.doxisafe.android.common.util.ToolboxUtils;
import de.torlalor.doxisafe.android.pdf.toolbox.R;
import de.torlalor.pdf.toolbox.CibPdfToolbox;

import java.io.File;
import java.io.IOException;
import java.util.Map;

import org.apache.commons.io.FileUtils;

/**
 * Task to converts PDF to text.
 *
 * Internally invokes corresponding method of CibPdfToolbox library. Shows status of conversion by
 * using alert windows and commands. To trigger new job with new data onPostExecute() creates new
 * instance of same job and commands and executes it.
 */
public class PdfToTextConverter extends EncryptedPdfJobExecutorTask {

    private static final String LOG_TAG = "PdfToTextConverter";

    private static boolean pdfLibraryLoaded;

    public PdfToTextConverter(PdfJob job, FinishPdfJobCommand pdfJobCommand,
            ShowAlertCommand alertCommand,
            ShowProgressDialogCommand dialogCommand, DismissProgressDialogCommand dismissDialog,
            HandleInvalidPasswordCommand invalidPasswordCommand,
            ShowPasswordDialogCommand passwordDialogCommand) {
        super(job, passwordDialogCommand, invalidPasswordCommand, pdfJobCommand, alertCommand,
                dialogCommand, null, dismissDialog, null);
        this.progressTitleId = R.string.progress_extracting_text_title;
    }

    /**
     * Create and execute PDF job. This method should be used for first execution of job.
     *
     * @param pdfJob converter job.
     * @param pdfJobCommand converter command after execution.
     * @param alertCommand converter command for showing alerts.
     * @param dialogCommand command to show progress dialog.
     * @param dismissDialog command to dismiss progress dialog.
     * @param passwordDialogCommand command to show dialog for entering correct password.
     * @param invalidPasswordCommand command handling not accepted password (password is not
     * correct).
     */
    public static void createAndExecute(PdfJob pdfJob, FinishPdfJobCommand pdfJobCommand,
            ShowAlertCommand alertCommand,
            ShowProgressDialogCommand dialogCommand, DismissProgressDialogCommand dismissDialog,
            ShowPasswordDialogCommand passwordDialogCommand,
            HandleInvalidPasswordCommand invalidPasswordCommand) {
        PdfToTextConverter ascynTask = new PdfToTextConverter(pdfJob, pdfJobCommand, alertCommand,
                dialogCommand, dismissDialog,
                invalidPasswordCommand, passwordDialogCommand);
        ascynTask.executeWithPasswordCheck();
    }

    /**
     * Create and execute PDF job. Should be used internally in onPostExecute() method.
     *
     * @param pdfJob converter job.
     * @param pdfFilePasswords Map of PdfFiles associated with its password. This data is used if
     * password was already entered by user for some file and this file is used by job with other
     * password.
     * @param pdfJobCommand converter command after execution.
     * @param alertCommand converter command for showing alerts.
     * @param dialogCommand command to show progress dialog.
     * @param dismissDialog command to dismiss progress dialog.
     * @param passwordDialogCommand command to show dialog for entering correct password.
     * @param invalidPasswordCommand command handling not accepted password (password is not
     * correct).
     */
    public static void createAndExecute(PdfJob pdfJob, Map<PdfFile, String> pdfFilePasswords,
            FinishPdfJobCommand pdfJobCommand, ShowAlertCommand alertCommand,
            ShowProgressDialogCommand dialogCommand, DismissProgressDialogCommand dismissDialog,
            ShowPasswordDialogCommand passwordDialogCommand,
            HandleInvalidPasswordCommand invalidPasswordCommand) {
        PdfToTextConverter ascynTask = new PdfToTextConverter(pdfJob, pdfJobCommand, alertCommand,
                dialogCommand, dismissDialog,
                invalidPasswordCommand, passwordDialogCommand);
        // Carries passwords the user has already entered into the new task, so a file used again
        // gets its known password.
        ascynTask.userPasswords = pdfFilePasswords;
        ascynTask.executeWithPasswordCheck();
    }

    @Override
    protected int executeJob(PdfJob currentJob, PdfToolboxStatus status) {
        try {
            // Any other job type, or an uninitialized job, ends with -100 and the failure message
            // instead of reaching the toolbox.
            if (!(currentJob instanceof PdfToTextJob) || !currentJob.isInitialized()) {
                throw new CannotFetchTextFromPdfException("PdfToTextJob is not defined.");
            }
            PdfToTextJob job = (PdfToTextJob) currentJob;
            /*
             * Invoking convert function to extract text from PDF
             */
            ConversionResult result = convert(job.getInputFile(), status);
            // When the toolbox code is non-zero, the output text is "" rather than null.
            job.setOutputText(result.recognizedText);

            // 0 means success and 324 an encrypted PDF; onPostExecute branches on these values.
            return result.errorCode;
        } catch (CannotFetchTextFromPdfException e) {
            this.exceptionMessage = e.getMessage();
            this.errorMessageId = R.string.pdf_converter_to_txt_failure_message;
            Log.e(LOG_TAG, e.getMessage(), e);
            // -100 marks a failure raised in this class rather than a toolbox code. It ends in the
            // generic failure dialog.
            return -100;
        }
    }

    @Override
    protected void onPostExecute(Integer result) {
        if (dismissDialogCommand != null) {
            dismissDialogCommand.execute();
        }
        /* If success => handle success. If encrypted => run again. Otherwise => show failure */
        if (result == 0) {
            handleSuccess();
        } else if (result == 324) /* PDF is encrypted */ {
            // Code 324 runs the same job again in a new task with the collected passwords. Both
            // commands must be set, or a RuntimeException is thrown.
            if (pdfJobCommand == null || alertCommand == null) {
                throw new RuntimeException("Commands now specified.");
            }
            createAndExecute(this.getPdfJob(), userPasswords, pdfJobCommand, alertCommand,
                    showDialogCommand, dismissDialogCommand, passwordDialogCommand,
                    invalidPasswordCommand);
        } else {
            // Every other code, including -100, shows the failure dialog with the code in the
            // message.
            String message = " Return code: " + result.toString();
            handleFailure(R.string.file_handling_title, R.string.pdf_creator_message, message);
        }
    }

    /**
     * Executes actual text extracting form PDF.
     *
     * @param pdfFile PDF file to extract text from.
     * @param status status to set after job is finished.
     * @return extracted text and return code of toolbox.
     * @throws CannotFetchTextFromPdfException on all errors while saving text from pdf to file.
     */
    public ConversionResult convert(File pdfFile, PdfToolboxStatus status)
            throws CannotFetchTextFromPdfException {
        if (!pdfFile.exists()) {
            throw new CannotFetchTextFromPdfException("Cannot fetch text from PDF. PDF file not "
                    + "exists.");
        }

        /* In/out files initialization for CibPdfToolbox job */
        String inFilePath = ToolboxUtils.escapePath(pdfFile.getAbsolutePath());
        // The text file is named after the PDF plus ".txt" in the cache directory; for example,
        // "scan.pdf" gives "scan.pdf.txt".
        String outFilePath =
                DirectoryUtils.getCacheDirectory(ContextProvidingApplication.context()) + "/"
                        + pdfFile.getName()
                        + ".txt";
        try {
            /*
             * Execute saveTextFromPdfToFile function that extracts the text from pdf and saves it
             * to a txt file.
             */
            int resultCode = saveTextFromPdfToFile(inFilePath, outFilePath, status);
            if (resultCode == 0) {
                // The file is read as UTF-16, which must match the encoding the text output is
                // written in.
                String text = FileUtils.readFileToString(new File(outFilePath), "UTF-16");
                return new ConversionResult(text, resultCode);
            } else {
                // Non-zero codes, such as 324 for encrypted input, are returned without reading
                // the file.
                return new ConversionResult(resultCode);
            }
        } catch (IOException e) {
            throw new CannotFetchTextFromPdfException("Unable read txt file to string.", e);
        } finally {
            /*
             * Deletes the txt file created by saveTextFromPdfToFile function.
             */
            FileUtils.deleteQuietly(new File(outFilePath));
        }

    }

    /**
     * Extracts the text from the given PDF and stores it in the given path location.
     *
     * @param inFilePath PDF file to take from.
     * @param outFilePath path to store result.
     * @return error code of toolbox.
     * @throws CannotFetchTextFromPdfException on all errors while saving text from pdf to file.
     */
    private int saveTextFromPdfToFile(String inFilePath, String outFilePath,
            PdfToolboxStatus status)
            throws CannotFetchTextFromPdfException {
        loadLibraries();
        // loadLibraries swallows RuntimeException and leaves the flag false, so the flag is
        // checked here instead.
        if (!pdfLibraryLoaded) {
            throw new CannotFetchTextFromPdfException("Error in loading libraries for"
                    + " saving text from PDF to a file");
        }

        // This repeats the job setup of PdfToImageConverter.createJob.
        final long jobId = CibPdfToolbox.CreateJob();
        if (jobId == 0) {
            throw new IllegalStateException("Job for creating PDF cannot be created.");
        }
        ToolboxUtils.trace(jobId, ContextProvidingApplication.context());

        final String licenseCompany = ToolboxUtils.getPdfToolboxLicenseCompany();
        final String licenseKey = ToolboxUtils.getPdfToolboxLicenseKey();
        CibPdfToolbox.SetProperty(jobId, "LicenseCompany", licenseCompany);
        CibPdfToolbox.SetProperty(jobId, "LicenseKey", licenseKey);
        CibPdfToolbox.SetProperty(jobId, "FontWorkSpace", "/system/fonts");
        CibPdfToolbox.SetProperty(jobId, "RenderingEngine", "CIBRenderer");

        CibPdfToolbox.SetProperty(jobId, "InputFilename", inFilePath);
        // The password is looked up by the job's input PdfFile, not by inFilePath.
        PdfFile pdfFile = getPdfJob().getInputFile();
        if (userPasswords.get(pdfFile) != null) {
            CibPdfToolbox
                    .SetProperty(jobId, "EncryptOwnerPassword", userPasswords.get(pdfFile));
        }
        CibPdfToolbox.SetProperty(jobId, "OutputFilename", outFilePath);
        // Text in invisible layers is extracted as well.
        CibPdfToolbox.SetProperty(jobId, "IncludeInvisibleText", "1");
        CibPdfToolbox.SetProperty(jobId, "OutputFormat", "FormatText");

        boolean success = CibPdfToolbox.Join(jobId);
        // The code is read before FreeJob releases the job.
        int returnCode = CibPdfToolbox.GetErrorCode(jobId);
        // Sets status before the check below, so status.encrypted() reflects this run.
        handleToolboxResult(status, success, returnCode);
        String errorText = success ? null : CibPdfToolbox.GetErrorText(jobId);

        CibPdfToolbox.FreeJob(jobId);

        // An encrypted PDF does not throw here. Its code goes back to the caller, and
        // onPostExecute re-runs the job.
        if (!success && !status.encrypted()) {
            Log.e(LOG_TAG,
                    "PDF get text failed: " + errorText.trim()
                            + " : " + String.valueOf(returnCode));
            throw new CannotFetchTextFromPdfException(
                    "CibPdfToolbox's job was not finished successfully. Error code:"
                            + returnCode);
        }

        return returnCode;
    }

    @Override
    public PdfJob getPdfJob() {
        // Only the first job is used, so jobs must not be empty.
        return this.jobs.get(0);
    }

    /**
     * Loads libraries of CIB-PDF-Toolbox one time for the whole lifetime of application.
     */
    private static void loadLibraries() {
        try {
            if (!pdfLibraryLoaded) {
                CibPdfToolbox.loadStl();
                CibPdfToolbox.loadToolbox();
                CibPdfToolbox.loadToolboxRenderLibs();
                CibPdfToolbox.loadJbig2();
                pdfLibraryLoaded = true;
            }
        } catch (RuntimeException e) {
            // A failed load is logged and reported only through the flag, which callers must
            // check.
            pdfLibraryLoaded = false;
            Log.e(LOG_TAG, "Error in loading libraries for saving text from PDF "
                    + "to a file. ", e);
        }
    }

    /**
     * Class containing result of job execution. This is inner class because result is only used
     * inside PdfToTextConvertor and is part of convertor state.
     */
    private class ConversionResult {

        int errorCode;

        String recognizedText;

        ConversionResult(String text, int errorCode) {
            this.errorCode = errorCode;
            recognizedText = text;
        }

        ConversionResult(int errorCode) {
            this.errorCode = errorCode;
            // Failed conversions carry "" so the text field is never null.
            recognizedText = "";
        }
    }
}
