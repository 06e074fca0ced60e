package de.torlalor.doxisafe.android.common.listener;

/**
 * Receives the final angle; ImageViewTouchListener calls it after a rotation ends.
 */
public interface RotateListener {
    void onImageRotationChanged(float degrees);
}
