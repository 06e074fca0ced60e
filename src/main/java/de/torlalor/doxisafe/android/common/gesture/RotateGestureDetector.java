package de.torlalor.doxisafe.android.common.gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * A rotate gesture detector: follows the turn of the line between two fingers.
 *
 */
public class RotateGestureDetector extends TwoFingerGestureDetector {

    public static final String LOG_TAG = "RotateGestureDetector";

    private final OnRotateGestureListener listener;

    /**
     * Constructs a rotate gesture detector.
     *
     * @param context the application's context.
     * @param listener the listener notified about rotate gestures.
     */
    public RotateGestureDetector(final Context context,
                                 final OnRotateGestureListener listener) {
        super(context);
        if (listener == null) {
            throw new IllegalArgumentException("RotateListener not defined.");
        }
        this.listener = listener;
    }

    @Override
    protected void handleStartProgressEvent(int actionCode, MotionEvent event) {
        // A gesture starts when a second finger touches down, if the listener takes it.
        if (actionCode == MotionEvent.ACTION_POINTER_DOWN && event.getPointerCount() >= 2) {
            resetState();
            previousEvent = MotionEvent.obtain(event);
            updateStateByEvent(event);
            gestureInProgress = listener.onRotateBegin(this);
            if (!gestureInProgress) {
                resetState();
            }
        }
    }

    @Override
    protected void handleInProgressEvent(int actionCode, MotionEvent event) {
        switch (actionCode) {
            case MotionEvent.ACTION_POINTER_UP:
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Lifting any finger ends the gesture.
                listener.onRotateEnd(this);
                resetState();
                break;
            case MotionEvent.ACTION_MOVE:
                if (event.getPointerCount() < 2) {
                    break;
                }
                updateStateByEvent(event);
                // The delta keeps growing from the last accepted event until the listener takes
                // it, so small moves the listener passes on are not lost.
                if (listener.onRotate(this)) {
                    acceptCurrentEvent();
                }
                break;
            default:
                break;
        }
    }

    /**
     * The turn of the line between the two fingers since the last accepted event. On the screen,
     * where y points down, a counter-clockwise turn is positive.
     *
     * @return the turn in degrees, between -180 and 180.
     */
    public float getRotationDegreesDelta() {
        final double previousAngle = Math.atan2(previousFingerDiffY, previousFingerDiffX);
        final double currentAngle = Math.atan2(currentFingerDiffY, currentFingerDiffX);
        double delta = Math.toDegrees(previousAngle - currentAngle);
        // Crossing the ±180° line of atan2 must not read as almost a full turn.
        if (delta > 180) {
            delta -= 360;
        } else if (delta < -180) {
            delta += 360;
        }
        return (float) delta;
    }

    public interface OnRotateGestureListener {

        /**
         * Notified when a rotate gesture begins.
         *
         * @param detector the gesture detector reporting the event.
         * @return <code>true</code> to follow the gesture, <code>false</code> to ignore it.
         */
        boolean onRotateBegin(RotateGestureDetector detector);

        /**
         * Notified when the fingers of a rotate gesture move.
         *
         * @param detector the gesture detector reporting the event.
         * @return <code>true</code> if the delta was used, so the next delta starts from here.
         */
        boolean onRotate(RotateGestureDetector detector);

        /**
         * Notified when a rotate gesture is complete.
         *
         * @param detector the gesture detector reporting the event.
         */
        void onRotateEnd(RotateGestureDetector detector);
    }

    /**
     * A listener that takes every gesture and does nothing; extend it and override what is needed.
     */
    public static class SimpleOnRotateGestureListener implements OnRotateGestureListener {

        @Override
        public boolean onRotateBegin(RotateGestureDetector detector) {
            return true;
        }

        @Override
        public boolean onRotate(RotateGestureDetector detector) {
            return false;
        }

        @Override
        public void onRotateEnd(RotateGestureDetector detector) {
        }
    }
}
