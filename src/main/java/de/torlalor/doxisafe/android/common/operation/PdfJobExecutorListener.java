/*
 * Three callbacks, each taking one command object: one for a finished PDF job, one for several
 * finished jobs, and one for an invalid password.
 */
package de.torlalor.doxisafe.android.common.operation;

import de.torlalor.doxisafe.android.common.command.FinishPdfJobCommand;
import de.torlalor.doxisafe.android.common.command.FinishPdfJobsCommand;
import de.torlalor.doxisafe.android.common.command.HandleInvalidPasswordCommand;

/**
 * Interface to different PDF job executor listeners.
 *
 */

public interface PdfJobExecutorListener {
	void finishedPdfJob(FinishPdfJobCommand finishPdfJobCommand);
	void finishedPdfJobs(FinishPdfJobsCommand finishPdfJobsCommand);
	void handleInvalidPassword(HandleInvalidPasswordCommand handleInvalidPasswordCommand);
}
