/*
 * Immutable event that holds the URL of a download that has started.
 */
package de.torlalor.doxisafe.android.common.event;

public class DownloadStartedEvent {
    public final String url;

    public DownloadStartedEvent(String url) {
        this.url = url;
    }
}
