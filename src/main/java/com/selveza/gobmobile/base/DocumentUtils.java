/*
 * Static helpers that tie files on disk to persisted Document records, which are looked up by file
 * name and parent folder, plus checks on the file types of a list of documents. persistDocument
 * creates a record or refreshes an existing one. getDocumentByFile only reads a record, and
 * handleInvalidPassword uses it to store an input file's encryption state. renameDocument reports
 * success through the callbacks, and on failure passes the callbacks the error message and a
 * suggested name that is not yet taken.
 */
package com.selveza.gobmobile.base;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.data.PdfFile;
import de.torlalor.doxisafe.android.common.exception.AndroidCheckedException;
import de.torlalor.doxisafe.android.common.exception.AndroidUncheckedException;
import de.torlalor.doxisafe.android.common.job.PdfJob;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;
import de.torlalor.doxisafe.android.common.util.FileUtils;
import de.torlalor.doxisafe.android.common.util.SmartNamingSolutionUtils;

import java.io.File;
import java.util.List;

import org.apache.commons.io.FilenameUtils;

public abstract class DocumentUtils {

    public static final String LOG_TAG = DocumentUtils.class.getSimpleName();

    /**
     * Returns null when the file is missing or the lookup returns null. With no match it creates
     * and persists a new record. Otherwise it takes the first match, and if the file's
     * modification time differs from the stored date, it resets the record from the file and
     * clears its caches so stale thumbnails, previews and OCR results are dropped.
     */
    public static Document persistDocument(File file) {
        Document document = null;
        if (file.exists()) {
            List<Document> doc = DocumentProviderHelper.findDocumentsByNameAndPath(file.getName(), file.getParent());
            if(doc != null) {
                if (doc.size() <= 0) {
                    document = new Document(file);
                    document.persist(false);
                } else {
                    document = doc.get(0);
                    if(file.lastModified() != document.getDate()){
                        document.reset(file);
                        DoxisafeCacheManager.clearCaches(document);
                    }
                }
            }
        }

        return document;
    }

    /**
     * Yields a document only when exactly one record matches. A null file, a missing file, or zero
     * or several matches give null.
     */
    public static Document getDocumentByFile(File file) {
        Document document = null;
        if (file != null && file.exists()) {
            List<Document> _documents = DocumentProviderHelper.findDocumentsByNameAndPath(file.getName(), file.getParent());
            if (_documents != null && _documents.size() == 1) {
                document = _documents.get(0);
            }
        }
        return document;
    }

    /**
     * Does nothing when the job has no input file or no single record matches it; otherwise it
     * copies the file's encryption state to the record and saves it.
     */
    public static void handleInvalidPassword(PdfJob job) {
        com.selveza.gobmobile.base.Document currentDocument;
        PdfFile inputFile = job.getInputFile();
        if (inputFile != null) {
            currentDocument = getDocumentByFile(inputFile);
            if (currentDocument != null) {
                currentDocument.setEncryptionState(inputFile.getEncryptionState());
                currentDocument.update(false);
            }
        }
    }

    /**
     * A null or empty list gives false. Null entries are skipped, so a list holding only nulls
     * gives true.
     */
    public static boolean allDocumentsPdf(List<Document> documents) {
        if (documents == null || documents.size() < 1) {
            return false;
        }

        for (Document document : documents) {
            if ((document != null) && (!DoxisafeFileTypeUtils.isPdfFile(document.getFile()))) {
                return false;
            }
        }
        return true;
    }

    /**
     * A null file fails at once with an unchecked exception. A rename error does not propagate: it
     * is turned into a suggested name and passed to callbacks.renameDocument.
     */
    public static void renameDocument(Document document, String originalFileName, DocumentRenameCallbacks callbacks) {
        if (document.getFile() == null) {
            throw new AndroidUncheckedException("Document " + document + " returns null for getFile()");
        }

        try {
            File f = FileUtils.renameFile(ContextProvidingApplication.context(), document.getFile(), originalFileName);
            document.setFile(f, true);
            callbacks.onPostDocumentRenaming(document);

        } catch (AndroidCheckedException e) {
            String path = document.getFile().getParent();
            String fileExtension = FilenameUtils.getExtension(document.getFile().getName());
            String fileName = SmartNamingSolutionUtils.generateFileNameWithNumberSuffix(originalFileName, 1);
            File file = new File(path, fileName + "." + fileExtension);
            int i = 1;
            while (file.exists()) {
                i++;
                fileName = SmartNamingSolutionUtils.generateFileNameWithNumberSuffix(fileName, i);
                file = new File(path, fileName + "." + fileExtension);
            }

            callbacks.renameDocument(document, e.getMessage(), fileName);
        }
    }

    /**
     * Unlike allDocumentsPdf, a null entry here makes the whole list fail.
     */
    public static boolean canBeEmbeddedIntoPdf(List<Document> documentList) {
        if (documentList == null || documentList.isEmpty()) {
            return false;
        }
        for (Document document : documentList) {
            if ((document == null) || !DoxisafeFileTypeUtils.canBeEmbeddedIntoPdf(document.getFile())) {
                return false;
            }
        }
        return true;
    }

    /**
     * Every entry must be non-null, have a file, and that file must be an image or a PDF; any
     * other case gives false.
     */
    public static boolean canBeAddedToScanProcess(List<Document> documents) {
        if (documents == null || documents.isEmpty()) return false;
        for (Document document : documents) {
            if (document == null || document.getFile() == null) return false;
            File origin = document.getFile();

            if (!FileTypeUtils.isImageFile(origin) && !FileTypeUtils.isPdfFile(origin)) return false;
        }
        return true;
    }
}
