/*
 * Immutable event that holds the download queue size as an int.
 */
package de.torlalor.doxisafe.android.common.event;

public class DownloadQueueSizeEvent {
    public final int size;

    public DownloadQueueSizeEvent(int size) {
        this.size = size;
    }
}
