/*
 * Carries one download request's URL, target directory and optional file name into
 * DownloadAsyncTask, and brings back its outcome as a file path or a response text. The caller
 * sets the expected size before the download starts.
 */
package de.torlalor.doxisafe.android.common.service.download;

import de.torlalor.doxisafe.android.common.util.DirectoryUtils;

import java.io.File;

/**
 * Data transfer object for {@link DownloadAsyncTask}.
 */
public class DownloadJob {
    private final String url;
    /**
     * The initializer runs before each constructor body, which then replaces this value with the
     * directory it was given.
     */
    private File downloadDirectory = DirectoryUtils.createDownloadDirectory();
    /**
     * Stays null until the download sets it; the service treats null, an empty path or a missing
     * file as no result.
     */
    private String filePath;
    private final String filename;
    private String response;
    private long size;

    /**
     * Creates a job with a null file name.
     */
    public DownloadJob(String url, File downloadDirectory) {
        this.url = url;
        this.downloadDirectory = downloadDirectory;
        this.filename = null;
    }

    /**
     * Package-private; the download service uses it to pass the requested file name.
     */
    DownloadJob(String url, File downloadDirectory, String filename) {
        this.url = url;
        this.downloadDirectory = downloadDirectory;
        this.filename = filename;
    }

    public String getUrl() {
        return url;
    }

    File getDownloadDirectory() {
        return downloadDirectory;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getFilename() {
        return filename;
    }

    public String getResponse() {
        return response;
    }

    public void setResponse(String response) {
        this.response = response;
    }

    public void setSize(long size) {
        this.size = size;
    }

    /**
     * Returns 0 unless setSize was called.
     */
    public long getSize() {
        return size;
    }
}
