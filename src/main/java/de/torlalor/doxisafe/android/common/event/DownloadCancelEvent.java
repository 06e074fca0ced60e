/*
 * Immutable event that holds the file path of a download to cancel.
 */
package de.torlalor.doxisafe.android.common.event;

public class DownloadCancelEvent {
    public final String filePath;

    public DownloadCancelEvent(String filePath) {
        this.filePath = filePath;
    }
}
