package de.torlalor.doxisafe.android.common.listener;

import android.hardware.Camera;

/**
 * Implemented by callers that receive the camera once it has been opened and prepared.
 */
public interface CameraListener {

    /**
     * Called when calling camera preparations is finished.
     *
     * @param camera Camera which is performing actions.
     */
    void onPostCameraOpen(Camera camera);
}
