package de.torlalor.doxisafe.android.common.callback;

import de.torlalor.doxisafe.android.common.command.AddImageToScanProcessCommand;
import de.torlalor.doxisafe.android.common.command.HandleEncryptedPdfCommand;

/**
 * Provides callbacks for the scan process.
 */
public interface ScanProcessCallback {

    /**
     * Adds a new scanned image to the queue.
     *
     * @param command
     *            containing the scanned images
     */
    void addImage(AddImageToScanProcessCommand command);

    /**
     * Asks the user to create a valid password to build or unlock the input PDF.
     *
     * @param command
     *            which "tells" the receiver to ask for the password
     */
    void handleEncryptedPdf(HandleEncryptedPdfCommand command);

}
