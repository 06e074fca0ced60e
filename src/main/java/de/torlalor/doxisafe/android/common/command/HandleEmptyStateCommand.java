/*
 * Carries no data of its own; execute only hands this command to the EmptyStateCallback given at
 * construction, so that receiver alone decides how the empty state is handled.
 */
package de.torlalor.doxisafe.android.common.command;

import de.torlalor.doxisafe.android.common.callback.EmptyStateCallback;
import de.torlalor.doxisafe.android.common.command.base.Command;

/**
 * This command is flushed to {@link EmptyStateCallback#handleEmptyState(HandleEmptyStateCommand)}.
 * 
 */
public class HandleEmptyStateCommand implements Command {

    private final EmptyStateCallback receiver;

    public HandleEmptyStateCommand(EmptyStateCallback receiver) {
        this.receiver = receiver;
    }

    @Override
    public void execute() {
        receiver.handleEmptyState(this);
    }

}
