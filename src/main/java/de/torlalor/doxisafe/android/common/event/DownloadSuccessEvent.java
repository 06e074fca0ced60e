/*
 * Immutable event that holds the file path of a finished download.
 */
package de.torlalor.doxisafe.android.common.event;

public class DownloadSuccessEvent {
    public final String filePath;

    public DownloadSuccessEvent(String filePath) {
        this.filePath = filePath;
    }
}
