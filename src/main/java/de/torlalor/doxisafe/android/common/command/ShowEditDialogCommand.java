/*
 * Describes an edit dialog with resource ids, initial text and listeners; execute hands the filled
 * command to the EditDialogCallback given at construction.
 */
package de.torlalor.doxisafe.android.common.command;

import de.torlalor.doxisafe.android.common.callback.AlertDialogEditCallbacks;
import de.torlalor.doxisafe.android.common.callback.EditDialogCallback;
import de.torlalor.doxisafe.android.common.command.base.Command;
import de.torlalor.doxisafe.android.common.listener.DialogCancellationListener;

/**
 * This command contains the resource ids and the callbacks for an edit dialog.
 * 
 */
public class ShowEditDialogCommand implements Command {

    /**
     * These four ints hold resource ids; any left unset stay 0.
     */
    public int title;
    public int okLabel;
    public int message;
    public int okToast;

    public String text;
    public DialogCancellationListener cancellationListener;
    public AlertDialogEditCallbacks callbacks;
    /**
     * Defaults to true, so a caller must clear it explicitly to request a non-cancelable dialog.
     */
    public boolean cancelable = true;

    private final EditDialogCallback receiver;

    public ShowEditDialogCommand(EditDialogCallback receiver) {
        this.receiver = receiver;
    }

    @Override
    public void execute() {
        receiver.showEditDialog(this);
    }

}
