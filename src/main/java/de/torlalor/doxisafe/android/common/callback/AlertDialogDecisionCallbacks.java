package de.torlalor.doxisafe.android.common.callback;

/**
 * This interface provides the decision callbacks of an alert dialog.
 * 
 */
public interface AlertDialogDecisionCallbacks {

    /**
     * Triggered when accept button is pressed.
     */
    void acceptDecisionChanges();

    /**
     * Triggered when cancel button is pressed.
     */
    void discardDecisionChanges();

}
