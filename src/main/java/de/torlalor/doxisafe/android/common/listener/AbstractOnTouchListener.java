package de.torlalor.doxisafe.android.common.listener;

import android.content.Context;
import android.graphics.PointF;
import android.os.Parcel;
import android.os.Parcelable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import de.torlalor.doxisafe.android.common.gesture.PinchGestureDetector;
import de.torlalor.doxisafe.android.common.gesture.RotateGestureDetector;

/**
 * Abstract listener responsible for touch events.
 *
 */
public abstract class AbstractOnTouchListener implements View.OnTouchListener {

    /**
     * Tag for logging.
     */
    public static final String LOG_TAG = "AbstractOnTouchListener";
    /**
     * Rotate gesture detector.
     */
    private RotateGestureDetector rotateDetector = null;
    /**
     * Pinch gesture detector.
     */
    private PinchGestureDetector pinchDetector = null;
    /**
     * Double tap gesture detector.
     */
    GestureDetector doubleTapGestureDetector = null;
    /**
     * Maximum number of pointers used.
     */
    int maxNumberPointers;
    /**
     * Current focus x-value.
     */
    protected float focusX;
    /**
     * Current focus y-value.
     */
    protected float focusY;
    /**
     * True if rotation is enabled, false otherwise.
     */
    private boolean isRotationEnabled = true;
    /**
     * True if scaling is enabled, false otherwise.
     */
    private boolean isScaleEnabled = true;
    /**
     * True if double tap is enabled, false otherwise.
     */
    private boolean isDoubleTapEnabled = true;
    /**
     * Listener for touch events.
     */
    private final OnTouchListenerListener onTouchListenerListener;

    /**
     * The current scale.
     */
    protected float currentScale = 1.0f;
    /**
     * The current rotation (degree).
     */
    protected float currentRotationDegrees = 0.0f;

    /**
     * The new scale.
     */
    protected float scale = 1.0f;
    /**
     * The new rotation (degree).
     */
    protected float rotationDegrees = 0.0f;
    /**
     * The minimum scale available.
     */
    protected float minScale = 1.0f;
    /**
     * The maximum scale available.
     */
    protected float maxScale = 3f;

    /**
     * Previous x and y position of pointer.
     */
    private final PointF previousPointerPosition = new PointF();

    /**
     * Delta position of pointer.
     */
    protected final PointF deltaPointerPosition = new PointF();

    /**
     * State the bitmap is currently in.
     */
    protected State state = State.NONE;

    /**
     * Constructor of abstract image view touch listener.
     *
     * @param context Context.
     * @param onTouchListenerListener Listener listening to events.
     */
    AbstractOnTouchListener(final Context context, final OnTouchListenerListener onTouchListenerListener) {
        final RotateListener rotateListener = new RotateListener();
        final PinchGestureListener pinchGestureListener = new PinchGestureListener();
        final GestureListener doubleTapGestureListener = new GestureListener();
        rotateDetector = new RotateGestureDetector(context, rotateListener);
        pinchDetector = new PinchGestureDetector(context, pinchGestureListener);
        doubleTapGestureDetector = new GestureDetector(context, doubleTapGestureListener);
        this.onTouchListenerListener = onTouchListenerListener;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Reset on each first touch, then keep the highest pointer count seen in the gesture, so
        // onFling can tell a one-finger swipe from a multi-finger one.
        if (event.getAction() != MotionEvent.ACTION_DOWN) {
            maxNumberPointers = Math.max(event.getPointerCount(), maxNumberPointers);
        } else {
            maxNumberPointers = event.getPointerCount();
        }
        // Pinch and rotate run before the drag handling below, so a state they set (ZOOM, ROTATE)
        // already blocks dragging on this same event.
        if (isScaleEnabled) {
            if (pinchDetector != null) {
                pinchDetector.onTouchEvent(event);
            }
        }
        boolean retVal = false;
        if (isRotationEnabled) {
            if (rotateDetector != null) {
                retVal = rotateDetector.onTouchEvent(event);
            }
        }
        if (doubleTapGestureDetector != null) {
            retVal = doubleTapGestureDetector.onTouchEvent(event);
        }
        final PointF currentPointerPosition = new PointF(event.getX(), event.getY());
        // Dragging runs only when idle, or while dragging with a single finger. A second finger
        // during a drag drops the state to NONE below, so pinch or rotate can take the gesture
        // over.
        if (state == State.NONE || (state == State.DRAG && event.getPointerCount() == 1)) {
            switch (event.getActionMasked()) {
                case MotionEvent.ACTION_DOWN:
                    previousPointerPosition.set(currentPointerPosition);
                    state = State.DRAG;
                    onPostTouchActionDown();
                    break;
                case MotionEvent.ACTION_MOVE:
                    if (state == State.NONE && previousPointerPosition.equals(0, 0)) {
                        // Start dragging when the move was not preceded by a down event.
                        state = State.DRAG;
                        previousPointerPosition.set(currentPointerPosition);
                        onPostTouchActionDown();
                    } else if (state == State.DRAG) {
                        // The delta is for this event only, not the total since the first touch.
                        // Subclasses read it in onPostTouchActionMove.
                        final float deltaX = currentPointerPosition.x - previousPointerPosition.x;
                        final float deltaY = currentPointerPosition.y - previousPointerPosition.y;
                        deltaPointerPosition.set(deltaX, deltaY);
                        previousPointerPosition.set(currentPointerPosition.x, currentPointerPosition.y);
                        onPostTouchActionMove();
                    }
                    break;
                case MotionEvent.ACTION_UP:
                case MotionEvent.ACTION_POINTER_UP:
                    if (state == State.DRAG || state == State.ZOOM) {
                        sendCancelEvent();
                        retVal = true;
                    }
                    state = State.NONE;
                    // Reset current pointer position to prepare for next move.
                    previousPointerPosition.set(0, 0);
                    deltaPointerPosition.set(0, 0);
                    break;
                default:
                    break;
            }
        } else if (state == State.DRAG) {
            state = State.NONE;
        }
        // Keep claiming the stream while any gesture state is active, or the view stops receiving
        // the follow-up events.
        return retVal || state != State.NONE;
    }

    public abstract void sendCancelEvent();

    protected abstract void performClick(MotionEvent event);

    protected abstract void onPostTouchActionDown();

    protected abstract void onPostTouchActionMove();

    protected abstract void onPreRotateEnd();

    /**
     * The state of scaling.
     */
    public enum State {
        NONE,
        DRAG,
        ZOOM,
        ROTATE,
        DOUBLE_TAP,
        CLICK
    }

    /**
     * Returns the current state.
     *
     * @return Returns the current state.
     */
    public State getState() {
        return state;
    }

    /**
     * @param state The new state of the bitmap.
     */
    public void setState(final State state) {
        this.state = state;
    }

    /**
     * Checks scale.
     */
    protected void checkScale() {
        // Snap to a bound when within 0.005 of it or beyond it. Example: min 1.0 and scale 1.004
        // gives 1.0; max 3.0 and scale 2.996 gives 3.0.
        if (scale - 0.005f <= minScale || scale + 0.005f <= minScale) {
            scale = minScale;
        }
        if (scale - 0.005f >= maxScale || scale + 0.005f >= maxScale) {
            scale = maxScale;
        }
    }

    /**
     * Checks rotation.
     *
     * @return True if rotation is enabled, false otherwise.
     */
    public boolean isRotationEnabled() {
        return isRotationEnabled;
    }

    /**
     * @param isRotationEnabled True if rotation is enabled, false otherwise.
     */
    protected void setRotationEnabled(final boolean isRotationEnabled) {
        this.isRotationEnabled = isRotationEnabled;
    }

    /**
     * Checks scaling.
     *
     * @return True if scaling is enabled, false otherwise.
     */
    public boolean isScaleEnabled() {
        return isScaleEnabled;
    }

    /**
     * @param scaleEnabled True if scaling is enabled, false otherwise.
     */
    public void setScaleEnabled(final boolean scaleEnabled) {
        isScaleEnabled = scaleEnabled;
    }

    /**
     * @param doubleTapEnabled True if double tap is enabled, false otherwise.
     */
    protected void setDoubleTapEnabled(final boolean doubleTapEnabled) {
        isDoubleTapEnabled = doubleTapEnabled;
    }

    /**
     * Rotate listener.
     */
    private class RotateListener extends RotateGestureDetector.SimpleOnRotateGestureListener {

        /**
         * Minimum angle for rotation start.
         */
        private final int minAngle = 15;

        @Override
        public boolean onRotate(final RotateGestureDetector detector) {
            // Rotation accumulates with the detector's delta negated. Until it differs from
            // currentRotationDegrees by more than 15°, the gesture is only pending. On crossing,
            // rotationDegrees is reset to the current value, so the 15° used to unlock rotation is
            // not applied. Example: current 0 and deltas summing to -16 give 16, which resets to 0
            // and enters ROTATE.
            rotationDegrees -= detector.getRotationDegreesDelta();
            if (state == State.NONE || state == State.DRAG) {
                if (Math.abs(currentRotationDegrees - rotationDegrees) > minAngle) {
                    rotationDegrees = currentRotationDegrees;
                    state = State.ROTATE;
                }
            }
            return true;
        }

        @Override
        public void onRotateEnd(final RotateGestureDetector detector) {
            if (state == State.ROTATE) {
                // Snap to a quarter turn by magnitude and sign. |r| < 45 gives 0, 100 gives 90,
                // -100 gives 270, 180 ± 45 gives 180, 300 gives 270, -250 gives 90, and 315 or
                // more gives 0. Zero counts as not positive but always snaps to 0.
                final float absRotation = Math.abs(rotationDegrees);
                final boolean isPositive = Math.signum(rotationDegrees) == 1.0f;
                if (absRotation < 45) {
                    rotationDegrees = 0;
                } else if (absRotation < 135) {
                    rotationDegrees = (!isPositive ? 270 : 90);
                } else if (absRotation < 225) {
                    rotationDegrees = 180;
                } else if (absRotation < 315) {
                    rotationDegrees = (isPositive ? 270 : 90);
                } else {
                    rotationDegrees = 0;
                }
                // Called while the state is still ROTATE, with rotationDegrees already snapped.
                onPreRotateEnd();
                state = State.NONE;
            }
        }
    }

    /**
     * Scale listener.
     */
    private final class PinchGestureListener implements PinchGestureDetector.OnScaleListener {

        /**
         * Minimum zoom out allowed.
         */
        private final float minZoomIn = 0.75f;
        /**
         * Maximum zoom in allowed.
         */
        private final float minZoomOut = 1.20f;

        @Override
        public boolean onScaleBegin(final PinchGestureDetector pinchGestureDetector) {
            focusX = pinchGestureDetector.getFocusX();
            focusY = pinchGestureDetector.getFocusY();
            return true;
        }

        @Override
        public boolean onScale(final PinchGestureDetector pinchGestureDetector) {
            // An idle or dragging pinch becomes ZOOM only once currentScale/scale leaves [0.75,
            // 1.20], or at once if rotation is disabled. Example: currentScale 1 and scale 1.4
            // give a ratio of about 0.714, which starts ZOOM. Scale then restarts from
            // currentScale, so the threshold travel is not applied.
            if (state == State.NONE || state == State.DRAG) {
                scale *= pinchGestureDetector.getScaleFactor();
                if ((currentScale / scale) < minZoomIn || (currentScale / scale) > minZoomOut || !isRotationEnabled) {
                    scale = currentScale;
                    state = State.ZOOM;
                }
            } else if (state == State.ZOOM) {
                scale *= pinchGestureDetector.getScaleFactor();
            }
            return true;
        }

        @Override
        public void onScaleEnd(final PinchGestureDetector pinchGestureDetector) {
            if (state == State.ZOOM) {
                state = State.NONE;
            }
            // Runs for every pinch, zoomed or not. Any scale not carried into currentScale is
            // discarded here.
            scale = currentScale;
        }
    }

    /**
     * Gesture listener.
     */
    private class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public void onLongPress(final MotionEvent e) {
            if(onTouchListenerListener != null) {
                onTouchListenerListener.onLongPress();
            }
        }

        /**
         * Double tap recognized.
         *
         * @param event Motion event.
         * @return True if double tap is enabled, false otherwise.
         */
        @Override
        public boolean onDoubleTap(final MotionEvent event) {
            final boolean retVal;
            if (!isDoubleTapEnabled) {
                retVal = false;
            } else {
                // Toggles between minScale and twice minScale, only from NONE. Example: minScale 1
                // at scale 1 gives 2, at 1.5 gives 1. Focus moves to the tap point. Returns true
                // even when the state blocked the toggle.
                if (state == State.NONE) {
                    state = State.DOUBLE_TAP;
                    if (scale == minScale) {
                        scale = minScale * 2;
                    } else {
                        scale = minScale;
                    }
                    focusX = event.getX();
                    focusY = event.getY();
                }
                retVal = true;
            }
            return retVal;
        }

        /**
         * Perform click if double tap is finished.
         *
         * @param motionEvent Motion event.
         * @return True if click is released.
         */
        @Override
        public boolean onSingleTapConfirmed(final MotionEvent motionEvent) {
            // Fires only after the double-tap window has passed. CLICK is set before performClick
            // runs.
            if (state == State.NONE) {
                state = State.CLICK;
                performClick(motionEvent);
            }
            return true;
        }

        /**
         * Swipe top recognized.
         *
         * @param e1        first event
         * @param e2        second event
         * @param velocityX velocity of x
         * @param velocityY velocity of y
         * @return always false
         */
        @Override
        public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
            // An upward swipe needs a single finger throughout, more than 150 px of upward travel
            // and more than 100 px/s vertical speed. Returning false leaves the fling unconsumed.
            if (e1 != null && e2 != null && maxNumberPointers == 1) {
                final float diffY = e2.getY() - e1.getY();
                if (Math.abs(diffY) > 150 && Math.abs(velocityY) > 100 && diffY < 0) {
                    if(onTouchListenerListener != null) {
                        onTouchListenerListener.onSwipeTop();
                    }
                }
            }

            return false;
        }
    }

    /**
     * Holds view port information.
     */
    public static class Viewport implements Parcelable {

        /**
         * Scale factor.
         */
        public float scale = -1f;
        /**
         * Minimum scale factor.
         */
        public float minScale = -1f;
        /**
         * Rotation in degrees.
         */
        public float rotationDegrees = 0f;
        /**
         * Current focus x-value.
         */
        public float focusX;
        /**
         * Current focus y-value.
         */
        public float focusY;
        /**
         * Current view width.
         */
        public float viewWidth;
        /**
         * Current view height.
         */
        public float viewHeight;
        /**
         * Width of the source bitmap.
         */
        public float sourceBitmapWidth;
        /**
         * Height of the source bitmap.
         */
        public float sourceBitmapHeight;

        public Viewport() {
        }

        /**
         * Creator interface.
         */
        public static final Parcelable.Creator<Viewport> CREATOR = new Parcelable.Creator<Viewport>() {
            public Viewport createFromParcel(final Parcel in) {
                return new Viewport(in);
            }

            public Viewport[] newArray(final int size) {
                return new Viewport[size];
            }
        };

        /**
         * @param in Set view port.
         */
        private Viewport(final Parcel in) {
            // The read order must match writeToParcel exactly. The floats carry no tags, so
            // reordering either side swaps fields silently.
            focusX = in.readFloat();
            focusY = in.readFloat();
            scale = in.readFloat();
            rotationDegrees = in.readFloat();
            viewWidth = in.readFloat();
            viewHeight = in.readFloat();
            minScale = in.readFloat();
            sourceBitmapWidth = in.readFloat();
            sourceBitmapHeight = in.readFloat();
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel destination, final int flags) {
            // Keep this order in step with the Parcel constructor above.
            destination.writeFloat(focusX);
            destination.writeFloat(focusY);
            destination.writeFloat(scale);
            destination.writeFloat(rotationDegrees);
            destination.writeFloat(viewWidth);
            destination.writeFloat(viewHeight);
            destination.writeFloat(minScale);
            destination.writeFloat(sourceBitmapWidth);
            destination.writeFloat(sourceBitmapHeight);
        }
    }
}
