/*
 * Immutable event that holds the file path of a cancelled download.
 */
package de.torlalor.doxisafe.android.common.event;

public class DownloadCanceledEvent {
    public final String filePath;

    public DownloadCanceledEvent(String filePath) {
        this.filePath = filePath;
    }
}
