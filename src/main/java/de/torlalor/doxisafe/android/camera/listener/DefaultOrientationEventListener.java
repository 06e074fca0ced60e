/*
 * Caches the picture rotation derived from orientation events, using the same quarter-turn
 * snapping and front/back sensor math as the parent, and writes each new value into a Parameters
 * object read once from the camera at construction. While no known orientation has been seen, or
 * after one reported as unknown, getRotation recomputes the value as if the device were at 0
 * degrees.
 */
package de.torlalor.doxisafe.android.camera.listener;

import android.hardware.Camera;

/**
 * Default orientation's listener set's rotation equal to rotation of photo after taking a picture.
 */
public class DefaultOrientationEventListener extends CameraOrientationEventListener {

    private Camera.Parameters cameraParameters;
    /**
     * True until the first known orientation arrives and again whenever the device reports
     * unknown.
     */
    private boolean orientationUnknown = true;
    private int rotation;

    public DefaultOrientationEventListener(int cameraId, Camera camera) {
        super(cameraId, camera);
        if (camera != null && camera.getParameters() != null) {
            this.camera = camera;
            cameraParameters = camera.getParameters();
            rotation = calculateRotation(0);
        }
    }

    public void onOrientationChanged(int orientation) {
        // reads new rotation on changing orientation;
        if (orientation == ORIENTATION_UNKNOWN) {
            orientationUnknown = true;
        } else {
            orientationUnknown = false;
            rotation = calculateRotation(orientation);
            cameraParameters.setRotation(rotation);
        }
    }

    // calculates camera rotation based on current orientation.
    private int calculateRotation(int orientation) {
        int degrees = (orientation + 45) / 90 * 90;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);

        int rotation;

        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            rotation = (info.orientation - degrees + 360) % 360;
        } else {
            rotation = (info.orientation + degrees) % 360;
        }

        return rotation;
    }

    public int getRotation() {
        // Example: a back sensor at 90 with unknown orientation gives (90 + 0) % 360 = 90.
        if (orientationUnknown) {
            rotation = calculateRotation(0);
            cameraParameters.setRotation(rotation);
        }

        return rotation;
    }

    public void setRotation(int rotation) {
        // Only replaces the cached value; the parameters keep their old rotation, and the next
        // known orientation event, or getRotation while orientation is unknown, overwrites it.
        this.rotation = rotation;
    }
}
