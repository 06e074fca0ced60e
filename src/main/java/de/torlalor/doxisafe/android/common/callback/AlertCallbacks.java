package de.torlalor.doxisafe.android.common.callback;

/**
 * This interface provides callbacks for alerts.
 * 
 */
public interface AlertCallbacks {

    /**
     * Shows an exception dialog.
     * 
     * @param title
     *            title for alert dialog.
     * @param message
     *            message for alert dialog.
     * @param exceptionMessage
     *            message to display exception.
     */
    void showExceptionDialog(int title, String message, String exceptionMessage);

    /**
     * Shows an exception dialog.
     * 
     * @param title
     *            title for alert dialog.
     * @param messageId
     *            id of message for alert dialog.
     * @param exceptionMessage
     *            message to display exception.
     */
    void showExceptionDialog(int title, int messageId, String exceptionMessage);

}
