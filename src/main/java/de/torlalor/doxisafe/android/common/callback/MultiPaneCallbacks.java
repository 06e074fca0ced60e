package de.torlalor.doxisafe.android.common.callback;

/**
 * This interface contains callbacks which enable interaction with two pane view.
 * 
 */
public interface MultiPaneCallbacks {

    /**
     * @return true, when app is in two pane view mode.
     */
    boolean isTwoPaneAvailable();

    /**
     * Resets right pane view.
     */
    void resetRightPane();

    /**
     * Updates left pane view.
     */
    void updateLeftPane();

    /**
     * Resets the right pane and the items to unmask them.
     * @param itemId
     *            of the item to unmask
     */
    void resetRightPane(long itemId);

    /**
     * Calls back to return to the list of PDFs if a PDF is deleted.
     */
    void returnToLastViewAfterDelete();

}
