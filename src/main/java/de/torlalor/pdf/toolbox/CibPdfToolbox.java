/*
 * Static facade over the native PDF toolbox. The load methods load the shared libraries, adding a
 * "64" suffix on 64-bit builds. The other methods wrap the swig classes for job handles,
 * properties, errors, version texts, tracing and progress. The handle is a plain long that the
 * caller owns from CreateJob until FreeJob. Native calls signal success with a nonzero int. Texts
 * come back through fixed byte buffers that are cut at the first zero byte.
 */
package de.torlalor.pdf.toolbox;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.pdf.toolbox.swig.CibJBig2;
import de.torlalor.pdf.toolbox.swig.CibPdf;
import de.torlalor.pdf.toolbox.swig.CibRenderer;
import de.torlalor.pdf.toolbox.swig.CibXalan;

import java.io.File;
import java.util.StringTokenizer;

import swig.jni.de.cib.pdf.pdfModule;

public class CibPdfToolbox {

	private static final String LOG_TAG = CibPdfToolbox.class.getSimpleName();

	private static final String PROGRESS_TOKEN_SEPARATOR = "\u0020";

	private static final int INPUT_BUFFER_SIZE = 2048;

	private static final String RENDERER_PREFIX = "CibRenderer";

	private static final String OCR_PREFIX = "CibOcr";

	public static void loadStl() {
		System.out.println(LOG_TAG + " Loading STL library...");
		// On a 64-bit build the name becomes "c++_shared64"; System.loadLibrary resolves it to the
		// matching lib*.so and throws UnsatisfiedLinkError if none exists.
		System.loadLibrary("c++_shared" + (ContextProvidingApplication.is64bit? "64" : ""));
		System.out.println(LOG_TAG + " Loaded!");
	}

	public static void loadToolboxParserLibs() {
		System.out.println(LOG_TAG + " Loading CIB xalan library...");
		System.out.println(LOG_TAG + " Loaded!");
	}

	public static void loadToolboxRenderLibs() {
		System.out.println(LOG_TAG + " Loading renderer library...");
		System.loadLibrary("cibrendererux" + (ContextProvidingApplication.is64bit? "64" : ""));
		System.out.println(LOG_TAG + " Loaded!");
	}

	public static void loadJbig2() {
		System.out.println(LOG_TAG + " Loading Jbig2 library...");
		System.loadLibrary("cibjbig2ux" + (ContextProvidingApplication.is64bit? "64" : ""));
		System.out.println(LOG_TAG + " Loaded!");
	}

	public static void loadToolbox() {
		System.out.println(LOG_TAG + " Loading toolbox library...");
		System.loadLibrary("cibpdfux" + (ContextProvidingApplication.is64bit? "64" : ""));
		System.out.println(LOG_TAG + " Loaded!");
	}

	public static void loadPdfModule() {
		System.out.println(LOG_TAG + " Loading pdfModule library...");
		System.loadLibrary("cibpdfmodule" + (ContextProvidingApplication.is64bit? "64" : ""));
		System.out.println(LOG_TAG + " Loaded!");
	}


	/**
	 * Returns false without any native call for a zero handle or a null value. Returns false when
	 * the native setter returns 0. The length passed is String.length(), which counts UTF-16
	 * chars.
	 */
	public static boolean SetProperty(long inAJobHandle, String inIPropertyName, String inAPropertyValue) {
		if (inAJobHandle == 0 || inAPropertyValue == null) {
			return false;
		}
		if (0 == CibPdf.CibPdfJobSetProperty(inAJobHandle, inIPropertyName, inAPropertyValue, inAPropertyValue.length()) ) {
			return false;
		}
		return true;
	}

	public static String GetProperty(long inAJobHandle, String inIPropertyName) {
		// The text ends at the first zero byte, or spans all 2048 bytes if there is none, and is
		// decoded with the platform default charset.
		byte[] chars = new byte[INPUT_BUFFER_SIZE];
		CibPdf.CibPdfJobGetProperty(inAJobHandle, inIPropertyName, chars);
		String value = new String(chars, 0, indexOf(chars, (byte)0));
		return value;
	}

	public static String GetErrorText(long inAJobHandle) {
		byte[] chars = new byte[INPUT_BUFFER_SIZE];
		CibPdf.CibPdfJobGetErrorText(inAJobHandle, chars);
		return new String(chars, 0, indexOf(chars, (byte)0));
	}

	public static String GetVersionText() {
		byte[] chars = new byte[INPUT_BUFFER_SIZE];
		CibPdf.CibPdfGetVersionText(chars);
		return new String(chars, 0, indexOf(chars, (byte)0));
	}

	public static String RendererGetVersionText() {
		byte[] chars = new byte[INPUT_BUFFER_SIZE];
        CibRenderer.CibRendererGetVersionText(chars);
		return new String(chars, 0, indexOf(chars, (byte)0));
	}

	public static String CibXalanGetVersionText() {
		byte[] chars = new byte[INPUT_BUFFER_SIZE];
		CibXalan.CibXalanGetVersionText(chars);
		return new String(chars, 0, indexOf(chars, (byte)0));
	}

	public static String Jbig2GetVersionText() {
		byte[] chars = new byte[INPUT_BUFFER_SIZE];
        CibJBig2.CibJbig2GetVersionText(chars);
		return new String(chars, 0, indexOf(chars, (byte)0));
	}

	public static String GetPdfModuleVersionText() {
		byte[] chars = new byte[INPUT_BUFFER_SIZE];
		pdfModule.CibPdfGetVersionText(chars);
		return new String(chars, 0, indexOf(chars, (byte)0));
	}

	public static long CreateJob() {
		// A one-element array is the native out-parameter for the new handle. Both a failed call
		// and a zero handle produce 0.
		long[] job = {0};
		int result = CibPdf.CibPdfJobCreate(job, null);
		if (result == 0 || job[0] == 0) {
			System.out.println(LOG_TAG + " Job is not created!");
			return 0;
		}
		System.out.println(LOG_TAG + " Job " + job[0] + " is created!");
		return job[0];
	}

	public static boolean FreeJob(long inAJobHandle) {
		// The native free takes the handle in an array, so the caller's own variable keeps its
		// value.
		long[] job = { inAJobHandle };
		return CibPdf.CibPdfJobFree(job) != 0;
	}

	/**
	 * Get version of CIBPDF-Toolbox.
	 * @return This method returns more a code for function call. For version information <code>GetVersionText</code> should be used.
	 */
	public static int GetVersion() {
		int[] value = {0};
		CibPdf.CibPdfGetVersion(value);
		return value[0];
	}

	public static int GetErrorCode(long inAJobHandle) {
		// If the native call writes nothing, the 0 placed here is returned, which equals
		// ErrorCode.SUCCESS.
		int[] value = {0};
		CibPdf.CibPdfJobGetError(inAJobHandle, value);
		return value[0];
	}

	public static boolean Join(long inAJobHandle) {
		return (CibPdf.CibPdfJobJoin(inAJobHandle) != 0);
	}

	public static void Trace(long jobHandle, String traceDir) {
		if (jobHandle == 0) {
			return;
		}
		String pdfLogFileName;
		String rendererLogFileName;
		String ocrLogFileName;
		File traceDirectory = new File(traceDir);
		// Returns without setting any property when the directory is missing and cannot be
		// created.
		if (!traceDirectory.exists() && !traceDirectory.mkdirs()) {
			return;
		}
		// For traceDir "/t" and handle 42 this gives "/t/pdf.log", "/t/renderer-42.log" and
		// "/t/ocr-42.log". Only the pdf log name lacks the handle, so all jobs share it. The
		// prefixes form CibRendererTraceFilename and CibOcrTraceFilename.
		pdfLogFileName      =  traceDir + "/" + "pdf" + ".log";
		rendererLogFileName =  traceDir + "/" + "renderer" + "-" + String.valueOf(jobHandle) + ".log";
		ocrLogFileName      =  traceDir + "/" + "ocr" + "-" + String.valueOf(jobHandle) + ".log";
		SetProperty(jobHandle, "TraceFilename", pdfLogFileName);
		SetProperty(jobHandle, RENDERER_PREFIX + "TraceFilename", rendererLogFileName);
		SetProperty(jobHandle, OCR_PREFIX + "TraceFilename", ocrLogFileName);
	}

	/**
	 * Returns array.length when the value is absent.
	 */
	private static int indexOf(byte[] array, byte value) {
		int i = 0;
	    while (i < array.length) {
	        if (array[i] == value) {
	            return i;
	        }
	        i++;
	    }
	    return i;
	}

	public static boolean Cancel(long inAJobHandle) {
		if (inAJobHandle == 0) {
			return false;
		}
		return CibPdf.CibPdfJobCancel(inAJobHandle) != 0;
	}

	private static boolean GetProgress(long inAJobHandle, Progress progress) {
		if (inAJobHandle == 0) {
			return false;
		}
		byte[] chars = new byte[512];
		int result = CibPdf.CibPdfJobGetProperty(inAJobHandle, "CurrentProgress", chars);
		if (result == 0) {
			return false;
		}
		String value = new String(chars, 0, indexOf(chars, (byte)0));
		if (value.isEmpty()) {
			return false;
		}
		// The text holds up to three space-separated integers: current page, page count and
		// progress on the page. Parsing stops quietly at the first missing token and leaves later
		// fields at 0. A non-numeric token makes Integer.parseInt throw NumberFormatException,
		// which propagates.
		StringTokenizer tokenizer = new StringTokenizer(value, PROGRESS_TOKEN_SEPARATOR);
		if (tokenizer.hasMoreTokens()) {
			progress.currentPage = Integer.parseInt(tokenizer.nextToken());
		}
		else {
			return true;
		}
		if (tokenizer.hasMoreTokens()) {
			progress.numberOfPages = Integer.parseInt(tokenizer.nextToken());
		}
		else {
			return true;
		}
		if (tokenizer.hasMoreTokens()) {
			progress.progressOnPage = Integer.parseInt(tokenizer.nextToken());
		}
		return true;
	}

	/**
	 * "3 10 45" gives 45 and "3 10" gives 0. A zero handle, a failed native read or empty text
	 * gives -1.
	 */
	public static int GetProgress(long inAJobHandle) {
		Progress progress = new Progress();
		boolean res = GetProgress(inAJobHandle, progress);
		if (res) {
			return progress.progressOnPage;
		}
		else {
			return -1;
		}
	}

	public final static class ErrorCode {
		public final static int UNDEF = -100;
		public final static int SUCCESS = 0;
		public final static int CIBPDF_ERROR_OWNERPASSWORD_REQUIRED = 0x146;
		public final static int CIBPDF_ERROR_INVALIDPASSWORD = 0x144;
	}

	/**
	 * Filled only by the private GetProgress; each field keeps its default 0 when its token is
	 * absent.
	 */
	public static class Progress {
		int currentPage;
		int numberOfPages;
		int progressOnPage;
	}

}
