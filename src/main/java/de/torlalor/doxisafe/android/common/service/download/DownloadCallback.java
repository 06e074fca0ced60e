/*
 * Receives a download's main-thread events: start, throttled progress, success, an error string
 * resource, or cancellation, which also covers HTTP errors.
 */
package de.torlalor.doxisafe.android.common.service.download;

public interface DownloadCallback {
    void onPreExecute(DownloadJob job);
    void onPostExecute(DownloadJob job);
    void onProgressUpdate(DownloadJob job, int percentage, int downloaded);
    void onError(DownloadJob job, int errorMessageId);
    void onCancelled(DownloadJob job);
}
