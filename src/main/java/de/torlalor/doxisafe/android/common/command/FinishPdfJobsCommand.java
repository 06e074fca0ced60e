package de.torlalor.doxisafe.android.common.command;

import de.torlalor.doxisafe.android.common.command.base.Command;
import de.torlalor.doxisafe.android.common.job.PdfJob;
import de.torlalor.doxisafe.android.common.operation.PdfJobExecutorListener;

import java.util.List;

/**
 * This command contains a list of finished PDF jobs. The command is executed by {@link PdfJobExecutorListener}.
 * 
 */
public class FinishPdfJobsCommand implements Command {

    /**
     * Null until assigned. execute() passes this command on unchanged, so an unset list reaches
     * finishedPdfJobs as null.
     */
    public List<PdfJob> jobs;
    public boolean updateContentResolver;

    private final PdfJobExecutorListener receiver;

    public FinishPdfJobsCommand(PdfJobExecutorListener receiver) {
        this.receiver = receiver;
    }

    @Override
    public void execute() {
        receiver.finishedPdfJobs(this);
    }

}
