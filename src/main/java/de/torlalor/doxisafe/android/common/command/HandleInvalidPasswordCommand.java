package de.torlalor.doxisafe.android.common.command;

import de.torlalor.doxisafe.android.common.command.base.Command;
import de.torlalor.doxisafe.android.common.job.PdfJob;
import de.torlalor.doxisafe.android.common.operation.PdfJobExecutorListener;

/**
 * This command contains an invalid PDF job. The command is executed by {@link PdfJobExecutorListener}.
 * 
 */
public class HandleInvalidPasswordCommand implements Command {

    /**
     * The job whose password was rejected. Set it before execute(), because the receiver reads it
     * from this command.
     */
    public PdfJob job;

    private final PdfJobExecutorListener receiver;

    public HandleInvalidPasswordCommand(PdfJobExecutorListener receiver) {
        this.receiver = receiver;
    }

    @Override
    public void execute() {
        receiver.handleInvalidPassword(this);
    }
}
