/*
 * Java proxy for a native struct that describes one page image: index, width, height, stride,
 * length, format and data pointer. Each accessor reads or writes the native field through
 * CibPdfJNI using swigCPtr. The no-argument constructor allocates the struct and owns it. delete
 * frees the struct once, as in the other proxies: the ownership flag is cleared before the free
 * and the pointer is zeroed after.
 */
package de.torlalor.pdf.toolbox.swig;

public class CibPdfEventPageImageInfo {
  private transient long swigCPtr;
  protected transient boolean swigCMemOwn;

  protected CibPdfEventPageImageInfo(long cPtr, boolean cMemoryOwn) {
    swigCMemOwn = cMemoryOwn;
    swigCPtr = cPtr;
  }

  protected static long getCPtr(CibPdfEventPageImageInfo obj) {
    return (obj == null) ? 0 : obj.swigCPtr;
  }

  protected void finalize() {
    delete();
  }

  public synchronized void delete() {
    if (swigCPtr != 0) {
      if (swigCMemOwn) {
        swigCMemOwn = false;
        CibPdfJNI.delete_CibPdfEventPageImageInfo(swigCPtr);
      }
      swigCPtr = 0;
    }
  }

  public void setPageIndex(int value) {
    CibPdfJNI.CibPdfEventPageImageInfo_pageIndex_set(swigCPtr, this, value);
  }

  public int getPageIndex() {
    return CibPdfJNI.CibPdfEventPageImageInfo_pageIndex_get(swigCPtr, this);
  }

  public void setImageWidth(long value) {
    CibPdfJNI.CibPdfEventPageImageInfo_imageWidth_set(swigCPtr, this, value);
  }

  public long getImageWidth() {
    return CibPdfJNI.CibPdfEventPageImageInfo_imageWidth_get(swigCPtr, this);
  }

  public void setImageHeight(long value) {
    CibPdfJNI.CibPdfEventPageImageInfo_imageHeight_set(swigCPtr, this, value);
  }

  public long getImageHeight() {
    return CibPdfJNI.CibPdfEventPageImageInfo_imageHeight_get(swigCPtr, this);
  }

  public void setImageStride(long value) {
    CibPdfJNI.CibPdfEventPageImageInfo_imageStride_set(swigCPtr, this, value);
  }

  public long getImageStride() {
    return CibPdfJNI.CibPdfEventPageImageInfo_imageStride_get(swigCPtr, this);
  }

  public void setImageLength(long value) {
    CibPdfJNI.CibPdfEventPageImageInfo_imageLength_set(swigCPtr, this, value);
  }

  public long getImageLength() {
    return CibPdfJNI.CibPdfEventPageImageInfo_imageLength_get(swigCPtr, this);
  }

  /**
   * The enum is stored natively as its int swigValue.
   */
  public void setImageFormat(Format value) {
    CibPdfJNI.CibPdfEventPageImageInfo_imageFormat_set(swigCPtr, this, value.swigValue());
  }

  public Format getImageFormat() {
    return Format.swigToEnum(CibPdfJNI.CibPdfEventPageImageInfo_imageFormat_get(swigCPtr, this));
  }

  public void setData(SWIGTYPE_p_unsigned_char value) {
    CibPdfJNI.CibPdfEventPageImageInfo_data_set(swigCPtr, this, SWIGTYPE_p_unsigned_char.getCPtr(value));
  }

  /**
   * The wrapper is created with ownership false, so discarding it never frees the native bytes. A
   * native null pointer yields a Java null.
   */
  public SWIGTYPE_p_unsigned_char getData() {
    long cPtr = CibPdfJNI.CibPdfEventPageImageInfo_data_get(swigCPtr, this);
    return (cPtr == 0) ? null : new SWIGTYPE_p_unsigned_char(cPtr, false);
  }

  public CibPdfEventPageImageInfo() {
    this(CibPdfJNI.new_CibPdfEventPageImageInfo(), true);
  }

  /**
   * Type-safe enum. Constants made with the one-argument constructor take consecutive values from
   * swigNext in declaration order: fRGB565 is 0, fRGB888 is 1 and fBMP is 2. Statics initialise in
   * textual order, so swigNext is reset to 0 only after these constants exist. A new constant must
   * be declared before swigValues and also added to that array.
   */
  public final static class Format {
    public final static Format fRGB565 = new Format("fRGB565");
    public final static Format fRGB888 = new Format("fRGB888");
    public final static Format fBMP = new Format("fBMP");

    public final int swigValue() {
      return swigValue;
    }

    public String toString() {
      return swigName;
    }

    /**
     * The fast path uses the value directly as an index when the constant there carries that
     * value; for example, 1 returns swigValues[1], fRGB888. Otherwise a linear scan runs, and a
     * value such as 5 matches nothing and throws IllegalArgumentException.
     */
    public static Format swigToEnum(int swigValue) {
      if (swigValue < swigValues.length && swigValue >= 0 && swigValues[swigValue].swigValue == swigValue)
        return swigValues[swigValue];
      for (int i = 0; i < swigValues.length; i++)
        if (swigValues[i].swigValue == swigValue)
          return swigValues[i];
      throw new IllegalArgumentException("No enum " + Format.class + " with value " + swigValue);
    }

    private Format(String swigName) {
      this.swigName = swigName;
      this.swigValue = swigNext++;
    }

    /**
     * An explicit value moves swigNext to value+1, so later implicit constants continue from that
     * point.
     */
    private Format(String swigName, int swigValue) {
      this.swigName = swigName;
      this.swigValue = swigValue;
      swigNext = swigValue+1;
    }

    private Format(String swigName, Format swigEnum) {
      this.swigName = swigName;
      this.swigValue = swigEnum.swigValue;
      swigNext = this.swigValue+1;
    }

    private static Format[] swigValues = { fRGB565, fRGB888, fBMP };
    private static int swigNext = 0;
    private final int swigValue;
    private final String swigName;
  }

}
