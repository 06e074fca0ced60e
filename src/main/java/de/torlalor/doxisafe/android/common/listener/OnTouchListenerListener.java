package de.torlalor.doxisafe.android.common.listener;

/**
 * Two no-argument callbacks, one for a top swipe and one for a long press.
 */
public interface OnTouchListenerListener {
    void onSwipeTop();
    void onLongPress();
}
