package de.torlalor.doxisafe.android.common.command;

import de.torlalor.doxisafe.android.common.command.base.Command;
import de.torlalor.doxisafe.android.common.job.PdfJob;
import de.torlalor.doxisafe.android.common.operation.PdfJobExecutorListener;

/**
 * This command contains a finished PDF job. The command is executed by {@link PdfJobExecutorListener}.
 * 
 */
public class FinishPdfJobCommand implements Command {

    public PdfJob job;
    public boolean updateContentResolver;
    /**
     * Defaults to false, so only senders that finished an image job need to set it.
     */
    public boolean isImage = false;

    private final PdfJobExecutorListener receiver;

    public FinishPdfJobCommand(PdfJobExecutorListener receiver) {
        this.receiver = receiver;
    }

    @Override
    public void execute() {
        receiver.finishedPdfJob(this);
    }

}
