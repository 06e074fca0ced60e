package de.torlalor.doxisafe.android.common.listener;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

/**
 * Reacts to touch event and dispatches appropriate responses.
 */
public abstract class SwipeTouchListener implements View.OnTouchListener {

    private static final int SWIPE_THRESHOLD = 100;
    private static final int SWIPE_VELOCITY_THRESHOLD = 100;

    private final GestureDetector gestureDetector;

    /**
     * A touch listener with default threshold values.
     *
     * @param context The context of the UI to use with the listener.
     */
    protected SwipeTouchListener(final Context context) {
        gestureDetector = new GestureDetector(context, new GestureListener());
    }

    public boolean onTouch(final View v, final MotionEvent event) {
        return gestureDetector.onTouchEvent(event);
    }

    private final class GestureListener extends GestureDetector.SimpleOnGestureListener {

        @Override
        public boolean onDown(final MotionEvent e) {
            // Returning true consumes ACTION_DOWN, so the view keeps receiving the rest of the
            // gesture; without it no fling would be detected.
            return true;
        }

        @Override
        public boolean onSingleTapConfirmed(final MotionEvent e) {
            onSingleTap();
            // This fires only after the double-tap timeout has passed without a second tap.
            return super.onSingleTapConfirmed(e);
        }

        @Override
        public boolean onFling(final MotionEvent e1, final MotionEvent e2, final float velocityX, final float velocityY) {
            boolean result = false;
            final float diffY = e2.getY() - e1.getY();
            final float diffX = e2.getX() - e1.getX();
            // A horizontal swipe needs to be wider than it is tall, more than 100 px long, and
            // faster than 100 px/s.
            if (Math.abs(diffX) > Math.abs(diffY) && Math.abs(diffX) > SWIPE_THRESHOLD && Math.abs(velocityX) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffX > 0) {
                    onSwipeRight();
                } else {
                    onSwipeLeft();
                }

                result = true;
            } else if (Math.abs(diffY) > SWIPE_THRESHOLD && Math.abs(velocityY) > SWIPE_VELOCITY_THRESHOLD) {
                if (diffY < 0) {
                    onSwipeTop();
                }
            }
            return result;
        }
    }

    /**
     * Is triggered after a confirmed single tap.
     */
    public abstract void onSingleTap();

    /**
     * Is triggered after a swipe to the left.
     */
    public abstract void onSwipeLeft();

    /**
     * Is triggered after a swipe to the right.
     */
    public abstract void onSwipeRight();

    /**
     * Is triggered after a swipe to the top.
     */
    public abstract void onSwipeTop();
}
