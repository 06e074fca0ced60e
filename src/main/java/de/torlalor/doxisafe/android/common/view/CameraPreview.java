/*
 * Reports single taps on a camera preview area to an optional listener as view coordinates. All
 * touch events, including those bound for child views, are fed to a GestureDetector. Its confirmed
 * single taps are forwarded to the listener, while children still get their events.
 */
package de.torlalor.doxisafe.android.common.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

/**
 * A {@link RelativeLayout} which can be used for interacting with the camera preview.
 *
 */
public class CameraPreview extends RelativeLayout {

    /**
     * May be null; taps are then detected but dropped.
     */
    private OnSingleTapListener onSingleTapListener;

    private GestureDetector gestureDetector;


    private GestureDetector.OnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onSingleTapConfirmed(MotionEvent e) {
            if (onSingleTapListener != null) {
                onSingleTapListener.onSingleTap(e.getX(), e.getY());
            }
            // The tap counts as handled whether or not a listener is set.
            return true;
        }
    };

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CameraPreview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        gestureDetector = new GestureDetector(context, gestureListener);
    }

    public interface OnSingleTapListener {
        void onSingleTap(float x, float y);
    }

    public void setOnSingleTapListener(OnSingleTapListener listener) {
        this.onSingleTapListener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // Feeding the detector while returning false lets it see taps over child views without
        // taking the events away from those children.
        gestureDetector.onTouchEvent(ev);
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        gestureDetector.onTouchEvent(ev);
        // Returning true keeps the rest of the gesture coming to this view after the down event,
        // so the detector can recognise a complete tap.
        return true;
    }
}
