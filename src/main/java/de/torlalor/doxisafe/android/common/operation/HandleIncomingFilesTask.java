/*
 * Turns incoming content into ScannedImage objects off the main thread; the content is either a
 * PdfFile or an Intent carrying URIs, clip data or batch extras. doInBackground resolves each URI
 * to a File and picks a handler by file type: PDF pages, plain images, GIF and WEBP re-encoded as
 * PNG, TIFF pages converted, and folder contents. handleResult then wraps the files and appends
 * them to addImage.scannedImages. Encrypted PDFs without readable pages go through publishProgress
 * to handleEncryptedPdf on the main thread. onPostExecute then runs addImage on success, or the
 * showAlert that the failure path filled in; the commands' fields are shared state written here
 * and read when they execute.
 */
package de.torlalor.doxisafe.android.common.operation;

import android.content.ClipData;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.exifinterface.media.ExifInterface;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.app.scan.R;
import de.torlalor.doxisafe.android.common.CompatFileProvider;
import de.torlalor.doxisafe.android.common.command.AddImageToScanProcessCommand;
import de.torlalor.doxisafe.android.common.command.HandleEmptyStateCommand;
import de.torlalor.doxisafe.android.common.command.HandleEncryptedPdfCommand;
import de.torlalor.doxisafe.android.common.command.ShowAlertCommand;
import de.torlalor.doxisafe.android.common.data.CropParameters;
import de.torlalor.doxisafe.android.common.data.PdfFile;
import de.torlalor.doxisafe.android.common.data.PdfPage;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.enums.EncryptionState;
import de.torlalor.doxisafe.android.common.exception.CannotAddDocumentToScanException;
import de.torlalor.doxisafe.android.common.graphics.ScanBitmapFactory;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.manager.LimitManager;
import de.torlalor.doxisafe.android.common.metadata.ExifMetadata;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;
import de.torlalor.imageconvertion.TiffJob;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class HandleIncomingFilesTask extends AsyncTask<Void, PdfFile, Boolean>
{
    public static final String LOG_TAG = HandleIncomingFilesTask.class.getSimpleName();

    /**
     * Built once when the class loads, from the application context's files directory, so that
     * context must already be available by then.
     */
    private static File INTERNAL_FILE_PATH = new File(ContextProvidingApplication
            .context().getFilesDir(), "scan");
    public static File INTERNAL_FILE_PATH_FOR_CAMERA = new File(INTERNAL_FILE_PATH, "camera");
    /**
     * Target directory for pages converted from TIFF and for PNG files re-encoded from GIF or WEBP
     * in this task.
     */
    public static File INTERNAL_FILE_PATH_FOR_RENDERED_IMAGES = new File(INTERNAL_FILE_PATH,
            "rendered");
    public static File INTERNAL_FILE_PATH_FOR_DOWNLOADED_IMAGES = new File(INTERNAL_FILE_PATH,
            "downloaded");
    public static File INTERNAL_FILE_PATH_FOR_OCR_MODE = new File(INTERNAL_FILE_PATH,
            "ocrmode");

    /**
     * Its scannedImages list collects every ScannedImage built by handleResult; doInBackground
     * checks that list and onPostExecute executes the command only on success.
     */
    private final AddImageToScanProcessCommand addImage;

    /**
     * Its file field is set in handlePdfFile and onProgressUpdate, and handleResult reads it to
     * decide whether an empty result is acceptable or an error.
     */
    private final HandleEncryptedPdfCommand handleEncryptedPdf;

    /**
     * Title and message fields are filled by the catch blocks of doInBackground and shown by
     * onPostExecute when handling fails.
     */
    private final ShowAlertCommand showAlert;

    private HandleEmptyStateCommand handleEmptyStateCommand;

    /**
     * Exactly one of intent and pdf is set by the constructors; doInBackground checks pdf first.
     */
    private Intent intent;

    private PdfFile pdf;

    public HandleIncomingFilesTask(Intent intent, AddImageToScanProcessCommand addImage,
            HandleEncryptedPdfCommand handleEncryptedPdf, ShowAlertCommand showAlert,
            HandleEmptyStateCommand handleEmptyStateCommand)
    {
        this.intent = intent;
        this.addImage = addImage;
        this.handleEncryptedPdf = handleEncryptedPdf;
        this.showAlert = showAlert;
        this.handleEmptyStateCommand = handleEmptyStateCommand;
    }

    /**
     * With this constructor intent stays null, so handlePdfFile reads no ARG_PASSWORD extra and
     * handleResult falls back to source 1 for non-import results.
     */
    public HandleIncomingFilesTask(PdfFile pdf, AddImageToScanProcessCommand addImage,
            HandleEncryptedPdfCommand handleEncryptedPdf, ShowAlertCommand showAlert,
            HandleEmptyStateCommand handleEmptyStateCommand)
    {
        this.pdf = pdf;
        this.addImage = addImage;
        this.handleEncryptedPdf = handleEncryptedPdf;
        this.showAlert = showAlert;
        this.handleEmptyStateCommand = handleEmptyStateCommand;
    }

    /**
     * Runs on the worker thread and returns true only when handling finished without a caught
     * exception and every entry in addImage.scannedImages passed the check below. Other runtime
     * exceptions are not caught here and propagate out of the task.
     */
    @Override
    protected Boolean doInBackground(Void... nothing)
    {
        Log.d(LOG_TAG, "Started file handling");
        boolean resultOfTheFileHandling = false;
        long time1 = System.currentTimeMillis();
        try
        {
            if (pdf != null)
            {
                // The returned list is not needed here, because handleResult already appended each
                // image to addImage.scannedImages.
                addFile(pdf);
            }
            else if (isIntentSupported(intent))
            {
                handleSupportedIntent();
            }
            else
            {
                throw new CannotAddDocumentToScanException("Intent is not supported");
            }

            // Check the result
            for (ScannedImage img : addImage.scannedImages)
            {
                // A single null entry or a missing original file fails the whole run; PDF pages
                // are exempt from the file check.
                if (img == null || (!img.getOriginalImage().exists() && !img.isScannedPdfPage()))
                {
                    throw new CannotAddDocumentToScanException("At least one ScannedImage was corrupted or file does not exists.");
                }
            }

            // Also reached when nothing was added at all, for example for an encrypted PDF whose
            // pages could not be read, since an empty list passes the check.
            resultOfTheFileHandling = true;
        }
        catch (CannotAddDocumentToScanException e)
        {
            showAlert.titleId = R.string.file_handling_title;
            // An exception built with a resource id has that text formatted with
            // LimitManager.limit as its argument, so a limit message can show the configured page
            // limit; otherwise a generic failure message id is used.
            if (e.getMessageId() != -1)
            {
                showAlert.message = ContextProvidingApplication.context().getString(e.getMessageId(), LimitManager.limit);
            }
            else
            {
                showAlert.messageId = R.string.adding_failure_message;
            }
        }
        catch (SecurityException e)
        {
            showAlert.titleId = R.string.file_handling_title;
            showAlert.messageId = R.string.adding_failure_message;
            Log.d(LOG_TAG, e.getMessage(), e);
            resultOfTheFileHandling = false;
        }
        Log.d(LOG_TAG, "Finished handling in: " + (System.currentTimeMillis() - time1));
        return resultOfTheFileHandling;
    }

    /**
     * Runs on the main thread for each PdfFile published by handlePdfFile, so the encrypted-PDF
     * command executes there rather than on the worker thread.
     */
    @Override
    protected void onProgressUpdate(PdfFile... file)
    {
        super.onProgressUpdate(file);

        for (PdfFile f : file)
        {
            handleEncryptedPdf.file = f;
            handleEncryptedPdf.execute();
        }
    }

    /**
     * Runs on the main thread after doInBackground. On failure the empty-state command runs first,
     * only when the alert has neither a text nor a resource id, and the alert is shown in either
     * case.
     */
    @Override
    protected void onPostExecute(Boolean result)
    {
        super.onPostExecute(result);

        if (result)
        {
            addImage.execute();
        }
        else
        {
            if (showAlert.message == null && showAlert.messageId == 0)
            {
                handleEmptyStateCommand.execute();
            }
            showAlert.execute();
        }
    }

    /**
     * Because && binds tighter than ||, each line is one test; a matching MIME type prefix, one of
     * three known extras, a data URI or any clip data is enough. A null intent is unsupported,
     * which makes doInBackground throw.
     */
    private static boolean isIntentSupported(Intent intent)
    {
        boolean result = false;
        if (intent != null)
        {
            Bundle extras = intent.getExtras();
            String type = intent.getType();
            if (type != null && type.startsWith("image/")
                    || type != null && type.startsWith("*/*")
                    || type != null && type.startsWith("application/pdf")
                    || extras != null && extras.containsKey("FILE_URI")
                    || extras != null && extras.containsKey("scanned_image_stream")
                    || extras != null && extras.containsKey("batch_uri_list")
                    || intent.getData() != null
                    || intent.getClipData() != null)
            {
                result = true;
            }
        }
        return result;
    }

    /**
     * Branches are tried in a fixed order: ACTION_SEND_MULTIPLE, ACTION_SEND, a FILE_URI extra, a
     * batch_uri_list extra, clip data, and finally the intent's data URI. A failing URI throws out
     * of the whole method, while images already added by earlier URIs stay in
     * addImage.scannedImages.
     */
    private void handleSupportedIntent() throws CannotAddDocumentToScanException
    {
        Bundle extras = intent.getExtras();
        String action = intent.getAction();
        if (Intent.ACTION_SEND_MULTIPLE.equals(action))
        {
            ArrayList<Uri> fileUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
            // Each shared URI is resolved and EXIF-handled on its own, so one URI may contribute
            // several images, such as the pages of a PDF.
            for (Uri fileUri : fileUris)
            {
                List<ScannedImage> scannedImages = addFile(fileUri);
                handleExifData(scannedImages);
            }
        }
        else if (Intent.ACTION_SEND.equals(action))
        {
            Uri fileUri = intent.getParcelableExtra(Intent.EXTRA_STREAM);
            List<ScannedImage> scannedImages = addFile(fileUri);
            handleExifData(scannedImages);
        }
        else if (extras != null && extras.containsKey("FILE_URI"))
        {
            Uri imageUri = extras.getParcelable("FILE_URI");
            List<ScannedImage> scannedImages = addFile(imageUri);

            // The per-image extras and the EXIF step apply only when the URI produced exactly one
            // image; a multi-page PDF or TIFF skips them and gets only the rotation map below.
            if (scannedImages != null && scannedImages.size() == 1)
            {
                ScannedImage currentlyScannedImage = scannedImages.get(0);
                if (extras.containsKey("CAMERA_USED"))
                {
                    // The mere presence of the CAMERA_USED key sets source 2; its value is not
                    // read.
                    currentlyScannedImage.setSource(2);
                }
                if (extras.containsKey("EXTRA_RECOGNITION_LANGUAGE"))
                {
                    String language = extras.getString("EXTRA_RECOGNITION_LANGUAGE");
                    if (language != null)
                    {
                        currentlyScannedImage.setRecognitionLanguage(language);
                    }
                }
                if (extras.containsKey("crop_parameters"))
                {
                    CropParameters cropParams = (CropParameters) extras.
                            getSerializable("crop_parameters");
                    // Crop parameters with origin 3 are not applied and are only logged. For a
                    // JPEG, the parameters first pass through rotateCropParameters with the EXIF
                    // rotation read from the file.
                    if (cropParams != null && cropParams.origin != 3)
                    {
                        if (FileTypeUtils.isJpegFile(currentlyScannedImage.getOriginalImage()))
                        {
                            int rotation = ExifMetadata.getExifRotation(currentlyScannedImage.
                                    getOriginalImage().getAbsolutePath());
                            cropParams = CropParameters.rotateCropParameters(cropParams, rotation);
                        }
                        currentlyScannedImage.getCropParameters().set(cropParams);
                    }
                    else
                    {
                        Log.e(LOG_TAG, "CropParameters not specified.");
                    }
                }
                // Runs after setSource, so the source-2 test inside handleExifData sees the camera
                // marking. It replaces the image's rotation with the EXIF value, which the
                // rotation map below then adds to.
                handleExifData(scannedImages);
            }
            if (scannedImages != null)
            {
                // ARG_ROTATION maps 1-based page positions to degrees. Zero, negative and missing
                // values are skipped; anything that is not a HashMap is ignored.
                Serializable rotationList = extras.getSerializable("ARG_ROTATION");
                if (rotationList instanceof HashMap)
                {
                    @SuppressWarnings("unchecked")
                    HashMap<Integer, Integer> rotationListMap = (HashMap<Integer, Integer>) rotationList;

                    for (int positionNumberOfImage = 0; positionNumberOfImage < scannedImages.size(); positionNumberOfImage++)
                    {
                        /*
                        The page-positions in the map start with 1.
                         */
                        if (rotationListMap.containsKey(positionNumberOfImage + 1))
                        {
                            Integer rotation = rotationListMap.get(positionNumberOfImage + 1);

                            if (rotation != null && rotation > 0)
                            {
                                // round down to a multiple of 90
                                rotation = (rotation / 90) * 90;
                                // For example, a map entry {2: 200} rounds to 180, and the second
                                // image's rotation grows by 180; a value of 45 rounds to 0 and
                                // adds nothing.
                                float rotationAlreadySet = scannedImages.get(positionNumberOfImage).getRotation();
                                scannedImages.get(positionNumberOfImage).setRotation(rotationAlreadySet + rotation);
                            }
                        }
                    }
                }
            }
        }
        else if (extras != null && extras.containsKey("batch_uri_list"))
        {
            // The five batch lists are parallel by index: entry i of each optional list belongs to
            // URI i, and a missing or shorter list leaves that value unset for the URI.
            @SuppressWarnings("unchecked")
            ArrayList<Uri> uriBatchList = ((ArrayList<Uri>) extras.getSerializable("batch_uri_list"));
            @SuppressWarnings("unchecked")
            ArrayList<CropParameters> cropBatchList = ((ArrayList<CropParameters>) extras.getSerializable("batch_crop_parameter_list"));
            @SuppressWarnings("unchecked")
            ArrayList<String> languageBatchList = ((ArrayList<String>) extras.getSerializable("batch_recognition_language_list"));
            @SuppressWarnings("unchecked")
            ArrayList<String> paperSizeBatchList = ((ArrayList<String>) extras.getSerializable("batch_paper_size_list"));
            @SuppressWarnings("unchecked")
            ArrayList<Float> ppiBatchList = ((ArrayList<Float>) extras.getSerializable("batch_ppi_list"));

            if (uriBatchList != null && uriBatchList.size() > 0)
            {
                List<ScannedImage> scannedImages = new ArrayList<ScannedImage>();
                for (int i = 0; i < uriBatchList.size(); i++)
                {
                    List<ScannedImage> currentScannedImages = addFile(
                            uriBatchList.get(i));

                    // URIs that yield nothing, such as an encrypted PDF handed to
                    // handleEncryptedPdf, are skipped without an error.
                    if (currentScannedImages == null || currentScannedImages.size() <= 0)
                    {
                        continue;
                    }

                    CropParameters cropParameters = null;
                    String recognitionLanguage = null;
                    String paperSize = null;
                    Float ppi = null;

                    if (cropBatchList != null && cropBatchList.size() > i)
                    {
                        cropParameters = cropBatchList.get(i);
                    }
                    if (languageBatchList != null && languageBatchList.size() > i)
                    {
                        recognitionLanguage = languageBatchList.get(i);
                    }
                    if (paperSizeBatchList != null && paperSizeBatchList.size() > i)
                    {
                        paperSize = paperSizeBatchList.get(i);
                    }
                    if (ppiBatchList != null && ppiBatchList.size() > i)
                    {
                        ppi = ppiBatchList.get(i);
                    }

                    for (ScannedImage currentScannedImage : currentScannedImages)
                    {
                        // Every batch image gets source 2, overwriting the source that
                        // handleResult just set.
                        currentScannedImage.setSource(2);

                        // The same index values go to every image from this URI, so all pages of a
                        // PDF share one crop, language, paper size and ppi.
                        if (cropParameters != null && cropParameters.origin != 3)
                        {
                            if (FileTypeUtils.isJpegFile(currentScannedImage.getOriginalImage()))
                            {
                                int rotation = ExifMetadata.getExifRotation(currentScannedImage.
                                        getOriginalImage().getAbsolutePath());
                                cropParameters = CropParameters.rotateCropParameters(cropParameters, rotation);
                            }
                            currentScannedImage.getCropParameters().set(cropParameters);
                        }
                        if (recognitionLanguage != null)
                        {
                            currentScannedImage.setRecognitionLanguage(recognitionLanguage);
                        }
                        if (paperSize != null)
                        {
                            currentScannedImage.setPaperSize(paperSize);
                        }
                        if (ppi != null)
                        {
                            currentScannedImage.setPpi(ppi);
                        }
                    }
                    scannedImages.addAll(currentScannedImages);
                }
                // EXIF handling runs once over the collected images, after all source markings, so
                // its source-2 test sees them.
                handleExifData(scannedImages);
            }
        }
        else if (intent.getClipData() != null)
        {
            ClipData clipData = intent.getClipData();
            // Each clip item is resolved and EXIF-handled on its own; one failing item throws and
            // stops the rest.
            for (int i = 0; i < clipData.getItemCount(); i++)
            {
                Uri fileUri = clipData.getItemAt(i).getUri();
                List<ScannedImage> scannedImages = addFile(fileUri);
                handleExifData(scannedImages);
            }
        }
        else if (intent.getClipData() != null)
        {
            List<ScannedImage> scannedImages = new ArrayList<ScannedImage>();
            for (int i = 0; i < intent.getClipData().getItemCount(); i++)
            {
                Uri fileUri = intent.getClipData().getItemAt(i).getUri();
                scannedImages.addAll(addFile(fileUri));
            }
            handleExifData(scannedImages);
        }
        else
        {
            // Falls back to the intent's data URI; if that is null, addFile throws the null-URI
            // exception.
            List<ScannedImage> scannedImages = addFile(intent.getData());
            handleExifData(scannedImages);
        }
    }

    /**
     * For JPEG files the rotation is replaced with the EXIF rotation, not added to it. Crop origin
     * becomes 3 for any non-JPEG, for a JPEG without a camera model tag, for a JPEG whose source
     * is not 2, and when reading EXIF fails. A null list or null entries are skipped.
     */
    private void handleExifData(List<ScannedImage> scannedImages)
    {
        if (scannedImages == null)
        {
            return;
        }
        for (ScannedImage scannedImage : scannedImages)
        {
            if (scannedImage != null && FileTypeUtils.isJpegFile(scannedImage.getOriginalImage()))
            {
                try
                {
                    scannedImage.setRotation(ExifMetadata.getExifRotation(scannedImage.
                            getOriginalImage().getAbsolutePath()));
                    ExifInterface exIf = new ExifInterface(scannedImage.getOriginalImage().
                            getAbsolutePath());
                    if (exIf.getAttribute(ExifInterface.TAG_MODEL) == null)
                    {
                        /* when the exif metadata does not provide information about the camera,  image was probably resized*/
                        scannedImage.setCropOrigin(3);
                    }
                    else if (scannedImage.getSource() != 2)
                    {
                        /* image was not scanned, but imported*/
                        scannedImage.setCropOrigin(3);
                    }
                }
                catch (IOException e)
                {
                    Log.e(LOG_TAG, e.getMessage(), e);
                    scannedImage.setCropOrigin(3);
                }
            }
            else if (scannedImage != null)
            {
                scannedImage.setCropOrigin(3);
            }
        }
    }

    /**
     * Resolves the URI to a File, runs the handler for its type, and returns the ScannedImages
     * built by handleResult, which may be null for an encrypted PDF.
     */
    private List<ScannedImage> addFile(Uri fileUri)
            throws CannotAddDocumentToScanException
    {
        List<ScannedImage> result = null;
        if (fileUri == null)
        {
            throw new CannotAddDocumentToScanException("Cannot handle the file. Uri is null.");
        }

        File file = null;
        /* a file stored internally is resolved against the app's own files directory */
        if (fileUri.toString().contains(CompatFileProvider.CONTENT_URI_INTERNAL_FILE_PATH_SEGMENT))
        {
            File filesDir = ContextProvidingApplication.context().getFilesDir();
            String filename = fileUri.toString().replace(CompatFileProvider.CONTENT_URI_INTERNAL_FILE_PATH_SEGMENT, filesDir.
                    getAbsolutePath());
            file = new File(filename);
            try
            {
                if (!isInsideDirectory(file, filesDir))
                {
                    throw new CannotAddDocumentToScanException("Cannot handle the file. Path is outside of the files directory.");
                }
            }
            catch (IOException e)
            {
                throw new CannotAddDocumentToScanException(e.getMessage(), e);
            }
        }
        else
        {
            file = CompatFileProvider.with(fileUri).contentUri(-3).asFile();
        }

        List<File> filedFiles = new ArrayList<File>();

        // The order of tests matters: TIFF, GIF and WEBP are excluded from the plain image branch
        // so that they reach their converters below. PDF and TIFF results are always marked as
        // imports, while GIF, WEBP and folder results never are.
        if (FileTypeUtils.isPdfFile(file))
        {
            handlePdfFile(file, filedFiles);
            result = handleResult(filedFiles, true);
        }
        else if (FileTypeUtils.isImageFile(file) && !FileTypeUtils.isTiffFile(file)
                && !FileTypeUtils.isGifFile(file)
                && !FileTypeUtils.isWebpFile(file))
        {
            // A plain image counts as an import unless the intent carries the EXTRA_SOURCE extra;
            // with no intent at all it is also an import.
            boolean fromImport = !(intent != null && intent.hasExtra("de.torlalor.doxisafe.android.common.data.scannedimage.EXTRA_SOURCE"));
            handleImageFile(file, filedFiles);
            result = handleResult(filedFiles, fromImport);
        }
        else if (FileTypeUtils.isGifFile(file))
        {
            handleGifFile(file, filedFiles);
            result = handleResult(filedFiles, false);
        }
        else if (FileTypeUtils.isWebpFile(file))
        {
            handleWebpFile(file, filedFiles);
            result = handleResult(filedFiles, false);
        }
        else if (FileTypeUtils.isTiffFile(file))
        {
            handleTiffFile(file, filedFiles);
            result = handleResult(filedFiles, true);
        }
        else if (file != null && file.isDirectory())
        {
            handleFolder(file, filedFiles);
            result = handleResult(filedFiles, false);
        }
        else
        {
            throw new CannotAddDocumentToScanException(R.string.file_type_not_supported_message);
        }
        return result;
    }

    /**
     * Compares canonical paths, which resolve .. segments and symbolic links. The separator is
     * appended so a sibling such as /data/app/files2/a does not pass as inside /data/app/files.
     */
    private static boolean isInsideDirectory(File file, File directory) throws IOException
    {
        String directoryPath = directory.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        return filePath.equals(directoryPath) || filePath.startsWith(directoryPath + File.separator);
    }

    /**
     * TiffJob writes one image per page into the rendered directory. A null page aborts with an
     * exception, and pages already added to filedFiles never reach handleResult. An empty page
     * list adds nothing, which handleResult then treats as an error unless an encrypted PDF was
     * met earlier.
     */
    private void handleTiffFile(File file, List<File> filedFiles)
            throws CannotAddDocumentToScanException
    {
        List<File> tiffPageFiles;

        try
        {
            tiffPageFiles = TiffJob.convert(file, HandleIncomingFilesTask.INTERNAL_FILE_PATH_FOR_RENDERED_IMAGES);
        }
        catch (FileNotFoundException e)
        {
            throw new CannotAddDocumentToScanException(e.getMessage(), e);
        }

        if (tiffPageFiles.size() > 0)
        {
            for (File tiffPageFile : tiffPageFiles)
            {
                if (tiffPageFile != null)
                {
                    filedFiles.add(tiffPageFile);
                }
                else
                {
                    throw new CannotAddDocumentToScanException(
                            "Converted image of TIFF page cannot be added. Got null pointer.");
                }
            }
        }
    }

    private void handleWebpFile(File file, List<File> filedFiles)
            throws CannotAddDocumentToScanException
    {
        /* convert WEBP file into PNG format using the GIF file handler */
        handleGifFile(file, filedFiles);
    }

    /**
     * Decodes the file to a Bitmap and writes it as a PNG temp file whose name starts with the
     * source file's name. If the rendered directory can neither be found nor created, nothing is
     * added and no exception is raised here. Out-of-memory errors from large images are turned
     * into the same failure as I/O errors.
     */
    private void handleGifFile(File file, List<File> filedFiles)
            throws CannotAddDocumentToScanException
    {
        try
        {
            Bitmap bitmap = ScanBitmapFactory.decodeFile(file.getAbsolutePath());
            if (bitmap == null)
            {
                throw new CannotAddDocumentToScanException("Cannot handle the file.");
            }

            if (INTERNAL_FILE_PATH_FOR_RENDERED_IMAGES.exists() ||
                    INTERNAL_FILE_PATH_FOR_RENDERED_IMAGES.mkdirs())
            {
                File imageFile;
                imageFile = File.createTempFile(file.getName(), ".png",
                        INTERNAL_FILE_PATH_FOR_RENDERED_IMAGES);
                try (OutputStream out = new FileOutputStream(imageFile.getPath()))
                {
                    // PNG is lossless, so the quality value 80 has no effect on the output.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 80, out);
                    filedFiles.add(imageFile);
                }
            }
        }
        catch (IOException | OutOfMemoryError e)
        {
            Log.e(LOG_TAG, e.getMessage(), e);
            throw new CannotAddDocumentToScanException("Cannot handle the file.");
        }
    }

    /**
     * Only the folder's direct children are looked at, with no recursion, and each matching image
     * file is added as it is, without conversion.
     */
    private void handleFolder(File file, List<File> filedFiles)
            throws CannotAddDocumentToScanException
    {
        File[] fileList = file.listFiles();
        for (File f : fileList)
        {
            if (FileTypeUtils.isImageFile(f))
            {
                handleImageFile(f, filedFiles);
            }
        }
    }

    /**
     * Proceeds only when the page count is below the limit; with a limit of 10, a 9-page PDF
     * passes and a 10-page PDF throws the limit message here.
     */
    private List<ScannedImage> addFile(PdfFile pdf) throws CannotAddDocumentToScanException
    {
        List<ScannedImage> result;
        int pages = pdf.getPagesUsingToolbox();

        if (LimitManager.limit > pages)
        {
            List<File> filedFiles = new ArrayList<File>();
            handlePdfFile(pdf, filedFiles);
            result = handleResult(filedFiles, true);
        }
        else
        {
            throw new CannotAddDocumentToScanException(R.string.limit_message);
        }
        return result;
    }

    /**
     * Turns a PDF into one PdfPage per page, or hands an unreadable encrypted PDF to
     * handleEncryptedPdf. A password from the ARG_PASSWORD extra is used only when the PDF has
     * none yet. This check accepts page counts up to and including the limit.
     */
    private void handlePdfFile(File file, List<File> filedFiles)
            throws CannotAddDocumentToScanException
    {
        PdfFile pdf = file instanceof PdfFile ? (PdfFile) file :
                PdfFile.create(file);
        String password = pdf.getPassword();

        if (intent != null)
        {
            if (intent.hasExtra("ARG_PASSWORD") && TextUtils.isEmpty(password))
            {
                password = intent.getStringExtra("ARG_PASSWORD");
                if (password != null)
                {
                    pdf.setPassword(password);
                }
            }
        }

        int pages = pdf.getPagesUsingToolbox();
        // An encrypted PDF with no readable pages is handed to handleEncryptedPdf instead of being
        // added. A bare File is wrapped as an encrypted PdfFile, and the task's own PdfFile is
        // passed as it is. The file is set here, as handleResult reads it at once, and the command
        // runs on the main thread through publishProgress.
        if (pdf.getEncryptionState() == EncryptionState.ENCRYPTED && pdf.getPages() == 0)
        {
            if (!(file instanceof PdfFile)) // handle but don't add
            {
                handleEncryptedPdf.file = PdfFile.create(file, EncryptionState.ENCRYPTED);
            }
            else
            {
                handleEncryptedPdf.file = this.pdf;
            }
            publishProgress((PdfFile) handleEncryptedPdf.file);
        }
        else if (LimitManager.limit >= pages)
        {
            // create as many pages as needed
            for (int i = 1; i <= pages; i++)
            {
                PdfPage pdfPage = new PdfPage(file, i);
                if (password != null)
                {
                    pdfPage.setPassword(password);
                }
                pdfPage.setPages(pages);
                filedFiles.add(pdfPage);
            }
        }
        else
        {
            throw new CannotAddDocumentToScanException(R.string.limit_message);
        }
    }

    /**
     * The file itself is added, not a copy, so the ScannedImage later points at the original
     * location.
     */
    private void handleImageFile(File file, List<File> filedFiles)
            throws CannotAddDocumentToScanException
    {
        if (file == null)
        {
            throw new CannotAddDocumentToScanException("Got null pointer.");
        }
        filedFiles.add(file);
    }

    /**
     * Wraps each file in a ScannedImage, using the page constructor for PdfPage entries, and
     * appends it to addImage.scannedImages. Import results get source 3; others get the intent's
     * EXTRA_SOURCE value, with 1 as the default and when there is no intent. Every new image
     * starts with crop origin 3.
     */
    private List<ScannedImage> handleResult(List<File> filedFiles, boolean fromImport)
            throws CannotAddDocumentToScanException
    {
        List<ScannedImage> result = null;
        if (filedFiles != null && filedFiles.size() > 0)
        {
            result = new ArrayList<ScannedImage>();
            for (File f : filedFiles)
            {
                ScannedImage scannedImage = (f instanceof PdfPage) ? new ScannedImage(
                        (PdfPage) f) :
                        new ScannedImage(f);
                addImage.scannedImages.add(scannedImage);

                if (fromImport)
                {
                    scannedImage.setSource(3);
                }
                else
                {
                    int source = 1;
                    if (intent != null)
                    {
                        source = intent.getIntExtra("de.torlalor.doxisafe.android.common.data.scannedimage.EXTRA_SOURCE", 1);
                    }
                    scannedImage.setSource(source);
                }
                scannedImage.setCropOrigin(3);
                result.add(scannedImage);
            }
        }
        else if (handleEncryptedPdf.file instanceof PdfFile)
        {
            // There has been no way to handle the just converted images, since the pdf is encrypted. So we need to return null. In case of
            // success too we return null, but there we have at least one image to handle.
        }
        else
        {
            throw new CannotAddDocumentToScanException("Cannot handle converted images. Got null pointer.");
        }
        return result;
    }
}
