/*
 * Runs a list of PDF jobs in the background, but first makes sure every encrypted input file has a
 * user password. executeWithPasswordCheck calls checkForPassword. When a file still needs a
 * password, a dialog is shown with this task as its callbacks and execution stops.
 * acceptPasswordChanges stores the answer in userPasswords and calls executeWithPasswordCheck
 * again, so files are prompted one at a time until all pass. After a run, handleToolboxStatus
 * records each job's outcome; a job marked INVALID_PASSWORD makes the next check prompt again for
 * that file, while discarding a dialog cancels the task. Subclasses supply executeJob.
 */
package de.torlalor.doxisafe.android.common.operation;

import android.os.AsyncTask;

import de.torlalor.doxisafe.android.common.callback.AlertDialogPasswordCallbacks;
import de.torlalor.doxisafe.android.common.command.DismissProgressDialogCommand;
import de.torlalor.doxisafe.android.common.command.FinishPdfJobCommand;
import de.torlalor.doxisafe.android.common.command.FinishPdfJobsCommand;
import de.torlalor.doxisafe.android.common.command.HandleInvalidPasswordCommand;
import de.torlalor.doxisafe.android.common.command.ShowAlertCommand;
import de.torlalor.doxisafe.android.common.command.ShowEditDialogCommand;
import de.torlalor.doxisafe.android.common.command.ShowPasswordDialogCommand;
import de.torlalor.doxisafe.android.common.command.ShowProgressDialogCommand;
import de.torlalor.doxisafe.android.common.command.ShowToastCommand;
import de.torlalor.doxisafe.android.common.data.PdfFile;
import de.torlalor.doxisafe.android.common.data.PdfToolboxStatus;
import de.torlalor.doxisafe.android.common.enums.EncryptionState;
import de.torlalor.doxisafe.android.common.job.PdfJob;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.pdf.toolbox.R;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;

public abstract class EncryptedPdfJobExecutorTask extends PdfJobExecutorTask implements AlertDialogPasswordCallbacks
{
    private static final String LOG_TAG = EncryptedPdfJobExecutorTask.class.getSimpleName();

    /**
     * A non-null entry here is what lets an ENCRYPTED file pass checkFileForPassword.
     */
    protected Map<PdfFile, String> userPasswords = new HashMap<>();

    protected ShowPasswordDialogCommand passwordDialogCommand;
    protected HandleInvalidPasswordCommand invalidPasswordCommand;

    public EncryptedPdfJobExecutorTask(PdfJob job, ShowPasswordDialogCommand passwordDialogCommand, HandleInvalidPasswordCommand invalidPasswordCommand, FinishPdfJobCommand finishedCommand, ShowAlertCommand alertCommand, ShowProgressDialogCommand showDialogCommand, ShowToastCommand showToastCommand, DismissProgressDialogCommand dismissDialogCommand, ShowEditDialogCommand editDialogCommand)
    {
        super(job, finishedCommand, alertCommand, showDialogCommand, showToastCommand, dismissDialogCommand, editDialogCommand);

        this.passwordDialogCommand = passwordDialogCommand;
        this.invalidPasswordCommand = invalidPasswordCommand;
    }

    public EncryptedPdfJobExecutorTask(List<? extends PdfJob> jobs, ShowPasswordDialogCommand passwordDialogCommand, HandleInvalidPasswordCommand invalidPasswordCommand, FinishPdfJobsCommand finishedCommand, ShowAlertCommand alertCommand, ShowProgressDialogCommand showDialogCommand, ShowToastCommand showToastCommand, DismissProgressDialogCommand dismissDialogCommand, ShowEditDialogCommand editDialogCommand)
    {
        super(jobs, finishedCommand, alertCommand, showDialogCommand, showToastCommand, dismissDialogCommand, editDialogCommand);

        this.passwordDialogCommand = passwordDialogCommand;
        this.invalidPasswordCommand = invalidPasswordCommand;
    }

    @Override protected Integer doInBackground(Void... voids)
    {
        // Returned unchanged when no job is initialized, since the loop then never calls
        // executeJob.
        int toolboxResult = -100;
        for (PdfJob job : jobs)
        {
            if (!job.isInitialized()) continue;
            PdfToolboxStatus toolboxStatus = new PdfToolboxStatus();
            toolboxResult = executeJob(job, toolboxStatus);
            handleToolboxStatus(job, toolboxStatus, toolboxResult);
            // Stops at the first job that doesn't succeed, so later jobs aren't run and the
            // returned value is that job's result.
            if (toolboxStatus.get() != PdfToolboxStatus.Status.SUCCESS) break;
        }
        return toolboxResult;
    }

    protected abstract int executeJob(PdfJob job, PdfToolboxStatus toolboxStatus);

    public void executeWithPasswordCheck()
    {
        // Only a running task is skipped here; a task that still needs a password returns before
        // executing and waits for the dialog callback.
        if (getStatus() == AsyncTask.Status.RUNNING) return;
        if (!checkForPassword()) return;

        // Executions share the platform's AsyncTask thread pool.
        executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    protected boolean checkForPassword()
    {
        boolean canExecute = true;
        // Null jobs are logged and skipped; the loop stops at the first file that needs a
        // password, so only one dialog is open at a time.
        for (PdfJob job : jobs)
        {
            if (job == null)
            {
                Log.e(LOG_TAG, "Cannot check the PDF's password. Job not specified.");
                continue;
            }

            canExecute = checkFileForPassword(job);
            if (!canExecute) break;
        }

        return canExecute;
    }

    protected boolean checkFileForPassword(PdfJob job)
    {
        boolean canExecute = true;
        // Jobs that already succeeded are never re-prompted when the task is rechecked.
        if (job.getStatus() == PdfJob.PdfJobStatus.SUCCESS) return true;

        if (job.isInitialized())
        {
            PdfFile inputFile = job.getInputFile();
            // A job without an input file has nothing to unlock and passes.
            if (inputFile == null) return true;

            if (job.getStatus() == PdfJob.PdfJobStatus.INVALID_PASSWORD)
            {
                // Resetting the status means this failure prompts only once; a file not yet marked
                // ENCRYPTED is marked now so its password is asked for from then on.
                job.setStatus(PdfJob.PdfJobStatus.UNKNOWN);
                if (inputFile.getEncryptionState() == EncryptionState.ENCRYPTED) showReEnterPasswordDialog(inputFile);
                else
                {
                    inputFile.setEncryptionState(EncryptionState.ENCRYPTED);
                    showEnterPasswordDialog(inputFile);
                }
                canExecute = false;
            }
            else if (inputFile.getEncryptionState() == EncryptionState.ENCRYPTED && userPasswords.get(inputFile) == null)
            {
                canExecute = false;
                showEnterPasswordDialog(inputFile);
            }
        }

        return canExecute;
    }

    protected void handleToolboxResult(PdfToolboxStatus toolboxStatus, boolean isSuccess, int errorCode)
    {
        // Maps one toolbox outcome onto toolboxStatus, which doInBackground then passes to
        // handleToolboxStatus.
        if (isSuccess) toolboxStatus.set(PdfToolboxStatus.Status.SUCCESS);
        // 324: wrong user password reported by the toolbox
        else if (errorCode == 324) toolboxStatus.set(PdfToolboxStatus.Status.ENCRYPTED);
        else toolboxStatus.set(PdfToolboxStatus.Status.ERROR);
    }

    protected void handleToolboxStatus(PdfJob job, PdfToolboxStatus toolboxStatus, int toolboxResult)
    {
        // Sets the job status that checkFileForPassword reads on the next check; any other toolbox
        // status leaves the job's status as it was.
        if (toolboxStatus.get() == PdfToolboxStatus.Status.SUCCESS)
        {
            job.setStatus(PdfJob.PdfJobStatus.SUCCESS);
        }
        else if (toolboxStatus.encrypted())
        {
            job.setStatus(PdfJob.PdfJobStatus.INVALID_PASSWORD);
            // The invalid-password command is optional; when set, it receives the failed job.
            if (invalidPasswordCommand != null)
            {
                invalidPasswordCommand.job = job;
                invalidPasswordCommand.execute();
            }
        }
        else if(toolboxStatus.get() == PdfToolboxStatus.Status.ERROR)
        {
            job.setStatus(PdfJob.PdfJobStatus.ERROR);
        }
    }

    private void showEnterPasswordDialog(File file)
    {
        // With no dialog command no prompt appears, and execution still waits, since
        // checkFileForPassword has already returned false.
        if (passwordDialogCommand == null) return;

        passwordDialogCommand.title = R.string.password_dialog_title;
        passwordDialogCommand.message = R.string.password_dialog_message;
        passwordDialogCommand.placeholder = R.string.password_dialog_placeholder;
        passwordDialogCommand.accept = R.string.password_dialog_accept;
        passwordDialogCommand.cancel = R.string.password_dialog_cancel;
        passwordDialogCommand.object = file;
        passwordDialogCommand.alertMessage = -1;
        passwordDialogCommand.formatArgs = file.getName();
        // The dialog's answer comes back to acceptPasswordChanges or discardPasswordChanges on
        // this task.
        passwordDialogCommand.callbacks = this;

        passwordDialogCommand.execute();
    }

    /**
     * Same dialog as showEnterPasswordDialog except for the alert message telling the user the
     * previous password was not valid.
     */
    private void showReEnterPasswordDialog(File file)
    {
        if (passwordDialogCommand == null) return;

        passwordDialogCommand.title = R.string.password_dialog_title;
        passwordDialogCommand.message = R.string.password_dialog_message;
        passwordDialogCommand.placeholder = R.string.password_dialog_placeholder;
        passwordDialogCommand.accept = R.string.password_dialog_accept;
        passwordDialogCommand.cancel = R.string.password_dialog_cancel;
        passwordDialogCommand.object = file;
        passwordDialogCommand.alertMessage = R.string.password_dialog_not_valid_message;
        passwordDialogCommand.formatArgs = file.getName();
        passwordDialogCommand.callbacks = this;

        passwordDialogCommand.execute();
    }

    @Override public void acceptPasswordChanges(String password, Object object)
    {
        // A null password or a non-PdfFile object stores nothing, yet the recheck still runs, so
        // the same file is prompted again.
        if (password != null && object instanceof PdfFile)
        {
            PdfFile pdfFile = (PdfFile) object;
            userPasswords.put(pdfFile, password);
        }

        executeWithPasswordCheck();
    }

    @Override public void discardPasswordChanges()
    {
        // Cancelling with interruption allowed stops a running job and keeps a task that hasn't
        // started from running.
        cancel(true);
    }
}
