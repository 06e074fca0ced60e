package de.torlalor.doxisafe.android.common.callback;

/**
 * This interface provides password callbacks of an alert dialog.
 * 
 */
public interface AlertDialogPasswordCallbacks {

    /**
     * Triggered when ok button is pressed.
     */
    void acceptPasswordChanges(String newText, Object object);

    /**
     * Counterpart of acceptPasswordChanges for when no password is taken from the dialog.
     */
    void discardPasswordChanges();
}
