/*
 * Thin facade over CibOcrJNI in which each method forwards its arguments unchanged and returns the
 * native int status. CibOcrImpl builds on it and treats a nonzero result as success. For text
 * results it passes 512-byte buffers and cuts each one at its first zero byte.
 */
package de.torlalor.ocr.swig;

public class CibOcr implements CibOcrConstants {

  /**
   * CibOcrImpl passes a one-element array here and takes element 0 as the new handle. It accepts
   * the handle only when both the result and the handle are nonzero.
   */
  public static int CibOcrJobCreate(long[] job) {
    return CibOcrJNI.CibOcrJobCreate(job);
  }


  public static int CibOcrJobStart(long job)
  {
    return CibOcrJNI.CibOcrJobStart(job);
  }


  public static int CibOcrJobCancel(long job)
  {
    return CibOcrJNI.CibOcrJobCancel(job);
  }


  public static int CibOcrJobReset(long job)
  {
    return CibOcrJNI.CibOcrJobReset(job);
  }


  public static int CibOcrJobFree(long[] job)
  {
    return CibOcrJNI.CibOcrJobFree(job);
  }


  public static int CibOcrJobGetProperty(long job, String property, byte[] value)
  {
    return CibOcrJNI.CibOcrJobGetProperty(job, property, value);
  }


  public static int CibOcrJobSetProperty(long job, String property, String value)
  {
    return CibOcrJNI.CibOcrJobSetProperty(job, property, value);
  }


  public static int CibOcrJobGetProgress(long job, byte[] progress)
  {
    return CibOcrJNI.CibOcrJobGetProgress(job, progress);
  }


  public static int CibOcrGetVersion(long[] version)
  {
    return CibOcrJNI.CibOcrGetVersion(version);
  }


  public static int CibOcrGetVersionText(byte[] version)
  {
    return CibOcrJNI.CibOcrGetVersionText(version);
  }


  public static int CibOcrJobGetError(long job, int[] error)
  {
    return CibOcrJNI.CibOcrJobGetError(job, error);
  }


  public static int CibOcrJobGetErrorText(long job, byte[] error)
  {
    return CibOcrJNI.CibOcrJobGetErrorText(job, error);
  }

}
