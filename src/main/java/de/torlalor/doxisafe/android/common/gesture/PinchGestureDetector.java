package de.torlalor.doxisafe.android.common.gesture;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

/**
 * A pinch gesture detector.
 *
 */
public class PinchGestureDetector extends TwoFingerGestureDetector {

    public static final String LOG_TAG = "PinchGestureDetector";

    /**
     * Starts at 1.0 so reading the factor before any gesture means no scaling.
     */
    private float scaleFactor = 1.0f;
    private float focusX;
    private float focusY;
    private OnScaleListener listener;
    private ScaleGestureDetector gestureDetector;
    private boolean isInitialized = false;

    /**
     * Constructs a pinch gesture detector.
     *
     * @param context the application's context.
     * @param listener the listener notified about scale gestures.
     */
    public PinchGestureDetector(final Context context,
                                final OnScaleListener listener) {
        super(context);
        if (listener == null) {
            throw new IllegalArgumentException("ScaleListener not defined.");
        }
        gestureDetector = new ScaleGestureDetector(context, new ScaleGestureListener());
        this.listener = listener;
        isInitialized = true;
    }

    @Override
    protected void handleStartProgressEvent(int actionCode, MotionEvent event) {

    }

    @Override
    protected void handleInProgressEvent(int actionCode, MotionEvent event) {

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // gestureDetector is only set at the end of the constructor, so events arriving before
        // construction has finished are ignored.
        if (isInitialized) {
            gestureDetector.onTouchEvent(event);
        }
        // Always reports the event as consumed, whether or not a scale was recognised.
        return true;
    }

    public float getScaleFactor() {
        return scaleFactor;
    }

    public float getFocusX() {
        return focusX;
    }

    public float getFocusY() {
        return focusY;
    }

    public interface OnScaleListener {

        /**
         * Notified when a scale gesture begins.
         *
         * @param detector the gesture detector reporting the event.
         * @return <code>true</code> if the gesture was handled, <code>false</code> otherwise.
         */
        boolean onScaleBegin(PinchGestureDetector detector);

        /**
         * Notified when any scale type of gesture is detected.
         *
         * @param detector the gesture detector reporting the event.
         * @return <code>true</code> if the gesture was handled, <code>false</code> otherwise.
         */
        boolean onScale(PinchGestureDetector detector);

        /**
         * Notified when a scale gesture is complete.
         *
         * @param detector the gesture detector reporting the event.
         */
        void onScaleEnd(PinchGestureDetector detector);
    }

    private class ScaleGestureListener extends ScaleGestureDetector.SimpleOnScaleGestureListener {

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            // Focus is captured only when the gesture begins and stays fixed for the rest of it.
            focusX = detector.getFocusX();
            focusY = detector.getFocusY();
            return listener.onScaleBegin(PinchGestureDetector.this);
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Stores the step factor of this event relative to the previous one, not a running
            // total.
            scaleFactor = detector.getScaleFactor();
            return listener.onScale(PinchGestureDetector.this);
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {
            // Multiplies the final step into the stored value, e.g. a last onScale factor of 1.1
            // and an end factor of 1.05 give 1.155.
            scaleFactor *= detector.getScaleFactor();
            listener.onScaleEnd(PinchGestureDetector.this);
        }
    }
}
