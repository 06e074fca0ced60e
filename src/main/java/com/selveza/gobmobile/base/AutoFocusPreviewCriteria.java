/*
 * Gates automatic capture on camera autofocus: check reports NOT_FOCUSED while focus is moving and
 * the criteria is not paused, and PASSED otherwise. Pausing therefore forces a pass without
 * clearing the focus state, and allowAutoTakingPicture always returns false.
 */
package com.selveza.gobmobile.base;

import android.hardware.Camera;

import de.torlalor.doxisafe.android.camera.listener.AutofocusCriteriaListener;

class AutoFocusPreviewCriteria implements AutofocusCriteriaListener, Camera.AutoFocusMoveCallback, CaptureCriteria {
    public static final String LOG_TAG = "com.selveza.gobmobile.base.AutoFocusPreviewCriteria";
    /**
     * Starts true so that check passes before the first autofocus callback arrives.
     */
    private boolean focused = true;
    private boolean isDebuggable = false;
    private boolean paused = false;

    @Override
    public void setDebuggable(boolean isDebuggable) {
        this.isDebuggable = isDebuggable;
    }

    @Override
    public void resume() {
        paused = false;
    }

    @Override
    public void pause() {
        paused = true;
    }

    @Override
    public CameraCriteriaManager.CriteriaResult check() {
        CameraCriteriaManager.CriteriaResult criteriaResult = new CameraCriteriaManager.CriteriaResult();
        criteriaResult.state = CameraCriteriaManager.State.PASSED;
        if (!this.focused && !this.paused) {
            criteriaResult.state = CameraCriteriaManager.State.NOT_FOCUSED;
        }
        return criteriaResult;
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public void onAutoFocusMoving(boolean start, Camera camera) {
        // A focus move starts with start set to true, so focused stays false until the camera
        // reports that the move has ended.
        this.focused = !start;
    }

    @Override
    public void onAutoFocusMoving(boolean isFocused) {
        this.focused = !isFocused;
    }

    @Override
    public boolean allowAutoTakingPicture() {
        return false;
    }

}
