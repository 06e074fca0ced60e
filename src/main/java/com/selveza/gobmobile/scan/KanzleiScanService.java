/*
 * Runs a background scan job that turns scanned images or PDF pages named by an intent into output
 * files and documents, optionally runs OCR, and uploads the first result. onHandleWork fixes the
 * order of steps. It creates documents and optionally saves originals. It preprocesses each image
 * through a Glide transformation chain, then joins or copies the results into output files and
 * updates the documents. For searchable PDF and text output it recognizes text and writes the hOCR
 * back, before onSuccess uploads to a Doxigate folder or through the Datev builder. Job state sits
 * in fields inherited from DocumentService and in per-intent fields. Each long step polls
 * isCancelled, so a CancelReceiver broadcast ends the job through OcrScanCancelledException.
 */
package com.selveza.gobmobile.scan;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.net.Uri;
import android.text.TextUtils;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.facebook.device.yearclass.YearClass;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.base.CompatDocumentProvider;
import com.selveza.gobmobile.base.Document;
import com.selveza.gobmobile.base.DocumentProviderHelper;
import com.selveza.gobmobile.base.DocumentService;
import com.selveza.gobmobile.base.DoxisafeCacheManager;
import com.selveza.gobmobile.base.DoxisafeDirectoryUtils;
import com.selveza.gobmobile.base.PdfCoverDisplayJob;
import com.selveza.gobmobile.base.PdfOcrTask;
import com.selveza.gobmobile.dcal.Clients;
import com.selveza.gobmobile.dcal.DCALService;
import com.selveza.gobmobile.dcal.DocumentTypes;
import com.selveza.gobmobile.doxigate.database.DoxigateDatabase;
import com.selveza.gobmobile.doxigate.gson.DoxigateFolder;
import com.selveza.gobmobile.mycib.Customization;
import com.selveza.gobmobile.settings.KanzleiSettings;
import com.selveza.gobmobile.upload.KanzleiCloudManager;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.HocrParser;
import de.torlalor.doxisafe.android.common.command.FinishOcrCommand;
import de.torlalor.doxisafe.android.common.data.Enhancement;
import de.torlalor.doxisafe.android.common.data.GraphicOverlay;
import de.torlalor.doxisafe.android.common.data.ImageDocument;
import de.torlalor.doxisafe.android.common.data.Page;
import de.torlalor.doxisafe.android.common.data.PdfJoin;
import de.torlalor.doxisafe.android.common.data.PdfPage;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.data.ScannedImageList;
import de.torlalor.doxisafe.android.common.data.ScannedImageStream;
import de.torlalor.doxisafe.android.common.enums.SaveFormat;
import de.torlalor.doxisafe.android.common.exception.AndroidCheckedException;
import de.torlalor.doxisafe.android.common.exception.OcrScanCancelledException;
import de.torlalor.doxisafe.android.common.glidetransformations.CropTransformation;
import de.torlalor.doxisafe.android.common.glidetransformations.DeskewTransformation;
import de.torlalor.doxisafe.android.common.glidetransformations.DisableExifRotationTransformation;
import de.torlalor.doxisafe.android.common.glidetransformations.DpiTransformation;
import de.torlalor.doxisafe.android.common.glidetransformations.FilterTransformation;
import de.torlalor.doxisafe.android.common.glidetransformations.PrepareFileForOcrTransformation;
import de.torlalor.doxisafe.android.common.glidetransformations.PrepareOutputFileForScannedImageTransformation;
import de.torlalor.doxisafe.android.common.glidetransformations.ReduceScannedImageSizeTransformation;
import de.torlalor.doxisafe.android.common.glidetransformations.RotateTransformation;
import de.torlalor.doxisafe.android.common.listener.OcrListener;
import de.torlalor.doxisafe.android.common.listener.OcrProgressListener;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.manager.OcrManager;
import de.torlalor.doxisafe.android.common.manager.PdfToolbox;
import de.torlalor.doxisafe.android.common.manager.UserMetadata;
import de.torlalor.doxisafe.android.common.metadata.ExifMetadata;
import de.torlalor.doxisafe.android.common.metadata.MetadataProcessor;
import de.torlalor.doxisafe.android.common.operation.OcrTask;
import de.torlalor.doxisafe.android.common.operation.OcrTaskBundle;
import de.torlalor.doxisafe.android.common.operation.PdfUpdateTask;
import de.torlalor.doxisafe.android.common.service.CancelableIntentService;
import de.torlalor.doxisafe.android.common.strategy.decode.PdfPageDecodeStrategy;
import de.torlalor.doxisafe.android.common.strategy.decode.ScannedImagePdfPageDecodeStrategy;
import de.torlalor.doxisafe.android.common.util.BitmapUtils;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;
import de.torlalor.doxisafe.android.common.util.FileUtils;
import de.torlalor.doxisafe.android.common.util.IplUtils;
import de.torlalor.doxisafe.android.common.util.NetworkUtils;
import de.torlalor.doxisafe.android.common.util.OcrUtils;
import de.torlalor.doxisafe.android.common.util.OpenGlUtils;
import de.torlalor.doxisafe.android.common.util.SmartNamingSolutionUtils;
import de.torlalor.doxisafe.android.common.util.ToolboxUtils;
import de.torlalor.ocr.CibOcrImpl;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

import net.htmlparser.jericho.Source;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.StringUtils;

/**
 * Job state shared between the steps below is mostly inherited: documents, folder, outputFormat,
 * scannedImageStream, password, documentFromOcrMode, intentId and the timing fields are read here
 * after the superclass has handled the intent.
 */
public class KanzleiScanService extends DocumentService {

    public static final String LOG_TAG = "KanzleiScanService";
    /**
     * These are the strings returned by getCancelAction and getProgressAction.
     */
    public static final String ACTION_CANCEL = "de.torlalor.doxisafe.android.scan.intent.action.CANCEL";
    public static final String ACTION_PROGRESS = "de.torlalor.doxisafe.android.scan.intent.action.PROGRESS";

    static {
        // Both native libraries are loaded once, when the class is initialized, so they are
        // present before any instance creates PDFs through PdfToolbox or starts OCR.
        CibOcrImpl.loadStl();
        CibOcrImpl.loadOcr();
    }

    /**
     * Per-job choices read from the intent after the superclass call and used by onSuccess to fill
     * the Datev upload builder; as instance fields they are overwritten by each handled intent.
     */
    private Clients.Client client;
    private DocumentTypes.DocumentType documentType;
    private String notes;
    /**
     * Set to true at the start of every onHandleWork, which makes isNeedToShowNotification return
     * false for work handled here.
     */
    private boolean hideNotification;
    /**
     * When non-empty, onSuccess uploads to this Doxigate folder instead of Datev, and
     * setContentText copies every progress message into that folder's database rows.
     */
    private String doxigateFolderId;

    /**
     * Shared by all instances and keyed by intent id. startOcr registers its bundle here, and the
     * progress listener looks the bundle up to pass it to OcrManager.cancel once the job is
     * flagged as cancelled.
     */
    public static Map<Long, OcrTaskBundle> sOcrTaskBundles = new HashMap<>();

    public KanzleiScanService() {
    }

    public KanzleiScanService(String name) {
    }

    /**
     * Returns without doing anything when the intent or its EXTRA_FOLDER extra is missing.
     * Cancellation ends in onCancelled followed by removal of the cancel flag. IOException,
     * InterruptedException, ExecutionException, AndroidCheckedException and an OutOfMemoryError
     * from the processing steps all end in onError.
     */
    @Override
    protected void onHandleWork(Intent intent) {
        hideNotification = true;

        if (intent == null || intent.getStringExtra("EXTRA_FOLDER") == null) {
            return;
        }

        // These extras are written before super.onHandleWork and overwrite whatever the caller
        // sent. Originals go to a newly created directory, the recognition language comes from the
        // tesseract_language_de resource, and keep-originals and replace-existing are forced to
        // false.
        intent.putExtra(
                "EXTRA_DESTINATION_FOLDER_FOR_ORIGINALS",
                DoxisafeDirectoryUtils.createOriginalImagesDirectory().getAbsolutePath()
        );

        intent.putExtra("EXTRA_DEFAULT_RECOGNITION_LANGUAGE", getString(R.string.tesseract_language_de));
        intent.putExtra("EXTRA_KEEP_ORIGINALS", false);
        intent.putExtra("EXTRA_REPLACE_EXISTING_DOCUMENT", false);

        doxigateFolderId = intent.getStringExtra("EXTRA_DOXIGATE_FOLDER_ID");

        super.onHandleWork(intent);

        // These values are read after the superclass call, and onSuccess checks each of them for
        // null before using it.
        documentType = (DocumentTypes.DocumentType) intent.getSerializableExtra("EXTRA_SELECTED_DOCUMENT_TYPE");
        client = (Clients.Client) intent.getSerializableExtra("EXTRA_SELECTED_CLIENT");
        notes = intent.getStringExtra("EXTRA_NOTES");

        try {

            // The cancel intent targets CancelReceiver, which flags this job's id. The loops and
            // the OCR progress listener below poll that flag through isCancelled.
            Intent cancelIntent = new Intent(this, CancelReceiver.class);
            addCancelAction(cancelIntent, R.drawable.ic_clear_black_24px, getString(R.string.kanzlei_cancel_button));

            // Create documents that are visible to user
            documents = createDocuments(scannedImageStream.getStream(), outputFormat, outputFilename);
            // notifyChange runs right after the documents are created and before any image is
            // processed, so provider observers learn of the new entries while the later steps
            // still run.
            DocumentProviderHelper.notifyChange();

            // Save original images and reset the keep-originals flag in shared preferences
            if (keepOriginals) {

                // Save original images from camera
                persistOriginalImages(
                        scannedImageStream.getStream(),
                        destinationFolderForOriginals,
                        outputFilename
                );

                // The key joins EXTRA_KEEP_ORIGINALS, "@" and the folder's hash code, so the
                // setting is kept per folder. Writing false resets it for that folder once the
                // originals have been saved; apply() writes the change asynchronously.
                final SharedPreferences settings = getSharedPreferences("PREFERENCES_SCAN_SERVICE", Context.MODE_PRIVATE);
                settings.edit()
                        .putBoolean("EXTRA_KEEP_ORIGINALS" + "@" + folder.hashCode(), false)
                        .apply();
            }

            // Only OutOfMemoryError is caught at this level. The IOException for zero documents,
            // and every exception from the steps, propagate to the outer handlers.
            try {
                // Prepare files for saving to file system
                List<File> preprocessedFiles = preprocessing(scannedImageStream.getStream(), outputFormat);

                // Save prepared files as is (JPG/PNG/TIFF images), create a text file or join them to PDF
                List<File> outputFiles = createOutputFiles(scannedImageStream.getStream(), preprocessedFiles, outputFormat);

                // Update "real" documents with newly saved files
                documents = updateDocuments(documents, outputFiles);

                // OCR
                if (outputFormat == SaveFormat.SEARCHABLE_PDF || (outputFormat == SaveFormat.TEXT && documents.size() > 0)) {

                    // This branch runs for every searchable PDF, but for TEXT only when at least
                    // one document exists. A non-null documentFromOcrMode means the hOCR is taken
                    // from the OCR result cache, so no recognition runs.
                    if (documentFromOcrMode != null) {

                        // Use OCR result from cache for existing document
                        onOcrFinished(documents.get(0), scannedImageStream, outputFormat);

                    } else {

                        // Start OCR
                        if (Customization.getInstance().deeper(this) && NetworkUtils.isNetworkAvailable(this)) {
                            // The engine is chosen for each run. OCR_ENGINE_DEEPER is used only
                            // when the customization enables it and a network is available at that
                            // moment; startOcr can still fall back to OCR_ENGINE_TESSERACT_3
                            // afterwards.
                            defaultRecognitionEngine = "OCR_ENGINE_DEEPER";
                        } else {
                            defaultRecognitionEngine = "OCR_ENGINE_TESSERACT_3";
                        }

                        startOcr(documents, scannedImageStream, outputFormat);
                    }

                    // This check is needed because startOcr returns normally on cancellation and
                    // leaves the flag set. Throwing here routes the job to onCancelled instead of
                    // onSuccess.
                    if (isCancelled()) {
                        throw new OcrScanCancelledException("Scan cancelled...");
                    }

                    onSuccess();

                } else if (documents.size() > 0) {

                    // At least one file is ready to be used
                    onSuccess();

                } else {
                    // Reached for formats without OCR when updateDocuments returned an empty list.
                    throw new IOException("Documents were not created successfully");
                }

            } catch (OutOfMemoryError e) {
                Log.e(LOG_TAG, e.getMessage(), e);
                onError();
            }

        } catch (OcrScanCancelledException e) {
            // After onCancelled(false), the flag set by CancelReceiver is removed for this intent
            // id, so it does not outlive the job.
            onCancelled(false);
            removeCancelFlag(intentId);

        } catch (IOException | InterruptedException | ExecutionException | AndroidCheckedException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
            onError();
        }
    }

    /**
     * Updates the notification text through the superclass. When a Doxigate folder id is set, it
     * also stores the same text in the message field of every folder row returned for that id,
     * with one database update per row. This happens on every progress message.
     */
    @Override
    protected void setContentText(String text) {
        super.setContentText(text);

        if (!TextUtils.isEmpty(doxigateFolderId)) {

            List<DoxigateFolder> folders = DoxigateDatabase
                    .getInstance(ContextProvidingApplication.context())
                    .folderDao()
                    .getById(doxigateFolderId);

            if (folders != null) {

                for (DoxigateFolder folder : folders) {
                    folder.message = text;
                    DoxigateDatabase.getInstance(ContextProvidingApplication.context())
                            .folderDao()
                            .update(folder);
                }

            }
        }
    }

    /**
     * Only the first document is used. With a Doxigate folder id, a cover job runs for a single
     * PDF or searchable PDF, and the document is then uploaded to that folder. Otherwise a Datev
     * upload is built, with client, document type and notes added only when they are non-null.
     */
    @Override
    protected void onSuccess() throws IOException {
        super.onSuccess();

        Document document = documents.get(0);

        if (document != null) {

            if (!TextUtils.isEmpty(doxigateFolderId)) {

                // Save page covers
                if ((outputFormat == SaveFormat.PDF || outputFormat == SaveFormat.SEARCHABLE_PDF)
                        && documents.size() == 1) {
                    new PdfCoverDisplayJob(document.getId(), document.getFile(), null, null, true).execute();
                }

                KanzleiCloudManager.DoxigateBuilder builder = KanzleiCloudManager.newDoxigateBuilder();
                builder.add(document);
                builder.setFolderId(doxigateFolderId);
                builder.upload();

            } else {

                KanzleiCloudManager.DatevBuilder builder = KanzleiCloudManager.newDatevBuilder();
                builder.add(document);

                if (client != null) {
                    builder.setClientId(client.getId());
                }

                if (documentType != null) {
                    builder.setDocumentType(documentType.getName());
                }

                if (notes != null) {
                    builder.setNotes(notes);
                }

                // Upload properties
                KanzleiSettings settings = KanzleiSettings.getInstance(this);
                boolean autoUpload = settings.getBoolean(getString(R.string.kanzlei_settings_key_upload_autoupload), false);

                // An immediate upload() needs all three: a selected client, the auto-upload
                // setting and a logged-in DCAL session. If any of them is missing, the builder's
                // upload(4) variant is called instead.
                if (client != null && autoUpload && DCALService.getInstance().isLoggedIn()) {
                    builder.upload();
                } else {
                    builder.upload(4);
                }

            }
        }
    }

    @Override
    protected List<Document> moveDocumentsExternalStorage(List<Document> documentList, String destinationPath) throws IOException {
        return super.moveDocumentsExternalStorage(documentList, destinationPath);
    }

    /**
     * Documents are built from the file alone through CompatDocumentProvider, without the content
     * resolver used for originals in persistOriginalImage.
     */
    @Override
    protected Document createDocument(File file) {
        return CompatDocumentProvider.with(file).asDocument();
    }

    /**
     * This override is empty, so no thumbnails are made for the documents. The only preview in
     * this class is the notification's large icon, set while the first image is preprocessed.
     */
    @Override
    protected void createThumbnailForDocuments(List<Document> documents, ScannedImageStream scannedImageStream, SaveFormat outputFormat) {
        // Nothing
    }

    @Override
    public String getCancelAction() {
        return ACTION_CANCEL;
    }

    @Override
    public String getProgressAction() {
        return ACTION_PROGRESS;
    }

    /**
     * Polls cancellation before each entry and persists only the entries whose getSource() returns
     * 2. multipleImages comes from the size of the whole list, not from the number of matching
     * entries, and is passed on to generateFileName.
     */
    private void persistOriginalImages(ScannedImageList scannedImageList, String destinationFolderForOriginals, String filename) throws OcrScanCancelledException {
        setContentText(getString(R.string.kanzlei_notify_saving_images_from_camera));

        boolean multipleImages;
        for (int i = 0; i < scannedImageList.size(); i++) {
            if (isCancelled()) {
                throw new OcrScanCancelledException("Scan cancelled...");
            }
            ScannedImage scannedImage = scannedImageList.get(i);
            if (scannedImage.getSource() == 2) {

                multipleImages = scannedImageList.size() > 1;
                persistOriginalImage(scannedImage, destinationFolderForOriginals, filename, multipleImages);

            }
        }
    }

    /**
     * Builds a new name with SmartNamingSolutionUtils from the destination folder, the base
     * filename, the original's extension and the multi-image flag. It then copies the original or
     * writes a rotated copy. The rotation is truncated to int before it is passed to IplUtils.
     */
    private void persistOriginalImage(ScannedImage scannedImage, String destinationFolderForOriginals, String filename, boolean multipleImages) {

        // Generate new unique filename for original image
        String fileExtension = FilenameUtils.getExtension(scannedImage.getOriginalImage().getAbsolutePath());
        String newFilename = SmartNamingSolutionUtils.generateFileName(
                destinationFolderForOriginals,
                filename,
                fileExtension,
                multipleImages
        );

        File newFile = new File(newFilename);
        File scannedFile = scannedImage.getOriginalImage();
        float rotationValue = scannedImage.getRotation();

        // For JPEGs the EXIF rotation is subtracted. For example, a user rotation of 90 on a file
        // whose EXIF already says 90 gives 0, so the file is copied unchanged; a user rotation of
        // 180 on EXIF 90 gives 90 and a rotated copy.
        if (FileTypeUtils.isJpegFile(scannedImage.getOriginalImage())) {
            rotationValue = rotationValue - ExifMetadata.getExifRotation(scannedImage.getOriginalImage().getAbsolutePath());
        }

        // Store original image - if it was rotated or not
        if (rotationValue == 0) {
            FileUtils.copyToFile(scannedFile, newFile);
        } else {
            IplUtils.rotateAndSave(scannedFile.getAbsolutePath(), newFile.getAbsolutePath(), (int) rotationValue);
        }

        // Notify content provider
        if (newFile.exists()) {
            // The content provider is only notified when the copy or the rotation actually
            // produced the file.
            CompatDocumentProvider.with(Uri.fromFile(newFile))
                    .contentResolver(getContentResolver())
                    .updateResolver()
                    .reloadThumbnail()
                    .asDocument();
        }
    }

    /**
     * Preprocesses the images in order. The counter starts at 1 and serves both for progress and
     * as the frame number that picks the notification icon. A single null result aborts the job
     * with IOException. The returned list lines up with sourceImages by index, and createOutputPDF
     * relies on that.
     */
    private List<File> preprocessing(ScannedImageList sourceImages, SaveFormat outputFormat) throws IOException, ExecutionException, InterruptedException, OcrScanCancelledException {

        List<File> files = new ArrayList<>();
        int total = sourceImages.size();
        int counter = 0;

        for (ScannedImage scannedImage : sourceImages) {

            counter++;

            if (isCancelled()) {
                throw new OcrScanCancelledException("Scan cancelled...");
            }

            String message;

            // With one image only a text message is shown. With more, a determinate progress such
            // as 2 of 5 is set and also shown in the text.
            if (sourceImages.size() == 1) {
                message = getString(R.string.kanzlei_notify_preparing_image);
            } else {
                setProgress(total, counter, false);
                message = getString(R.string.kanzlei_notify_preparing_images, counter, total);
            }

            setContentText(message);

            // Prepare file for saving to file system - returns _not_
            // stored output file but just a input-picture with filters applied.
            File targetFile = preprocessing(scannedImage, counter, outputFormat);

            if (targetFile != null) {
                files.add(targetFile);
            } else {
                throw new IOException("One of the images for saving to PDF was not created successfully.");
            }

        }

        return files;
    }

    /**
     * Returns a PDF page unchanged when the output is PDF, searchable PDF or text. In every other
     * case Glide decodes the original through a format-specific chain of transformations. The
     * output or OCR file path recorded on the ScannedImage is then returned, provided that file
     * exists.
     */
    protected File preprocessing(ScannedImage scannedImage, int frame, SaveFormat outputFormat) throws IOException,
            ExecutionException, InterruptedException {

        String filepath = scannedImage.getOriginalImage().getAbsolutePath();

        // Return PDF page as is
        if (scannedImage.isPdf() && (outputFormat == SaveFormat.PDF || outputFormat == SaveFormat.SEARCHABLE_PDF || outputFormat == SaveFormat.TEXT)) {
            return scannedImage.getPdfPage();
        }

        if (scannedImage.isScannedPdfPage()) {
            new ScannedImagePdfPageDecodeStrategy(null, scannedImage, scannedImage.getPdfPage(), new PdfPageDecodeStrategy.Listener() {
                @Override
                public void onError() {
                    // Nothing
                }

                @Override
                public void onFileReady(final File output) {
                    // Nothing
                }
            }).execute();
        }

        // Compensate EXIF rotation of JPEG files
        float rotation = scannedImage.getRotation();

        // The compensated rotation is used by the image and PDF chains. The OCR text chain uses
        // the raw rotation instead, together with DisableExifRotationTransformation.
        if (FileTypeUtils.isJpegFile(scannedImage.getOriginalImage())) {
            rotation = rotation - ExifMetadata.getExifRotation(scannedImage.getOriginalImage().getAbsolutePath());
        }

        int maxScreenSize = OpenGlUtils.getMaxTextureSize();
        Point size = BitmapUtils.getImageSize(filepath);
        int deviceYearClass = YearClass.get(ContextProvidingApplication.context());
        int targetWidth = Integer.MIN_VALUE;

        // In cache mode targetWidth stays Integer.MIN_VALUE. Within the texture limit, only devices of
        // year class below 2013 get 2500. Larger images are limited to the texture size, for
        // example 4096 for a 5000×3000 image on a 4096 limit.
        if (documentFromOcrMode == null) {
            if (size.x <= maxScreenSize && size.y <= maxScreenSize) {
                targetWidth = deviceYearClass < 2013 ? 2500 : Integer.MIN_VALUE;
            } else {
                targetWidth = maxScreenSize;
            }
        }

        // Filters on floating copy of scanned image
        Transformation transformationOptions[];

        // Image output formats
        if (outputFormat == SaveFormat.JPEG || outputFormat == SaveFormat.PNG || outputFormat == SaveFormat.TIFF) {

            // Glide applies several transforms in the order given, so the image is deskewed,
            // reduced, cropped, set to its DPI, rotated and filtered before the output file is
            // prepared in the requested image format.
            transformationOptions = new Transformation[]{
                    new DeskewTransformation(this, scannedImage),
                    new ReduceScannedImageSizeTransformation(scannedImage, targetWidth, new File(filepath)),
                    new CropTransformation(this, scannedImage),
                    new DpiTransformation(this, scannedImage),
                    new RotateTransformation(this, rotation, scannedImage),
                    new FilterTransformation(this, scannedImage),
                    new PrepareOutputFileForScannedImageTransformation(scannedImage, folder, outputFormat)
            };

        } else if (outputFormat == SaveFormat.TEXT || documentFromOcrMode != null) {

            // Scanning text with OCR
            if (documentFromOcrMode == null) {

                // For OCR text output there is no FilterTransformation, and the chain ends with
                // the OCR input file instead of an output image.
                transformationOptions = new Transformation[]{
                        new DeskewTransformation(this, scannedImage),
                        new ReduceScannedImageSizeTransformation(scannedImage, targetWidth, new File(filepath)),
                        new DisableExifRotationTransformation(this, filepath),
                        new CropTransformation(this, scannedImage),
                        new DpiTransformation(this, scannedImage),
                        new RotateTransformation(this, scannedImage.getRotation(), scannedImage),
                        new PrepareFileForOcrTransformation(scannedImage, folder)
                };

            } else {

                // Existing document was loaded from OCR cache
                PrepareOutputFileForScannedImageTransformation out = new PrepareOutputFileForScannedImageTransformation(scannedImage, folder);
                // A document loaded from the OCR cache skips all filters; only the output file is
                // written, at quality 85.
                out.setQuality(85);

                // The default chain for PDF output, in the unlabelled else below, is the image
                // chain plus a final PrepareFileForOcrTransformation, so that searchable PDF has
                // an OCR input for every page.
                transformationOptions = new Transformation[]{
                        out
                };

            }

        } else {

            // Default filters for PDF
            transformationOptions = new Transformation[]{
                    new DeskewTransformation(this, scannedImage),
                    new ReduceScannedImageSizeTransformation(scannedImage, targetWidth, new File(filepath)),
                    new CropTransformation(this, scannedImage),
                    new DpiTransformation(this, scannedImage),
                    new RotateTransformation(this, rotation, scannedImage),
                    new FilterTransformation(this, scannedImage),
                    new PrepareOutputFileForScannedImageTransformation(scannedImage, folder),
                    new PrepareFileForOcrTransformation(scannedImage, folder)
            };

        }

        // No file to process
        if (!(new File(filepath).exists())) {
            // The existence check comes after the chain is built. A missing original gives null,
            // which the list overload turns into an IOException.
            return null;
        }

        // Memory and disk caches are off, and the signature combines the file's modification time
        // with its path. Every call therefore decodes the current file and runs all
        // transformations again, including the steps that prepare files.
        RequestOptions requestOptions = new RequestOptions()
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .signature(new ObjectKey(new File(filepath).lastModified() + "@" + filepath))
                .transforms(transformationOptions)
                .downsample(DownsampleStrategy.AT_LEAST);

        // Integer.MIN_VALUE is Glide's original-size marker, so the bitmap is requested at its
        // source size. get() blocks this worker thread until decoding and every transformation
        // have finished.
        Bitmap bitmap = Glide.with(this)
                .asBitmap()
                .load(filepath)
                .apply(requestOptions)
                .into(Integer.MIN_VALUE, Integer.MIN_VALUE)
                .get();

        // Store temporary icon for first page during preprocessing
        if (frame == 1) {
            // For frame 1 the icon is 120 px wide and keeps the aspect ratio. For example, a
            // 2480×3508 bitmap gives 120×169, since 120×1.4145 = 169.7 is truncated.
            setLargeIcon(Bitmap.createScaledBitmap(bitmap, 120, (int) (120 * ((float) bitmap.getHeight() / bitmap.getWidth())), false));
        }

        // Just recycle tmp bitmap after use
        if (bitmap != null && !bitmap.isRecycled()) {
            // The bitmap is needed only for the icon. The result of this method comes from the
            // files recorded on the ScannedImage, so the bitmap is recycled at once.
            bitmap.recycle();
        }

        // Returns final image for PDF document creation
        // depending on requested filters
        String filterdFilename;

        // TEXT output returns the OCR input file, and every other format returns the filtered
        // output file. A null path or a missing file gives null.
        if (outputFormat != SaveFormat.TEXT) {
            filterdFilename = scannedImage.getOutputFile();
        } else {
            filterdFilename = scannedImage.getFileForOcr();
        }

        if (filterdFilename != null) {
            File finalPage = new File(filterdFilename);
            if (finalPage.exists()) {
                return finalPage;
            }
        }

        return null;
    }

    /**
     * PDF and searchable PDF are joined into one file under an indeterminate progress, and a
     * missing result throws IOException. TEXT gets a new empty .txt file that onOcrFinished fills
     * later. Image formats return the preprocessed files unchanged.
     */
    private List<File> createOutputFiles(List<ScannedImage> sourceImages, List<File> preprocessedImages, SaveFormat outputFormat) throws IOException {

        List<File> files = new ArrayList<>();

        if (outputFormat == SaveFormat.PDF || outputFormat == SaveFormat.SEARCHABLE_PDF) {
            setProgress(true);
            setContentText(getString(R.string.kanzlei_notify_creating, StringUtils.upperCase(outputFormat.getExtension())));

            File pdfFile = createOutputPDF(sourceImages, preprocessedImages);

            if (pdfFile != null && pdfFile.exists()) {
                files.add(pdfFile);
            } else {
                throw new IOException("PDF was not created successfully.");
            }

        } else if (outputFormat == SaveFormat.TEXT) {
            files.add(createOutputTxt());
        } else {
            files.addAll(preprocessedImages);
        }

        return files;
    }

    /**
     * Walks the preprocessed files in order, pairing each with the ScannedImage at the same index.
     * Images become ImageDocument inputs plus a graphic overlay entry, while runs of consecutive
     * pages from one source PDF collapse into a single page range. Passwords of the source PDFs
     * are collected for reading, the output is encrypted with this.password when it is set, and
     * MRC enhancements on the first image trigger an extra compression pass in place. The run time
     * is stored in pdfCreationTime.
     */
    private File createOutputPDF(List<ScannedImage> sourceImages, List<File> preprocessedImages) {

        // Final PDF file
        File pdfFile = new File(folder, System.currentTimeMillis() + ".pdf");

        PdfToolbox.Builder tbxBuilder = PdfToolbox.createBuilder().load(
                PdfToolbox.Library.STL,
                PdfToolbox.Library.TOOLBOX,
                PdfToolbox.Library.TOOLBOX_PARSER
        );

        PdfJoin pdfJoin = new PdfJoin();
        StringBuilder overlayBuilder = new StringBuilder();
        // lastPdfPage holds the first page of the open PDF range and currentPdfPage its latest
        // page; when both are null, no range is open.
        PdfPage lastPdfPage = null;
        PdfPage currentPdfPage = null;
        String password = "";
        // Starts at -1 so that the first increment gives index 0 into sourceImages.
        int imageCounter = -1;

        for (File preprocessedImage : preprocessedImages) {

            imageCounter++;

            ScannedImage scannedImage = sourceImages.get(imageCounter);
            String paperSize = scannedImage.getPaperSize();
            boolean isPortrait = scannedImage.isPortrait();
            PointF imagePrintableSize = scannedImage.calculatePhysicalSize(paperSize);

            // Images from camera or gallery
            if (imagePrintableSize != null && FileTypeUtils.isImageFile(preprocessedImage)) {

                // Current image is file and last one was PDF?
                if (lastPdfPage != null) {
                    // An image closes any open PDF range: the pages from lastPdfPage's page to
                    // currentPdfPage's page are added before the image, which keeps the source
                    // order in the output.
                    password = ToolboxUtils.appendPasswordString(password, lastPdfPage.getPassword());
                    pdfJoin.addDocument(lastPdfPage.getAbsolutePath(), lastPdfPage.getPage(), currentPdfPage.getPage());
                    lastPdfPage = null;
                    currentPdfPage = null;
                }

                // The image is placed at the physical size calculated for its paper size, rounded
                // to whole units, and with its portrait flag.
                ImageDocument imageDoc = new ImageDocument();
                imageDoc.addImage(
                        preprocessedImage.getAbsolutePath(),
                        Math.round(imagePrintableSize.x),
                        Math.round(imagePrintableSize.y),
                        isPortrait
                );


                pdfJoin.addDocument(imageDoc.getInput());

                // Overlay entries are separated by semicolons; three images, for example, give
                // entry1;entry2;entry3.
                if (overlayBuilder.toString().length() > 0) {
                    overlayBuilder.append(";");
                }

                // Set page information
                Page pageInfo = new Page(imageCounter + 1, imageCounter + 1);
                // The page number is the 1-based position of the file in the input list; the third
                // file, for example, gives page 3.
                pageInfo.setSize(Math.round(imagePrintableSize.x), Math.round(imagePrintableSize.y));
                pageInfo.setPortraitModus(isPortrait);

                // Important! page orientation, size of image and size of
                // page has to be the same (.y and .x)
                GraphicOverlay graphicOverlay = new GraphicOverlay(preprocessedImage.getAbsolutePath(), pageInfo);
                graphicOverlay.scaleToPage(true, true);
                overlayBuilder.append(graphicOverlay.buildString());


            } else if (preprocessedImage instanceof PdfPage) {

                // Convert current preprocessed image to PdfPage object
                PdfPage nextPdfPage = (PdfPage) preprocessedImage;

                // Start new stack. Define pages from start and end to stack (files + page numbers).
                // Important. These files are not (!) as usual images but pages of already existing PDFs.
                if (currentPdfPage == null) {
                    // The first PDF page opens a range that both starts and currently ends at that
                    // page.
                    currentPdfPage = nextPdfPage;
                    lastPdfPage = currentPdfPage;
                } else {

                    // Pages follow each other in the same file
                    if (currentPdfPage.getPage() == nextPdfPage.getPage() - 1
                            && nextPdfPage.getAbsolutePath().equals(currentPdfPage.getAbsolutePath())) {

                        // Page 4 following page 3 of the same file extends the range to 4 and
                        // skips the flush. Page 6 of that file, or any page of another file,
                        // flushes 3–4 and opens a new range.
                        currentPdfPage = nextPdfPage;
                        continue;

                    }

                    // Push last consistent stack to pdfJoin object - when pages come from multiple files (PDFs)
                    password = ToolboxUtils.appendPasswordString(password, lastPdfPage.getPassword());
                    pdfJoin.addDocument(lastPdfPage.getAbsolutePath(), lastPdfPage.getPage(), currentPdfPage.getPage());

                    // Now start new stack
                    currentPdfPage = nextPdfPage;
                    lastPdfPage = currentPdfPage;
                }
            }

        }

        // Push last stack when it is not pushed already - just final step
        if (lastPdfPage != null) {
            // A range still open after the loop, such as when the input ends with PDF pages, is
            // added here.
            password = ToolboxUtils.appendPasswordString(password, lastPdfPage.getPassword());
            pdfJoin.addDocument(lastPdfPage.getAbsolutePath(), lastPdfPage.getPage(), currentPdfPage.getPage());
        }

        // Define pdf join object
        tbxBuilder = tbxBuilder.inputFilePath(pdfJoin.getInput()).overlay(overlayBuilder.toString());

        // collect() gathers the base user metadata before per-page EXIF keys are added to it.
        UserMetadata metadata = new UserMetadata();
        metadata.collect();

        // Add exif metadata information to generated pdf file
        int page = 0;
        // page counts every file, JPEG or not, so keys follow list position: the second file's
        // EXIF key goes in as Page2.<key>. Values for which postProcess returns null are left out.
        for (File preprocessedImage : preprocessedImages) {
            if (FileTypeUtils.isJpegFile(preprocessedImage)) {
                ExifMetadata singleImageMetdata = MetadataProcessor.readMetadata(preprocessedImage.getAbsolutePath(), false);
                for (String key : singleImageMetdata.keySet()) {
                    String value = singleImageMetdata.postProcess(key);
                    if (value != null) {
                        metadata.put("Page" + (page + 1) + "." + key, value);
                    }
                }
            }
            page++;
        }

        // Set extended metadata
        tbxBuilder = tbxBuilder.metadata(metadata);

        // Finally, build pdf file
        tbxBuilder.outputFilePath(pdfFile.getAbsolutePath());
        // The collected source-PDF passwords open the inputs. When this.password is set it
        // encrypts the output; otherwise the output format is set to FormatDecryptedPdf.
        if (password.length() != 0) {
            tbxBuilder.encryptInputPassword(password);
        }
        if (this.password != null) {
            tbxBuilder = tbxBuilder.encryptOutputPassword(this.password);
        } else {
            tbxBuilder.outputFormat("FormatDecryptedPdf");
        }

        // Timing starts before build() and ends after the MRC passes, so pdfCreationTime includes
        // compression. getAdditionalDocProperties later writes it into the PDF.
        long pdfCreationTime = System.currentTimeMillis();
        PdfToolbox pdfToolbox = tbxBuilder.build();
        pdfToolbox.close();

        // MRC / Compression
        if (sourceImages.get(0).containsEnhancement(Enhancement.MRC)) {
            // The MRC check looks only at the first source image's enhancements. This pass reads
            // and writes the same path at the highest compression level, and it gives
            // this.password as the input password because the first build encrypted the file with
            // it.
            setContentText(getString(R.string.kanzlei_notify_compressing_text));
            PdfToolbox.Builder b = PdfToolbox.createBuilder()
                    .load(PdfToolbox.Library.STL,
                            PdfToolbox.Library.TOOLBOX
                    )
                    .inputFilePath(ToolboxUtils.escapePath(pdfFile.getAbsolutePath()));
            b.outputFilePath(pdfFile.getAbsolutePath());
            b.applyMrc();
            b.setCompressLevel("highest");
            if (this.password != null && !this.password.isEmpty()) {
                b.encryptInputPassword(this.password);
            }
            PdfToolbox tbx = b.build();
            tbx.close();
        }
        if (sourceImages.get(0).containsEnhancement(Enhancement.MRC_HIGH)) {
            // MRC_HIGH runs the same pass at compression level normal. When both enhancements are
            // set, the two passes run one after the other on the same file.
            setContentText(getString(R.string.kanzlei_notify_compressing_text));
            PdfToolbox.Builder b = PdfToolbox.createBuilder()
                    .load(PdfToolbox.Library.STL,
                            PdfToolbox.Library.TOOLBOX
                    )
                    .inputFilePath(ToolboxUtils.escapePath(pdfFile.getAbsolutePath()));
            b.outputFilePath(pdfFile.getAbsolutePath());
            b.applyMrc();
            b.setCompressLevel("normal");
            if (this.password != null && !this.password.isEmpty()) {
                b.encryptInputPassword(this.password);
            }
            PdfToolbox tbx = b.build();
            tbx.close();
        }

        // Use measured time
        this.pdfCreationTime = System.currentTimeMillis() - pdfCreationTime;

        // A missing file gives null, and createOutputFiles then throws IOException.
        return pdfFile.exists() ? pdfFile : null;
    }

    /**
     * Creates an empty .txt file in the job folder and returns null if createNewFile returns
     * false, for example when a file of that name already exists. onOcrFinished appends the
     * recognized text to it.
     */
    private File createOutputTxt() throws IOException {

        // create empty file
        final File txtFile = new File(folder, System.currentTimeMillis() + ".txt");

        // now create it
        return txtFile.createNewFile() && txtFile.exists() ? txtFile : null;
    }

    /**
     * Builds one OCR task for each image without text: PDF pages get a PdfOcrTask, and images are
     * added through addTask. It registers the bundle, starts it and blocks on a latch until the
     * tasks finish; recognitionTime measures that wait. If the job is not cancelled and
     * OCR_ENGINE_DEEPER did not finish successfully while no network is available, it cancels all
     * OCR and calls itself with Tesseract 3. Otherwise onOcrFinished writes the results.
     */
    private void startOcr(List<Document> documents, final ScannedImageStream scannedImageStream, SaveFormat outputFormat)
            throws InterruptedException, IOException {

        final ScannedImageList scannedImageList = scannedImageStream.getStream();

        // Start OCR task for scanned file
        setContentText(getString(R.string.kanzlei_notify_recognizing_text, "0%"));

        // Images are counted in a separate pass because the latch size is fixed when it is
        // constructed. It has to match the number of tasks created below, which skip the same
        // images.
        int imagesCount = 0;

        for (ScannedImage scannedImage : scannedImageList) {

            // Skip already recognized pages
            if (scannedImage.containsText()) {
                continue;
            }

            imagesCount++;
        }

        final CountDownLatch signal = new CountDownLatch(imagesCount);
        OcrTaskBundle taskBundle = new OcrTaskBundle();

        // position is the index in the full list, skipped pages included. It keeps PDF task output
        // names apart within one millisecond: the fourth entry, for example, gets <millis>@3.pdf.
        int position = -1;

        for (ScannedImage scannedImage : scannedImageList) {

            position++;

            // Skip already recognized pages
            if (scannedImage.containsText()) {
                continue;
            }

            OcrTask ocrTask;

            // PDF page OCR task
            if (scannedImage.isPdf()) {

                PdfPage pdfScannedPage = scannedImage.getPdfPage();
                // For PDF pages the OCR file is recorded as path:page, such as a.pdf:2. The page
                // number and password are also given to the task separately.
                scannedImage.setFileForOcr(pdfScannedPage.getAbsolutePath() + ":" + pdfScannedPage.getPage());

                PdfOcrTask pdfOcrTask = new PdfOcrTask();
                ocrTask = pdfOcrTask;

                pdfOcrTask.initializeOcrTask(
                        OcrUtils.getTesseractData(),
                        pdfScannedPage.getAbsolutePath(),
                        scannedImage.getFileForOcr(),
                        defaultRecognitionLanguage,
                        defaultRecognitionEngine
                );

                pdfOcrTask.setOutputPdfPath(folder + "/" + System.currentTimeMillis() + "@" + position + ".pdf");
                pdfOcrTask.setPage(pdfScannedPage.getPage());
                pdfOcrTask.setPassword(pdfScannedPage.getPassword());

                // PDF tasks are added to the bundle's task and output lists directly, while image
                // tasks come from addTask.
                taskBundle.tasks.add(ocrTask);
                taskBundle.outputStream.add(ocrTask.getOutputPath());
            } else {
                ocrTask = taskBundle.addTask(
                        scannedImage.getFileForOcr(),
                        defaultRecognitionLanguage,
                        defaultRecognitionEngine
                );
            }

            // Every task gets the same latch that the await below waits on.
            ocrTask.setThreadPriority(Thread.MAX_PRIORITY);
            ocrTask.setCompletionSignal(signal);

        }

        // TaskBundle listener
        final FinishOcrCommand finishOcrCommand = new FinishOcrCommand(new OcrListener() {
            @Override
            public void onOcrFinished(FinishOcrCommand command) {
                // we are finished
            }
        });

        // The command's isFinishedSuccesfully is read after the wait to decide on the Tesseract
        // fallback; its listener callback does nothing.
        taskBundle.setFinishOcrCommand(finishOcrCommand);

        // The listener shows the highest progress reported so far, so the value never moves
        // backward when tasks report separately; reports of 40, 10 and 55 show 40, 40 and 55. When
        // there are more than two images, the text also gives the task number and the total.
        taskBundle.setOcrProgressListener(new OcrProgressListener() {

            private int currentTask = 0;
            private float currentProgress = 0;

            @Override
            public void onProgressValues(String currentMessage, int currentTaskParam, int totalTasks, float progressParam) {

                // Detect new task
                if (currentTaskParam != this.currentTask) {
                    this.currentTask = currentTaskParam;
                }

                // Keep the maximum progress reported by any task and show it as one whole progress value.
                if (progressParam > this.currentProgress) {
                    this.currentProgress = progressParam;
                }

                final int percentage = (int) this.currentProgress;

                setProgress(percentage, false);

                if (scannedImageStream.getStream().size() > 2) {
                    setContentText(getString(R.string.kanzlei_notify_recognizing_text_extended, (int) this.currentProgress + "%", currentTaskParam, totalTasks));
                } else {
                    setContentText(getString(R.string.kanzlei_notify_recognizing_text, (int) this.currentProgress + "%"));
                }

                // cib_ocr cancel
                if (isCancelled()) {
                    // If we are asked for cancellation, cancel the tasks of this bundle
                    OcrTaskBundle currentBundle = sOcrTaskBundles.get(intentId);
                    // Cancellation is polled on every progress report. The bundle is looked up in
                    // the shared map by intentId and passed to OcrManager.cancel if it is found.
                    if (currentBundle != null) {
                        OcrManager.getInstance().cancel(currentBundle);
                    }
                }
            }
        });

        // Registered before OCR starts so that the progress listener finds it once reports begin.
        sOcrTaskBundles.put(getIntentId(), taskBundle);

        // cancellable task
        OcrManager.getInstance().startOcr(taskBundle);

        // await blocks this worker thread until the latch reaches zero. When every page already
        // has text the count is 0 and it returns at once.
        long recognitionTime = System.currentTimeMillis();
        signal.await();
        this.recognitionTime = System.currentTimeMillis() - recognitionTime;
        // Removing the listener after the wait stops late progress reports from changing the
        // notification.
        taskBundle.setOcrProgressListener(null);

        // Final actions - if we do not become cancellation request then show done-notification
        if (isCancelled()) {
            // A cancelled run keeps its flag. onHandleWork then sees isCancelled() is true and
            // throws OcrScanCancelledException.
        } else {
            setProgress(100, true);
            setContentText(getString(R.string.kanzlei_notify_recognizing_text, "100%"));

            // Check whether OCR finished successfully
            if (!finishOcrCommand.isFinishedSuccesfully && !NetworkUtils.isNetworkAvailable(this) &&
                    defaultRecognitionEngine.equals("OCR_ENGINE_DEEPER")) {

                // no network available: we cancel the deeper task and start tesseract
                OcrManager.getInstance().cancelAll();

                // The retry builds tasks again for the pages that still lack text and waits again;
                // onOcrFinished then runs inside that nested call.
                defaultRecognitionEngine = "OCR_ENGINE_TESSERACT_3";
                startOcr(documents, scannedImageStream, outputFormat);

            } else {
                // We orientate to first output document
                onOcrFinished(documents.get(0), scannedImageStream, outputFormat);
            }
        }
    }

    /**
     * For searchable PDF, maps 1-based page numbers to hOCR files and updates the first document's
     * PDF with them and the timing properties. For TEXT, renders each page's hOCR as plain text
     * and appends it to the document's file.
     */
    private void onOcrFinished(Document document, ScannedImageStream scannedImageStream, SaveFormat outputFormat) throws IOException {

        boolean deleteHocrFiles = false;
        setContentText(getString(R.string.kanzlei_notify_saving_text, StringUtils.upperCase(outputFormat.getExtension())));
        updatedPages = new HashMap<>();
        ScannedImageList scannedImageList = scannedImageStream.getStream();

        if (outputFormat == SaveFormat.SEARCHABLE_PDF) {

            if (documentFromOcrMode == null) {
                for (int i = 0; i < scannedImageList.size(); i++) {
                    ScannedImage scannedImage = scannedImageList.get(i);
                    String filePath = scannedImage.getFileForOcr();
                    // Pages that already had text use their own hOCR file. The others use the OCR
                    // output named by appending .xml to the OCR input, so page 2 with input p2.png
                    // maps 2 to p2.png.xml.
                    updatedPages.put((i + 1), (scannedImage.containsText() ? scannedImage.getHocrFile() : filePath + ".xml"));
                }
            } else {

                // OCR results from existing document - do not use filepath but model via cache
                String correctedHocr;

                try {
                    // In cache mode only page 1 is filled, from the corrected hOCR written to a
                    // temporary .xml file. If that fails it is logged and the map stays empty.
                    correctedHocr = DoxisafeCacheManager.ocrResultCache().getCorrectedHocr(documentFromOcrMode, 1);
                    File hocrFile = new File(folder, String.valueOf(System.currentTimeMillis()) + ".xml");
                    org.apache.commons.io.FileUtils.writeStringToFile(hocrFile, correctedHocr);
                    updatedPages.put(1, hocrFile.getAbsolutePath());
                } catch (IOException e) {
                    Log.e(LOG_TAG, e.getMessage(), e);
                }
            }

            if (document.getFile() != null) {
                Map<String, String> docProperties = getAdditionalDocProperties();
                PdfUpdateTask.update(document.getFile(), this.password, updatedPages, docProperties);
                // The document's date is set to the updated file's modification time.
                document.setDate(document.getFile().lastModified());
            }
            // Only the temporary hOCR file written from the cache is deleted
            deleteHocrFiles = documentFromOcrMode != null;
        } else if (outputFormat == SaveFormat.TEXT) {

            for (int i = 0; i < scannedImageList.size(); i++) {
                ScannedImage scannedImage = scannedImageList.get(i);
                String imageFile = scannedImage.getFileForOcr();
                File hocr = new File(scannedImage.containsText() ? scannedImage.getHocrFile() : imageFile + ".xml");
                // Jericho renders the hOCR markup to plain text. Each page is appended in list
                // order, followed by \n\r.
                Source doc = new Source(hocr);
                String text = doc.getRenderer().toString();
                String hocrText = org.apache.commons.io.FileUtils.readFileToString(hocr, "UTF-8");
                HocrParser parser = new HocrParser(hocrText);
                parser.toText(false);

                if (text != null && document.getFile() != null) {
                    org.apache.commons.io.FileUtils.writeStringToFile(document.getFile(), text + "\n\r", true);
                }
            }

        }

        if (deleteHocrFiles) {
            for (Map.Entry<Integer, String> entry : updatedPages.entrySet()) {
                org.apache.commons.io.FileUtils.deleteQuietly(new File(entry.getValue()));
            }
        }
    }

    /**
     * Both values are milliseconds, written as decimal strings: pdfCreationTime from
     * createOutputPDF and recognitionTime from startOcr.
     */
    private Map<String, String> getAdditionalDocProperties() {
        Map<String, String> docProperties = new HashMap<>();
        docProperties.put("DocProperty.PDFCreationTime", String.valueOf(pdfCreationTime));
        docProperties.put("DocProperty.OCRCreationTime", String.valueOf(recognitionTime));

        return docProperties;
    }

    /**
     * Static and public, so it runs as a broadcast receiver without a service instance. It acts
     * only when the notify-id extra is present, but cancels by the service-id extra; a missing
     * service id gives -1.
     */
    public static class CancelReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {

            if (intent != null) {
                if (intent.hasExtra("de.torlalor.doxisafe.intent.EXTRA_NOTIFY_ID")) {

                    // Set cancel flag to current task
                    long intentId = intent.getLongExtra("de.torlalor.doxisafe.intent.EXTRA_SERVICE_ID", -1L);
                    CancelableIntentService.cancel(intentId);
                }
            }
        }
    }

    @Override
    public boolean isNeedToShowNotification() {
        // hideNotification is set at the start of every onHandleWork, so this returns false for
        // work handled here.
        if (hideNotification) {
            return false;
        }
        return super.isNeedToShowNotification();
    }

    @Override
    protected void indexing(Document parentDocument) {
        // Disabled on Kanzlei app
    }
}
