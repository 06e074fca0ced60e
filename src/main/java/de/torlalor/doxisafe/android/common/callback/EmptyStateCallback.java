package de.torlalor.doxisafe.android.common.callback;

import de.torlalor.doxisafe.android.common.command.HandleEmptyStateCommand;

/**
 * This interface provides callbacks to handle empty list items.
 * 
 */
public interface EmptyStateCallback {

    /**
     * Handles empty list item state.
     * 
     * @param command
     *            command to handle.
     */
    void handleEmptyState(HandleEmptyStateCommand command);

}
