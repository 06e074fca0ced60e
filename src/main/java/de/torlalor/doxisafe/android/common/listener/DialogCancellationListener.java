package de.torlalor.doxisafe.android.common.listener;

/**
 * Listener reacting to dialog cancellation.
 */

public interface DialogCancellationListener {

    /**
     * Called when dialog was cancelled.
     */
    void onDialogCancelled();
}
