/*
 * Runs one searchable-PDF OCR job on the calling thread and reports STARTED, then FAILED, CANCELED
 * or COMPLETED to the owning task. run configures the thread, loads the native libraries, builds a
 * CreateSearchablePdfJob from the task's paths, language, page and password, and hands it to
 * recognizeText. recognizeText creates a toolbox job handle, sets its properties and blocks in
 * Join. The inherited handle field is shared with cancel and getProgress, which act on the job
 * only while it is nonzero, and run resets it to 0 once the job ends.
 */
package com.selveza.gobmobile.base;

import android.net.Uri;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.job.CreateSearchablePdfJob;
import de.torlalor.doxisafe.android.common.job.PdfJob;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.operation.OcrRunnable;
import de.torlalor.doxisafe.android.common.util.OcrUtils;
import de.torlalor.doxisafe.android.common.util.ToolboxUtils;
import de.torlalor.ocr.CibOcrImpl;
import de.torlalor.pdf.toolbox.CibPdfToolbox;

import java.io.File;
import java.util.Locale;

/**
 * Runnable that creates a searchable PDF via OCR and reports its state
 * to the task that owns it. Also supports canceling the running job.
 */
public class PdfOcrRunnable extends OcrRunnable {

	public static final String LOG_TAG = "PdfOcrRunnable";
	public static final String OCR_PREFIX = "CibOcr";

	/*
     * Additional methods a PDF OCR task provides to this runnable.
     */
	public interface TaskRunnableMethodsForPDF extends TaskRunnableMethods {

		String getOutputPdfPath();

		/**
		 * A value of -1 requests the whole document; any other value is passed to the toolbox as a
		 * single page.
		 */
		int getPage();

		String getPassword();
	}

	PdfOcrRunnable(TaskRunnableMethods downloadTask) {
		super(downloadTask);
	}

	@Override
	public void run() {
		Log.i(LOG_TAG, "OCR: start OCR id=" + task.getId());
        long startTime = System.currentTimeMillis();
		// Thread id, priority and current thread are set on the task before OCR starts, so the
		// task holds them for the whole run.
		task.setTid(android.os.Process.myTid());
        Log.d(LOG_TAG, "OCR: run before priority : " + android.os.Process.getThreadPriority(android.os.Process.myTid()) + " task with tid:" + android.os.Process.myTid());
		android.os.Process.setThreadPriority(task.getThreadPriority());
        Log.d(LOG_TAG, "OCR: run after priority : " + android.os.Process.getThreadPriority(android.os.Process.myTid()) + " task with tid:" + android.os.Process.myTid());
		task.setCurrentThread(Thread.currentThread());

		task.handleState(STARTED);

		// Works because PdfOcrTask passes itself as the task; a task not implementing this
		// interface throws ClassCastException here.
		TaskRunnableMethodsForPDF pdfTask = (TaskRunnableMethodsForPDF)task;

		// The native libraries are loaded in this order before any toolbox call, including
		// CreateJob in recognizeText.
		CibOcrImpl.loadStl();
    	CibPdfToolbox.loadToolboxParserLibs();
    	CibPdfToolbox.loadToolbox();
    	CibOcrImpl.loadIpl();
    	CibOcrImpl.loadOcr();

    	CreateSearchablePdfJob pdfJob = new CreateSearchablePdfJob();
		pdfJob.setInputUri(Uri.fromFile(new File(pdfTask.getInputPath())));
		pdfJob.setHocrOutputFile(pdfTask.getOutputPath());
		pdfJob.setOutputUri(Uri.fromFile(new File(pdfTask.getOutputPdfPath())));
		pdfJob.setWorkspace(OcrUtils.getTesseractData());
		pdfJob.setLanguage(pdfTask.getLanguage());
		pdfJob.setPage(pdfTask.getPage());
		pdfJob.setPassword(pdfTask.getPassword());
		// Misconfiguration makes recognizeText throw rather than return a code. The exception
		// is caught here and reported as FAILED.
		int ocrResult;
		try {
			// Only IllegalStateException is caught; the ClassCastException in recognizeText cannot
			// arise here because pdfJob is always a CreateSearchablePdfJob.
			ocrResult = recognizeText(pdfJob);
		} catch (IllegalStateException e) {
			Log.e(LOG_TAG, "OCR: job could not be started id=" + task.getId() + ": " + e.getMessage());
			handle = 0;
			task.handleState(FAILED);
			return;
		}
		// Success is judged by the toolbox error code alone, 0 meaning no error.
		boolean success = (ocrResult == 0);

        long endTime = System.currentTimeMillis();
        long totalTime = endTime - startTime;
        // Milliseconds become seconds with three decimals, for example 12345 ms gives 12.345.
        String processingTime = String.format(Locale.getDefault(), "%d.%03d",
                totalTime / 1000, totalTime % 1000);
        Log.i(LOG_TAG, "OCR: processing time: " + processingTime + " sec for task with id=" + task.getId());

		Log.i(LOG_TAG, "OCR: stop OCR id=" + task.getId());
		if (!success) {
            // Error details are read before handle is cleared, since the handle is their only key.
            Log.e(LOG_TAG, "OCR: error: " + CibPdfToolbox.GetErrorCode(handle));
            Log.e(LOG_TAG, "OCR: error text: " + CibPdfToolbox.GetErrorText(handle));
		}
		handle = 0;
        // Returns early if the thread was interrupted
        if (Thread.currentThread().isInterrupted()) {
            // Interruption is checked only after the job returns and takes precedence over the
            // result, so an interrupted run reports CANCELED even when OCR succeeded.
            Log.d(LOG_TAG, "OCR: thread was interrupted id=" + task.getId());
            task.handleState(CANCELED);
            return;
        }

		Log.d(LOG_TAG, "OCR: run end priority : " + android.os.Process.getThreadPriority(android.os.Process.myTid()) + " task with tid:" + android.os.Process.myTid());

		if (!success) {
			task.handleState(FAILED);
		} else {
            Log.i(LOG_TAG, "ANALYTICS: OCR: processing time: " + processingTime + " sec for task with id=" + task.getId());
			task.handleState(COMPLETED);
		}
	}

	@Override
	public void cancel() {
		// Zero means no live job, either before recognizeText creates one or after run clears it,
		// so nothing is canceled then.
		if(handle != 0) {
			Log.d(LOG_TAG, "OCR: CIB OCR call was canceled id=" + task.getId());
			CibPdfToolbox.Cancel(handle);
		}
	}

	@Override
	public float getProgress() {
		if(handle != 0) {
			// Progress comes from the toolbox for the live job; before and after it the value is
			// 0.
			return CibPdfToolbox.GetProgress(handle);
		} else {
			return 0F;
		}
	}

	/**
	 * Starts the PDF recognition.
	 *
	 * @param pdfJob the PDF Job to be executed
	 * @return 0 if no error
	 */
	private int recognizeText(final PdfJob pdfJob) {
		if (!(pdfJob instanceof CreateSearchablePdfJob)) {
            throw new ClassCastException("Cannot cast job to CreateSearchablePdfJob");
        }
        CreateSearchablePdfJob sPdfJob = (CreateSearchablePdfJob) pdfJob;
		handle = CibPdfToolbox.CreateJob();
		// A zero handle means the toolbox could not create a job; the field keeps its value until
		// run resets it.
		if (handle == 0 || !pdfJob.isInitialized() || sPdfJob.getInputFilePath() == null) {
            throw new IllegalStateException("Searchable PDF cannot be created. Job was not initialized.");
        }
        String outputFilename = sPdfJob.getOutputFilePath();
        String workspace = sPdfJob.getWorkspace();
        boolean isTextMode = sPdfJob.isTextMode();
        String language = sPdfJob.getLanguage();
        String hOCRFilename = sPdfJob.getHocrOutputFile();
        int pageToOCR = sPdfJob.getPage();
        String inputFilename;
        // For a single page the path gets a brace prefix, so page 4 becomes {4}; followed by the
        // escaped path, while -1 sends the plain escaped path.
        if (pageToOCR != -1) {
            inputFilename = "{" + pageToOCR + "}" + ";" + ToolboxUtils.escapePath(sPdfJob.getInputFilePath());
        } else {
            inputFilename = ToolboxUtils.escapePath(sPdfJob.getInputFilePath());
        }
		Log.i(LOG_TAG, "Toolbox version: " + CibPdfToolbox.GetVersionText());

		String ocrLicenseCompany = OcrUtils.getOcrLicenseCompany();
		String ocrLicenseKey = OcrUtils.getOcrLicenseKey();

        ToolboxUtils.trace(handle, ContextProvidingApplication.context());

		// These engine properties are set only when the task asks for that engine.
		if (task.isDeeperOcrEngine())
		{
			CibPdfToolbox.SetProperty(handle, "CibOcrRecognize", OcrUtils.getOcrRecognizeWithDeeper());
			CibPdfToolbox.SetProperty(handle, "CibOcrDeeperUrl", OcrUtils.getOcrDeeperUrlProduction());
			CibPdfToolbox.SetProperty(handle, "CibOcrDeeperAuthentication", OcrUtils.getOcrDeeperProductionAuthentication());
		}

		CibPdfToolbox.SetProperty(handle,"InputFilename", inputFilename);
		CibPdfToolbox.SetProperty(handle,"OutputFilename", outputFilename);
		CibPdfToolbox.SetProperty(handle,"LicenseCompany", ocrLicenseCompany);
		CibPdfToolbox.SetProperty(handle,"LicenseKey", ocrLicenseKey);
		CibPdfToolbox.SetProperty(handle,"FontWorkSpace", "/system/fonts");

		// OutputFormat
		CibPdfToolbox.SetProperty(handle,"OutputFormat", "FormatSearchablePdf");
		// The password becomes the output's owner password only when one is present.
		if (sPdfJob.getPassword() != null) {
            CibPdfToolbox.SetProperty(handle, "EncryptOwnerPassword", sPdfJob.getPassword());
        }

		// Searchable Pdf
		CibPdfToolbox.SetProperty(handle,"FormatSearchablePdfReplaceText", "1");
		// Text mode turns on both image removal and visible text; otherwise both are off.
		CibPdfToolbox.SetProperty(handle,"FormatSearchablePdfRemoveImages", isTextMode ? "1" : "0");
		CibPdfToolbox.SetProperty(handle,"FormatSearchablePdfShowText", isTextMode ? "1" : "0");
		CibPdfToolbox.SetProperty(handle,"FormatSearchablePdfUseRotationHint", "1");
		CibPdfToolbox.SetProperty(handle,"FormatSearchablePdfConversionMode", "FormatSearchablePdfConvertAuto");

		// Hocr
		if (hOCRFilename != null) {
			CibPdfToolbox.SetProperty(handle, "HocrOutputFilename", hOCRFilename);
		}

		CibPdfToolbox.SetProperty(handle,"CibOcrDataFolder", workspace);
		CibPdfToolbox.SetProperty(handle,"CibOcrOCRLanguage", language);

		Log.i(LOG_TAG, "Start OCR: " + language);
		long ocrStartTime = System.currentTimeMillis();
        // Join blocks until the toolbox job ends; cancel can end it early from another thread
        // through the same handle.
        boolean succeed = CibPdfToolbox.Join(handle);
		// The error code is returned whether or not Join succeeded, and run treats any nonzero
		// code as failure.
		int result = CibPdfToolbox.GetErrorCode(handle);
		long ocrEndTime = System.currentTimeMillis();
		long ocrTotalTime = ocrEndTime - ocrStartTime;
		if (!succeed) {
			Log.e(LOG_TAG, "Searchable PDF create failed: " + CibPdfToolbox.GetErrorText(handle).trim() + " : " + String.valueOf(result));
		} else {
			Log.i(LOG_TAG, "Stop OCR");

			String ocrProcessingTime = String.format(Locale.getDefault(), "%d.%03d",
					ocrTotalTime / 1000, ocrTotalTime % 1000);
			Log.i(LOG_TAG, "OCR time: " + ocrProcessingTime + " sec.");
		}
		return result;
	}

}
