/*
 * Static handle-based entry points to the native PDF module, each forwarding its arguments
 * unchanged to pdfModuleJNI and returning its long result. They sit beside the object-based
 * CibPdfModuleJobInterface and share the same native class.
 */
package swig.jni.de.cib.pdf;

public class pdfModule {
  public static long CibPdfJobCreate(long jobHandle[]) {
    return pdfModuleJNI.CibPdfJobCreate(jobHandle);
  }

  public static long CibPdfJobFree(long jobHandle[]) {
    return pdfModuleJNI.CibPdfJobFree(jobHandle);
  }

  public static long CibPdfJobExecute(long jobHandle) {
    return pdfModuleJNI.CibPdfJobExecute(jobHandle);
  }

  public static long CibPdfJobSetPropertyUtf8(long jobHandle, String name, String value, long propertyNameType) {
    return pdfModuleJNI.CibPdfJobSetPropertyUtf8(jobHandle, name, value, propertyNameType);
  }

  /**
   * Same as CibPdfJobSetPropertyUtf8 but without the propertyNameType argument.
   */
  public static long CibPdfJobSetPropertyUtf8Simple(long jobHandle, String name, String value) {
    return pdfModuleJNI.CibPdfJobSetPropertyUtf8Simple(jobHandle, name, value);
  }

  public static long CibPdfGetVersion() {
    return pdfModuleJNI.CibPdfGetVersion();
  }

  public static long CibPdfGetVersionText(byte returnedVersionText[]) {
    return pdfModuleJNI.CibPdfGetVersionText(returnedVersionText);
  }

}
