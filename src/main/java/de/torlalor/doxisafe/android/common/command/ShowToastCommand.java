/*
 * Requests a toast through ToastCallback.makeText, carrying a message resource id and a length
 * value; both default to 0 if never set.
 */
package de.torlalor.doxisafe.android.common.command;

import de.torlalor.doxisafe.android.common.callback.ToastCallback;
import de.torlalor.doxisafe.android.common.command.base.Command;

/**
 * This command shows a toast message.
 * 
 */
public class ShowToastCommand implements Command {

    public int message;
    public int length;

    private final ToastCallback receiver;

    public ShowToastCommand(ToastCallback receiver) {
        this.receiver = receiver;
    }

    @Override
    public void execute() {
        receiver.makeText(this);
    }

}
