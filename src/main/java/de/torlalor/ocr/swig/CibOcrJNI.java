/*
 * Declares the native OCR entry points that CibOcr forwards to, with the same parameter order as
 * the facade methods. Until a native library exporting these symbols is loaded, any call throws
 * UnsatisfiedLinkError.
 */
package de.torlalor.ocr.swig;

public class CibOcrJNI {
  public final static native int CibOcrJobCreate(long[] jarg1);


  public final static native int CibOcrJobStart(long jarg1);


  public final static native int CibOcrJobCancel(long jarg1);


  public final static native int CibOcrJobReset(long jarg1);


  public final static native int CibOcrJobFree(long[] jarg1);


  public final static native int CibOcrJobGetProperty(long jarg1, String jarg2, byte[] jarg3);


  public final static native int CibOcrJobSetProperty(long jarg1, String jarg2, String jarg3);


  public final static native int CibOcrJobGetProgress(long jarg1, byte[] jarg2);


  public final static native int CibOcrGetVersion(long[] jarg1);


  public final static native int CibOcrGetVersionText(byte[] jarg1);


  public final static native int CibOcrJobGetError(long jarg1, int[] jarg2);


  public final static native int CibOcrJobGetErrorText(long jarg1, byte[] jarg2);

}
