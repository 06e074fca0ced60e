package de.torlalor.doxisafe.android.common.listener;

/**
 * Receives each preview frame as raw bytes with its format, bitmap ID and rotation.
 */
public interface CameraPreviewListener {

    /**
     * Called on new camera preview callback.
     *
     * @param data     The camera data.
     * @param format   The camera format.
     * @param bitmapID ID of the bitmap.
     * @param degree   Degree of rotation.
     */
    void onPreviewFrame(byte[] data, int format, int bitmapID, int degree);
}
