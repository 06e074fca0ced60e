/*
 * Base for background services that turn a scanned image stream into output documents while
 * showing a progress notification. onHandleWork copies the job parameters from the intent extras
 * into fields, which the other methods then share. createDocuments makes empty placeholder files
 * and records, and updateDocuments copies the produced files over them. onSuccess moves the
 * documents to their final path, records PDF metadata, optionally embeds extracted files, caches
 * previews and thumbnails, and broadcasts the result. onError and onCancelled tear the
 * notification down and remove placeholder documents, all of which read the shared documents list.
 */
package com.selveza.gobmobile.base;

import android.content.Context;
import android.content.Intent;
import android.graphics.Point;

import com.selveza.gobmobile.R;
import com.google.gson.Gson;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.data.EmbeddedFiles;
import de.torlalor.doxisafe.android.common.data.Enhancement;
import de.torlalor.doxisafe.android.common.data.ImageDocument;
import de.torlalor.doxisafe.android.common.data.PdfJoin;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.data.ScannedImageList;
import de.torlalor.doxisafe.android.common.data.ScannedImageStream;
import de.torlalor.doxisafe.android.common.enums.EncryptionState;
import de.torlalor.doxisafe.android.common.enums.SaveFormat;
import de.torlalor.doxisafe.android.common.exception.AndroidCheckedException;
import de.torlalor.doxisafe.android.common.exception.OcrScanCancelledException;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.manager.PdfToolbox;
import de.torlalor.doxisafe.android.common.service.IntentServiceWithNotification;
import de.torlalor.doxisafe.android.common.settings.ApplicationSettings;
import de.torlalor.doxisafe.android.common.util.BitmapUtils;
import de.torlalor.doxisafe.android.common.util.ContentProviderUtils;
import de.torlalor.doxisafe.android.common.util.FileSizeUtil;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;
import de.torlalor.doxisafe.android.common.util.SmartNamingSolutionUtils;
import de.torlalor.doxisafe.android.common.util.ToolboxUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

/**
 * Declared abstract, so only subclasses run; they inherit the intent parsing, lifecycle cleanup
 * and result handling below.
 */
public abstract class DocumentService extends IntentServiceWithNotification {

    //region Variables
    public static final String LOG_TAG = DocumentService.class.getSimpleName();
    /**
     * Name of the private preferences file holding a per-folder keep-originals setting; see
     * onHandleWork.
     */
    public static final String PREFERENCES = "PREFERENCES_SCAN_SERVICE";
    /**
     * Intent extra keys; onHandleWork reads the values stored under them.
     */
    public static final String EXTRA_ORIGINAL_DOC_ID = "EXTRA_ORIGINAL_DOC_ID";
    public static final String EXTRA_SCANNED_IMAGE_STREAM = "EXTRA_SCANNED_IMAGE_STREAM";
    public static final String EXTRA_OUTPUT_FORMAT = "EXTRA_OUTPUT_FORMAT";
    public static final String EXTRA_OUTPUT_FILENAME = "EXTRA_OUTPUT_FILENAME";
    public static final String EXTRA_FOLDER = "EXTRA_FOLDER";
    public static final String EXTRA_REPLACE_EXISTING_DOCUMENT = "EXTRA_REPLACE_EXISTING_DOCUMENT";
    public static final String EXTRA_DEFAULT_RECOGNITION_LANGUAGE = "EXTRA_DEFAULT_RECOGNITION_LANGUAGE";
    public static final String EXTRA_DEFAULT_RECOGNITION_ENGINE = "EXTRA_DEFAULT_RECOGNITION_ENGINE";
    public static final String EXTRA_DESTINATION_FOLDER_FOR_ORIGINALS = "EXTRA_DESTINATION_FOLDER_FOR_ORIGINALS";
    public static final String EXTRA_KEEP_ORIGINALS = "EXTRA_KEEP_ORIGINALS";
    public static final String EXTRA_PASSWORD = "EXTRA_PASSWORD";
    public static final String EXTRA_DOCUMENT = "EXTRA_DOCUMENT";
    public static final String EXTRA_ROTATED_PAGES = "EXTRA_ROTATED_PAGES";
    public static final String EXTRA_ORIGINAL_DOCUMENT = "EXTRA_ORIGINAL_DOCUMENT";
    public static final String EXTRA_INCLUDE_ATTACHMENTS = "EXTRA_INCLUDE_ATTACHMENTS";
    public static final String EXTRA_DOCUMENT_ATTACHMENTS = "EXTRA_DOCUMENT_ATTACHMENTS";
    public static final String EXTRA_DISABLE_NOTIFICATION = "EXTRA_DISABLE_NOTIFICATION";

    /**
     * Used three ways: as the notification title, as the file name inside folder in
     * createDocuments, and as a full destination path in moveDocumentsExternalStorage.
     */
    protected String outputFilename;
    protected SaveFormat outputFormat;
    protected File folder;
    protected Document originalDocument;
    /**
     * -1 when the intent has no EXTRA_ORIGINAL_DOC_ID; copied into ScanInfo by onError.
     */
    protected long originalDocumentId;
    /**
     * When true and there is exactly one result, moveDocumentsExternalStorage deletes the existing
     * file and record at the destination instead of picking a free name.
     */
    public boolean replaceOriginalDocument;
    protected ScannedImageStream scannedImageStream;
    protected String defaultRecognitionEngine;
    protected String defaultRecognitionLanguage;
    protected String destinationFolderForOriginals;
    protected boolean keepOriginals;
    protected String password;
    protected Document documentFromOcrMode;
    /**
     * Non-null only when EXTRA_ROTATED_PAGES was sent; onSuccess then only tears down the
     * notification and skips moving, metadata and broadcasting.
     */
    protected HashMap<Integer, Integer> rotation;
    /**
     * Only assigned when EXTRA_INCLUDE_ATTACHMENTS is present; otherwise it keeps its current
     * value, false on a fresh instance.
     */
    protected boolean includeAttachments;
    protected ArrayList<AttachedFile> documentAttachments;

//endregion Variables

    //region Attributes
    public static String INTERNAL_FILE_PATH = ContextProvidingApplication.context().getFilesDir().getAbsolutePath() + File.separator + "scan/service";
    /**
     * Parent of per-output temporary directories named after outputFilename; see
     * getTempDirectoryForFile.
     */
    public static String PROCESSING_FILE_PATH = ContextProvidingApplication.context().getFilesDir().getAbsolutePath()
            + File.separator + "processing";
    /**
     * Output documents shared by the callbacks; null until assigned, replaced by the moved records
     * in onSuccess and emptied by deleteDummyDocuments.
     */
    protected List<Document> documents;
    /**
     * Written into the output file's PDF metadata by onSuccess for single PDF results; 0 unless
     * set elsewhere.
     */
    protected long pdfCreationTime = 0;
    protected long recognitionTime = 0;
    /**
     * Files that attachExtractedFiles adds to the final PDF when includeAttachments is set.
     */
    protected ArrayList<File> extractedFiles = new ArrayList<>();
    protected HashMap<Integer, String> updatedPages = new HashMap<>();
    //endregion Attributes

//region Constructor

    public DocumentService() {
        super();
        // Notification channel used for processing notifications.
        channelId = "doxisafe_channel_document_processing_id";
    }
//endregion Constructor

//region PublicMethods

    @Override
    protected void onHandleWork(Intent intent) {
        super.onHandleWork(intent);

        // Defaults to -1 when the extra is absent.
        originalDocumentId = intent.getLongExtra(EXTRA_ORIGINAL_DOC_ID, -1);
        scannedImageStream = intent.getParcelableExtra(EXTRA_SCANNED_IMAGE_STREAM);
        outputFormat = (SaveFormat) intent.getSerializableExtra(EXTRA_OUTPUT_FORMAT);
        outputFilename = intent.getStringExtra(EXTRA_OUTPUT_FILENAME);
        replaceOriginalDocument = intent.getBooleanExtra(EXTRA_REPLACE_EXISTING_DOCUMENT, false);
        defaultRecognitionLanguage = intent.getStringExtra(EXTRA_DEFAULT_RECOGNITION_LANGUAGE);
        defaultRecognitionEngine = intent.getStringExtra(EXTRA_DEFAULT_RECOGNITION_ENGINE);
        // EXTRA_FOLDER is required: new File with a null string throws NullPointerException.
        folder = new File(intent.getStringExtra(EXTRA_FOLDER));
        destinationFolderForOriginals = intent.getStringExtra(EXTRA_DESTINATION_FOLDER_FOR_ORIGINALS);
        if (intent.hasExtra(EXTRA_INCLUDE_ATTACHMENTS)) {
            includeAttachments = intent.getBooleanExtra(EXTRA_INCLUDE_ATTACHMENTS, false);
            documentAttachments = intent.getParcelableArrayListExtra(EXTRA_DOCUMENT_ATTACHMENTS);
        }

        // A stored per-folder preference wins over the intent; the extra is only the fallback. The
        // key is "EXTRA_KEEP_ORIGINALS@" plus the folder's hashCode, so a hash of 42 gives
        // "EXTRA_KEEP_ORIGINALS@42".
        keepOriginals = getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .getBoolean(EXTRA_KEEP_ORIGINALS + "@" + folder.hashCode(),
                        intent.getBooleanExtra(EXTRA_KEEP_ORIGINALS, false));
        password = intent.getStringExtra(EXTRA_PASSWORD);

        if (intent.hasExtra(EXTRA_DOCUMENT)) {
            documentFromOcrMode = (Document) intent.getSerializableExtra(EXTRA_DOCUMENT);
        }

        if (intent.hasExtra(EXTRA_ROTATED_PAGES)) {
            rotation = (HashMap<Integer, Integer>) intent.getSerializableExtra(EXTRA_ROTATED_PAGES);
        }

        // The cast fails with ClassCastException if the extra holds a different serializable type;
        // a missing extra gives null.
        originalDocument = (Document) intent.getSerializableExtra(EXTRA_ORIGINAL_DOCUMENT);

        // The title drops any directory part, so "/a/b/scan.pdf" shows as "scan.pdf".
        setContentTitle(FilenameUtils.getBaseName(outputFilename) + "." + FilenameUtils.getExtension(outputFilename));
    }

    @Override
    public void onDestroy() {

        Log.d(LOG_TAG, "onDestroy");
        super.onDestroy();
        // Runs after the base teardown and clears the INTERNAL_FILE_PATH tree; failures are only
        // logged.
        removeTemporaryFiles();
    }


    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Log.d(LOG_TAG, "onTaskRemoved");
        super.onTaskRemoved(rootIntent);
        // When the app's task is removed, placeholder documents in the scan-service path are
        // deleted so no empty records remain.
        deleteDummyDocuments();
        cancelNotification();
    }

    /**
     * Empty hook that onSuccess calls with a single finished document; subclasses may override it.
     */
    protected void indexing(Document document) {

    }
//endregion PublicMethods

//region ProtectedMethods

    @Override
    protected void onSuccess() throws IOException {

// If rotation != null, skip further processing like notifications or broadcasting

        if (rotation != null) {
            // With rotation set, documents are left where they are and nothing is broadcast.
            cancelNotification();
            setProgress(false);

            clearActions();

        } else {

            // Done before the move because moving deletes these records and creates new ones, so
            // the old ids must leave the helper's map first.
            clearProcessForDocuments();

            // Throws IOException if any document lacks a file; from here on, documents holds the
            // new records at the final path.
            documents = moveDocumentsExternalStorage(documents, outputFilename);

            if (documents.size() == 1 && (outputFormat == SaveFormat.SEARCHABLE_PDF || outputFormat == SaveFormat.PDF)) {
                Document doc = documents.get(0);

                if (doc.getFile() != null) {
                    File file = doc.getFile();
                    if (FileTypeUtils.isPdfFile(file)) {
                        // Metadata is read only for real PDF content, but both timing values are
                        // written to the file in either case.
                        PdfMetadata metadata = PdfMetadataFetch.getPdfMetadata(file);
                        PdfMetadataManager.getInstance().add(doc.getId(), metadata);
                    }
                    PdfMetadata.setPdfCreationTime(file, pdfCreationTime);
                    PdfMetadata.setRecognitionTime(file, recognitionTime);
                }
            }

            DocumentProviderHelper.notifyChange();

            cancelNotification();
            setProgress(false);

            clearActions();

            if (documents.size() == 1) {
                Document document = documents.get(0);
                setAutoCancel(true);
                // Gives the finished notification the document's id so it does not replace another
                // job's notification.
                notifyID = (int) document.getId();

                // Mark the document as encrypted if a password was set for the PDF
                if ((outputFormat == SaveFormat.PDF || outputFormat == SaveFormat.SEARCHABLE_PDF)
                        && documents.size() == 1 && password != null) {
                    // A non-null password means the PDF was written with protection, so the record
                    // is marked encrypted and saved.
                    document.setEncryptionState(EncryptionState.ENCRYPTED);
                    document.update(true);
                }
                if (includeAttachments) {
                    // Rewrites the finished PDF with the extracted files as leading pages or
                    // attachments; see attachExtractedFiles.
                    attachExtractedFiles(document);
                }
                if (document.getFile() != null) {

                    // Shows the final file size in the user's chosen unit; an empty string is
                    // passed when the document has no file.
                    setContentText(getString(R.string.notify_created,
                            FileSizeUtil.humanReadableByteCount(document.getFile().length(), ApplicationSettings.getInstance().getSizeMeasure())));
                } else {
                    setContentText(getString(R.string.notify_created, ""));
                }

                // Previews are skipped inside createPreviewForDocuments when a password was set;
                // thumbnails are still built.
                createPreviewForDocuments(documents, scannedImageStream, outputFormat);
                createThumbnailForDocuments(documents, scannedImageStream, outputFormat);

                // The broadcast carries the new document id and the image stream.
                sendBroadcast(new Intent("de.torlalor.doxisafe.android.intent.action.RESULT")
                        .putExtra("de.torlalor.doxisafe.android.intent.EXTRA_DOCUMENT_ID", document.getId())
                        .putExtra(EXTRA_SCANNED_IMAGE_STREAM, scannedImageStream));

                indexing(document);
            } else {
                // With several or zero results there is no single document id, so a fresh
                // notification id is generated and the count is shown.
                generateNewNotifyId();
                setAutoCancel(true);
                setContentText(getString(R.string.notify_created_multiply_images,
                        String.valueOf(documents.size())));
            }


            // Removes the temporary directory under PROCESSING_FILE_PATH for this output.
            deleteTemporalFiles();
        }
    }

    private void clearProcessForDocuments() {
        for (Document document : documents) {
            // The long id is narrowed to int, matching how createDocuments registered it.
            DocumentServiceHelper.getInstance().processFinishedFor((int) document.getId());
        }
    }

    private void deleteTemporalFiles() {
        // getTempDirectoryForFile creates the directory if it is missing, so this call always ends
        // with it removed; a null result is ignored quietly.
        FileUtils.deleteQuietly(getTempDirectoryForFile(outputFilename));
    }

    /**
     * Returns PROCESSING_FILE_PATH/filename, creating it when absent, or null if mkdirs fails.
     */
    private File getTempDirectoryForFile(String filename) {

        File result = new File(PROCESSING_FILE_PATH + File.separator + filename);

        if (!result.exists()) {
            if (result.mkdirs()) {
                return result;
            }
        } else {
            return result;
        }
        return null;
    }

    /**
     * Rewrites the document's own file. Image files that can go into a PDF become extra pages
     * sized in millimetres against A4 (210 x 297), and every other file becomes a PDF attachment.
     */
    private void attachExtractedFiles(Document document) {
        PdfToolbox.Builder pdfToolboxBuilder = PdfToolbox.createBuilder().load(PdfToolbox.Library.STL, PdfToolbox.Library.TOOLBOX, PdfToolbox.Library.TOOLBOX_PARSER);
        pdfToolboxBuilder = pdfToolboxBuilder.outputFilePath(document.getFile().getAbsolutePath());


        List<File> files = extractedFiles;

        if (files != null && files.size() > 0) {
            // The preprocessing strategy only runs on a non-empty list.
            files = new EmbeddingPreProcessingStrategy().execute(files);
        }

        EmbeddedFiles embeddedFiles = new EmbeddedFiles();
        ImageDocument imageDocument = new ImageDocument();

        if (files != null) {

            StringBuilder filePaths = new StringBuilder();
            for (File file : files) {
                if (file != null) {
                    if (FileTypeUtils.canBeEmbeddedIntoPdf(file) && FileTypeUtils.isImageFile(file)) {
                        filePaths.append(";");
                        // A size of 0 on either axis is treated as unknown, and the file gets a
                        // plain A4 page.
                        Point imageSize = BitmapUtils.getImageSize(file.getAbsolutePath());
                        if (imageSize.x != 0 && imageSize.y != 0) {

                            // True for portrait images; the width and height passed below are
                            // always the short and long side, and this flag carries the
                            // orientation.
                            boolean changeOrientation = imageSize.y > imageSize.x;

                            // The long side divided by the short side, so it is always at least 1.
                            double ratio = changeOrientation ? ((double) imageSize.y / (double) imageSize.x)
                                    : ((double) imageSize.x / (double) imageSize.y);
                            // 1.4142857142857144 is the A4 aspect ratio (297 / 210)
                            if (ratio > 1.4142857142857144) {
                                // Longer than A4: the long side is pinned to 297 and the short
                                // side scaled. Example: a 1000 x 2000 portrait gives ratio 2.0 and
                                // width round(1000 / (2000 / 297.0)) = round(148.5) = 149, so the
                                // page is 149 x 297.
                                final float width = changeOrientation ? (float) Math.round(imageSize.x / (imageSize.y / 297.0))
                                        : (float) Math.round(imageSize.y / (imageSize.x / 297.0));
                                imageDocument.addImage(ToolboxUtils.escapePath(file.getAbsolutePath()), (int) width, 297,
                                        changeOrientation);
                            } else if (ratio < 1.4142857142857144) {
                                // Squarer than A4: the short side is pinned to 210 and the long
                                // side scaled. Example: 1000 x 1200 gives ratio 1.2 and height
                                // round(1200 / (1000 / 210.0)) = 252, so the page is 210 x 252.
                                final float height = changeOrientation ? (float) Math.round(imageSize.y / (imageSize.x / 210.0))
                                        : (float) Math.round(imageSize.x / (imageSize.y / 210.0));
                                imageDocument.addImage(ToolboxUtils.escapePath(file.getAbsolutePath()), 210, (int) height,
                                        changeOrientation);
                            } else {
                                // The image already fits the A4 format
                                imageDocument.addImage(ToolboxUtils.escapePath(file.getAbsolutePath()), 210, 297,
                                        changeOrientation);
                            }

                        } else {
                            imageDocument.addImage(ToolboxUtils.escapePath(file.getAbsolutePath()), 210, 297);
                        }
                    } else {
                        // Attached with size -1 under the file's own name.
                        embeddedFiles.addFile(ToolboxUtils.escapePath(file.getAbsolutePath()), -1, file.getName());
                    }
                }
            }
            // When there are image pages, they are joined in front of the existing document pages
            // and placed through the image overlay; attachments are still added below.
            if (!imageDocument.getInput().isEmpty()) {
                PdfJoin pdfJoin = new PdfJoin();
                pdfJoin.addDocument(imageDocument.getInput());
                pdfJoin.addDocument(document.getFile().getAbsolutePath());
                pdfToolboxBuilder = pdfToolboxBuilder.inputFilePath(pdfJoin.getInput()).overlay(imageDocument.getOverlay());
            } else {
                // Without image pages, the input comes from the embedded-files list if it provides
                // one, otherwise from the document file itself.
                String inputFilePath = embeddedFiles.getInput();
                if (inputFilePath == null) {
                    inputFilePath = document.getFile().getAbsolutePath();
                }
                if (inputFilePath == null) {
                    inputFilePath = "EMPTY:210,297";
                }
                pdfToolboxBuilder = pdfToolboxBuilder.inputFilePath(inputFilePath);
            }
            // Attachments are added to the job only when at least one non-image file was
            // collected.
            if (!embeddedFiles.getOverlay().isEmpty()) {
                pdfToolboxBuilder = pdfToolboxBuilder.embeddedFiles(embeddedFiles.getOverlay());
                Log.i(LOG_TAG, "Embedded files: " + embeddedFiles.getOverlay());
            }
            PdfToolbox toolbox = pdfToolboxBuilder.build();
            toolbox.isSuccessful();
            toolbox.close();
        }
    }

    @Override
    protected void onCancelled(boolean wasDoInBackGroundRunner) {
        // Cleanup runs only when the cancellation did not come from the background runner. It
        // deletes the whole output folder from EXTRA_FOLDER, not just the temporary files.
        if (!wasDoInBackGroundRunner) {

            removeTemporaryFiles(folder);
            deleteDummyDocuments();
            DocumentProviderHelper.notifyChange();
            cancelNotification();
        }
    }

    @Override
    protected void onError() {

        // For a single PDF result, the job parameters are saved as JSON in the document state so
        // the record keeps what was requested. The state prefix is FAILED plus "_DocumentService":
        // LOG_TAG is built from this base class, so subclasses share it.
        if (documents != null && (outputFormat == SaveFormat.PDF || outputFormat == SaveFormat.SEARCHABLE_PDF)
                && documents.size() == 1) {
            Document doc = documents.get(0);
            ScanInfo scanInfo = new ScanInfo();
            scanInfo.setKeepOriginals(keepOriginals);
            scanInfo.setOriginalId(originalDocumentId);
            scanInfo.setOutputPath(outputFilename);
            scanInfo.setPassword(password);
            scanInfo.setScannedImageStream(scannedImageStream);

            scanInfo.setState(DocumentState.FAILED.getValue() + "_" + LOG_TAG);

            scanInfo.setReplaceOriginalDocument(replaceOriginalDocument);
            scanInfo.setSaveFormat(outputFormat);
            String scanServiceJson = new Gson().toJson(scanInfo);

            doc.setDocumentState(scanServiceJson);
            doc.update(true);
        }
        setProgress(false);
        setContentText(getString(R.string.notify_document_was_not_created_successfully));
        clearActions();
        // Removes only placeholder documents in the scan-service path and then empties the list; a
        // failed document elsewhere keeps the state saved above.
        deleteDummyDocuments();
    }

    /**
     * PDF, SEARCHABLE_PDF and TEXT give one placeholder named after outputFilename's last segment
     * in folder; other formats give one per stream entry. An existing file is deleted first, and
     * if that deletion or the creation fails, no document is added for it.
     */
    protected List<Document> createDocuments(ScannedImageList stream, SaveFormat saveFormat, String outputFilename) throws IOException {

        List<Document> result = new ArrayList<>();
        if (saveFormat == SaveFormat.SEARCHABLE_PDF || saveFormat == SaveFormat.PDF || saveFormat == SaveFormat.TEXT) {
            String fileName = FilenameUtils.getName(outputFilename);
            File file = new File(folder, fileName);
            if (!file.exists() || FileUtils.deleteQuietly(file)) {
                if (file.createNewFile() && file.exists()) {
                    Document document = CompatDocumentProvider.with(file).contentResolver(getContentResolver())
                            .reloadThumbnail()
                            .asDocument();
                    result.add(document);

                    if (isNeedToShowNotification()) {
                        // Only these single-file outputs are put in the helper's processing map,
                        // with an empty progress string.
                        DocumentServiceHelper.getInstance().addProcessingDocumentId((int) document.getId());
                    }
                }
            }
        } else {
            for (int i = 0; i < stream.size(); i++) {

                String fileName = FilenameUtils.getName(outputFilename);
                File file = new File(folder, fileName);

                if (stream.size() != 1) {
                    // With more than one entry, each file gets a generated name, which is used as
                    // a full path.
                    fileName = SmartNamingSolutionUtils.generateFileName(file.getParent(), fileName,
                            FilenameUtils.getExtension(fileName), true);
                    file = new File(fileName);
                }
                if (!file.exists() || FileUtils.deleteQuietly(file)) {
                    if (file.createNewFile() && file.exists()) {
                        Document document = CompatDocumentProvider.with(file).contentResolver(getContentResolver())
                                .reloadThumbnail()
                                .asDocument();
                        result.add(document);
                    }
                }
            }
        }
        return result;
    }

    /**
     * Copies files.get(i) over the i-th document's file, so files needs at least as many entries
     * as documents. Cancellation is checked before each document and raises
     * OcrScanCancelledException.
     */
    protected List<Document> updateDocuments(List<Document> documents,
                                             List<File> files) throws AndroidCheckedException {
        for (int i = 0; i < documents.size(); i++) {
            if (isCancelled()) {
                AndroidCheckedException e = new OcrScanCancelledException("Scan cancelled...");
                throw e;
            }
            Document document = documents.get(i);

            File srcFile = document.getFile();

            if (srcFile != null) {
                // If the existing file cannot be deleted, that document is left unchanged.
                if (!srcFile.exists() || FileUtils.deleteQuietly(srcFile)) {
                    de.torlalor.doxisafe.android.common.util.FileUtils.copyToFile(files.get(i), srcFile);
                    document.setFile(srcFile, true);
                }
            }

        }

        // Previews and thumbnails use the documents field rather than the list passed in.
        createPreviewForDocuments(this.documents, scannedImageStream, outputFormat);
        createThumbnailForDocuments(this.documents, scannedImageStream, outputFormat);

        return documents;
    }

    /**
     * Works only for a single unprotected PDF result. Each page image is cached under the
     * document's preview tag plus its 1-based index, so page 0 with tag "t" becomes "t1"; pages
     * with MRC enhancements are skipped.
     */
    protected void createPreviewForDocuments(List<Document> documents, ScannedImageStream stream, SaveFormat saveFormat) {
        //Cache a preview of each scanned page for the document

        if ((saveFormat == SaveFormat.PDF || saveFormat == SaveFormat.SEARCHABLE_PDF)
                && documents.size() == 1 && password == null) {
            Document document = documents.get(0);
            for (int i = 0; i < stream.getStream().size(); i++) {
                ScannedImage scannedImage = stream.getStream().get(i);
                String outputFile = scannedImage.getOutputFile();
                // PDF pages without a processed output fall back to their original file.
                if (outputFile == null && scannedImage.isPdf()) {
                    outputFile = scannedImage.getOriginalImage().getAbsolutePath();
                }
                if (outputFile != null && !scannedImage.containsEnhancement(Enhancement.MRC)
                        && !scannedImage.containsEnhancement(Enhancement.MRC_HIGH)) {

                    File outputFileObject = new File(outputFile);
                    String tag = DoxisafeCacheManager.createPreviewTag(document);
                    // A null tag or a missing or empty file leaves that page uncached.
                    if (tag != null && outputFileObject.exists() && outputFileObject.length() > 0) {
                        String tagI = tag + (i + 1);
                        DoxisafeCacheManager.bitmapDiskCache().add(tagI, outputFileObject, true);
                    }
                }
            }
        }
    }

    protected void createThumbnailForDocuments(List<Document> documents, ScannedImageStream stream, SaveFormat saveFormat) {
        if ((saveFormat == SaveFormat.PDF || saveFormat == SaveFormat.SEARCHABLE_PDF)
                && documents.size() == 1) {
            Document document = documents.get(0);
            // Starts the cover rendering job for the single PDF result.
            PdfCoverDisplayJob pdfCoverDisplayJob = new PdfCoverDisplayJob(document.getId(), document.getFile(), null, null, true);
            pdfCoverDisplayJob.execute();
        }
    }

    /**
     * Copies each document's file to outputFilename, used as a full path, then replaces the record
     * with a fresh one for the new file. If a document has no file, the ones handled before it are
     * already moved when the exception is thrown.
     */
    protected List<Document> moveDocumentsExternalStorage(List<Document> documents, String outputFilename) throws IOException {

        List<Document> result = new ArrayList<>(documents.size());
        for (Document document : documents) {
            if (document.getFile() == null) {
                throw new IOException("A file for the document was not created successfully");
            }

            File file = new File(outputFilename);
            // With several documents, a fresh name is generated even when the path is free, so
            // each copy gets its own name.
            if (file.exists() || documents.size() != 1) {
                //generate a valid filename (foo (1).pdf)
                if (replaceOriginalDocument && documents.size() == 1) {
                    Document originalDocument = DocumentProviderHelper.findDocumentByPath(file.getAbsolutePath());
                    // The record found at the destination is deleted together with its file before
                    // the copy overwrites the path.
                    DatabaseHandler.getInstance(this).delete(originalDocument);
                    FileUtils.deleteQuietly(file);
                } else {
                    String filename = SmartNamingSolutionUtils.generateFileName(file.getParent(), outputFilename,
                            FilenameUtils.getExtension(outputFilename), documents.size() != 1);
                    file = new File(filename);
                }
            }

            de.torlalor.doxisafe.android.common.util.FileUtils.copyToFile(document.getFile(), file);
            // The placeholder record is deleted here, but its file is left on disk.
            DatabaseHandler.getInstance(this).delete(document);
            document = createDocument(file);
            result.add(document);
        }
        return result;
    }

    protected Document createDocument(File file) {
        Document document = CompatDocumentProvider.with(file)
                .updateResolver(true)
                .asDocument();

        // Also registers the file with the content resolver so other apps can see it.
        ContentProviderUtils.addToContentResolver(this, file);

        return document;
    }

    protected void removeTemporaryFiles() {
        try {
            // Deletes the whole scan/service directory; an IOException is logged, not rethrown.
            FileUtils.deleteDirectory(new File(INTERNAL_FILE_PATH));
        } catch (IOException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        }
    }

    protected void removeTemporaryFiles(File folder) {
        try {
            // Deletes the given directory and everything under it; errors are only logged.
            FileUtils.deleteDirectory(folder);
        } catch (IOException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        }
    }

    protected void deleteDummyDocuments() {
        if (documents != null) {
            for (Document document : documents) {
                // Only documents whose path contains the scan-service segment count as
                // placeholders; their file and record are both removed.
                if (document.getPath() != null && document.getPath().contains(CompatDocumentProvider
                        .CONTENT_URI_BASED_INTERNAL_FILE_PATH_SEGMENT_DOXISAFE_SCAN_SERVICE)) {
                    FileUtils.deleteQuietly(document.getFile());
                    DatabaseHandler.getInstance(this).delete(document);
                }
            }
            // The list is cleared even when some entries were not placeholders, so later callbacks
            // see no documents.
            documents.clear();
        }
    }

//endregion ProtectedMethods
}
