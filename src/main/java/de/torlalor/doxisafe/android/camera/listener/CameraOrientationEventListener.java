/*
 * Turns device orientation events into a picture rotation for one camera: each reading is snapped
 * to the nearest multiple of 90 degrees, combined with the sensor's mounting orientation from
 * Camera.getCameraInfo, passed to the camera's parameters and logged.
 */
package de.torlalor.doxisafe.android.camera.listener;

import android.hardware.Camera;
import android.view.OrientationEventListener;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.log.Log;

public class CameraOrientationEventListener extends OrientationEventListener {

    private static final String LOG_TAG = CameraOrientationEventListener.class.getSimpleName();

    protected final int cameraId;
    protected Camera camera;

    public CameraOrientationEventListener(int cameraId, Camera camera) {
        // initializes orientation event listener to determine how much user rotated the device.
        super(ContextProvidingApplication.context());
        this.cameraId = cameraId;
        this.camera = camera;
    }

    public void onOrientationChanged(int orientation) {

        // Orientation is reported as unknown when the device lies nearly flat; no rotation is
        // computed then.
        if (orientation == ORIENTATION_UNKNOWN) {
            return;
        }

        // Rounds to the nearest quarter turn: 44 gives 0, 45 gives 90, 350 gives 360, which the
        // modulo below folds back into 0..359.
        int degrees = (orientation + 45) / 90 * 90;
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);

        int rotation;

        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            // Front cameras are mirrored, so the device rotation is subtracted; adding 360 keeps
            // the value non-negative, e.g. sensor 270 and degrees 90 give 180.
            rotation = (info.orientation - degrees + 360) % 360;
        } else {
            rotation = (info.orientation + degrees) % 360;
        }

        if (camera != null && camera.getParameters() != null) {
            camera.getParameters().setRotation(rotation);

            Log.d(LOG_TAG, "rotation: " + rotation);
        }
    }
}
