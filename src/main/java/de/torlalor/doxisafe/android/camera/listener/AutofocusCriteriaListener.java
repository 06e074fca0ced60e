/*
 * Single-method callback taking a boolean flag about autofocus movement.
 */
package de.torlalor.doxisafe.android.camera.listener;

public interface AutofocusCriteriaListener {
    void onAutoFocusMoving(boolean start);
}
