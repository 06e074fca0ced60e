/*
 * Rechecks whether a document's PDF file is encrypted and brings its stored encryption state into
 * line. run opens the file with PdfToolbox to read format info and compares the result with the
 * stored state. Error code 324 marks a document not recorded as encrypted as ENCRYPTED; a
 * successful open resets an ENCRYPTED document to UNDEFINED. Only such a change updates the
 * document and notifies observers of the document URI. Non-PDF files are left untouched.
 */
package com.selveza.gobmobile.base;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.enums.EncryptionState;
import de.torlalor.doxisafe.android.common.manager.PdfToolbox;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;
import de.torlalor.doxisafe.android.common.util.ToolboxUtils;

import java.io.File;

public class UpdateEncryptionStateForDocument implements Runnable {
    public static final String LOG_TAG = "UpdateEncryptionStateForDocument";

    private final Document document;

    private final File file;

    UpdateEncryptionStateForDocument(Document document) {
        this.document = document;
        // The file is captured at construction, so run checks that file even if the document's
        // file changes later.
        this.file = document.getFile();
    }

    @Override
    public void run() {
        if (FileTypeUtils.isPdfFile(file)) {
            PdfToolbox pdfToolbox = PdfToolbox.createBuilder()
                    .load(PdfToolbox.Library.STL, PdfToolbox.Library.TOOLBOX)
                    .inputFilePath(ToolboxUtils.escapePath(file.getAbsolutePath()))
                    .outputFormat("FormatInfo")
                    .build();

            // isFileEncrypted reflects the stored state, not the file. For example, a stored
            // UNDEFINED with error 324 becomes ENCRYPTED, a stored ENCRYPTED with a successful
            // open becomes UNDEFINED, and any other error code leaves the state as it is.
            boolean isFileEncrypted = document.getEncryptionState() == EncryptionState.ENCRYPTED;
            boolean hasMetadataUpdate = false;
            // Error code 324: the PDF is encrypted
            if (pdfToolbox.getErrorCode() == 324 && !isFileEncrypted) {
                document.setEncryptionState(EncryptionState.ENCRYPTED);
                hasMetadataUpdate = true;
            } else if (pdfToolbox.isSuccessful() && isFileEncrypted) {
                document.setEncryptionState(EncryptionState.UNDEFINED);
                hasMetadataUpdate = true;
            }
            // The toolbox is closed before the database update, once its result has been read.
            pdfToolbox.close();

            // Without a change, nothing is written and no observers are notified.
            if (hasMetadataUpdate) {
                document.update(true);

                ContextProvidingApplication.context().getContentResolver()
                        .notifyChange(DocumentContract.DocumentEntry.CONTENT_URI_SIMPLE, null);
            }
        }
    }
}
