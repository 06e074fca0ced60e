/*
 * Merges the pages of several PDF inputs into one output file through the PDF toolbox.
 * createAndExecute checks that an output path exists, then either starts the task directly or
 * first lets the user confirm the output filename through the base class's edit dialog.
 * doInBackground validates the single job and calls the static merge, whose toolbox error code
 * becomes the task result and drives the base class's success or failure handling. merge adds each
 * PdfFile input to a PdfJoin, whole or by page interval, and passes a matching separator-joined
 * password string in input order.
 */
package de.torlalor.doxisafe.android.common.operation;

import de.torlalor.doxisafe.android.common.callback.AlertDialogEditCallbacks;
import de.torlalor.doxisafe.android.common.command.DismissProgressDialogCommand;
import de.torlalor.doxisafe.android.common.command.FinishPdfJobCommand;
import de.torlalor.doxisafe.android.common.command.ShowAlertCommand;
import de.torlalor.doxisafe.android.common.command.ShowEditDialogCommand;
import de.torlalor.doxisafe.android.common.command.ShowProgressDialogCommand;
import de.torlalor.doxisafe.android.common.command.ShowToastCommand;
import de.torlalor.doxisafe.android.common.data.PdfFile;
import de.torlalor.doxisafe.android.common.data.PdfJoin;
import de.torlalor.doxisafe.android.common.data.Range;
import de.torlalor.doxisafe.android.common.job.PdfJob;
import de.torlalor.doxisafe.android.common.job.PdfMergeJob;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.manager.PdfToolbox;
import de.torlalor.doxisafe.android.common.manager.UserMetadata;
import de.torlalor.doxisafe.android.pdf.toolbox.R;

import java.io.File;

/**
 * Host a PDF Merge operation in a {@link BaseAsyncTask}, passing the passwords
 * of the input files to the PDF toolbox.
 */
public final class PdfMergerTask extends PdfJobExecutorTask implements AlertDialogEditCallbacks {
  public static final String LOG_TAG = PdfMergerTask.class.getSimpleName();
  private static final String PASSWORD_SEPARATOR = ";";

  private PdfMergerTask(final PdfMergeJob mergeJob,
                        FinishPdfJobCommand finishCommand,
                        ShowAlertCommand alertCommand,
                        ShowProgressDialogCommand showDialogCommand,
                        ShowToastCommand toastCommand,
                        DismissProgressDialogCommand dismissDialogCommand,
                        ShowEditDialogCommand editCommand) {
    super(mergeJob, finishCommand, alertCommand, showDialogCommand, toastCommand, dismissDialogCommand, editCommand);

    // Read by the base onPreExecute for the progress dialog and by handleCancelled for its alert.
    progressTitleId = R.string.progress_merge_title;
    cancelMessageId = R.string.progress_please_wait_message;
  }

  public static void createAndExecute(final PdfMergeJob mergeJob,
                                      FinishPdfJobCommand finishCommand,
                                      ShowAlertCommand alertCommand,
                                      ShowProgressDialogCommand showDialogCommand,
                                      ShowToastCommand toastCommand,
                                      DismissProgressDialogCommand dismissDialogCommand,
                                      ShowEditDialogCommand editCommand) {
    PdfMergerTask mergerTask = new PdfMergerTask(mergeJob, finishCommand,
                                                 alertCommand, showDialogCommand,
                                                 toastCommand, dismissDialogCommand, editCommand);
    // The check runs before any dialog or execution, so a job without an output path never starts.
    if (mergeJob.getOutputPath() == null) {
      throw new IllegalStateException("Cannot start PdfMergeTask default output path is not defined");
    }

    // The 0 passed as the message id means the first dialog shows no invalid-name message.
    if (editCommand == null) {
      mergerTask.onPostEditFilename();
    } else {
      mergerTask.showChangeFilenameDialog(mergeJob.getOutputPath(), 0);
    }
  }

  @Override
  protected Integer doInBackground(Void... params) {
    PdfJob pdfJob = getPdfJob();
    // A missing job (null from getPdfJob) also fails the instanceof test and yields -100, which
    // onPostExecute reports as a failure.
    if (!(pdfJob instanceof PdfMergeJob) || !pdfJob.isInitialized()) {
      // not initialized correctly
      return -100;
    }
    PdfMergeJob mergeJob = (PdfMergeJob) pdfJob;
    return merge(mergeJob);
  }

  public static int merge(PdfMergeJob mergeJob) {
    if (!mergeJob.isInitialized()) {
      // not initialized correctly
      return -100;
    }
    PdfJoin join = new PdfJoin();
    int pdfFileCount = 0;
    // Inputs that are not PdfFile instances are skipped entirely; a file without page intervals
    // adds all its pages, and null intervals are skipped.
    for (File f : mergeJob.getInputFiles()) {
      if (f instanceof PdfFile) {
        PdfFile pdfFile = (PdfFile) f;
        ++pdfFileCount;
        if (pdfFile.getNumberOfPageIntervals() == 0) { // use all pages
          join.addDocument(pdfFile.buildAbsolutePath());
        } else {
          for (int i = 0; i < pdfFile.getNumberOfPageIntervals(); ++i) {
            Range range = pdfFile.getPageInterval(i);
            if (range != null) {
              join.addDocument(pdfFile.buildAbsolutePath(), range.getStart(), range.getEnd());
            }
          }
        }
      }
    }

    // One slot per PdfFile in input order, e.g. passwords "a", none, "c" give "a;;c": "a;" because
    // it is not last, ";" for the missing one, then "c" as the last entry.
    String passwords = "";
    int i = 0;
    for (File f : mergeJob.getInputFiles()) {
      if (f instanceof PdfFile) {
        PdfFile pdfFile = (PdfFile) f;
        String password = pdfFile.getPassword();
        ++i;
        if (password != null) {
          passwords += password;
          if (i != pdfFileCount) {
            passwords += PASSWORD_SEPARATOR; // need to add separator if not last
          }
        } else {
          passwords += PASSWORD_SEPARATOR;
        }
      }
    }

    UserMetadata userMetadata = new UserMetadata();
    userMetadata.collect();

    PdfToolbox.Builder toolboxBuilder = PdfToolbox.createBuilder()
        .load(PdfToolbox.Library.STL, PdfToolbox.Library.TOOLBOX)
        .inputFilePath(join.getInput())
        .outputFilePath(mergeJob.getOutputPath())
        .outputFormat("FormatDecryptedPdf")
        .metadata(userMetadata);

    // The string is empty only when no input is a PdfFile, because even a file without a password
    // adds a separator.
    if (passwords.length() > 0) {
      toolboxBuilder.encryptInputPassword(passwords);
    }

    PdfToolbox toolbox = toolboxBuilder.build();
    // The result is read from the built toolbox, so the operation has run by this point; a failure
    // is logged and also returned as a nonzero code.
    if (!toolbox.isSuccessful()) {
      Log.e(LOG_TAG, "PDF Merge failed: " + toolbox.getErrorMessage().trim() + " : " + toolbox.getErrorCode());
    }

    toolbox.close();
    // The error code is read after close and returned as the task result, where 0 means success.
    return toolbox.getErrorCode();
  }
}
