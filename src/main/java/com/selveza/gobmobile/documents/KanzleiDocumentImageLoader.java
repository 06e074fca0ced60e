/*
 * Picks a display job for each document file by its type and queues it, then drains that queue on
 * a background task, executing each job. The static load overloads only fill in defaults and end
 * in the six-argument version, which builds the job and queues it only when its preExecute call
 * returns false. doInBackground takes jobs until the task is cancelled or the queue is empty, asks
 * an AvoidCrashingDocuments checker about each job's key and id, and either skips the job, reruns
 * PDF jobs in TOOLBOX render mode, or executes it normally.
 */
package com.selveza.gobmobile.documents;

import android.os.Build;

import com.selveza.gobmobile.base.AvoidCrashingDocuments;
import com.selveza.gobmobile.base.CoverDisplayJob;
import com.selveza.gobmobile.base.ImageCoverDisplayJob;
import com.selveza.gobmobile.base.ImageTextViewHolder;
import com.selveza.gobmobile.base.PdfPreviewDisplayJob;
import com.selveza.gobmobile.base.PdfThumbnailDisplayJob;
import com.selveza.gobmobile.base.TextCoverDisplayJob;
import com.selveza.gobmobile.base.TiffCoverDisplayJob;

import de.torlalor.doxisafe.android.common.PdfRenderMode;
import de.torlalor.doxisafe.android.common.job.display.base.DisplayJob;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.operation.UniversalImageLoader;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;

import java.io.File;

/**
 * Helper class to load images for Documents.
 */

public class KanzleiDocumentImageLoader extends UniversalImageLoader {

    public static final String LOG_TAG = KanzleiDocumentImageLoader.class.getSimpleName();

    /**
     * Convenience overload that passes false for useCryptedDbDocument.
     */
    public static void load(long id, File file, byte[] encKey, ImageTextViewHolder viewHolder) {
        load(id, file, encKey, viewHolder, false);
    }

    public static void load(long id, File file, byte[] encKey, ImageTextViewHolder viewHolder,
                            boolean useCryptedDbDocument) {
        // Convenience overload that passes true for crossfade.
        load(id, file, encKey, viewHolder, useCryptedDbDocument, true);
    }

    public static void load(long id, File file, byte[] encKey, ImageTextViewHolder viewHolder,
                            boolean useCryptedDbDocument, boolean crossfade) {
        DisplayJob job;
        // TIFF files are excluded here so that they fall through to the TiffCoverDisplayJob
        // branch, even when isImageFile also accepts them.
        if (FileTypeUtils.isImageFile(file) && !FileTypeUtils.isTiffFile(file)) {
            job = new ImageCoverDisplayJob(id, file, encKey, viewHolder, crossfade);
        } else if (FileTypeUtils.isPdfFile(file)) {
            job = new KanzleiPdfCoverDisplayJob(id, file, encKey, viewHolder, crossfade);
        } else if (FileTypeUtils.isTxtFile(file)) {
            job = new TextCoverDisplayJob(id, file, encKey, viewHolder, crossfade);
        } else if (FileTypeUtils.isTiffFile(file)) {
            job = new TiffCoverDisplayJob(id, file, encKey, viewHolder, crossfade);
        } else {
            // Any file that matches none of the image, PDF, text or TIFF checks gets the generic
            // cover job.
            job = new CoverDisplayJob(id, file, encKey, viewHolder, crossfade);
        }
        // Only a job whose preExecute returns false is added to the queue.
        boolean failed = job.preExecute();
        if (!failed) {
            addJob(job);
        }
    }

    @Override
    protected Void doInBackground(Void... params) {
        AvoidCrashingDocuments checker = new AvoidCrashingDocuments(
                UniversalImageLoader.class.getSimpleName());
        try {
            // Do as long this task is not cancelled and the BlockingQueue
            // still is populated with DisplayJobs.
            while (!isCancelled() && blockingQueue.size() != 0) {
                DisplayJob job = blockingQueue.take();
                String key = job.getKey();
                boolean failed = false;
                // A job whose key the checker reports is only retried when it is a PDF thumbnail
                // or preview job on API 21 or higher, and then with TOOLBOX render mode. Any other
                // flagged job hits continue, so it is neither published nor has its view holder id
                // reset.
                if (checker.isDocumentCorrupted(key, job.getId())) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                        if (job instanceof PdfThumbnailDisplayJob) {
                            ((PdfThumbnailDisplayJob) job)
                                    .setRenderMode(PdfRenderMode.TOOLBOX);
                            failed = job.execute();
                        } else if (job instanceof PdfPreviewDisplayJob) {
                            ((PdfPreviewDisplayJob) job)
                                    .setRenderMode(PdfRenderMode.TOOLBOX);
                            failed = job.execute();
                        } else {
                            continue;
                        }
                    } else {
                        continue;
                    }
                } else {
                    // PDF jobs run without registration. Other jobs are registered with the
                    // checker only while execute runs. If execute throws, unregisterDocument is
                    // not reached and the key stays registered.
                    if (job instanceof PdfPreviewDisplayJob ||
                            job instanceof PdfThumbnailDisplayJob) {
                        failed = job.execute();
                    } else {
                        checker.registerDocument(key);
                        failed = job.execute();
                        checker.unregisterDocument(key);
                    }
                }
                // A true result from execute hands the job to publishProgress; a false result
                // resets the view holder's id.
                if (failed) {
                    publishProgress(job);
                } else {
                    job.getViewHolder().resetId();
                }
            }
        } catch (InterruptedException e) {
            // Interruption ends the loop, and the task then returns null like a normal finish.
            Log.i(LOG_TAG, "Interrupted while attempting to take thumbnail job from queue.");
        }
        return null;
    }
}
