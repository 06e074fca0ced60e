/*
 * Java proxy for a native page-info struct with index, width and height fields, each read or
 * written through CibPdfJNI. The no-argument constructor allocates the struct and owns it. delete
 * frees it at most once and zeroes swigCPtr, so a later finalize does nothing.
 */
package de.torlalor.pdf.toolbox.swig;

public class CibPdfEventPageInfo {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CibPdfEventPageInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  /**
   * A null object maps to a 0 address, which is how OnPageStart passes a missing pageInfo to
   * native code.
   */
  protected static long getCPtr(CibPdfEventPageInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CibPdfJNI.delete_CibPdfEventPageInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setPageIndex(int value) {
    CibPdfJNI.CibPdfEventPageInfo_pageIndex_set(swigCPtr, this, value);
  }

  public int getPageIndex() {
    return CibPdfJNI.CibPdfEventPageInfo_pageIndex_get(swigCPtr, this);
  }

  public void setPageWidth(long value) {
    CibPdfJNI.CibPdfEventPageInfo_pageWidth_set(swigCPtr, this, value);
  }

  public long getPageWidth() {
    return CibPdfJNI.CibPdfEventPageInfo_pageWidth_get(swigCPtr, this);
  }

  public void setPageHeight(long value) {
    CibPdfJNI.CibPdfEventPageInfo_pageHeight_set(swigCPtr, this, value);
  }

  public long getPageHeight() {
    return CibPdfJNI.CibPdfEventPageInfo_pageHeight_get(swigCPtr, this);
  }

  public CibPdfEventPageInfo() {
    this(CibPdfJNI.new_CibPdfEventPageInfo(), true);
  }

}
