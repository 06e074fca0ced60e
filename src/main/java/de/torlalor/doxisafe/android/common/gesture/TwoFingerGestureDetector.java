package de.torlalor.doxisafe.android.common.gesture;

import android.content.Context;
import android.view.MotionEvent;

/**
 * Base of gesture detectors that follow two fingers. It hands every touch event to
 * handleStartProgressEvent while no gesture runs and to handleInProgressEvent while one does, and
 * keeps the vector from the first to the second finger for the previous and the current event.
 *
 */
public abstract class TwoFingerGestureDetector {

    protected final Context context;
    /**
     * True between the start and the end of a gesture.
     */
    protected boolean gestureInProgress;
    /**
     * The event the current finger vector is compared with.
     */
    protected MotionEvent previousEvent;
    /**
     * The latest event seen during a gesture.
     */
    protected MotionEvent currentEvent;

    protected float previousFingerDiffX;
    protected float previousFingerDiffY;
    protected float currentFingerDiffX;
    protected float currentFingerDiffY;

    protected TwoFingerGestureDetector(final Context context) {
        this.context = context;
    }

    /**
     * Feeds a touch event to the detector.
     *
     * @param event the touch event.
     * @return <code>true</code>, the event was looked at.
     */
    public boolean onTouchEvent(MotionEvent event) {
        final int actionCode = event.getActionMasked();
        if (!gestureInProgress) {
            handleStartProgressEvent(actionCode, event);
        } else {
            handleInProgressEvent(actionCode, event);
        }
        return true;
    }

    /**
     * Called with events while no gesture runs; decides whether one starts.
     *
     * @param actionCode the masked action of the event.
     * @param event the touch event.
     */
    protected abstract void handleStartProgressEvent(int actionCode, MotionEvent event);

    /**
     * Called with events while a gesture runs; decides whether it goes on or ends.
     *
     * @param actionCode the masked action of the event.
     * @param event the touch event.
     */
    protected abstract void handleInProgressEvent(int actionCode, MotionEvent event);

    /**
     * Takes the given event as the current one and computes the finger vectors of the previous
     * and the current event. Needs a previous event with at least two pointers.
     *
     * @param event the current touch event, with at least two pointers.
     */
    protected void updateStateByEvent(MotionEvent event) {
        if (currentEvent != null) {
            currentEvent.recycle();
        }
        currentEvent = MotionEvent.obtain(event);

        previousFingerDiffX = previousEvent.getX(1) - previousEvent.getX(0);
        previousFingerDiffY = previousEvent.getY(1) - previousEvent.getY(0);
        currentFingerDiffX = event.getX(1) - event.getX(0);
        currentFingerDiffY = event.getY(1) - event.getY(0);
    }

    /**
     * Makes the current event the one later events are compared with.
     */
    protected void acceptCurrentEvent() {
        if (previousEvent != null) {
            previousEvent.recycle();
        }
        previousEvent = MotionEvent.obtain(currentEvent);
    }

    /**
     * Ends any gesture and drops the kept events.
     */
    protected void resetState() {
        if (previousEvent != null) {
            previousEvent.recycle();
            previousEvent = null;
        }
        if (currentEvent != null) {
            currentEvent.recycle();
            currentEvent = null;
        }
        gestureInProgress = false;
    }
}
