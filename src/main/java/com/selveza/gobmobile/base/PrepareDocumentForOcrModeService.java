/*
 * Runs the scan pipeline it inherits as queued background work to prepare a scanned image stream
 * for OCR, skipping the inherited indexing, thumbnail, move, cleanup and dummy-document steps and
 * showing no notification. Work runs only when the id read from the stream under its cache key is
 * 0. A preprocessed page is reused from the image's output file when that file exists and is
 * non-empty. After a successful run the stream records the first document's id under the same key,
 * and each image's hOCR file is cached against that document.
 */
package com.selveza.gobmobile.base;

import android.content.Context;
import android.content.Intent;

import com.selveza.gobmobile.scan.KanzleiScanService;

import de.torlalor.doxisafe.android.common.data.PdfPage;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.data.ScannedImageStream;
import de.torlalor.doxisafe.android.common.enums.SaveFormat;
import de.torlalor.doxisafe.android.common.manager.ScanCacheManager;

import java.io.File;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.ExecutionException;

public class PrepareDocumentForOcrModeService extends KanzleiScanService {

    /**
     * Job id passed to enqueueWork, which groups work queued for this service class under one id.
     */
    private static final int JOB_INTENT_SERVICE_ID = 1005;

    public PrepareDocumentForOcrModeService() {
    }

    /**
     * Convenience method for enqueuing work in to this service.
     */
    static public void enqueueWork(Context context, Intent intent) {
        enqueueWork(context, PrepareDocumentForOcrModeService.class, JOB_INTENT_SERVICE_ID, intent);
    }


    @Override
    protected void onHandleWork(final Intent intent) {
        ScannedImageStream scannedImageStream = intent.getParcelableExtra("EXTRA_SCANNED_IMAGE_STREAM");
        // The key comes from the scanned image size cache, and onSuccess stores the document id
        // under the same key, so both must stay in step.
        long documentId = scannedImageStream.getId(ScanCacheManager.guessScannedImageSizeCache().generateKey(scannedImageStream));
        // Any other id means the stream was already handled, and the intent is dropped without
        // calling the superclass.
        if(documentId == 0) {
            super.onHandleWork(intent);
        }
    }

    @Override
    protected File preprocessing(ScannedImage scannedImage, int pos, SaveFormat fileFormat) throws IOException, ExecutionException, InterruptedException {
        String scannedImagePath = scannedImage.getOutputFile();
        // Reuses an earlier result only when the path is set, the file exists and it has at least
        // one byte; an empty file is processed again.
        if(scannedImagePath != null && new File(scannedImagePath).exists() && new File(scannedImagePath).length() > 0){
            return new File(scannedImagePath);
        } else {
            File preprocessedFile = super.preprocessing(scannedImage, pos, fileFormat);
            // A PdfPage result or a null result is returned but not stored as the image's output
            // file, so it is not picked up again by the check above.
            if(!(preprocessedFile instanceof PdfPage) && preprocessedFile != null)
            	scannedImage.setOutputFile(preprocessedFile.getAbsolutePath());
            return preprocessedFile;
        }

    }

    @Override
    protected void indexing(Document document) {
        //Do nothing
    }

    @Override
    protected void createThumbnailForDocuments(List<Document> documents, ScannedImageStream scannedImageStream, SaveFormat fileFormat) {
        // Do nothing
    }

    @Override
    public boolean isNeedToShowNotification() {
        return false;
    }

    @Override
    protected Document createDocument(File file) {
        return CompatDocumentProvider.with(file).asDocument();
    }

    @Override
    protected void removeTemporaryFiles(File scannedImageFile) {
        //do nothing
    }

    @Override
    protected void removeTemporaryFiles() {
        //do nothing
    }

    @Override
    protected List<Document> moveDocumentsExternalStorage(List<Document> documents, String targetFolderID) {
        // Do nothing
        return documents;
    }

    @Override
    protected void onSuccess() throws IOException {
        // Expects at least one document; an empty list makes get(0) throw before anything is
        // stored.
        Document document = documents.get(0);
        String key = ScanCacheManager.guessScannedImageSizeCache().generateKey(scannedImageStream);
        scannedImageStream.setId(key, document.getId());
        super.onSuccess();
        // cache generated hocr files
        int i = 1;
        for (ScannedImage scannedImage : scannedImageStream.getStream()) {
            String hocrFile = scannedImage.getHocrFile();
            DoxisafeCacheManager.ocrResultCache().addHocrFile(document, i, hocrFile);
            i++;
        }
    }

    @Override
    protected void deleteDummyDocuments() {
        // Do nothing
    }

    @Override
    protected boolean isCancelled() {
        // The map may hold no entry for this intent id; the null check makes a missing entry count
        // as not cancelled instead of failing when the value is unboxed.
        return sCancelledIntentIdMap.get(intentId) != null && sCancelledIntentIdMap.get(intentId);
    }
}
