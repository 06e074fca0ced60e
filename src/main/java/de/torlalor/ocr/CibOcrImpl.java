package de.torlalor.ocr;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.ocr.swig.CibOcr;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.StringTokenizer;

/**
 * Static facade over the SWIG OCR bindings. It turns out-parameter arrays and zero-terminated byte
 * buffers into plain Java values. A job handle of 0 means no job.
 */
public class CibOcrImpl {

  private static final String LOG_TAG = CibOcrImpl.class.getSimpleName();

  /**
   * This values are compatible with states from the native C++ library codes
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface NATIVE_STATE {}

  /** SWIG / JNI compatible state ".. not started yet" */
  public static final int NOT_STARTED = -1;
  /** SWIG / JNI compatible state ".. processing is finished" */
  public static final int FINISHED = -2;
  /** SWIG / JNI compatible state ".. processing is canceled" */
  public static final int CANCELED = -3;
  /** SWIG / JNI compatible state ".. error state" */
  public static final int ERROR = -4;

  /**
   * StringTokenizer treats each character as a delimiter and skips empty tokens, so runs of spaces
   * in the native text still parse.
   */
  private static final String PROGRESS_TOKEN_SEPARATOR = " ";
  /** used for "conversion" from a "zero" terminated string buffer from SWIG / JNI */
  private static final int INPUT_BUFFER_SIZE = 512;

  public static void loadStl() {
    System.out.println(LOG_TAG + " Loading STL library...");
    // On 64-bit builds the name gains a "64" suffix, e.g. c++_shared64. System.loadLibrary throws
    // UnsatisfiedLinkError if the library is not found.
    System.loadLibrary("c++_shared" + (ContextProvidingApplication.is64bit? "64" : ""));
    System.out.println(LOG_TAG + " Loaded!");
  }

  public static void loadIpl() {
    System.out.println(LOG_TAG + " Loading IPL library...");
    System.loadLibrary("cibipltux" + (ContextProvidingApplication.is64bit? "64" : ""));
    System.out.println(LOG_TAG + " Loaded!");
  }

  public static void loadOcr() {
    System.out.println(LOG_TAG + " Loading OCR library...");
    System.loadLibrary("cibocrux" + (ContextProvidingApplication.is64bit? "64" : ""));
    System.out.println(LOG_TAG + " Loaded!");
  }

  /**
   * Adds a string based property to the job.
   *
   * @param job Job handle.
   * @param key String key (property name).
   * @param value String value (property content).
   * @return {@code true} - operation is successful, the property is set successful.
   */
  public static boolean SetProperty(long job, String key, String value) {
    // CreateJob returns 0 on failure, so a 0 handle is rejected here before it reaches native
    // code.
    if (job == 0) return false;

    // The native call reports success as a non-zero int.
    return CibOcr.CibOcrJobSetProperty(job, key, value) != 0;
  }

  /**
   * Get the value of the property by name
   *
   * @param job Job handle.
   * @param key String key (property name).
   * @return Content of the Property, if no property by name do exist the empty string is
   *         returned.
   */
  public static String GetProperty(long job, String key) {
    // Java zero-fills new arrays, so if native code writes nothing the result is the empty string.
    // The native return value does not affect the result.
    final byte[] propContentBuffer = new byte[INPUT_BUFFER_SIZE];
    CibOcr.CibOcrJobGetProperty(job, key, propContentBuffer);
    // the buffer is zero terminated, cut off the rest
    return new String(propContentBuffer, 0, indexOf(propContentBuffer, (byte) 0));
  }

  /**
   * Get the error description text of the latest occurred error in the job.
   *
   * @param job Job handle.
   * @return Error description text.
   */
  public static String GetErrorText(final long job) {
    final byte[] errorText = new byte[INPUT_BUFFER_SIZE];
    CibOcr.CibOcrJobGetErrorText(job, errorText);
    // the buffer is zero terminated, cut off the rest
    return new String(errorText, 0, indexOf(errorText, (byte) 0));
  }

  /**
   * Get the version information (textual).
   *
   * @return Version string.
   */
  public static String GetVersionText() {
    final byte[] versionBuffer = new byte[INPUT_BUFFER_SIZE];
    CibOcr.CibOcrGetVersionText(versionBuffer);
    // the buffer is zero terminated, cut off the rest
    return new String(versionBuffer, 0, indexOf(versionBuffer, (byte) 0));
  }

  /**
   * Create a new job handle.
   *
   * @return New job handle value.
   */
  public static long CreateJob() {
    // A single-element array serves as the out-parameter for the native handle.
    final long[] job = {0};
    // the native code writes the new handle into the array
    if (CibOcr.CibOcrJobCreate(job) != 0 && ((job[0] != 0))) {
      System.out.println(LOG_TAG + " Job " + job[0] + " is created!");
      return job[0];
    } else {
      System.out.println(LOG_TAG + " Job is not created!");
    }

    // 0 signals failure, and the guarded methods treat a 0 handle as no job.
    return 0;
  }

  /**
   * Free the job resources, the job handle is invalid after processing of the method.
   *
   * @param job Job handle
   * @return {@code true} - the job is freed successfully.
   */
  public static boolean FreeJob(long job) {
    // The handle is wrapped in a local array, so anything native code writes back never reaches
    // the caller's variable. Callers have to drop the handle themselves.
    final long[] jobArray = {job};
    return CibOcr.CibOcrJobFree(jobArray) != 0;
  }

  /**
   * Get the version number of the CIB OCR library.
   *
   * @return Version number.
   */
  public static long GetVersion() {
    // Only element 0 is read, and it stays 0 if native code writes nothing.
    final long[] version = {0};
    CibOcr.CibOcrGetVersion(version);
    return version[0];
  }

  /**
   * Get last instated error code.
   *
   * @param job Job handle.
   * @return Error code.
   */
  public static @NATIVE_STATE int GetErrorCode(long job) {
    // The result is 0 when native code leaves the array untouched.
    final int[] errorCode = {0};
    CibOcr.CibOcrJobGetError(job, errorCode);
    return errorCode[0];
  }

  /**
   * Start the processing of the job.
   *
   * @param job Job handle.
   * @return {@code true} - operation is successful.
   */
  public static boolean Start(long job) {
    return CibOcr.CibOcrJobStart(job) != 0;
  }

  /**
   * Cancel the ocr processing.
   *
   * @param job Job handle.
   * @return {@code true} - cancelation is successfully.
   */
  public static boolean Cancel(long job) {
    if (job == 0) return false;

    return CibOcr.CibOcrJobCancel(job) != 0;
  }

  /**
   * Reset the job state.
   *
   * @param job Job handle.
   * @return {@code true} - error state is successfully switched off.
   */
  public static boolean Reset(long job) {
    if (job == 0) return false;

    return CibOcr.CibOcrJobReset(job) != 0;
  }

  /**
   * Object represents the progress of the ocr processing.
   */
  public static class Progress {
    /** Number of the current page of the processed input document */
    public int currentPage;
    /** Number of pages of the input document */
    public int numberOfPages;
    /** The progress on page level of the actually processed page */
    public int progressOnPage;
  }

  /**
   * Get the progress of the job processing.
   *
   * @param job Job handle.
   * @param progress Progress object.
   * @return {@code true} - the progress variables are filled successfully.
   */
  public static boolean GetProgress(long job, Progress progress) {
    if (job == 0) return false;

    final byte[] progressBuffer = new byte[INPUT_BUFFER_SIZE];
    // A zero result means failure and leaves progress unchanged.
    final int result = CibOcr.CibOcrJobGetProgress(job, progressBuffer);
    if (result == 0) return false;

    // The bytes are decoded with the platform default charset. Without a zero byte, all 512 bytes
    // become the string.
    final String progressInfoString = new String(progressBuffer, 0, indexOf(progressBuffer, (byte) 0));
    // Empty text also returns false, so callers never get zeros presented as real progress.
    if (progressInfoString.isEmpty()) {
      // no progress available
      return false;
    } else {
      // "page pages progress"
      final StringTokenizer st = new StringTokenizer(progressInfoString, PROGRESS_TOKEN_SEPARATOR);
      // Fields are filled in the order page, pages, progress. A missing token leaves its field at
      // its previous value, and a non-numeric token throws NumberFormatException.
      if (st.hasMoreTokens()) progress.currentPage = Integer.parseInt(st.nextToken());
      if (st.hasMoreTokens()) progress.numberOfPages = Integer.parseInt(st.nextToken());
      if (st.hasMoreTokens()) progress.progressOnPage = Integer.parseInt(st.nextToken());
    }

    return true;
  }

  /**
   * Get the percentage progress value.
   *
   * @param job Job handle.
   * @return Percentage progress value.
   */
  public static int GetProgress(long job) {
    // This is a fresh object, so any unset field defaults to 0.
    final Progress progress = new Progress();
    if (GetProgress(job, progress)) {
      return progress.progressOnPage;
    } else {
      // -1 means no progress could be read: a 0 handle, a native failure, or empty text.
      return -1;
    }
  }

  /**
   * Trace leads to a file as dependency of property.
   *
   * @param job Job handle.
   * @param fileDirectoryPath directory where the log file gonna be written into.
   */
  public static void Trace(final long job, final String fileDirectoryPath) {
    // A null path or a 0 handle makes this a no-op.
    if (fileDirectoryPath != null && job != 0) {
      final File fileDirectory = new File(fileDirectoryPath);
      boolean directoryExists = false;
      // mkdirs also creates missing parents. If creation fails, the trace property is not set and
      // nothing is reported.
      if (!fileDirectory.exists()) {
        final boolean directoryCreated = fileDirectory.mkdirs();
        directoryExists = directoryCreated;
      } else {
        directoryExists = true;
      }
      if (directoryExists) {
        // The millisecond timestamp gives each call its own file, e.g. dir/ocr-<millis>.log. Two
        // calls in the same millisecond share a name.
        SetProperty(job, "TraceFilename", fileDirectoryPath + "/ocr-" + System.currentTimeMillis() + ".log");
      }
    }
  }

  // helper function

  /**
   * Find index of element inside byte buffer.
   *
   * @param buffer Byte buffer
   * @param element Value byte that has to be found inside the byte buffer.
   * @return Index of the byte inside the array, or the buffer length if no matching element is found.
   */
  private static int indexOf(final byte[] buffer, final byte element) {
    int index = 0;
    // Stops at the first match. Returns buffer.length when there is no match, e.g. 512 for a
    // buffer with no zero byte.
    while (index < buffer.length && buffer[index] != element) {
      index++;
    }

    return index;
  }
}
