/*
 * Immutable event that holds the file path of a failed download.
 */
package de.torlalor.doxisafe.android.common.event;

public class DownloadFailureEvent {
    public final String filePath;

    public DownloadFailureEvent(String filePath) {
        this.filePath = filePath;
    }
}
