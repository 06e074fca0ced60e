/*
 * Declares the native functions behind the PDF toolbox wrapper classes: a job's lifecycle and
 * properties, error and version queries, the print dialog, cancellation, the event notifier, and
 * get/set accessors for the two page-info structs. Besides the int each call returns, several
 * calls take arrays that the caller allocates and passes in (long[], int[] or byte[]). Native
 * objects cross as raw long pointers, and in the struct and notifier calls each pointer is paired
 * with its Java peer. Every method is static and native, so the class holds no state of its own.
 */
package de.torlalor.pdf.toolbox.swig;

/**
 * Native entry points of the PDF toolbox. Nothing here loads a library: CibPdfToolbox.loadToolbox
 * or PdfToolbox.Builder.load must have loaded it first, or the first call throws
 * UnsatisfiedLinkError. JNI binds by name and signature, so neither may change.
 */
public class CibPdfJNI {
  /**
   * Creation and freeing take the job handle in a long array, while every other job call takes it
   * as a plain long value.
   */
  public final static native int CibPdfJobCreate(long[] jarg1, String jarg2);
  public final static native int CibPdfJobFree(long[] jarg1);
  public final static native int CibPdfJobMerge(long jarg1);
  public final static native int CibPdfJobJoin(long jarg1);
  /**
   * The property is read into a byte array supplied by the caller, whereas setting a property
   * passes the name and value as strings plus an extra long.
   */
  public final static native int CibPdfJobGetProperty(long jarg1, String jarg2, byte[] jarg3);
  public final static native int CibPdfJobSetProperty(long jarg1, String jarg2, String jarg3, long jarg4);
  /**
   * The error code and the error text come from separate calls: one passes an int array, the other
   * a byte buffer.
   */
  public final static native int CibPdfJobGetError(long jarg1, int[] jarg2);
  public final static native int CibPdfJobGetErrorText(long jarg1, byte[] jarg2);
  /**
   * Version queries take no job handle; the number goes through an int array and the text through
   * a byte buffer.
   */
  public final static native int CibPdfGetVersion(int[] jarg1);
  public final static native int CibPdfGetVersionText(byte[] jarg1);
  /**
   * Takes the job handle and its own int array, separate from the error queries.
   */
  public final static native int CibPdfJobShowPrintDialog(long jarg1, int[] jarg2);
  public final static native int CibPdfJobCancel(long jarg1);

  /**
   * Event notifier. jarg1 is the raw pointer and jarg1_ the Java peer that holds it.
   */
  public final static native long new_CibPdfEventNotifier();
  /**
   * Frees by raw pointer only; unlike the two calls below, it gets no Java object.
   */
  public final static native void delete_CibPdfEventNotifier(long jarg1);
  /**
   * These two pass the Java notifier object itself along with its pointer and boolean flags.
   */
  public final static native void CibPdfEventNotifier_director_connect(CibPdfEventNotifier obj, long cptr, boolean mem_own, boolean weak_global);
  public final static native void CibPdfEventNotifier_change_ownership(CibPdfEventNotifier obj, long cptr, boolean take_or_release);
  /**
   * Each event call passes two pointer-and-peer pairs, the notifier and the page info, plus a
   * trailing long.
   */
  public final static native void CibPdfEventNotifier_OnPageStart(long jarg1, CibPdfEventNotifier jarg1_, long jarg2, CibPdfEventPageInfo jarg2_, long jarg3);
  public final static native void CibPdfEventNotifier_OnPageImageOutput(long jarg1, CibPdfEventNotifier jarg1_, long jarg2, CibPdfEventPageImageInfo jarg2_, long jarg3);

  /**
   * Page info struct accessors.
   */
  public final static native long new_CibPdfEventPageInfo();
  public final static native void delete_CibPdfEventPageInfo(long jarg1);
  /**
   * Every field has a set and get pair with the same pointer-and-peer arguments; the page index
   * crosses as int while width and height cross as long.
   */
  public final static native void CibPdfEventPageInfo_pageIndex_set(long jarg1, CibPdfEventPageInfo jarg1_, int jarg2);
  public final static native int CibPdfEventPageInfo_pageIndex_get(long jarg1, CibPdfEventPageInfo jarg1_);
  public final static native void CibPdfEventPageInfo_pageWidth_set(long jarg1, CibPdfEventPageInfo jarg1_, long jarg2);
  public final static native long CibPdfEventPageInfo_pageWidth_get(long jarg1, CibPdfEventPageInfo jarg1_);
  public final static native void CibPdfEventPageInfo_pageHeight_set(long jarg1, CibPdfEventPageInfo jarg1_, long jarg2);
  public final static native long CibPdfEventPageInfo_pageHeight_get(long jarg1, CibPdfEventPageInfo jarg1_);

  /**
   * Page image info struct accessors. The image format travels as the int swigValue of
   * CibPdfEventPageImageInfo.Format, and the pixel data as a raw pointer.
   */
  public final static native long new_CibPdfEventPageImageInfo();
  public final static native void delete_CibPdfEventPageImageInfo(long jarg1);
  /**
   * Index and format cross as int; width, height, stride and length cross as long.
   */
  public final static native void CibPdfEventPageImageInfo_pageIndex_set(long jarg1, CibPdfEventPageImageInfo jarg1_, int jarg2);
  public final static native int CibPdfEventPageImageInfo_pageIndex_get(long jarg1, CibPdfEventPageImageInfo jarg1_);
  public final static native void CibPdfEventPageImageInfo_imageFormat_set(long jarg1, CibPdfEventPageImageInfo jarg1_, int jarg2);
  public final static native int CibPdfEventPageImageInfo_imageFormat_get(long jarg1, CibPdfEventPageImageInfo jarg1_);
  public final static native void CibPdfEventPageImageInfo_imageWidth_set(long jarg1, CibPdfEventPageImageInfo jarg1_, long jarg2);
  public final static native long CibPdfEventPageImageInfo_imageWidth_get(long jarg1, CibPdfEventPageImageInfo jarg1_);
  public final static native void CibPdfEventPageImageInfo_imageHeight_set(long jarg1, CibPdfEventPageImageInfo jarg1_, long jarg2);
  public final static native long CibPdfEventPageImageInfo_imageHeight_get(long jarg1, CibPdfEventPageImageInfo jarg1_);
  public final static native void CibPdfEventPageImageInfo_imageStride_set(long jarg1, CibPdfEventPageImageInfo jarg1_, long jarg2);
  public final static native long CibPdfEventPageImageInfo_imageStride_get(long jarg1, CibPdfEventPageImageInfo jarg1_);
  public final static native void CibPdfEventPageImageInfo_imageLength_set(long jarg1, CibPdfEventPageImageInfo jarg1_, long jarg2);
  public final static native long CibPdfEventPageImageInfo_imageLength_get(long jarg1, CibPdfEventPageImageInfo jarg1_);
  /**
   * The data field is exchanged as a long address, so Java code sees the pointer value, not the
   * pixel bytes.
   */
  public final static native void CibPdfEventPageImageInfo_data_set(long jarg1, CibPdfEventPageImageInfo jarg1_, long jarg2);
  public final static native long CibPdfEventPageImageInfo_data_get(long jarg1, CibPdfEventPageImageInfo jarg1_);
}
