package de.torlalor.doxisafe.android.common.callback;

import de.torlalor.doxisafe.android.common.command.DismissProgressDialogCommand;
import de.torlalor.doxisafe.android.common.command.ShowProgressDialogCommand;

/**
 * This interface provides callbacks for showing progress dialog.
 * 
 */
public interface ProgressDialogCallback {

    /**
     * Shows an progress dialog.
     * 
     * @param command
     *            command with resource ids.
     */
    void showProgressDialog(ShowProgressDialogCommand command);

    /**
     * Dismisses an progress dialog.
     * 
     * @param command
     *            command with view resource id.
     */
    void dismissProgressDialog(DismissProgressDialogCommand command);

    /** Dummy callback */
    ProgressDialogCallback dummyCallback = new ProgressDialogCallback() {

        // Both methods do nothing, so callers can show and dismiss unconditionally without a
        // dialog host. Being a shared static instance, it must stay stateless.
        @Override
        public void showProgressDialog(ShowProgressDialogCommand command) {

        }

        @Override
        public void dismissProgressDialog(DismissProgressDialogCommand command) {

        }
    };
}
