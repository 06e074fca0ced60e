package de.torlalor.doxisafe.android.common.callback;

/**
 * This interface provides OCR mode.
 * 
 */
public interface OcrModeCallbacks {

    /**
     * Starts OCR.
     * 
     * @param ocrMode
     *            OCR mode.
     */
    void startOcrMode(int ocrMode);

}
