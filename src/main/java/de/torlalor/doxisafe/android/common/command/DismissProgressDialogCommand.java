/*
 * Tells a ProgressDialogCallback which progress dialog to close: set id, then execute passes this
 * command to dismissProgressDialog.
 */
package de.torlalor.doxisafe.android.common.command;

import de.torlalor.doxisafe.android.common.callback.ProgressDialogCallback;
import de.torlalor.doxisafe.android.common.command.base.Command;

/**
 * This command contains the id of a progress dialog.
 * 
 */
public class DismissProgressDialogCommand implements Command {

    /**
     * Defaults to 0 if not set before execute.
     */
    public int id;

    private final ProgressDialogCallback receiver;

    public DismissProgressDialogCommand(ProgressDialogCallback receiver) {
        this.receiver = receiver;
    }

    @Override
    public void execute() {
        receiver.dismissProgressDialog(this);
    }

}
