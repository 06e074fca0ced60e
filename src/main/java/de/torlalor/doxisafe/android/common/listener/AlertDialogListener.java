package de.torlalor.doxisafe.android.common.listener;

/**
 * Implemented by callers that must react when the user accepts an alert dialog.
 */
public interface AlertDialogListener {

    /**
     * Called when alert dialog is confirmed or accepted.
     */
    void onDialogAccepted();
}
