/*
 * Declares the native methods behind both pdfModule's handle functions and the
 * CibPdfModuleJobInterface proxy. The proxy methods take the raw object address as jarg1 and the
 * proxy itself as jarg1_. All are static JNI methods implemented in native code, so the library
 * must be loaded before the first call.
 */
package swig.jni.de.cib.pdf;

public class pdfModuleJNI {
  public final static native long CibPdfJobCreate(long[] jobHandle);
  public final static native long CibPdfJobFree(long[] jobHandle);
  public final static native long CibPdfJobExecute(long jobHandle);
  public final static native long CibPdfJobSetPropertyUtf8(long jobHandle, String name, String value, long propertyNameType);
  public final static native long CibPdfJobSetPropertyUtf8Simple(long jobHandle, String name, String value);
  public final static native long CibPdfGetVersion();
  public final static native long CibPdfGetVersionText(byte[] returnedVersionText);
  /**
   * Returns the address that the CibPdfModuleJobInterface constructor stores in swigCPtr.
   */
  public final static native long new_CibPdfModuleJobInterface();
  /**
   * Called only from CibPdfModuleJobInterface.delete, and only while that proxy owns the object.
   */
  public final static native void delete_CibPdfModuleJobInterface(long jarg1);
  public final static native void CibPdfModuleJobInterface_setProperty(long jarg1, CibPdfModuleJobInterface jarg1_, String jarg2, String jarg3);
  public final static native String CibPdfModuleJobInterface_getProperty(long jarg1, CibPdfModuleJobInterface jarg1_, String jarg2);
  public final static native long CibPdfModuleJobInterface_execute(long jarg1, CibPdfModuleJobInterface jarg1_);
  public final static native String CibPdfModuleJobInterface_getVersionText(long jarg1, CibPdfModuleJobInterface jarg1_);
}
