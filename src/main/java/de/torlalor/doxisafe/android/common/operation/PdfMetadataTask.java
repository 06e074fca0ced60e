/*
 * Reads information such as the page count from each job's single input PDF through the PDF
 * toolbox, using passwords looked up per file in userPasswords. The createAndExecute overloads
 * build a task for one job or a list, optionally set a progress title or password map, and start
 * it through executeWithPasswordCheck. executeJob handles one job, stores a positive page count on
 * its input file and reports the toolbox outcome into the given status object. On completion,
 * return code 324 makes onPostExecute build and start a new task with the same jobs, passwords and
 * commands, while return code 0 copies each file's password onto the file and hands the job or
 * jobs to the finish command.
 */
package de.torlalor.doxisafe.android.common.operation;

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
import de.torlalor.doxisafe.android.common.exception.AndroidUncheckedException;
import de.torlalor.doxisafe.android.common.job.PdfJob;
import de.torlalor.doxisafe.android.common.job.PdfMetadataJob;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.manager.PdfToolbox;
import de.torlalor.doxisafe.android.pdf.toolbox.R;

import java.util.List;
import java.util.Map;

public final class PdfMetadataTask extends EncryptedPdfJobExecutorTask {
  public static final String LOG_TAG = PdfMetadataTask.class.getSimpleName();

  private PdfMetadataTask(final PdfMetadataJob metaDataJob,
                          final ShowPasswordDialogCommand showPasswordDialogCommand,
                          final HandleInvalidPasswordCommand handleInvalidPasswordCommand,
                          FinishPdfJobCommand finishPdfJobCommand,
                          ShowAlertCommand showAlertCommand,
                          ShowProgressDialogCommand showProgressDialogCommand,
                          ShowToastCommand showToastCommand,
                          DismissProgressDialogCommand dismissProgressDialogCommand,
                          ShowEditDialogCommand showEditDialogCommand) {
    super(metaDataJob,
        showPasswordDialogCommand,
        handleInvalidPasswordCommand,
        finishPdfJobCommand,
        showAlertCommand,
        showProgressDialogCommand,
        showToastCommand,
        dismissProgressDialogCommand,
        showEditDialogCommand);

    // These values are set, but the empty onPreExecute override below never shows the progress
    // dialog; progressTitleId is still passed on when the single-job task is recreated after a
    // password error.
    progressTitleId = R.string.progress_merge_title;
    cancelMessageId = R.string.progress_please_wait_message;
  }

  private PdfMetadataTask(final List<? extends PdfJob> metaDataJobs,
                          final ShowPasswordDialogCommand showPasswordDialogCommand,
                          final HandleInvalidPasswordCommand handleInvalidPasswordCommand,
                          FinishPdfJobsCommand finishPdfJobsCommand,
                          ShowAlertCommand showAlertCommand,
                          ShowProgressDialogCommand showProgressDialogCommand,
                          ShowToastCommand showToastCommand,
                          DismissProgressDialogCommand dismissProgressDialogCommand,
                          ShowEditDialogCommand showEditDialogCommand) {
    super(metaDataJobs, showPasswordDialogCommand, handleInvalidPasswordCommand,
          finishPdfJobsCommand, showAlertCommand, showProgressDialogCommand, showToastCommand,
          dismissProgressDialogCommand, showEditDialogCommand);

    // The list variant uses the same titles; only the single-job overloads let a caller pass a
    // different progress title.
    progressTitleId = R.string.progress_merge_title;
    cancelMessageId = R.string.progress_please_wait_message;
  }


  public static void createAndExecute(final PdfMetadataJob metaDataJob,
                                      final ShowPasswordDialogCommand showPasswordDialogCommand,
                                      final HandleInvalidPasswordCommand handleInvalidPasswordCommand,
                                      FinishPdfJobCommand finishPdfJobCommand,
                                      ShowAlertCommand showAlertCommand,
                                      ShowProgressDialogCommand showProgressDialogCommand,
                                      ShowToastCommand showToastCommand,
                                      DismissProgressDialogCommand dismissProgressDialogCommand,
                                      ShowEditDialogCommand showEditDialogCommand,
                                      int progressTitleId) {
    PdfMetadataTask task = new PdfMetadataTask(metaDataJob,
        showPasswordDialogCommand,
        handleInvalidPasswordCommand,
        finishPdfJobCommand,
        showAlertCommand,
        showProgressDialogCommand,
        showToastCommand,
        dismissProgressDialogCommand,
        showEditDialogCommand);

    // Replaces the title assigned in the constructor before the task starts.
    task.progressTitleId = progressTitleId;
    task.executeWithPasswordCheck(); // do! the action
  }

  public static void createAndExecute(final PdfMetadataJob metaDataJob,
                                      final ShowPasswordDialogCommand showPasswordDialogCommand,
                                      final HandleInvalidPasswordCommand handleInvalidPasswordCommand,
                                      FinishPdfJobCommand finishPdfJobCommand,
                                      ShowAlertCommand showAlertCommand,
                                      ShowProgressDialogCommand showProgressDialogCommand,
                                      ShowToastCommand showToastCommand,
                                      DismissProgressDialogCommand dismissProgressDialogCommand,
                                      ShowEditDialogCommand showEditDialogCommand) {
    PdfMetadataTask task = new PdfMetadataTask(metaDataJob,
        showPasswordDialogCommand,
        handleInvalidPasswordCommand,
        finishPdfJobCommand,
        showAlertCommand,
        showProgressDialogCommand,
        showToastCommand,
        dismissProgressDialogCommand,
        showEditDialogCommand);

    task.executeWithPasswordCheck(); // do! the action
  }

  /**
   * Passes the metadata jobs on to the generic list constructor and starts without a preset
   * password map.
   */
  public static void createAndExecute(final List<PdfMetadataJob> metaDataJobs,
                                      final ShowPasswordDialogCommand showPasswordDialogCommand,
                                      final HandleInvalidPasswordCommand handleInvalidPasswordCommand,
                                      FinishPdfJobsCommand finishPdfJobsCommand,
                                      ShowAlertCommand showAlertCommand,
                                      ShowProgressDialogCommand showProgressDialogCommand,
                                      ShowToastCommand showToastCommand,
                                      DismissProgressDialogCommand dismissProgressDialogCommand,
                                      ShowEditDialogCommand showEditDialogCommand) {
    PdfMetadataTask task = new PdfMetadataTask(metaDataJobs,
        showPasswordDialogCommand,
        handleInvalidPasswordCommand,
        finishPdfJobsCommand,
        showAlertCommand,
        showProgressDialogCommand,
        showToastCommand,
        dismissProgressDialogCommand,
        showEditDialogCommand);

    task.executeWithPasswordCheck(); // do! the action
  }

  public static void createAndExecute(final List<? extends PdfJob> jobs,
                                      final Map<PdfFile, String> userPasswords,
                                      final ShowPasswordDialogCommand showPasswordDialogCommand,
                                      final HandleInvalidPasswordCommand handleInvalidPasswordCommand,
                                      FinishPdfJobsCommand finishPdfJobsCommand,
                                      ShowAlertCommand showAlertCommand,
                                      ShowProgressDialogCommand showProgressDialogCommand,
                                      ShowToastCommand showToastCommand,
                                      DismissProgressDialogCommand dismissProgressDialogCommand,
                                      ShowEditDialogCommand showEditDialogCommand) {
    PdfMetadataTask task = new PdfMetadataTask(jobs,
        showPasswordDialogCommand,
        handleInvalidPasswordCommand,
        finishPdfJobsCommand,
        showAlertCommand,
        showProgressDialogCommand,
        showToastCommand,
        dismissProgressDialogCommand,
        showEditDialogCommand);

    // Carrying the map over lets a task recreated after a password error reuse passwords the user
    // already entered.
    task.userPasswords = userPasswords;
    task.executeWithPasswordCheck(); // do! the action
  }

  @Override
  protected int executeJob(PdfJob pdfJob, PdfToolboxStatus pdfToolboxStatus) {
    // -100 marks a job that was not prepared for execution, matching the code used by the merge
    // task.
    if (!pdfJob.isInitialized()) {
      // not initialized correctly
      return -100;
    }

    PdfToolbox.Builder pdfToolboxBuilder = PdfToolbox.createBuilder()
        .load(PdfToolbox.Library.STL, PdfToolbox.Library.TOOLBOX);
    // single file
    PdfFile pdfFile = pdfJob.getInputFile();
    // The job must have a single input file; without one the exception is thrown while the job is
    // executing.
    if (pdfFile != null) {
      pdfToolboxBuilder.inputFilePath(pdfFile.buildAbsolutePath());
      // A password is passed only when the map holds one for this exact file, so unencrypted files
      // are opened without one.
      if (userPasswords.get(pdfFile) != null) {
        pdfToolboxBuilder.encryptInputPassword(userPasswords.get(pdfFile));
      }
    } else {
      // no single input file
      throw new IllegalStateException("Invalid argument for PDF metadata job.");
    }

    // "FormatInfo" selects an info-only run; the page count is read from the built toolbox.
    PdfToolbox pdfToolbox = pdfToolboxBuilder.outputFormat("FormatInfo").build();
    int pageCount = pdfToolbox.getPageCount();
    // A zero or negative count leaves the file's stored page count unchanged.
    if (pageCount > 0) {
      pdfFile.setPages(pageCount);
    }
    if (!pdfToolbox.isSuccessful()) {
      Log.e(LOG_TAG, "PDF metadata task failed: " + pdfToolbox.getErrorMessage().trim() + " : " + pdfToolbox.getErrorCode());
    }

    // The status object receives the outcome before close, while the error code is still returned
    // to the caller afterwards.
    handleToolboxResult(pdfToolboxStatus, pdfToolbox.isSuccessful(), pdfToolbox.getErrorCode());
    pdfToolbox.close();
    return pdfToolbox.getErrorCode();
  }

  @Override
  protected void onPostExecute(Integer returnCode) {
    if (dismissDialogCommand != null) {
      dismissDialogCommand.execute();
    }
    // 324 is the code the code treats as a password error; the list command is tried before the
    // single-job one, and without the required commands an unchecked exception ends the flow.
    if (returnCode == 324) { // password error code
      // password error; attempt to recreate and execute with password enter dialog
      if (pdfJobsCommand != null && alertCommand != null && toastCommand != null && editDialogCommand != null) {
        createAndExecute(jobs, userPasswords,
            passwordDialogCommand, invalidPasswordCommand,
            pdfJobsCommand, alertCommand,
            showDialogCommand, toastCommand,
            dismissDialogCommand, editDialogCommand);
      } else if (pdfJobCommand != null && alertCommand != null && toastCommand != null && editDialogCommand != null) {
        // The single-job path casts the first job, so it must be a PdfMetadataJob, and it keeps
        // the current progress title.
        createAndExecute((PdfMetadataJob) jobs.get(0),
            passwordDialogCommand, invalidPasswordCommand,
            pdfJobCommand, alertCommand,
            showDialogCommand, toastCommand,
            dismissDialogCommand, editDialogCommand,
            progressTitleId);
      } else {
        Log.e(LOG_TAG, "Some PDF metadate commands are null");
        throw new AndroidUncheckedException("Some PDF metadata commands are null");
      }
    }
    // Unlike the base onPostExecute, this override raises no alert for other nonzero codes and
    // does not set updateContentResolver on the finish command.
    if (returnCode == 0) {
      for (PdfJob pdfJob : jobs) {
        PdfFile pdfFile = pdfJob.getInputFile();
        if (pdfFile != null) {
          // Files without an entry in the map get a null password stored.
          pdfFile.setPassword(userPasswords.get(pdfFile));
        }
      }
      // Only one of the two finish commands is set, depending on which constructor built the task.
      if (pdfJobCommand != null) {
        pdfJobCommand.job = getPdfJob();
        pdfJobCommand.execute();
      } else if (pdfJobsCommand != null) {
        pdfJobsCommand.jobs = jobs;
        pdfJobsCommand.execute();
      }
    }
  }

  /**
   * Left empty so this task shows no progress dialog, although onPostExecute still runs the
   * dismiss command.
   */
  @Override
  protected void onPreExecute() {

  }
}
