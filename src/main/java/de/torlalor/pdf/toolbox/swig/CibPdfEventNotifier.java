/*
 * Java proxy for a native notifier object. swigCPtr holds its address and swigCMemOwn records
 * whether Java must free it. The public constructor allocates the native object and connects this
 * Java object to it as a director, so native-side calls to OnPageStart and OnPageImageOutput can
 * reach Java overrides.
 */
package de.torlalor.pdf.toolbox.swig;

public class CibPdfEventNotifier {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CibPdfEventNotifier(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CibPdfEventNotifier obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Frees the native object at most once: the flag is cleared before the free and the pointer is
   * zeroed after it, so a later call or finalize does nothing.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CibPdfJNI.delete_CibPdfEventNotifier(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  protected void swigDirectorDisconnect() {
    swigCMemOwn = false;
    delete();
  }

  /**
   * After this call, delete only drops the pointer and leaves the native object alive.
   */
  public void swigReleaseOwnership() {
    swigCMemOwn = false;
    CibPdfJNI.CibPdfEventNotifier_change_ownership(this, swigCPtr, false);
  }

  public void swigTakeOwnership() {
    swigCMemOwn = true;
    CibPdfJNI.CibPdfEventNotifier_change_ownership(this, swigCPtr, true);
  }

  public void OnPageStart(CibPdfEventPageInfo pageInfo, SWIGTYPE_p_bool flag) {
    CibPdfJNI.CibPdfEventNotifier_OnPageStart(swigCPtr, this, CibPdfEventPageInfo.getCPtr(pageInfo), pageInfo, SWIGTYPE_p_bool.getCPtr(flag));
  }

  public void OnPageImageOutput(CibPdfEventPageImageInfo imageInfo, SWIGTYPE_p_bool flag) {
    CibPdfJNI.CibPdfEventNotifier_OnPageImageOutput(swigCPtr, this, CibPdfEventPageImageInfo.getCPtr(imageInfo), imageInfo, SWIGTYPE_p_bool.getCPtr(flag));
  }

  public CibPdfEventNotifier() {
    this(CibPdfJNI.new_CibPdfEventNotifier(), true);
    CibPdfJNI.CibPdfEventNotifier_director_connect(this, swigCPtr, swigCMemOwn, true);
  }

}
