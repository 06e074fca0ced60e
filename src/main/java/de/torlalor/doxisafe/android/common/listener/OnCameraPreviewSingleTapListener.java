/*
 * Turns a tap on the camera preview into a focus request: a tap inside the overlay view is mapped
 * into a space running from -1000 to 1000 on each axis and passed as a 100-unit-square Area to the
 * subclass's performFocus. The overlay shows progress, then success or failure, and a delayed
 * runnable resets focus and the overlay 2 seconds later. The lifecycle methods cancel that pending
 * reset, and taps are ignored while the preview is stopped.
 */
package de.torlalor.doxisafe.android.common.listener;

import android.graphics.Matrix;
import android.graphics.Rect;
import android.os.Handler;

import de.torlalor.doxisafe.android.common.view.CameraOverlayView;
import de.torlalor.doxisafe.android.common.view.CameraPreview;

public abstract class OnCameraPreviewSingleTapListener implements CameraPreview.OnSingleTapListener {
    protected abstract void performFocus(Area area, final FocusCallback callback);
    protected abstract void resetFocus();

    private Handler handler = new Handler();

    private CameraOverlayView overlayView;

    private boolean previewIsActive = true;

    public OnCameraPreviewSingleTapListener(CameraOverlayView overlayView) {
        this.overlayView = overlayView;
    }

    public void invalidate() {
        handler.removeCallbacks(resetFocusRunnable);
        overlayView.setFocusState(CameraOverlayView.FocusState.NONE);
        overlayView.invalidate();
    }

    @Override
    public void onSingleTap(float x, float y) {
        // The tap is tested against the overlay's bounds, then made relative to its top-left.
        boolean touchInsideOverview = x >= overlayView.getX() && x <= overlayView.getX() + overlayView.getWidth() && y >= overlayView.getY() && y <= overlayView.getY() + overlayView.getHeight();
        if (touchInsideOverview) {
            final float deltaX = x - overlayView.getX();
            final float deltaY = y - overlayView.getY();

            final Area focusArea = buildArea(deltaX, deltaY);
            if (focusArea != null && previewIsActive) {
                // Drops a pending reset so an earlier result cannot clear this new focus.
                handler.removeCallbacks(resetFocusRunnable);

                overlayView.setFocusPoint(deltaX, deltaY);
                overlayView.setFocusState(CameraOverlayView.FocusState.IN_PROGRESS);
                overlayView.invalidate();

                performFocus(focusArea, focusCallback);
            }
        }
    }

    /**
     * E.g. the overlay centre maps to (0, 0) and gives (-50, -50, 50, 50); clamping left and top
     * to -1000..900 keeps the 100-unit box within -1000..1000.
     */
    private Area buildArea(float focusX, float focusY) {
        Matrix matrix = buildPreviewToCameraMatrix();
        if (matrix != null) {
            final float[] src = new float[]{focusX, focusY};
            matrix.mapPoints(src);

            final float x = src[0];
            final float y = src[1];

            final Rect rect = new Rect();
            rect.left = Math.max(-1000, Math.min(900, (int) x - 50));
            rect.top = Math.max(-1000, Math.min(900, (int) y - 50));
            rect.right = rect.left + 100;
            rect.bottom = rect.top + 100;

            return new Area(rect, 1000);
        }

        return null;
    }

    /**
     * The forward matrix maps camera space to the overlay (rotate, scale 2000 units to the overlay
     * size, move the origin to its centre); its inverse maps taps back, and null means it could
     * not be inverted.
     */
    private Matrix buildPreviewToCameraMatrix() {
        Matrix m1 = new Matrix();
        m1.postRotate(getRotation());
        m1.postScale(overlayView.getWidth() / 2000f, overlayView.getHeight() / 2000f);
        m1.postTranslate(overlayView.getWidth() / 2f, overlayView.getHeight() / 2f);

        Matrix m2 = new Matrix();
        return m1.invert(m2) ? m2 : null;
    }

    private FocusCallback focusCallback = new FocusCallback() {
        @Override
        public void onFocus(boolean successful) {
            if (successful) {
                overlayView.setFocusState(CameraOverlayView.FocusState.SUCCESS);
            } else {
                overlayView.setFocusState(CameraOverlayView.FocusState.FAILURE);
            }
            overlayView.invalidate();

            // The result stays visible for 2000 ms before the reset runs.
            handler.postDelayed(resetFocusRunnable, 2000);
        }
    };

    private Runnable resetFocusRunnable = new Runnable() {
        @Override
        public void run() {
            resetFocus();
            overlayView.setFocusState(CameraOverlayView.FocusState.NONE);
            overlayView.invalidate();
        }
    };

    public class Area {
        public final Rect rect;
        public final int weight;

        Area(Rect rect, int weight) {
            this.rect = rect;
            this.weight = weight;
        }
    }

    public interface FocusCallback {
        /**
         * @param successful true, if focus operation was successful, otherwise false
         */
        void onFocus(boolean successful);
    }

    public void onCameraReleased() {
        handler.removeCallbacks(resetFocusRunnable);
    }

    public void onCameraPreviewStopped() {
        handler.removeCallbacks(resetFocusRunnable);
        // Blocks new focus requests until onCameraPreviewStarted.
        previewIsActive = false;
        overlayView.setFocusState(CameraOverlayView.FocusState.NONE);
        overlayView.invalidate();
    }

    public void onCameraPreviewStarted() {
        resetFocus();
        previewIsActive = true;
    }

    protected abstract int getRotation();
}
