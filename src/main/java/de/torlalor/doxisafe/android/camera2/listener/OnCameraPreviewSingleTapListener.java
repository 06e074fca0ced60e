/*
 * Handles a tap on the Camera2 preview by metering and focusing on the tapped area. performFocus
 * stops the repeating preview, sends a capture that cancels autofocus with AF switched off, and
 * sets AE and AF regions converted from the tap area. It then sends an AF START capture. When that
 * capture completes, its callback clears the trigger, restarts the repeating preview and reports
 * success on the main thread. All of this works on the session and request builder handed in by
 * the caller, changing that builder in place.
 */
package de.torlalor.doxisafe.android.camera2.listener;

import android.graphics.Rect;
import android.hardware.camera2.CameraAccessException;
import android.hardware.camera2.CameraCaptureSession;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraMetadata;
import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;
import android.hardware.camera2.params.MeteringRectangle;
import android.os.Handler;
import android.os.Looper;

import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.view.CameraOverlayView;

public class OnCameraPreviewSingleTapListener extends de.torlalor.doxisafe.android.common.listener.OnCameraPreviewSingleTapListener {
    private static final String LOG_TAG = OnCameraPreviewSingleTapListener.class.getSimpleName();

    private CameraCharacteristics mCharacteristics;
    /**
     * The builder is used directly, not rebuilt here, so the regions, AF mode and trigger set here
     * stay in it for any request built from it later.
     */
    private CaptureRequest.Builder mPreviewRequestBuilder;
    private CameraCaptureSession mCaptureSession;
    private Handler mBackgroundHandler;

    public OnCameraPreviewSingleTapListener(final CameraOverlayView cameraOverlayView,
                                            final CameraCharacteristics characteristics,
                                            final CameraCaptureSession captureSession,
                                            final CaptureRequest.Builder previewRequestBuilder,
                                            final Handler backgroundHandler) {
        super(cameraOverlayView);
        this.mCharacteristics = characteristics;
        this.mCaptureSession = captureSession;
        this.mPreviewRequestBuilder = previewRequestBuilder;
        this.mBackgroundHandler = backgroundHandler;
    }

    @Override
    protected int getRotation() {
        // Reports the sensor's mounting angle in degrees to the parent class; the Integer key
        // value is unboxed.
        return mCharacteristics.get(CameraCharacteristics.SENSOR_ORIENTATION);
    }

    @Override
    protected void performFocus(final Area area,
                                final FocusCallback callback) {
        // Runs once the AF START capture completes. It clears the trigger so the restarted
        // repeating preview does not carry START on every frame. It then reports true after a
        // fixed 1000 ms without reading the AF state from the result.
        CameraCaptureSession.CaptureCallback captureCallback = new CameraCaptureSession.CaptureCallback() {
            @Override
            public void onCaptureCompleted(CameraCaptureSession session, CaptureRequest request, TotalCaptureResult result) {
                try {
                    // After this, the camera will go back to the normal state of preview.
                    mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, null);
                    mCaptureSession.setRepeatingRequest(mPreviewRequestBuilder.build(),
                        null, null);

                    new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            callback.onFocus(true);
                        }
                    }, 1000);
                } catch (CameraAccessException e) {
                    Log.d(LOG_TAG, e.getMessage(), e);
                }
            }
        };

        // previousAfMode is read before AF_MODE is overwritten with OFF, so it can be restored
        // below when AF regions are unsupported.
        try {
            // cancel any running focus trigger and send it to the camera
            mCaptureSession.stopRepeating();
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_CANCEL);
            final Integer previousAfMode = mPreviewRequestBuilder.get(CaptureRequest.CONTROL_AF_MODE);
            // turn af off
            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_OFF);
            mCaptureSession.capture(mPreviewRequestBuilder.build(),
                null, null);

            // One region serves both AE and AF; each key is set only if the camera reports at
            // least one region of that kind.
            MeteringRectangle[] focusAreas = {convertAreaToMeteringRectangle(area)};

            if (isMeteringAreaAESupported()) {
                mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AE_REGIONS, focusAreas);
            }

            // Without AF region support, the previous AF mode is restored and the START trigger is still sent.
            if (isMeteringAreaAFSupported()) {
                mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_REGIONS, focusAreas);
                // set af mode to auto
                mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, CameraMetadata.CONTROL_AF_MODE_AUTO);
            } else {
                mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_MODE, previousAfMode);
            }

            mPreviewRequestBuilder.set(CaptureRequest.CONTROL_AF_TRIGGER, CameraMetadata.CONTROL_AF_TRIGGER_START);
        } catch (CameraAccessException e) {
            Log.d(LOG_TAG, e.getMessage(), e);
        }

        // Sent in its own try block so the START capture still goes out even if an earlier step
        // threw. Its completion callback runs on mBackgroundHandler.
        try {
            // Tell the camera to lock focus.
            mCaptureSession.capture(mPreviewRequestBuilder.build(),
                captureCallback, mBackgroundHandler);
        } catch (CameraAccessException e) {
            Log.d(LOG_TAG, e.getMessage(), e);
        }
    }

    private boolean isMeteringAreaAESupported() {
        // A maximum region count of zero means the camera takes no regions of this kind; the value
        // is unboxed before the comparison.
        return mCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AE) > 0;
    }

    private boolean isMeteringAreaAFSupported() {
        return mCharacteristics.get(CameraCharacteristics.CONTROL_MAX_REGIONS_AF) > 0;
    }

    @Override
    protected void resetFocus() {

    }

    /**
     * Treats area coordinates as spanning -1000 to 1000 and maps them linearly onto the viewable
     * rect, as rect.left + (x + 1000) / 2000 * width. With a rect 4000 wide at left 0, an area
     * left edge of -100 becomes 900/2000*4000 = 1800. The weight is passed through unchanged.
     */
    private MeteringRectangle convertAreaToMeteringRectangle(final Area area) {
        // Viewable sensor area
        Rect rect = getViewableRect();

        int left = rect.left + (int) (((area.rect.left + 1000) / 2000f) * rect.width());
        int right = rect.left + (int) (((area.rect.right + 1000) / 2000f) * rect.width());
        int top = rect.top + (int) (((area.rect.top + 1000) / 2000f) * rect.height());
        int bottom = rect.top + (int) (((area.rect.bottom + 1000) / 2000f) * rect.height());

        Rect meteringRect = new Rect(left, top, right, bottom);

        // Create rectangle ( including weight )
        return new MeteringRectangle(meteringRect,
            area.weight);
    }

    private Rect getViewableRect() {
        // When a crop region is set, it is the part of the sensor actually shown, so the tap maps
        // into the zoomed view.
        Rect rect = mPreviewRequestBuilder.get(CaptureRequest.SCALER_CROP_REGION);

        if (rect != null) {
            return rect;
        }

        // Otherwise falls back to the active pixel array moved to the origin, keeping its width
        // and height, so (8, 8, 4008, 3008) becomes (0, 0, 4000, 3000).
        rect = this.mCharacteristics.get(CameraCharacteristics.SENSOR_INFO_ACTIVE_ARRAY_SIZE);
        rect.right = rect.right - rect.left;
        rect.left = 0;
        rect.bottom = rect.bottom - rect.top;
        rect.top = 0;

        return rect;
    }
}
