package com.selveza.gobmobile.base;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Contains individual metadata used for single pages that can also be a part of multi-page document
 */
public class PdfPageMetadata implements Serializable {

    /**
     * Source-only marker for String fields that hold the constants below; nothing is checked at
     * runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface TextOrigin {}
    public static final String TEXT = "TEXT";
    public static final String OCR = "OCR";
    public static final String TEXT_AND_OCR = "TEXT+OCR";
    public static final String NONE = "NONE";

    @TextOrigin
    public String textOrigin;
    /** Page number in a multipage document */
    public int pageNumber;
    /** Document that this page is a part of (for single pages, this equals to the document that contains this page) */
    public PdfMetadata document = new PdfMetadata();

    /**
     * Maps a stored string to its constant. Null or unknown values become NONE.
     */
    public static String valueTextOrigin(String value) {
        if (null != value) {
            if(value.equals(TEXT)) {
                return TEXT;
            }
            else if(value.equals(OCR)) {
                return OCR;
            }
            else if(value.equals(TEXT_AND_OCR)) {
                return TEXT_AND_OCR;
            }
        }
        return PdfPageMetadata.NONE;
    }

    /**
     * A null origin is ignored, and an unset or NONE origin takes the new value. TEXT and OCR
     * combine to TEXT_AND_OCR in either order. Every other pair keeps the current value, e.g. TEXT
     * then TEXT stays TEXT, and TEXT_AND_OCR never changes.
     */
    public void setTextOrigin(String origin) {
        if(null != origin) {
            if(null == textOrigin || textOrigin.equals(PdfPageMetadata.NONE)) {
                textOrigin = origin;
            } else if(( textOrigin.equals(PdfPageMetadata.TEXT) && origin.equals(PdfPageMetadata.OCR) ) ||
                    ( textOrigin.equals(PdfPageMetadata.OCR) && origin.equals(PdfPageMetadata.TEXT) )) {
                textOrigin = TEXT_AND_OCR;
            }
        }
    }

    public String getTextOrigin()
    {
        return textOrigin;
    }
}
