package de.torlalor.doxisafe.android.common.command;

import android.net.Uri;

import de.torlalor.doxisafe.android.common.command.base.Command;
import de.torlalor.doxisafe.android.common.listener.SaveImageFinishedListener;

/**
 * This command will inform the {@link SaveImageFinishedListener} about the save flow
 * and its result.
 */
public class SaveImageFinishedCommand implements Command {

    /** Whether the image was saved successfully. */
    public boolean isSavedSuccessfully = false;

    /** The URI of the saved image. */
    public Uri fileUri = null;

    private final SaveImageFinishedListener receiver;

    public SaveImageFinishedCommand(SaveImageFinishedListener receiver) {
        this.receiver = receiver;
    }

    @Override
    public void execute() {
        // By default the command reports failure with no URI, so a sender that fails early can
        // execute without setting anything.
        receiver.onSaveFinished(this);
    }
}
