package de.torlalor.doxisafe.android.common.listener;

import de.torlalor.doxisafe.android.common.command.DownloadFileCommand;

/**
 * Notified on every status change; the status is read from the passed command itself.
 */
public interface DownloadFileListener {

    /**
     * Called when status of the {@link DownloadFileCommand} has changed.
     *
     * @param command Download command with status information.
     */
    void onDownloadStatusUpdate(final DownloadFileCommand command);
}
