/*
 * Immutable event that holds the URL of a download to queue.
 */
package de.torlalor.doxisafe.android.common.event;

public class DownloadQueueEvent {
    public final String url;

    public DownloadQueueEvent(String url) {
        this.url = url;
    }
}
