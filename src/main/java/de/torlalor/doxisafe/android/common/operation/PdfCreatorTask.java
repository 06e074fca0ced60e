package de.torlalor.doxisafe.android.common.operation;

import android.graphics.Point;
import android.text.TextUtils;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.callback.AlertDialogEditCallbacks;
import de.torlalor.doxisafe.android.common.command.DismissProgressDialogCommand;
import de.torlalor.doxisafe.android.common.command.FinishPdfJobCommand;
import de.torlalor.doxisafe.android.common.command.HandleInvalidPasswordCommand;
import de.torlalor.doxisafe.android.common.command.ShowAlertCommand;
import de.torlalor.doxisafe.android.common.command.ShowEditDialogCommand;
import de.torlalor.doxisafe.android.common.command.ShowPasswordDialogCommand;
import de.torlalor.doxisafe.android.common.command.ShowProgressDialogCommand;
import de.torlalor.doxisafe.android.common.command.ShowToastCommand;
import de.torlalor.doxisafe.android.common.data.EmbeddedFiles;
import de.torlalor.doxisafe.android.common.data.ImageDocument;
import de.torlalor.doxisafe.android.common.data.PdfFile;
import de.torlalor.doxisafe.android.common.data.PdfJoin;
import de.torlalor.doxisafe.android.common.data.PdfToolboxStatus;
import de.torlalor.doxisafe.android.common.exception.AndroidUncheckedException;
import de.torlalor.doxisafe.android.common.job.PdfCreateJob;
import de.torlalor.doxisafe.android.common.job.PdfJob;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.manager.PdfToolbox;
import de.torlalor.doxisafe.android.common.manager.UserMetadata;
import de.torlalor.doxisafe.android.common.metadata.ExifMetadata;
import de.torlalor.doxisafe.android.common.metadata.MetadataProcessor;
import de.torlalor.doxisafe.android.common.util.BitmapUtils;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;
import de.torlalor.doxisafe.android.common.util.PdfUtils;
import de.torlalor.doxisafe.android.common.util.ToolboxUtils;
import de.torlalor.doxisafe.android.pdf.toolbox.R;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import org.apache.commons.io.FileUtils;

/**
 * AsyncTask class. Creates PDF in background.
 *
 */
public final class PdfCreatorTask extends EncryptedPdfJobExecutorTask implements AlertDialogEditCallbacks {

	private static final String LOG_TAG = PdfCreatorTask.class.getSimpleName();
	/**
	 * All PDF work files live under the app's internal files directory.
	 */
	private static String INTERNAL_FILE_PATH = ContextProvidingApplication.context()
			.getFilesDir().getAbsolutePath() + File.separator + "pdf";
	/**
	 * This whole directory is deleted after each creation run.
	 */
	public static String INTERNAL_FILE_PATH_FOR_PREPROCESSING = INTERNAL_FILE_PATH
			+ File.separator + "preprocessing";

	public static void createAndExecute(final PdfCreateJob pdfCreateJob,
										ShowPasswordDialogCommand showPasswordDialogCommand,
										HandleInvalidPasswordCommand handleInvalidPasswordCommand,
										FinishPdfJobCommand finishPdfJobCommand,
										ShowAlertCommand showAlertCommand,
										ShowProgressDialogCommand showProgressDialogCommand,
										ShowToastCommand showToastCommand,
										DismissProgressDialogCommand dismissProgressDialogCommand,
										ShowEditDialogCommand showChangeFilenameDialogCommand) {
		create(pdfCreateJob, showPasswordDialogCommand,
				handleInvalidPasswordCommand, finishPdfJobCommand,
				showAlertCommand, showProgressDialogCommand, showToastCommand,
				dismissProgressDialogCommand, showChangeFilenameDialogCommand);
	}

	/**
	 * Creates the task and either asks for a new file name first or executes it directly.
	 *
	 * @param pdfCreateJob                   {@link PdfJob} to be executed by pdf creator
	 * @param showPasswordDialogCommand      {@link ShowPasswordDialogCommand} to call
	 *                                       AlertDialog to input password
	 * @param handleInvalidPasswordCommand   {@link HandleInvalidPasswordCommand} to be executed,
	 *                                       if pdf file has invalid password
	 * @param finishPdfJobCommand            {@link FinishPdfJobCommand} to be executed
	 *                                       after the pdf job is finished
	 * @param showAlertCommand               {@link ShowAlertCommand} to call different alert dialogs
	 * @param showProgressDialogCommand      {@link ShowProgressDialogCommand} to call progress dialog
	 *                                       while pdf file is being created
	 * @param showToastCommand               {@link ShowToastCommand} to show toasts
	 * @param dismissProgressDialogCommand   {@link DismissProgressDialogCommand} to dismiss progress dialog
	 *                                       after pdf file creation
	 * @param showChangeFilenameDialogCommand {@link ShowEditDialogCommand} to call the dialog
	 *                                       for changing the file name, may be null
	 */
	private static void create(PdfCreateJob pdfCreateJob,
							   ShowPasswordDialogCommand showPasswordDialogCommand,
							   HandleInvalidPasswordCommand handleInvalidPasswordCommand,
							   FinishPdfJobCommand finishPdfJobCommand, ShowAlertCommand showAlertCommand,
							   ShowProgressDialogCommand showProgressDialogCommand,
							   ShowToastCommand showToastCommand,
							   DismissProgressDialogCommand dismissProgressDialogCommand,
							   final ShowEditDialogCommand showChangeFilenameDialogCommand) {
		final PdfCreatorTask pdfCreatorTask = new PdfCreatorTask(pdfCreateJob, showPasswordDialogCommand,
				handleInvalidPasswordCommand, finishPdfJobCommand,
				showAlertCommand, showProgressDialogCommand, showToastCommand,
				dismissProgressDialogCommand, showChangeFilenameDialogCommand);

		// With a filename dialog, execution waits for onPostEditFilename and then runs with a
		// password check. Without one, the task starts at once.
		if (showChangeFilenameDialogCommand != null) {
			pdfCreatorTask.showChangeFilenameDialog(pdfCreateJob.getOutputPath(), 0);
		} else {
			pdfCreatorTask.execute();
		}
	}

	/**
	 * Creates a new task with the already entered passwords
	 * and executes it with password check.
	 *
	 * @param pdfCreateJob                 {@link PdfJob} to be executed by pdf creator
	 * @param userPasswords				   encryption passwords
	 * @param showPasswordDialogCommand    {@link ShowPasswordDialogCommand} to call
	 *                                     AlertDialog to input password
	 * @param invalidPasswordCommand       {@link HandleInvalidPasswordCommand} to be executed,
	 *                                     if pdf file has invalid password
	 * @param finishPdfJobCommand          {@link FinishPdfJobCommand} to be executed
	 *                                     after the pdf job is finished
	 * @param showAlertCommand             {@link ShowAlertCommand} to call different alert dialogs
	 * @param showProgressDialogCommand    {@link ShowProgressDialogCommand} to call progress dialog
	 *                                     while pdf file is being created
	 * @param dismissProgressDialogCommand {@link DismissProgressDialogCommand} to dismiss progress dialog
	 *                                     after pdf file creation
	 */
	private static void createAndExecute(
			PdfCreateJob pdfCreateJob,
			Map<PdfFile, String> userPasswords,
			ShowPasswordDialogCommand showPasswordDialogCommand,
			HandleInvalidPasswordCommand invalidPasswordCommand,
			FinishPdfJobCommand finishPdfJobCommand,
			ShowAlertCommand showAlertCommand,
			ShowProgressDialogCommand showProgressDialogCommand,
			ShowToastCommand showToastCommand,
			DismissProgressDialogCommand dismissProgressDialogCommand,
			ShowEditDialogCommand showEditDialogCommand) {
		final PdfCreatorTask creatorTask = new PdfCreatorTask(
				pdfCreateJob,
				showPasswordDialogCommand,
				invalidPasswordCommand,
				finishPdfJobCommand,
				showAlertCommand, showProgressDialogCommand,
				showToastCommand, dismissProgressDialogCommand, showEditDialogCommand);
		// Set before executing so that passwords already entered are reused and not asked again.
		creatorTask.userPasswords = userPasswords;
		creatorTask.executeWithPasswordCheck();
	}

	@Override
	protected void onPostEditFilename() {
		executeWithPasswordCheck();
	}

	/**
	 * Creates the object of PdfCreatorTask.
	 *
	 * @param pdfCreateJob                 {@link PdfJob} to be executed by pdf creator
	 * @param showPasswordDialogCommand    {@link ShowPasswordDialogCommand} to call
	 *                                     AlertDialog to input password
	 * @param invalidPasswordCommand       {@link HandleInvalidPasswordCommand} to be executed,
	 *                                     if pdf file has invalid password
	 * @param showAlertCommand             {@link ShowAlertCommand} to call different alert dialogs
	 * @param showProgressDialogCommand    {@link ShowProgressDialogCommand} to call progress dialog
	 *                                     while pdf file is being created
	 * @param dismissProgressDialogCommand {@link DismissProgressDialogCommand} to dismiss progress dialog
	 */
	public PdfCreatorTask(
			PdfCreateJob pdfCreateJob,
			ShowPasswordDialogCommand showPasswordDialogCommand,
			HandleInvalidPasswordCommand invalidPasswordCommand,
			FinishPdfJobCommand finishPdfJobCommand,
			ShowAlertCommand showAlertCommand,
			ShowProgressDialogCommand showProgressDialogCommand,
			ShowToastCommand showToastCommand,
			DismissProgressDialogCommand dismissProgressDialogCommand,
			ShowEditDialogCommand editDialogCommand) {
		super(pdfCreateJob, showPasswordDialogCommand, invalidPasswordCommand,
				finishPdfJobCommand, showAlertCommand, showProgressDialogCommand,
				showToastCommand,
				dismissProgressDialogCommand, editDialogCommand);
		// These resources label the progress dialog and the cancel message for this task.
		progressTitleId = R.string.progress_conversion_title;
		cancelMessageId = R.string.pdf_creator_message;
	}


	@Override
	protected boolean checkForPassword() {
		final PdfJob pdfJob = getPdfJob();
		if (pdfJob == null) {
			throw new IllegalStateException("Cannot check password. PDF's Job not specified.");
		}

		return checkFileForPassword(pdfJob);
	}

	@Override
	protected Integer doInBackground(Void... args) {
		final PdfJob pdfJob = getPdfJob();
		// -100 is returned when the job cannot run at all, and also when an exception interrupts
		// execution below.
		if (pdfJob == null || !pdfJob.isInitialized()) {
			return -100;
		}
		if (pdfJob.getOutputPath() == null) {
			return -100;
		}

		Integer res = -100;
		try {
			PdfToolboxStatus pdfToolboxStatus = new PdfToolboxStatus();
			res = executeJob(getPdfJob(), pdfToolboxStatus);
			handleToolboxStatus(pdfJob, pdfToolboxStatus, res);
		} catch (RuntimeException e) {
			errorMessageId = R.string.pdf_creator_library_message;
			exceptionMessage = e.toString();
			pdfLibraryLoaded = false;
			Log.e(LOG_TAG, exceptionMessage, e);
			this.cancel(true);
		}

		return res;
	}

	@Override
	protected void onPostExecute(Integer result) {
		if (dismissDialogCommand != null) {
			dismissDialogCommand.execute();
		}
		
		// The task is not re-executed but replaced, because an AsyncTask instance can only be
		// executed once. The job and the passwords entered so far carry over to the new task.
		if (result == 324) {
			final PdfJob pdfJob = getPdfJob();
			if (pdfJob instanceof PdfCreateJob) {
				// The new task needs these commands, so a missing one fails here on the UI thread
				// instead of later.
				if (pdfJobCommand == null || alertCommand == null || toastCommand == null) {
					Log.e(LOG_TAG, "Some PDF create commands are null");
					throw new AndroidUncheckedException("Some PDF create commands are null");
				}
				PdfCreatorTask.createAndExecute((PdfCreateJob) pdfJob, userPasswords,
						passwordDialogCommand, invalidPasswordCommand, pdfJobCommand,
						alertCommand, showDialogCommand, toastCommand, dismissDialogCommand, editDialogCommand);
			}
		}
		else {
			super.onPostExecute(result);
		}
	}

	@Override
	protected int executeJob(PdfJob pdfJob, PdfToolboxStatus pdfToolboxStatus) {
		PdfToolbox.Builder builder = PdfToolbox.createBuilder();
		if (pdfJob.isParserLibNeeded()) {
			builder = builder.load(PdfToolbox.Library.STL, PdfToolbox.Library.TOOLBOX,
					PdfToolbox.Library.TOOLBOX_PARSER);
		} else {
			builder = builder.load(PdfToolbox.Library.STL, PdfToolbox.Library.TOOLBOX);
		}
		builder = builder.outputFilePath(pdfJob.getOutputPath());
		final PdfFile inputFile = pdfJob.getInputFile();
		final EmbeddedFiles embeddedFiles = new EmbeddedFiles();
		final ImageDocument imageDocument = new ImageDocument();
		String password;

		//hocr information embedding (for searchable pdf)
		StringBuilder hocrInformation = new StringBuilder();
		List<String> hocrFiles = pdfJob.getHocrFiles();
		if (hocrFiles != null) {
			for (int i = 0; i < hocrFiles.size(); ++i) {
				String hocrFile = hocrFiles.get(i);
				if (hocrFile != null) {
					if (hocrInformation.length() > 0) {
						hocrInformation.append(";");
					}
					// The number is the 1-based position in the list, kept even when entries are
					// null. Example: [a, null, c] gives "{1};a;{3};c".
					hocrInformation.append("{").append(i + 1).append("};").append(hocrFile);
				}
			}
		}
		if (hocrInformation.length() > 0) {
			builder = builder.hocrInput(hocrInformation.toString()).outputFormat("FormatSearchablePdf");
		}

		// images and other files
		List<File> inputFiles = pdfJob.getInputFiles();
		// Preprocessing replaces the input list, but only when one exists.
		if (pdfJob.getPreProcessingStrategy() != null && inputFiles != null) {
			inputFiles = pdfJob.getPreProcessingStrategy().execute(pdfJob);
		}
		// Passwords are keyed by the job's input file.
		password = userPasswords.get(inputFile);
		if (inputFiles != null) {
			StringBuilder imagePasswords = new StringBuilder();
			for (File file : inputFiles) {
				if (file == null) {
					continue;
				}
				if (FileTypeUtils.canBeEmbeddedIntoPdf(file) && pdfJob.isEmbedImages()) {
					// image scaling to A4 proportions
					imagePasswords.append(";");
					Point size = BitmapUtils.getImageSize(file.getAbsolutePath());
					boolean portrait = false;
					if (size.x != 0 && size.y != 0) {
						if (size.y > size.x) {
							portrait = true;
						} else {
							portrait = false;
						}

						double ratio;
						if (portrait) {
							ratio = (double) size.y / size.x;
						} else {
							ratio = (double) size.x / size.y;
						}

						// The threshold is 297 / 210, the A4 ratio. Example: 1000x2000 portrait
						// gives ratio 2.0 and width round(1000 / (2000 / 297.0)) = 149, so the
						// image fills 149x297.
						if (ratio > 1.4142857142857144) {
							double destWidth = portrait ? Math.round(size.x / ((double) size.y / 297.0)) : Math.round(size.y / ((double) size.x / 297.0));
							float scaledWidth = (float) destWidth;
							imageDocument.addImage(ToolboxUtils.escapePath(file.getAbsolutePath()), (int) scaledWidth, 297, portrait);
						} else {
							double destHeight = portrait ? Math.round(size.y / ((double) size.x / 210.0)) : Math.round(size.x / ((double) size.y / 210.0));
							float scaledHeight = (float) destHeight;
							imageDocument.addImage(ToolboxUtils.escapePath(file.getAbsolutePath()), 210, (int) scaledHeight, portrait);
						}
					} else {
						imageDocument.addImage(ToolboxUtils.escapePath(file.getAbsolutePath()), 210, 297);
					}
				} else {
					embeddedFiles.addFile(ToolboxUtils.escapePath(file.getAbsolutePath()), -1, file.getName());
				}
			}
			if (!TextUtils.isEmpty(password)) {
				password = imagePasswords + password;
			}
		}

		// PDF/A-3b is only requested when no input password is used.
		if (!TextUtils.isEmpty(password)) {
			builder = builder.encryptInputPassword(password);
		}
		else {
			builder.outputPdfVersion("PDF/A-3b");
		}
		builder = builder.metadata(getUserMetadata(pdfJob));

		// Images come first in the join. The job's input PDF follows them only when no template is
		// used.
		if (!imageDocument.getInput().isEmpty()) {
			PdfJoin pdfJoin = new PdfJoin();
			pdfJoin.addDocument(imageDocument.getInput());

			if (!pdfJob.isUseTemplate()) {
				pdfJoin.addDocument(pdfJob.getInputPath());
			}

			builder = builder.inputFilePath(pdfJoin.getInput()).overlay(imageDocument.getOverlay());
		} else {
			String tempInputFilePath = embeddedFiles.getInput();
			if (tempInputFilePath == null) {
				if (!pdfJob.isUseTemplate()) {
					tempInputFilePath = pdfJob.getInputPath();
				} else {
					tempInputFilePath = PdfUtils.getTemplatePdf();
				}
			}
			// With no input at all, a blank 210x297 page is used.
			builder = builder.inputFilePath(tempInputFilePath != null ? tempInputFilePath : "EMPTY:210,297");
			if (pdfJob.isUseTemplate()) {
				String tempMetadata = embeddedFiles.getMetadata();
				if (!tempMetadata.isEmpty()) {
					builder = builder.overlay(tempMetadata);
				}
			}
		}
		// Files that cannot be embedded as images are attached as embedded files.
		if (!embeddedFiles.getOverlay().isEmpty()) {
			builder = builder.embeddedFiles(embeddedFiles.getOverlay());
			Log.i(LOG_TAG, "Embedded files: " + embeddedFiles.getOverlay());
		}
		setRotationIfNecessary(pdfJob, builder);

		// Only build() is timed, so the execution time covers the toolbox run.
		final long startMillis = System.currentTimeMillis();
		PdfToolbox pdfToolbox = builder.build();
		final long executionTimeMillis = System.currentTimeMillis() - startMillis;
		pdfJob.setExecutionTime(executionTimeMillis);
		if (pdfToolbox.isSuccessful()) {
			Log.i(LOG_TAG, "PDF created");
			// Example: 1234 ms is logged as "1.234 sec.".
			Log.i(LOG_TAG, "PDF creation time: " +
					String.format(Locale.getDefault(), "%d.%03d",
							executionTimeMillis / 1000,
							executionTimeMillis % 1000) + " sec.");
		} else {
			exceptionMessage = pdfToolbox.getErrorMessage();
			Log.e(LOG_TAG, "Pdf create error: " + exceptionMessage + " : " + pdfToolbox.getErrorCode());
		}

		handleToolboxResult(pdfToolboxStatus, pdfToolbox.isSuccessful(), pdfToolbox.getErrorCode());
		pdfToolbox.close();

		try {
			// The preprocessing directory is removed after every run, successful or not. A failed
			// delete is only logged.
			FileUtils.deleteDirectory(new File(INTERNAL_FILE_PATH_FOR_PREPROCESSING));
		} catch (IOException e) {
			Log.e(LOG_TAG, e.getMessage(), e);
		}

		// This code becomes the task result that onPostExecute checks.
		return pdfToolbox.getErrorCode();
	}

	/**
	 * Rotation uses page numbers counted from 1 over the files that are embedded as pages, and
	 * only when images are embedded. Example: [a.pdf, b.jpg, c.png] maps pages 1 and 2 to the
	 * rotations of b and c. Nothing is set when there are no images.
	 */
	private void setRotationIfNecessary(PdfJob job, PdfToolbox.Builder builder) {
		if (job.getInputFiles() != null) {
			HashMap<Integer, Integer> rotation = new HashMap<>();
			int page = 0;

			for (File file: job.getInputFiles()) {
				if (file != null && FileTypeUtils.canBeEmbeddedIntoPdf(file) && job.isEmbedImages()) {
					++page;
					rotation.put(page, ExifMetadata.getExifRotation(file.getAbsolutePath()));
				}
			}
			if (!rotation.isEmpty()) {
				builder.pageRotation(rotation);
			}
		}
	}

	/**
	 * Per-page keys use the 1-based position in the full input list, not the image count. Example:
	 * [doc.txt, photo.jpg] yields keys "Page2." plus the attribute name. Only JPEG files
	 * contribute, and only when images are embedded.
	 */
	private UserMetadata getUserMetadata(PdfJob job) {
		// Common
		UserMetadata userMetadata = new UserMetadata();
		userMetadata.collect();

		if (job.getInputFiles() == null) {
			return userMetadata;
		}

		ExifMetadata attributes;
		String value;

		for (int i = 0; i < job.getInputFiles().size(); ++i) {
			File file = job.getInputFiles().get(i);
			if (file != null && FileTypeUtils.isJpegFile(file)
					&& job.isEmbedImages()) {
				attributes = MetadataProcessor.readMetadata(
						file.getAbsolutePath(), false);
				for (String key : attributes.keySet()) {
					// post-processing of some attributes
					value = attributes.postProcess(key);
					// Attributes whose processed value is null are left out.
					if (value != null) {
						userMetadata.put("Page" + (i + 1) + "."
								+ key, value);
					}
				}
			}
		}

		return userMetadata;
	}
}
