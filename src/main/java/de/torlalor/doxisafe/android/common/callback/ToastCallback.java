package de.torlalor.doxisafe.android.common.callback;

import de.torlalor.doxisafe.android.common.command.ShowToastCommand;

/**
 * This interface provides callbacks for showing toast dialog.
 * 
 */
public interface ToastCallback {

    /**
     * Shows an Toast dialog.
     * 
     * @param command
     *            command with resource ids.
     */
    void makeText(ShowToastCommand command);
}
