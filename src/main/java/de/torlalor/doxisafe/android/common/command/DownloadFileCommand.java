/*
 * Reports a download's status to a DownloadFileListener: a caller fills the fields, then execute
 * forwards the command to onDownloadStatusUpdate.
 */
package de.torlalor.doxisafe.android.common.command;

import de.torlalor.doxisafe.android.common.command.base.Command;
import de.torlalor.doxisafe.android.common.listener.DownloadFileListener;

public class DownloadFileCommand implements Command {

    public String url;
    public String savePath;
    /**
     * Boxed, so it stays null until set, unlike id which defaults to 0.
     */
    public Integer progress;
    /**
     * UNDEFINED until a caller picks a stage.
     */
    public State state = State.UNDEFINED;
    public int id;

    private final DownloadFileListener receiver;

    public DownloadFileCommand(DownloadFileListener receiver) {
        this.receiver = receiver;
    }


    @Override
    public void execute() {
        receiver.onDownloadStatusUpdate(this);
    }

    public enum State {
        UNDEFINED,
        DOWNLOAD_ON_PRE_EXECUTE,
        DOWNLOAD_ON_PROGRESS_UPDATE,
        DOWNLOAD_ON_POST_EXECUTE,
        DOWNLOAD_ON_CANCELLED
    }
}
