/*
 * Shows an exception dialog through AlertCallbacks, turning messageId into text when no message
 * string is set.
 */
package de.torlalor.doxisafe.android.common.command;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.callback.AlertCallbacks;
import de.torlalor.doxisafe.android.common.command.base.Command;

public class ShowAlertCommand implements Command {

    public int titleId;
    public int messageId;
    public String message;
    public String exceptionMessage;

    private final AlertCallbacks receiver;

    public ShowAlertCommand(AlertCallbacks receiver) {
        this.receiver = receiver;
    }

    /**
     * A set message wins over messageId; with message null and messageId 0 the receiver gets a
     * null message. The resolved text is stored in message, so a later execute skips the lookup.
     */
    @Override
    public void execute() {
        // if message was not set, check if a message id was set
        if (messageId != 0 && message == null) {
            message = ContextProvidingApplication.context().getResources().getString(messageId);
        }
        receiver.showExceptionDialog(titleId, message, exceptionMessage);
    }

}
