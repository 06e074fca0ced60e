/*
 * Immutable event that pairs a download file path with an integer progress value; no range is
 * enforced on the value.
 */
package de.torlalor.doxisafe.android.common.event;

public class DownloadProgressEvent {
    public final String filePath;
    public final int progress;

    public DownloadProgressEvent(String filePath, int progress) {
        this.filePath = filePath;
        this.progress = progress;
    }
}
