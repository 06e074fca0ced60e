package de.torlalor.doxisafe.android.common.callback;

/**
 * This interface provides editing callbacks of an alert dialog.
 * 
 */
public interface AlertDialogEditCallbacks {

    /**
     * Triggered when ok button is pressed.
     * 
     * @param newText
     *            new filename for output PDF.
     */
    void acceptEditChanges(String newText);

}
