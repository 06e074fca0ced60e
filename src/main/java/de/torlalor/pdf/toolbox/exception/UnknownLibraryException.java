package de.torlalor.pdf.toolbox.exception;

import de.torlalor.doxisafe.android.common.exception.AndroidUncheckedException;
import de.torlalor.doxisafe.android.common.manager.PdfToolbox;

/**
 * Thrown if the <code>PdfToolBox</code> is asked to load an unknown library.
 */
public class UnknownLibraryException extends AndroidUncheckedException {

    /**
     * The library is concatenated into the message, so null yields "Unknown library: null".
     */
    public UnknownLibraryException(PdfToolbox.Library library) {
        super("Unknown library: " + library);
    }

}
