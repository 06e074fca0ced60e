package de.torlalor.doxisafe.android.common.callback;

import de.torlalor.doxisafe.android.common.command.ShowPasswordDialogCommand;

/**
 * This interface provides callbacks for showing password dialog.
 * 
 */
public interface PasswordDialogCallback {

    /**
     * Shows an password dialog.
     * 
     * @param command
     *            command with resource ids and callback.
     */
    void showPasswordDialog(ShowPasswordDialogCommand command);

}
