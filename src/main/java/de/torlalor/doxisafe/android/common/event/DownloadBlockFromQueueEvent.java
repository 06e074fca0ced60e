/*
 * Immutable event that holds only the URL of a download queue entry.
 */
package de.torlalor.doxisafe.android.common.event;

public class DownloadBlockFromQueueEvent {
    public final String url;

    public DownloadBlockFromQueueEvent(String url) {
        this.url = url;
    }
}
