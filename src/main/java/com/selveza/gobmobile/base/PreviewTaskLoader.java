/*
 * Turns queued page-preview requests into displayable results on a background AsyncTask and hands
 * each one back on the UI thread. request() wraps the caller's command, document id, page and
 * password in a PagePreviewJob stamped with an increasing counter. It puts the job on a static
 * priority queue shared by every loader instance and makes sure a loader is running. The loader
 * takes jobs one at a time and fills each job's PreviewTaskLoaderResult with a file to show, a
 * text snippet or a drawable resource id, depending on the file type. It then publishes the job so
 * onProgressUpdate can run the job's command.
 */
package com.selveza.gobmobile.base;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.os.AsyncTask;

import com.selveza.gobmobile.R;

import de.torlalor.doxisafe.android.common.data.PdfToolboxStatus;
import de.torlalor.doxisafe.android.common.enums.EncryptionState;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.operation.PdfToImageConverter;
import de.torlalor.doxisafe.android.common.queue.DynamicPriorityBlockingQueue;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;
import de.torlalor.doxisafe.android.common.util.OpenGlUtils;
import de.torlalor.doxisafe.android.common.util.ResourcesUtils;
import de.torlalor.imageconvertion.TiffJob;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class PreviewTaskLoader extends AsyncTask<Void, PagePreviewJob, Void>
{
    private static final String LOG_TAG = PreviewTaskLoader.class.getSimpleName();
    /**
     * Shared by all loader instances, so jobs put here while one instance is finishing are taken
     * up by the one that replaces it.
     */
    private static final DynamicPriorityBlockingQueue<PagePreviewJob> sBlockingQueue = new DynamicPriorityBlockingQueue<>();
    /**
     * Largest number of characters read for a text preview.
     */
    private static final int BUFFER_SIZE = 3000;
    /**
     * Two threads let a cancelled loader that has not yet returned run alongside the instance that
     * replaced it.
     */
    private static final ExecutorService sExecutor = Executors.newFixedThreadPool(2);
    /**
     * Most recent loader, replaced by startPreviewGeneration when it is missing, no longer running
     * or cancelled.
     */
    private static PreviewTaskLoader instance;
    /**
     * Counter copied into each new job as its priority and then incremented, so the first job gets
     * 0, the next 1, and so on in request order.
     */
    private static long priority = 0;

    static void startPreviewGeneration()
    {
        // A cancelled instance counts as gone even while its thread is still finishing, because
        // its loop stops taking jobs once isCancelled() is true.
        if ((instance == null) || (instance.getStatus() != AsyncTask.Status.RUNNING) || (instance.isCancelled()))
        {
            instance = new PreviewTaskLoader();
            instance.executeOnExecutor(sExecutor);
        }
    }

    private PreviewTaskLoader()
    {
    }

    public static void request(PreviewCreatedCommand command, Document clDoc, int page, String password)
    {
        PagePreviewJob newJob = new PagePreviewJob(command, clDoc.getId(), page, password, priority++);
        Log.d(LOG_TAG, "Queuing page " + newJob.getPage() + " of " + clDoc.getId());
        // The job is queued before the loader check, so a loader started here normally sees a
        // non-empty queue on its first pass and does not end at once.
        sBlockingQueue.put(newJob);
        startPreviewGeneration();
    }

    @Override
    protected void onProgressUpdate(PagePreviewJob... values)
    {
        // Runs on the UI thread, where AsyncTask delivers published progress, so each job's
        // command executes there.
        for (PagePreviewJob job : values)
        {
            Log.d(LOG_TAG, "Done page " + job.getPage() + " of " + ((job.getDocument() != null) ? job.getDocument().getId() : ""));
            job.getCommand().execute();
        }
    }

    @Override
    protected Void doInBackground(Void... voids)
    {
        createPreviews();
        return null;
    }

    private void createPreviews()
    {
        try
        {
            while (!isCancelled())
            {
                if (sBlockingQueue.size() == 0)
                {
                    //An empty queue ends the task.
                    cancel(true);
                }
                // cancel(true) marks the task cancelled and asks for its thread to be interrupted;
                // the loop then ends either at the next isCancelled() check or through the
                // InterruptedException catch if take() is interrupted.
                PagePreviewJob job = sBlockingQueue.take();
                // Jobs that are null or not initialized are dropped without any callback.
                if (job != null && job.isInitialized())
                {
                    Document clDoc = job.getDocument();
                    if (clDoc != null)
                    {
                        File file = clDoc.getFile();
                        // A missing file gets the blank drawable instead of a preview.
                        if (file == null || !file.exists())
                        {
                            job.getData().previewImageResId = R.drawable.ic_blank;
                        }
                        else
                        {
                            // After a failed thumbnail production no conversion is tried again;
                            // the icon for the file type is used.
                            if (clDoc.getThumbnailProductionState() == ThumbnailProductionState.FAILED)
                            {
                                job.getData().previewImageResId = ResourcesUtils.getImageResourceIdForFile(file);
                            }
                            else
                            {
                                Log.d(LOG_TAG, "Load preview for page " + job.getPage() + " of " + clDoc.getId());
                                // Non-TIFF images are shown from the source file itself; TIFF
                                // files go through the multi-page conversion below instead.
                                if (FileTypeUtils.isImageFile(file) && !FileTypeUtils.isTiffFile(file))
                                {
                                    job.getData().file = file;
                                }
                                else if (FileTypeUtils.isTxtFile(file))
                                {
                                    // The text result replaces the job's data object, so fields
                                    // set on it earlier are discarded; an empty or unreadable file
                                    // leaves previewText null and falls back to the icon.
                                    job.setData(createPreviewFromOtherFile(file));
                                    if (job.getData().previewText == null)
                                    {
                                        job.getData().previewImageResId = ResourcesUtils.getImageResourceIdForFile(file);
                                    }
                                }
                                else if (FileTypeUtils.isIwbFile(file))
                                {
                                    // No preview is generated for this type; the icon is used
                                    // unless the job's data already carries text.
                                    if (job.getData().previewText == null)
                                    {
                                        job.getData().previewImageResId = ResourcesUtils.getImageResourceIdForFile(file);
                                    }
                                }
                                else if (FileTypeUtils.isMultiPageFile(file))
                                {
                                    // The cache key is the document's preview tag with the page
                                    // number appended, so each page of a document is cached
                                    // separately.
                                    String key = DoxisafeCacheManager.createPreviewTag(clDoc) + job.getPage();

                                    job.setData(createPreviewFromMultiPageFile(file, job.getPage(), job.getPassword()));
                                    //if not an encrypted pdf file
                                    if (job.getData().file != null && job.getData().file.exists())
                                    {
                                        // If the loader was cancelled while an encrypted
                                        // document's page was being converted, the converted image
                                        // is deleted instead of being cached.
                                        if (isCancelled() && clDoc.getEncryptionState() == EncryptionState.ENCRYPTED)
                                        {
                                            if (job.getData().file.delete())
                                            {
                                                Log.d(LOG_TAG, "the file is deleted because the task was cancelled");
                                            }
                                            else
                                            {
                                                Log.w(LOG_TAG, "can't delete decrypted file of " + clDoc.getId());
                                            }
                                        }
                                        else
                                        {
                                            // The file is added to the disk cache under the page
                                            // key and the result is pointed at the cache's path;
                                            // if the cache gives no path, the converted file stays
                                            // in use.
                                            DoxisafeCacheManager.bitmapDiskCache().add(key, job.getData().file);
                                            String absPath = DoxisafeCacheManager.bitmapDiskCache().getAbsolutePath(key);
                                            if (absPath != null)
                                            {
                                                job.getData().file = new File(absPath);
                                            }
                                            else
                                            {
                                                Log.w(LOG_TAG, "No path for key" + key);
                                            }
                                        }
                                    }
                                }
                                else
                                {
                                    // Every other type gets the icon for its file type.
                                    job.getData().previewImageResId = ResourcesUtils.getImageResourceIdForFile(file);
                                }
                            }
                        }
                        // A cancelled loader publishes nothing, so the command of a job it already
                        // took never runs.
                        if (!isCancelled())
                        {
                            publishProgress(job);
                        }
                    }
                }
            }
        }
        catch (InterruptedException e)
        {
            // Reached when take() is interrupted, including after cancel(true); the loop and the
            // task end here.
            Log.i(LOG_TAG, "Interrupted while attempting to take preview job from queue.");
        }
    }

    private PreviewTaskLoaderResult createPreviewFromOtherFile(File srcFile)
    {
        PreviewTaskLoaderResult result = new PreviewTaskLoaderResult();
        try
        {
            // A single read into a 3000-character buffer, so at most the first 3000 characters
            // become the preview text.
            char[] buffer = new char[BUFFER_SIZE];
            BufferedReader br = new BufferedReader(new FileReader(srcFile));
            try
            {
                int count = br.read(buffer, 0, buffer.length);
                // Only the characters read are converted. An empty file leaves previewText null.
                if (count > 0)
                {
                    result.previewText = new String(buffer, 0, count);
                }
            }
            finally
            {
                br.close();
            }
        }
        catch (IOException ex)
        {
            Log.e(LOG_TAG, "Could not create preview from other file.\n   " + srcFile.getAbsolutePath(), ex);
            // A FileNotFoundException from opening the reader is also an IOException, so a missing
            // file ends here with previewText still null.
            result.ex = ex;
        }
        return result;
    }

    private PreviewTaskLoaderResult createPreviewFromMultiPageFile(File srcFile, int page, String password)
    {
        PreviewTaskLoaderResult result = new PreviewTaskLoaderResult();
        File dstFile;
        // The blank drawable is the fallback when the file is neither PDF nor TIFF.
        int imgResId = R.drawable.ic_blank;

        try
        {
            if (FileTypeUtils.isPdfFile(srcFile))
            {
                imgResId = R.drawable.ic_pdf;
                // The converter reports encryption or an error through this status object rather
                // than through the returned file.
                PdfToolboxStatus status = new PdfToolboxStatus();
                dstFile = PdfToImageConverter.convert2Png(srcFile, page, password, status);
                // An encrypted PDF gets the locked icon, and its document, looked up by path in
                // the local database, is marked ENCRYPTED and saved; that is the state the cancel
                // check in createPreviews reads.
                if (status.encrypted())
                {
                    imgResId = R.drawable.ic_pdf_encrypted;
                    //Update the document in the local database, as an encryption was detected
                    Document document = DocumentProviderHelper.findDocumentByPath(srcFile.getAbsolutePath());
                    if (document != null)
                    {
                        document.setEncryptionState(EncryptionState.ENCRYPTED);
                        document.update(true);
                    }
                    result.previewImageResId = imgResId;
                    return result;
                }
                else if (status.error())
                {
                    imgResId = R.drawable.ic_pdf;
                    result.previewImageResId = imgResId;
                    return result;
                }
            }
            else if (FileTypeUtils.isTiffFile(srcFile))
            {
                imgResId = R.drawable.ic_tiff;
                // The TIFF page is rendered at half the maximum OpenGL texture size on each side;
                // a limit of 4096 gives a 2048 by 2048 target, which stays below that limit.
                Point lengthAndHeight = new Point(OpenGlUtils.getMaxTextureSize() / 2, OpenGlUtils.getMaxTextureSize() / 2);
                dstFile = TiffJob.convert(srcFile, page, lengthAndHeight.x, lengthAndHeight.y, "jpeg");
            }
            else
            {
                dstFile = null;
            }
        }
        catch (FileNotFoundException e)
        {
            // A missing source returns the result with its constructor defaults: no file and
            // resource id -1.
            Log.e(LOG_TAG, e.getMessage(), e);
            return result;
        }
        // When conversion produced no existing output, the result falls back to the icon chosen
        // above for the type.
        if (dstFile == null || !dstFile.exists())
        {
            result.previewImageResId = imgResId;
        }
        else
        {
            result.file = dstFile;
        }

        return result;
    }

    public interface Callback
    {
        public void onImageLoaded(PreviewTaskLoaderResult data);
    }

    /**
     * The loader writes file, previewText or previewImageResId directly, depending on the file
     * type.
     */
    public static class PreviewTaskLoaderResult
    {
        public File file;
        public Bitmap bitmap;
        public String previewText;
        public int previewImageResId;
        public int page;
        /**
         * Holds the IOException when a text preview could not be read.
         */
        Exception ex;

        public PreviewTaskLoaderResult()
        {
            file = null;
            bitmap = null;
            previewText = null;
            // Starts at -1, while release() resets it to 0.
            previewImageResId = -1;
            ex = null;
        }

        /**
         * Drops the references to the file, bitmap, text and error; page is left unchanged.
         */
        public void release()
        {
            file = null;
            bitmap = null;
            previewImageResId = 0;
            previewText = null;
            ex = null;
        }
    }
}
