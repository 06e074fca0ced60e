/*
 * Checked exception for a cancelled OCR scan; with no resource id constructor, getMessage returns
 * the given text.
 */
package de.torlalor.doxisafe.android.common.exception;

public class OcrScanCancelledException extends AndroidCheckedException {

    public OcrScanCancelledException(String message) {
        super(message);
    }

    public OcrScanCancelledException(String message, Throwable e) {
        super(message, e);
    }
}
