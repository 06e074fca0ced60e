/*
 * Chooses a display job for a file by its type and queues it, then drains the queue in a
 * background task. The background loop consults AvoidCrashingDocuments: documents it reports as
 * corrupted are skipped or, for PDF jobs on API 21 and later, retried with the TOOLBOX render
 * mode. Non-PDF jobs are registered with it around their execution. Successful jobs go to
 * publishProgress, and failed ones reset their view holder's id.
 */
package com.selveza.gobmobile.base;

import android.os.Build;

import de.torlalor.doxisafe.android.common.PdfRenderMode;
import de.torlalor.doxisafe.android.common.job.display.base.DisplayJob;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.operation.UniversalImageLoader;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;

import java.io.File;

/**
 * Enhancement to the base UniversalImageLoader.<br>
 * Adds some methods to add Jobs to load images and handles the loading in a background thread.
 */
public class DocumentImageLoader extends UniversalImageLoader {

	public static final String LOG_TAG = DocumentImageLoader.class.getSimpleName();

	/**
	 * Loads an image and displays it on a viewHolder.
	 * 
	 * @param id of the job
	 * @param file that gets displayed
	 * @param password for the file
	 * @param viewHolder defines where to display the image
	 */
	public static void load(final long id, final File file, final byte[] password,
			final ImageTextViewHolder viewHolder) {
		// Uses forceLoad false and forceDecode true.
		load(id, file, password, viewHolder, false, true);
	}

	public static void load(final long id, final File file, final byte[] password,
			final ImageTextViewHolder viewHolder, boolean forceLoad) {
		load(id, file, password, viewHolder, forceLoad, true);
	}
	public static void load(final long id, final File file, final byte[] password,
							final ImageTextViewHolder viewHolder, boolean forceLoad, boolean forceDecode) {

		final DisplayJob createdJob;

		// TIFF files are excluded here even though they count as images, so they reach
		// TiffCoverDisplayJob. Checks run image, PDF, text, TIFF, and anything else gets the
		// generic CoverDisplayJob.
		if (FileTypeUtils.isImageFile(file) && !FileTypeUtils.isTiffFile(file)) {
			createdJob = new ImageCoverDisplayJob(id, file, password, viewHolder, forceDecode);

		} else {

			if (FileTypeUtils.isPdfFile(file)) {

				createdJob = new PdfCoverDisplayJob(id, file, password, viewHolder, forceDecode);

			} else {

				if (FileTypeUtils.isTxtFile(file)) {
					createdJob = new TextCoverDisplayJob(id, file, password, viewHolder, forceDecode);

				} else {

					if (FileTypeUtils.isTiffFile(file)) {
						createdJob = new TiffCoverDisplayJob(id, file, password, viewHolder, forceDecode);
					} else {
						createdJob = new CoverDisplayJob(id, file, password, viewHolder, forceDecode);
					}
				}
			}
		}

		// The job is queued only when preExecute returns false.
		if (!createdJob.preExecute()) {
			addJob(createdJob);
		}
	}

	@Override
	protected Void doInBackground(final Void... params) {
		AvoidCrashingDocuments avoidCrashingDocuments = new AvoidCrashingDocuments(
				UniversalImageLoader.class.getSimpleName());
		try {

			// Stops when cancelled or when the queue is found empty; an interrupt during take()
			// ends the loop through the catch below.
			while (!isCancelled() && blockingQueue.size() != 0) {

				final DisplayJob displayJob = blockingQueue.take();

				final String absoluteFilePath = displayJob.getKey();

				// Check whether this document already crashed the rendering engine.
				boolean isCorrupted = avoidCrashingDocuments.isDocumentCorrupted(absoluteFilePath, displayJob.getId());

				// Work through the thumbnail queue
				final boolean executionResult;
				// Skipped jobs leave the view holder's id untouched, because continue bypasses the
				// reset at the end of the loop.
				if (isCorrupted) {

					// Below API 21 every corrupted document is skipped; from 21 on, only PDF
					// thumbnail and preview jobs are retried.
					if (Build.VERSION.SDK_INT < 21) {
						continue;
					}

					if (displayJob instanceof PdfThumbnailDisplayJob) {
						((PdfThumbnailDisplayJob) displayJob).setRenderMode(PdfRenderMode.TOOLBOX);
						executionResult = displayJob.execute();
					} else {

						if (displayJob instanceof PdfPreviewDisplayJob) {
							((PdfPreviewDisplayJob) displayJob).setRenderMode(PdfRenderMode.TOOLBOX);
							executionResult = displayJob.execute();
						} else {
							continue;
						}
					}
				} else {

					if (displayJob instanceof PdfPreviewDisplayJob || displayJob instanceof PdfThumbnailDisplayJob) {
						executionResult = displayJob.execute();
					} else {
						// Non-PDF jobs are registered before and unregistered after execute, so
						// the entry remains only if execute does not return normally.
						avoidCrashingDocuments.registerDocument(absoluteFilePath);
						executionResult = displayJob.execute();
						avoidCrashingDocuments.unregisterDocument(absoluteFilePath);
					}
				}

				if (executionResult) {
					publishProgress(displayJob);
				} else {
					displayJob.getViewHolder().resetId();
				}
			}

		} catch (

		final InterruptedException e) {
			Log.i(LOG_TAG, "Interrupted while attempting to take thumbnail job from queue.");
		}

		return null;
	}
}
