package de.torlalor.doxisafe.android.common.callback;

import de.torlalor.doxisafe.android.common.command.ShowEditDialogCommand;

/**
 * This interface provides callbacks for showing edit dialog.
 * 
 */
public interface EditDialogCallback {

    /**
     * Shows an edit dialog.
     * 
     * @param command
     *            command with message and callback.
     */
    void showEditDialog(ShowEditDialogCommand command);

}
