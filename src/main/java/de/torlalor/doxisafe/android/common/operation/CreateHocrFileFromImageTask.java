/*
 * Runs OCR on image files in the background and writes hOCR output, either for one input/output
 * path pair or for a list of image Uris. onPreExecute shows a non-cancelable spinner dialog on the
 * UI thread. doInBackground creates and configures an OCR job, runs it for each input and frees
 * it. onPostExecute or onCancelled then dismisses the dialog and hands the success flag and the
 * list of written output paths to the FinishOcrCommand. doInBackground picks the mode by whether
 * both single paths are set.
 */
package de.torlalor.doxisafe.android.common.operation;

import android.app.ProgressDialog;
import android.net.Uri;
import android.os.AsyncTask;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.DoxisafeOcrApplication;
import de.torlalor.doxisafe.android.common.command.DismissProgressDialogCommand;
import de.torlalor.doxisafe.android.common.command.FinishOcrCommand;
import de.torlalor.doxisafe.android.common.command.ShowProgressDialogCommand;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.DirectoryUtils;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;
import de.torlalor.doxisafe.android.common.util.NetworkUtils;
import de.torlalor.doxisafe.android.common.util.OcrUtils;
import de.torlalor.doxisafe.android.ocr.R;
import de.torlalor.ocr.CibOcrImpl;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class CreateHocrFileFromImageTask extends AsyncTask<Void, Void, Boolean>
{
    private static final String LOG_TAG = CreateHocrFileFromImageTask.class.getSimpleName();

    /**
     * Collects the output path of every run that succeeded; the finish command receives this list
     * itself, not a copy.
     */
    private final ArrayList<String> outputStream = new ArrayList<>();
    private final FinishOcrCommand finishOcrCommand;
    private ShowProgressDialogCommand showDialogCommand;
    private DismissProgressDialogCommand dismissDialogCommand;

    private final String workspace;
    private String inputPath;
    private String outputPath;
    private final String language;
    private final String engine;

    /**
     * Set only by the batch constructor, which leaves inputPath and outputPath null and so sends
     * doInBackground into the batch branch.
     */
    private List<Uri> inputStream;

    public CreateHocrFileFromImageTask(FinishOcrCommand finishOcrCommand,
                                       ShowProgressDialogCommand showDialogCommand, DismissProgressDialogCommand dismissDialogCommand,
                                       String workspace, String inputFilePath, String outputFilePath, String language,
                                       String engine)
    {
        this.finishOcrCommand = finishOcrCommand;
        this.showDialogCommand = showDialogCommand;
        this.dismissDialogCommand = dismissDialogCommand;
        this.workspace = workspace;
        this.inputPath = inputFilePath;
        this.outputPath = outputFilePath;
        this.language = language;
        this.engine = engine;
    }

    public CreateHocrFileFromImageTask(FinishOcrCommand finishOcrCommand,
                                       ShowProgressDialogCommand showDialogCommand, DismissProgressDialogCommand dismissDialogCommand,
                                       String workspace, List<Uri> inputFilePath, String language,
                                       String engine)
    {
        this.finishOcrCommand = finishOcrCommand;
        this.showDialogCommand = showDialogCommand;
        this.dismissDialogCommand = dismissDialogCommand;
        this.workspace = workspace;
        this.inputStream = inputFilePath;
        this.language = language;
        this.engine = engine;
    }

    @Override
    protected void onPreExecute()
    {
        showDialogCommand.progressTitle = R.string.progress_ocr;
        showDialogCommand.progressMessage = R.string.progress_please_wait_message;
        showDialogCommand.progressDialogStyle = ProgressDialog.STYLE_SPINNER;
        showDialogCommand.isIntermediate = true;
        showDialogCommand.canceledOnTouchOutside = false;

        showDialogCommand.execute();
    }

    @Override protected Boolean doInBackground(Void... voids)
    {
        long job = CibOcrImpl.CreateJob();

        // A zero handle means no job exists, so nothing else can be configured; the exception ends
        // the task before any property is set.
        if (job == 0) throw new IllegalStateException("Hocr file cannot be created. Job creation failed.");

        Log.i(LOG_TAG, "Version text: " + CibOcrImpl.GetVersionText());

        String licenseCompany = OcrUtils.getOcrLicenseCompany();
        String licenseKey = OcrUtils.getOcrLicenseKey();

        String ocrTraceDir = DirectoryUtils.getLogDirectory(ContextProvidingApplication.context());
        CibOcrImpl.Trace(job, ocrTraceDir);

        // The Deeper properties are set only for that exact engine string and only while a network
        // is available; otherwise the job runs without them.
        if ("OCR_ENGINE_DEEPER".equals(engine) && NetworkUtils.isNetworkAvailable(DoxisafeOcrApplication.context()))
        {
            CibOcrImpl.SetProperty(job, "Recognize", OcrUtils.getOcrRecognizeWithDeeper());
            CibOcrImpl.SetProperty(job, "DeeperUrl", OcrUtils.getOcrDeeperUrlProduction());
            CibOcrImpl.SetProperty(job, "DeeperAuthentication", OcrUtils.getOcrDeeperProductionAuthentication());
        }
        // These properties apply to every run below, since the same job is reused for each input.
        CibOcrImpl.SetProperty(job, "LicenseCompany", licenseCompany);
        CibOcrImpl.SetProperty(job, "LicenseKey", licenseKey);
        CibOcrImpl.SetProperty(job, "OutputFormat", "FormatHocr");
        CibOcrImpl.SetProperty(job, "DataFolder", workspace);
        CibOcrImpl.SetProperty(job, "OCRLanguage", language);
        CibOcrImpl.SetProperty(job, "Preprocess", "SauvolaThresholding");

        Log.i(LOG_TAG, "Start OCR");
        long startTime = System.currentTimeMillis();

        boolean success = false;
        // Single-file mode needs both paths non-null; with either one missing the batch list is
        // used instead.
        if (inputPath != null && outputPath != null)
        {
            CibOcrImpl.SetProperty(job, "InputFilename", inputPath);
            CibOcrImpl.SetProperty(job, "OutputFilename", outputPath);

            success = CibOcrImpl.Start(job);

            if (!success)
            {
                Log.e(LOG_TAG, "OCR error: " + CibOcrImpl.GetErrorCode(job));
                Log.e(LOG_TAG, "OCR error text: " + CibOcrImpl.GetErrorText(job));
            }
            else
            {
                outputStream.add(outputPath);
            }
        }
        else
        {
            //batch ocr processing
            for (Uri uri : inputStream)
            {
                // The fields are overwritten per file, so after the loop they hold the last
                // image's paths.
                inputPath = uri.getPath();
                File inputFile = new File(inputPath);
                // Missing files and files that aren't images are skipped silently and leave
                // success unchanged.
                if(inputFile.exists() && FileTypeUtils.isImageFile(inputFile))
                {
                    // Output goes beside the input with .xml appended, so /scans/page1.jpg yields
                    // /scans/page1.jpg.xml.
                    outputPath = inputPath + ".xml";
                    CibOcrImpl.SetProperty(job, "InputFilename", inputPath);
                    CibOcrImpl.SetProperty(job, "OutputFilename", outputPath);

                    // success is overwritten per file, so the returned flag reflects only the last
                    // image run; earlier failures show up only as paths absent from outputStream.
                    // With no usable image it stays false.
                    success = CibOcrImpl.Start(job);

                    if (!success)
                    {
                        Log.e(LOG_TAG, "OCR error:  " + CibOcrImpl.GetErrorCode(job));
                        Log.e(LOG_TAG, "OCR error text:  " + CibOcrImpl.GetErrorText(job));
                    }
                    else
                    {
                        outputStream.add(outputPath);
                    }
                }
            }
        }

        long ocrProcessingTime = System.currentTimeMillis() - startTime;
        // Splits milliseconds into seconds and a zero-padded remainder: 12045 ms prints as 12.045.
        String ocrProcessingTimeDisplayString = String.format(Locale.getDefault(), "%d.%03d", ocrProcessingTime / 1000, ocrProcessingTime % 1000);
        Log.i(LOG_TAG, "OCR processing time: " + ocrProcessingTimeDisplayString + " sec.");

        Log.i(LOG_TAG, "Stop OCR");

        // The job is freed once, after every input has run.
        CibOcrImpl.FreeJob(job);

        return success;
    }

    @Override protected void onPostExecute(Boolean success)
    {
        // Runs on the UI thread; the dialog is dismissed before the finish command gets the
        // result.
        dismissDialogCommand.execute();

        finishOcrCommand.isFinishedSuccesfully = success;
        finishOcrCommand.outputStream = outputStream;
        finishOcrCommand.execute();
    }

    @Override protected void onCancelled()
    {
        dismissDialogCommand.execute();

        // A cancelled task reports failure but still passes on outputs already written by earlier
        // batch files.
        finishOcrCommand.isFinishedSuccesfully = false;
        finishOcrCommand.outputStream = outputStream;
        finishOcrCommand.execute();
    }
}
