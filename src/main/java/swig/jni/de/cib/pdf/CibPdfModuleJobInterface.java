/*
 * Java proxy for one native PDF job object. It keeps the object's address in swigCPtr and, in
 * swigCMemOwn, whether this proxy must free it. Each method passes the address and the proxy
 * itself to pdfModuleJNI. delete frees the native object once, and only if it is owned, then
 * zeroes the address so later delete or finalize calls do nothing.
 */
package swig.jni.de.cib.pdf;

public class CibPdfModuleJobInterface {
  /**
   * Native address of the wrapped object; 0 once deleted.
   */
  private transient long swigCPtr;
  /**
   * True only while this proxy is responsible for freeing the native object.
   */
  protected transient boolean swigCMemOwn;

  public CibPdfModuleJobInterface(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CibPdfModuleJobInterface obj) {
    // A null proxy maps to address 0.
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  /**
   * Synchronized, and the owner flag is cleared before the native free, so an explicit delete
   * racing with finalize frees the object at most once.
   */
  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        pdfModuleJNI.delete_CibPdfModuleJobInterface(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public CibPdfModuleJobInterface() {
    // Creates a new native object and takes ownership of it, so delete or finalize will free it.
    this(pdfModuleJNI.new_CibPdfModuleJobInterface(), true);
  }

  public void setProperty(String name, String value) {
    pdfModuleJNI.CibPdfModuleJobInterface_setProperty(swigCPtr, this, name, value);
  }

  public String getProperty(String name) {
    return pdfModuleJNI.CibPdfModuleJobInterface_getProperty(swigCPtr, this, name);
  }

  public long execute() {
    return pdfModuleJNI.CibPdfModuleJobInterface_execute(swigCPtr, this);
  }

  public String getVersionText() {
    return pdfModuleJNI.CibPdfModuleJobInterface_getVersionText(swigCPtr, this);
  }

}
