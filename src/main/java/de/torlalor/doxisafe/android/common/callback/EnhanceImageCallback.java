package de.torlalor.doxisafe.android.common.callback;

/**
 * This interface provides callbacks for starting the enhance process.
 */
public interface EnhanceImageCallback {

    /**
     * Starts the enhance process.
     */
    void prepareScannedImagesForPdf();

}
