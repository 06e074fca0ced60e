/*
 * Provides tap-to-focus for the legacy Camera API on top of the common tap listener, which
 * supplies the focus area and callback. performFocus saves the current focus mode, switches to
 * auto focus with the tapped area as focus and metering area where supported, starts autofocus and
 * reports its result; resetFocus restores the saved mode. After onCameraReleased the camera field
 * is null and both methods return without touching the camera.
 */
package de.torlalor.doxisafe.android.camera.listener;

import android.hardware.Camera;

import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.view.CameraOverlayView;

import java.util.ArrayList;
import java.util.List;

/**
 * Listener for tap event for host camera's surface.
 *
 * Also does auto focusing.
 */
public class OnCameraPreviewSingleTapListener extends de.torlalor.doxisafe.android.common.listener.OnCameraPreviewSingleTapListener {

    private static final String LOG_TAG = OnCameraPreviewSingleTapListener.class.getSimpleName();

    private Camera camera;
    /**
     * Null until the first performFocus, so resetFocus does nothing before a tap.
     */
    private String previousFocusMode;
    private int cameraId;

    public OnCameraPreviewSingleTapListener(Camera camera, int cameraId, CameraOverlayView cameraOverlayView) {
        super(cameraOverlayView);
        this.camera = camera;
        this.cameraId = cameraId;
    }

    @Override
    protected int getRotation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);
        // Returns the sensor's mounting orientation, not the current device orientation.
        return info.orientation;
    }

    @Override
    protected void performFocus(final Area area, final FocusCallback callback) {

        if (camera == null) return;

        // Stops any autofocus still running from an earlier tap before reconfiguring.
        camera.cancelAutoFocus();

        List<Camera.Area> cameraAreas = new ArrayList<>();
        cameraAreas.add(new Camera.Area(area.rect, area.weight));

        Camera.Parameters cameraParameters = camera.getParameters();

        previousFocusMode = cameraParameters.getFocusMode();

        cameraParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);

        // UPDATE MODES
        if (cameraParameters.getMaxNumFocusAreas() > 0) {
            cameraParameters.setFocusAreas(cameraAreas);
        }

        if (cameraParameters.getMaxNumMeteringAreas() > 0) {
            cameraParameters.setMeteringAreas(cameraAreas);
        }

        // A rejected parameter set is only logged; autofocus is still started with whatever
        // settings the camera kept.
        try {
            camera.setParameters(cameraParameters);

        } catch (Exception e) {
            Log.e(LOG_TAG, "Camera set parameters error: ", e);
        }

        // autoFocus throws a RuntimeException when starting focus fails; it is then logged and the
        // callback is never called.
        try {
            camera.autoFocus(new Camera.AutoFocusCallback() {
                @Override
                public void onAutoFocus(boolean success, final Camera camera) {
                    callback.onFocus(success);
                }
            });
        } catch (RuntimeException e) {
            Log.e(LOG_TAG, "Autofocus error", e);
        }
    }

    @Override
    protected void resetFocus() {
        if (camera != null && previousFocusMode != null) {
            Camera.Parameters cameraParameters = camera.getParameters();
            cameraParameters.setFocusMode(previousFocusMode);
            camera.setParameters(cameraParameters);
            // Cancels any autofocus still in progress once the saved mode is back.
            camera.cancelAutoFocus();
        }
    }

    public void onCameraReleased() {
        super.onCameraReleased();
        // Null makes later performFocus and resetFocus calls return early.
        camera = null;
    }
}
