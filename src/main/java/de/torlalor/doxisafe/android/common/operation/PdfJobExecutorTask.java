/*
 * Base for background PDF operations that hold one job or a list of jobs and report back only
 * through injected UI command objects. onPreExecute fills in and runs the progress-dialog command.
 * onPostExecute dismisses it and, for return code 0, goes through handleSuccess to informCaller,
 * which hands the job to the single-job finish command or the job list to the list command; any
 * other code raises an alert. The filename edit dialog calls back into acceptEditChanges, which
 * reopens the dialog until the name passes the naming check and then starts the task through
 * onPostEditFilename. initWorkOnCopy and undoWorkOnCopy share tempInput and tempOutput to bracket
 * work on temporary copies.
 */
package de.torlalor.doxisafe.android.common.operation;

import android.app.ProgressDialog;
import android.text.TextUtils;

import de.torlalor.doxisafe.android.common.callback.AlertDialogEditCallbacks;
import de.torlalor.doxisafe.android.common.command.DismissProgressDialogCommand;
import de.torlalor.doxisafe.android.common.command.FinishPdfJobCommand;
import de.torlalor.doxisafe.android.common.command.FinishPdfJobsCommand;
import de.torlalor.doxisafe.android.common.command.ShowAlertCommand;
import de.torlalor.doxisafe.android.common.command.ShowEditDialogCommand;
import de.torlalor.doxisafe.android.common.command.ShowProgressDialogCommand;
import de.torlalor.doxisafe.android.common.command.ShowToastCommand;
import de.torlalor.doxisafe.android.common.data.PdfFile;
import de.torlalor.doxisafe.android.common.exception.AndroidCheckedException;
import de.torlalor.doxisafe.android.common.job.PdfJob;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.DirectoryUtils;
import de.torlalor.doxisafe.android.common.util.FileUtils;
import de.torlalor.doxisafe.android.common.util.SmartNamingSolutionUtils;
import de.torlalor.doxisafe.android.pdf.toolbox.R;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

/**
 * Executes a PDF job (e.g. a {@link de.torlalor.doxisafe.android.common.job.PdfMergeJob}) in the background
 * and calls a {@link FinishPdfJobCommand} at completion.
 */
public abstract class PdfJobExecutorTask extends BaseAsyncTask implements AlertDialogEditCallbacks {
  /**
   * Defines a strategy how intermediate files are to be extracted from PDF jobs.
   */
  public interface PreProcessingStrategy {
    /**
     * @param pdfJob the PDF job to analyze
     * @return the intermediate PDF files extracted from the job
     */
    List<File> execute(PdfJob pdfJob);
  }

  private static final String LOG_TAG = PdfJobExecutorTask.class.getSimpleName();

  protected static boolean pdfLibraryLoaded;

  // common properties
  /**
   * a jobs list to be executed
   */
  protected final List<PdfJob> jobs;
  /**
   * contains the commands representing the states and callbacks after execution
   */
  protected FinishPdfJobCommand pdfJobCommand = null;
  /**
   * Set only by the list constructor, just as pdfJobCommand is set only by the single-job one, so
   * at most one finish command is non-null and informCaller picks whichever exists.
   */
  FinishPdfJobsCommand pdfJobsCommand = null;
  protected ShowAlertCommand alertCommand;
  protected ShowProgressDialogCommand showDialogCommand;
  protected ShowToastCommand toastCommand;
  protected DismissProgressDialogCommand dismissDialogCommand;
  protected ShowEditDialogCommand editDialogCommand;

  // temp files
  /**
   * temporary output file used while working on a copy of the input
   */
  protected PdfFile tempOutput = null;

  // error states
  /**
   * the additional message from the PDF library.
   */
  protected String exceptionMessage = null;
  /**
   * optional resource id to display if the job fails for some reason
   */
  protected int errorMessageId = -1;

  //UI messages
  /**
   * optional resource id to display during job execution
   */
  protected int progressTitleId = -1;
  /**
   * resource id to display when the job gets cancelled.
   */
  protected int cancelMessageId = -1;

  /**
   * used in temp file operations while executing job (such as creating temp files)
   */
  protected PdfFile tempInput = null;

  /**
   * Wraps the job in a one-element list so getPdfJob returns it; pdfJobsCommand stays null, so
   * completion always goes to the single-job finish command.
   */
  PdfJobExecutorTask(PdfJob pdfJob,
                     FinishPdfJobCommand pdfJobCommand,
                     ShowAlertCommand showAlertCommand,
                     ShowProgressDialogCommand showProgressDialogCommand,
                     ShowToastCommand showToastCommand,
                     DismissProgressDialogCommand dismissProgressDialogCommand,
                     ShowEditDialogCommand showEditDialogCommand) {

    jobs = new ArrayList<>();
    jobs.add(pdfJob);
    this.pdfJobCommand = pdfJobCommand;
    this.alertCommand = showAlertCommand;
    this.showDialogCommand = showProgressDialogCommand;
    this.toastCommand = showToastCommand;
    this.dismissDialogCommand = dismissProgressDialogCommand;
    this.editDialogCommand = showEditDialogCommand;
  }

  /**
   * Copies the jobs into a new list, so later changes to the caller's list do not reach the task;
   * pdfJobCommand stays null here, so completion goes to the list command even when the list holds
   * exactly one job.
   */
  PdfJobExecutorTask(List<? extends PdfJob> pdfJobs,
                     FinishPdfJobsCommand finishPdfJobsCommand,
                     ShowAlertCommand showAlertCommand,
                     ShowProgressDialogCommand showProgressDialogCommand,
                     ShowToastCommand showToastCommand,
                     DismissProgressDialogCommand dismissProgressDialogCommand,
                     ShowEditDialogCommand showEditDialogCommand) {

    jobs = new ArrayList<>();
    jobs.addAll(pdfJobs);
    this.pdfJobsCommand = finishPdfJobsCommand;
    this.alertCommand = showAlertCommand;
    this.showDialogCommand = showProgressDialogCommand;
    this.toastCommand = showToastCommand;
    this.dismissDialogCommand = dismissProgressDialogCommand;
    this.editDialogCommand = showEditDialogCommand;
  }

  @Override
  protected void onPreExecute() {
    // progressTitleId is still -1 unless a subclass constructor assigned it before execution;
    // without a progress command no dialog appears and nothing else changes.
    if (showDialogCommand != null) {
      showDialogCommand.progressTitle = progressTitleId;
      showDialogCommand.progressMessage = R.string.progress_please_wait_message;
      showDialogCommand.progressDialogStyle = ProgressDialog.STYLE_SPINNER;
      showDialogCommand.isIntermediate = true;
      showDialogCommand.canceledOnTouchOutside = false;
      showDialogCommand.execute();
    }
  }

  @Override
  protected void onPostExecute(Integer returnCode) {
    if (dismissDialogCommand != null) {
      dismissDialogCommand.execute();
    }
    // returnCode is unboxed here, so the background step must return a non-null value; 0 is the
    // only success code.
    if (returnCode == 0) {
      handleSuccess();
    } else {
      // For example, a background result of -100 yields the detail text " Return code: -100" under
      // the generic PDF creator message.
      String message = " Return code: " + returnCode.toString();
      handleFailure(R.string.file_handling_title, R.string.pdf_creator_message, message);
    }
  }

  protected void handleSuccess() {
    /* let the finish command update the ContentResolver */
    if (pdfJobCommand != null) {
      pdfJobCommand.updateContentResolver = true;
    } else if (pdfJobsCommand != null) {
      pdfJobsCommand.updateContentResolver = true;
    }
    informCaller();
  }

  protected void handleFailure(int titleId, int messageId, String message) {
    if (alertCommand != null) {
      alertCommand.titleId = titleId;
      // A subclass-provided error message replaces the caller's messageId, and the library text in
      // exceptionMessage is put in front of the detail text; without it only the detail text is
      // shown.
      if (errorMessageId > -1) {
        alertCommand.messageId = errorMessageId;
        alertCommand.exceptionMessage = exceptionMessage + " " + message;
      } else {
        alertCommand.messageId = messageId;
        alertCommand.exceptionMessage = message;
      }
      alertCommand.execute();
    }
  }

  @Override
  protected void onCancelled() {
    // No return code is available here, so handleCancelled only dismisses the progress dialog.
    handleCancelled(null);
  }

  @Override
  protected void onCancelled(Integer returnCode) {
    handleCancelled(returnCode);
  }

  /**
   * Three outcomes: a nonzero code with an alert command shows a technical-failure alert and
   * stops; a code of 0 still reports the finished job to the caller; null, or a nonzero code
   * without an alert command, only hides the dialog.
   */
  private void handleCancelled(Integer returnCode) {
    // hide progress dialog
    if (dismissDialogCommand != null) {
      dismissDialogCommand.execute();
    }
    // alert user on a failed cancellation
    if (returnCode != null && returnCode != 0) {
      if (alertCommand != null) {
        alertCommand.titleId = R.string.technical_failure_title;
        alertCommand.exceptionMessage = exceptionMessage;
        if (errorMessageId > -1) {
          alertCommand.messageId = errorMessageId;
        } else {
          alertCommand.messageId = cancelMessageId;
        }

        alertCommand.execute();
        return;
      }
    }
    if (returnCode != null && returnCode == 0) {
      informCaller();
    }
  }

  private void informCaller() {
    // getPdfJob is null for multi-job tasks, so those fall through to the list command; a
    // single-job task whose pdfJobCommand is null also tries the list command, which is null for
    // that constructor.
    if (getPdfJob() != null && pdfJobCommand != null) {
      pdfJobCommand.job = getPdfJob();
      pdfJobCommand.execute();
    } else if (pdfJobsCommand != null) {
      pdfJobsCommand.jobs = jobs;
      pdfJobsCommand.execute();
    }
  }

  public PdfJob getPdfJob() {
    // Returns null for an empty list as well as for two or more jobs.
    if (jobs.size() == 1) {
      return jobs.get(0);
    } else {
      return null;
    }
  }

  /**
   * Post processing of edit dialog
   *
   * @param changedText the filename entered by the user
   */
  @Override
  public void acceptEditChanges(String changedText) {
    PdfJob pdfJob = getPdfJob();
    // Multi-job tasks have no single output path to rename, so the edited text is ignored.
    if (pdfJob == null) {
      return;
    }
    String fileName = FileUtils.extendFilenameIfMissing(changedText, ".pdf");
    final File parentFolder = DirectoryUtils.createDocumentsDirectory();

    // create new filename and ensure validity
    if (!TextUtils.isEmpty(fileName)) {
      File outputFile = new File(parentFolder, fileName);
      File fixedFile = SmartNamingSolutionUtils.applyToFile(outputFile);
      // The name is accepted only if the smart-naming correction leaves the file unchanged;
      // otherwise the dialog reopens with the entered name and an invalid-name message, and the
      // task is not started.
      if (outputFile.equals(fixedFile)) {
        pdfJob.setOutputPath(fixedFile.getAbsolutePath());
        onPostEditFilename();
      } else {
        showChangeFilenameDialog(fileName, R.string.pdf_creator_not_valid_name);
      }
    }
  }

  protected void onPostEditFilename() {
    // The entry point for actually running the task, reached either directly or after the user
    // confirms a valid filename.
    this.execute();
  }

  /**
   * Opens an edit text dialog so the user can change the destination filename.
   */
  protected void showChangeFilenameDialog(String fileName, int toastMessageId) {
    // A null or empty name opens no dialog, so the task is then never started from this path.
    if (fileName != null && !fileName.isEmpty()) {
      final File parentFolder = DirectoryUtils.createDocumentsDirectory();
      File outputFile = SmartNamingSolutionUtils.applyToFile(new File(parentFolder, fileName));
      // Arguments reach showEditDialog by position: errorMessageId becomes okToast, toastMessageId
      // becomes the dialog message, and the pre-filled text is the corrected file name without its
      // extension.
      showEditDialog(this,
          R.string.edit_title,
          R.string.edit_button,
          errorMessageId,
          FilenameUtils.getBaseName(outputFile.getName()),
          toastMessageId);
    }
  }

  private void showEditDialog(AlertDialogEditCallbacks callbacks, int title, int okLabel, int okToast, String preText, int errorText) {
    // Without an edit command no dialog opens and acceptEditChanges is never called back.
    if (editDialogCommand != null) {
      editDialogCommand.title = title;
      editDialogCommand.okLabel = okLabel;
      editDialogCommand.okToast = okToast;
      editDialogCommand.message = errorText;
      editDialogCommand.text = preText;
      editDialogCommand.callbacks = callbacks;
      editDialogCommand.execute();
    }
  }

  protected void initWorkOnCopy(File input) {
    try {
      // Temp names keep the input's extension, e.g. input "scan.pdf" gives temp files based on
      // "in.pdf" and "out.pdf"; failures are only logged, which can leave tempInput or tempOutput
      // null.
      tempInput = new PdfFile(FileUtils.createTempFile("in." + FilenameUtils.getExtension(input.getName())));
      tempOutput = new PdfFile(FileUtils.createTempFile("out." + FilenameUtils.getExtension(input.getName())));
      FileUtils.copyToFile(input, tempInput);
    } catch (AndroidCheckedException | IOException ex) {
      Log.e(LOG_TAG, ex);
    }
  }

  protected void undoWorkOnCopy(String outputPath) {
    if (tempInput != null) {
      org.apache.commons.io.FileUtils.deleteQuietly(tempInput);
    }
    if (tempOutput != null) {
      // The result is copied to outputPath before the temp output is deleted, so the final file
      // exists only if the job wrote tempOutput; null temp fields are skipped.
      FileUtils.copyToFile(tempOutput, new File(outputPath));
      org.apache.commons.io.FileUtils.deleteQuietly(tempOutput);
    }
  }
}
