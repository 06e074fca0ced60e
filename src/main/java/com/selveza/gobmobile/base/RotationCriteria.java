/*
 * Capture criterion that passes when the device is held level. It forwards orientation updates to
 * a RotationSurface for display, and check reports PASSED when both the surface's rounded pitch
 * and roll are below DEGREES_ACCURACY, or whenever the criterion is disabled. The surface is
 * hidden at construction and on disable, and shown again on the first orientation update while
 * enabled.
 */
package com.selveza.gobmobile.base;

import android.view.View;

public class RotationCriteria implements CaptureCriteria, DeviceRotation.DeviceOrientationListener {
    public static final String LOG_TAG = RotationCriteria.class.getName();

    private final RotationSurface surface;

    private boolean isDebuggable = false;

    /**
     * Tolerance in whole degrees; RotationSurface uses it too, for colouring lines and the label.
     */
    public static final int DEGREES_ACCURACY = 3;

    private boolean enabled = true;

    public RotationCriteria(RotationSurface surface) {
        this.surface = surface;
        surface.setVisibility(View.GONE);
    }

    /**
     * Example: pitch 2.4 rounds to 2 and roll 1.0 to 1, so PASSED; roll 2.6 rounds to 3, so NONE.
     */
    @Override public CameraCriteriaManager.CriteriaResult check() {
        CameraCriteriaManager.CriteriaResult criteriaResult = new CameraCriteriaManager.CriteriaResult();
        if (enabled) {
            if (surface.getRoundedPitch() < DEGREES_ACCURACY && surface.getRoundedRoll() < DEGREES_ACCURACY) {
                criteriaResult.state = CameraCriteriaManager.State.PASSED;
            } else {
                criteriaResult.state = CameraCriteriaManager.State.NONE;
            }
        } else{
            criteriaResult.state = CameraCriteriaManager.State.PASSED;
        }
        return criteriaResult;
    }

    /**
     * This criterion never requests automatic capture.
     */
    @Override public boolean allowAutoTakingPicture() {
        return false;
    }

    @Override public void setDebuggable(boolean debuggable) {
        isDebuggable = debuggable;
        surface.setDebuggable(debuggable);
    }

    @Override public void onDestroy() {

    }

    @Override public void pause() {

    }

    @Override public void resume() {
    }

    /**
     * postInvalidate works from any thread and leads to RotationSurface's invalidate override,
     * which refreshes the degrees label.
     */
    @Override public void onDeviceOrientationValuesChanged(double heading, double pitch, double roll) {
        if (enabled) {
            if (surface.getVisibility() != View.VISIBLE) {
                surface.setVisibility(View.VISIBLE);
            }
            surface.setRotation(heading, pitch, roll);
            surface.postInvalidate();
        }
    }

    public boolean isEnabled() {
        return enabled;
    }

    /**
     * enable() does not show the surface again; it reappears on the next orientation update.
     */
    public void disable() {
        enabled = false;
        surface.setVisibility(View.GONE);
    }

    public void enable() {
        enabled = true;
    }
}
