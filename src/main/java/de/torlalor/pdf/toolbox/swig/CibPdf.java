/*
 * Each static method forwards its arguments unchanged to the CibPdfJNI native method of the same
 * name and returns that method's int status. Array parameters are output slots the native side
 * fills: the job handle, the error code, the version and the print-dialog result, or byte buffers
 * for texts. Implementing CibPdfConstants makes the constants of that interface available through
 * this class.
 */
package de.torlalor.pdf.toolbox.swig;

public class CibPdf implements CibPdfConstants {
  /**
   * jobHandle[0] receives the new handle. CibPdfToolbox passes null options.
   */
  public static int CibPdfJobCreate(long[] jobHandle, String options) {
    return CibPdfJNI.CibPdfJobCreate(jobHandle, options);
  }

  public static int CibPdfJobFree(long[] jobHandle) {
    return CibPdfJNI.CibPdfJobFree(jobHandle);
  }

  public static int CibPdfJobMerge(long jobHandle) {
    return CibPdfJNI.CibPdfJobMerge(jobHandle);
  }

  public static int CibPdfJobJoin(long jobHandle) {
    return CibPdfJNI.CibPdfJobJoin(jobHandle);
  }

  public static int CibPdfJobGetProperty(long jobHandle, String propertyName, byte[] propertyValue) {
    return CibPdfJNI.CibPdfJobGetProperty(jobHandle, propertyName, propertyValue);
  }

  /**
   * valueLength travels separately from the string. CibPdfToolbox passes propertyValue.length().
   */
  public static int CibPdfJobSetProperty(long jobHandle, String propertyName, String propertyValue, long valueLength) {
    return CibPdfJNI.CibPdfJobSetProperty(jobHandle, propertyName, propertyValue, valueLength);
  }

  public static int CibPdfJobGetError(long jobHandle, int[] errorCode) {
    return CibPdfJNI.CibPdfJobGetError(jobHandle, errorCode);
  }

  public static int CibPdfJobGetErrorText(long jobHandle, byte[] errorText) {
    return CibPdfJNI.CibPdfJobGetErrorText(jobHandle, errorText);
  }

  public static int CibPdfGetVersion(int[] version) {
    return CibPdfJNI.CibPdfGetVersion(version);
  }

  public static int CibPdfGetVersionText(byte[] versionText) {
    return CibPdfJNI.CibPdfGetVersionText(versionText);
  }

  public static int CibPdfJobShowPrintDialog(long jobHandle, int[] result) {
    return CibPdfJNI.CibPdfJobShowPrintDialog(jobHandle, result);
  }

  public static int CibPdfJobCancel(long jobHandle) {
    return CibPdfJNI.CibPdfJobCancel(jobHandle);
  }

}
