/*
 * Describes a password dialog by resource ids, a file and listeners for a PasswordDialogCallback;
 * execute asks the receiver to show it only while showPassword is true.
 */
package de.torlalor.doxisafe.android.common.command;

import de.torlalor.doxisafe.android.common.callback.AlertDialogPasswordCallbacks;
import de.torlalor.doxisafe.android.common.callback.PasswordDialogCallback;
import de.torlalor.doxisafe.android.common.command.base.Command;

import java.io.File;

/**
 * This command contains the resource ids and the callbacks for an password dialog.
 * 
 */
public class ShowPasswordDialogCommand implements Command {

    public int title;
    public int message;
    public int accept;
    public int cancel;
    public int placeholder;
    public int alertMessage;
    public String formatArgs;
    public File object;
    public boolean showPassword = true;

    public PasswordDialogDismissCallback dismissCallback;
    public AlertDialogPasswordCallbacks callbacks;

    private final PasswordDialogCallback receiver;

    public ShowPasswordDialogCommand(final PasswordDialogCallback receiver) {
        this.receiver = receiver;
    }

    @Override
    public void execute() {
        // With showPassword false, execute returns without contacting the receiver, so no dialog
        // is shown.
        if (showPassword)
            receiver.showPasswordDialog(this);
    }

    /**
     * A single no-argument notice for the dialog's dismissal, kept apart from the accept and
     * discard methods of AlertDialogPasswordCallbacks.
     */
    public interface PasswordDialogDismissCallback {
        void onDialogDismiss();
    }

}
