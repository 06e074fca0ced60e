package de.torlalor.doxisafe.android.common.listener;

public interface DownloadProgressListener {
    /**
     * Called to give some information about the bytes currently downloaded by the http client.
     *
     * @param endpoint          The endpoint this call is related to.
     * @param bytesRead         Bytes read since last call. Can be used on progress bar.
     * @param contentLength     The total amount of bytes to download.
     */
    void onProgress(final int endpoint, final long bytesRead, final long contentLength);

    /**
     * Lets the caller ask whether the download tied to this listener has been cancelled.
     */
    boolean isCancelled();
}
