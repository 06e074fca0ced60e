/*
 * Carries resource ids and flags for a progress dialog; execute hands the command to the
 * ProgressDialogCallback, whose dismissProgressDialog closes it via a separate
 * DismissProgressDialogCommand.
 */
package de.torlalor.doxisafe.android.common.command;

import de.torlalor.doxisafe.android.common.callback.ProgressDialogCallback;
import de.torlalor.doxisafe.android.common.command.base.Command;

/**
 * This command contains the resource ids for a progress dialog.
 * 
 */
public class ShowProgressDialogCommand implements Command {

    public int progressTitle;
    public int progressMessage;
    /**
     * Both booleans default to false unless set.
     */
    public boolean canceledOnTouchOutside;
    public boolean isIntermediate;
    public int progressDialogStyle;

    private final ProgressDialogCallback receiver;

    public ShowProgressDialogCommand(ProgressDialogCallback receiver) {
        this.receiver = receiver;
    }

    @Override
    public void execute() {
        receiver.showProgressDialog(this);
    }

}
