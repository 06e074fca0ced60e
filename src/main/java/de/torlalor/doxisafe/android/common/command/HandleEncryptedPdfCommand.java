package de.torlalor.doxisafe.android.common.command;

import de.torlalor.doxisafe.android.common.callback.ScanProcessCallback;
import de.torlalor.doxisafe.android.common.command.base.Command;

import java.io.File;

/**
 * Command to ask the user for the password an encrypted PDF.
 * This command is for the callback in the {@link ScanProcessCallback}.
 */
public class HandleEncryptedPdfCommand implements Command {

    private final ScanProcessCallback receiver;

    public File file;

    public HandleEncryptedPdfCommand(ScanProcessCallback receiver) {
        this.receiver = receiver;
    }

    /**
     * Creates a copy of the original command.
     *
     * @param command
     *            which should be copied
     */
    public HandleEncryptedPdfCommand(HandleEncryptedPdfCommand command) {
        // Shallow copy: both commands share the receiver and the same File object. Reassigning
        // file on one copy later does not change the other.
        this.receiver = command.receiver;
        this.file = command.file;
    }

    /**
     * Informs the callback which asks the user to create a valid password.
     */
    @Override
    public void execute() {
        receiver.handleEncryptedPdf(this);
    }

}
