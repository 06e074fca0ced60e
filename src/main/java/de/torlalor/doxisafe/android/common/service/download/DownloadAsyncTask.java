/*
 * Downloads one DownloadJob over HTTP, either as an AsyncTask or synchronously through the static
 * download method. The static method streams the body into a timestamped temp file, reporting
 * progress at most every 250 ms to the task or to a listener. It then renames the file to a free
 * name in the job's folder, registers it with the media provider and, for deposits, unpacks zips.
 * Results travel in the job: a file path on success, an error body for non-200 responses. On
 * failures it records string resource ids on the task and cancels it, so onCancelled routes them
 * to the callback's onError.
 */
package de.torlalor.doxisafe.android.common.service.download;

import android.app.ProgressDialog;
import android.os.AsyncTask;
import android.text.TextUtils;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.R;
import de.torlalor.doxisafe.android.common.command.DismissProgressDialogCommand;
import de.torlalor.doxisafe.android.common.command.DownloadFileCommand;
import de.torlalor.doxisafe.android.common.command.ShowAlertCommand;
import de.torlalor.doxisafe.android.common.command.ShowProgressDialogCommand;
import de.torlalor.doxisafe.android.common.listener.DownloadProgressListener;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.ContentProviderUtils;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;
import de.torlalor.doxisafe.android.common.util.NetworkUtils;
import de.torlalor.doxisafe.android.common.util.SmartNamingSolutionUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;

import javax.net.ssl.SSLPeerUnverifiedException;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;
import org.apache.commons.io.IOUtils;

public class DownloadAsyncTask extends AsyncTask<Void, Integer, Void> {

    private static final String LOG_TAG = "DownloadAsyncTask";
    private static final String FILENAME_FIELD = "filename=";
    private static final int BUFFER_SIZE = 4096;
    /**
     * Minimum gap in milliseconds between two progress reports to the task, and separately between
     * two reports to the listener.
     */
    private static final int PROGRESS_BAR_UPDATE_THRESHOLD = 250;
    private final DownloadJob job;
    private final DownloadCallback callback;

    private int id = -1;
    private final DownloadFileCommand downloadCommand;
    /**
     * Time of the last published progress, written by the static download method on the background
     * thread.
     */
    private long lastTimeProgressBarUpdate;

    private String exceptionMessage = null;
    /**
     * -1 means no error; download sets this and titleMessageId before cancelling, so onCancelled
     * calls onError instead of onCancelled.
     */
    private int errorMessageId = -1;
    private int titleMessageId = -1;

    private final ShowAlertCommand alertCommand;

    private final ShowProgressDialogCommand showProgressDialogCommand;
    private final DismissProgressDialogCommand dismissProgressDialogCommand;

    public DownloadAsyncTask(DownloadJob job, DownloadCallback callback) {
        this.job = job;
        this.callback = callback;
        this.downloadCommand = null;
        this.alertCommand = null;
        this.showProgressDialogCommand = null;
        this.dismissProgressDialogCommand = null;
    }

    @Override
    protected void onPreExecute() {
        if (callback != null) {
            callback.onPreExecute(job);
        }
        if (showProgressDialogCommand != null) {
            showProgressDialogCommand.progressTitle = R.string.progress_download_title;
            showProgressDialogCommand.progressMessage = R.string.progress_please_wait_message;
            showProgressDialogCommand.progressDialogStyle =  ProgressDialog.STYLE_SPINNER;
            showProgressDialogCommand.isIntermediate = true;
            showProgressDialogCommand.canceledOnTouchOutside = false;
            showProgressDialogCommand.execute();
        }

        if (downloadCommand != null) {
            downloadCommand.id = id;
            downloadCommand.url = job.getUrl();
            downloadCommand.state = DownloadFileCommand.State.DOWNLOAD_ON_PRE_EXECUTE;
            downloadCommand.execute();
        }

        // Without a network the task is cancelled before the request starts and AsyncTask ends in
        // onCancelled; errorMessageId stays -1, so the callback gets onCancelled rather than
        // onError.
        if (!NetworkUtils.isNetworkAvailable(ContextProvidingApplication.context())) {

            if (alertCommand != null) {
                alertCommand.titleId = R.string.connection_title;
                alertCommand.messageId = R.string.connection_message;
                alertCommand.execute();
            }

            cancel(true);
        }
    }

    @Override
    protected Void doInBackground(Void... voids) {
        // The returned job is ignored; results travel through the job object itself and the error
        // fields.
        downloadFile(job, this, null);
        return null;
    }

    @Override
    protected void onProgressUpdate(Integer... values) {
        if (callback != null) {
            // values[0] is the percentage, -1 when the size is unknown, and values[1] the bytes
            // downloaded so far, narrowed to int.
            if (values[0] != null && values.length >= 2) {
                callback.onProgressUpdate(job, values[0], values[1]);
            }
        }

        if (downloadCommand != null) {
            downloadCommand.id = id;
            downloadCommand.url = job.getUrl();
            downloadCommand.savePath = job.getFilePath();
            downloadCommand.progress = values[0];
            downloadCommand.state = DownloadFileCommand.State.DOWNLOAD_ON_PROGRESS_UPDATE;
            downloadCommand.execute();
        }
    }

    @Override
    protected void onPostExecute(Void result) {

        if (callback != null) {
            // A null response means no HTTP error, which also covers the case where nothing was
            // written because no filename was found or the folder could not be made, so the file
            // path needs its own check; a non-null response holds an error body and is reported as
            // cancelled.
            if (job.getResponse() == null) {
                callback.onPostExecute(job);
            } else {
                callback.onCancelled(job);
            }
        }

        if (downloadCommand != null) {
            downloadCommand.id = id;
            downloadCommand.url = job.getUrl();
            downloadCommand.savePath = job.getFilePath();
            downloadCommand.state = DownloadFileCommand.State.DOWNLOAD_ON_POST_EXECUTE;
            downloadCommand.execute();
        }

        if (dismissProgressDialogCommand != null) {
            dismissProgressDialogCommand.execute();
        }
    }

    @Override
    protected void onCancelled() {
        if (callback != null) {
            // Errors caught in download set errorMessageId; a plain cancel or a missing network
            // leaves it at -1.
            if (errorMessageId != -1) {
                callback.onError(job, errorMessageId);
            } else {
                callback.onCancelled(job);
            }
        }
        if (downloadCommand != null) {
            handleCancelled();
            downloadCommand.id = id;
            downloadCommand.url = job.getUrl();
            downloadCommand.savePath = job.getFilePath();
            downloadCommand.state = DownloadFileCommand.State.DOWNLOAD_ON_CANCELLED;
            downloadCommand.execute();
        }
    }

    private void handleCancelled() {

        if (dismissProgressDialogCommand != null) {
            dismissProgressDialogCommand.execute();
        }

        if (alertCommand != null) {
            if (titleMessageId > -1 && errorMessageId > -1) {
                alertCommand.titleId = titleMessageId;
                alertCommand.messageId = this.errorMessageId;
                alertCommand.exceptionMessage = this.exceptionMessage;
                alertCommand.execute();

                titleMessageId = -1;
                errorMessageId = -1;
                exceptionMessage = null;
            }
        }
    }

    /**
     * Synchronous download without progress reporting; a zip result is unpacked and the folder
     * path stored in the job.
     */
    public static DownloadJob downloadDeposit(DownloadJob job) {
        return download(job, null, null, true);
    }

    private static DownloadJob downloadFile(DownloadJob job, DownloadAsyncTask asyncTask, DownloadProgressListener updateListener) {
        return download(job, asyncTask, updateListener, false);
    }

    /**
     * Runs on the calling thread and returns the job on success or HTTP error, or null when a
     * listener cancels or a failure is caught; with a task, failures also set its title and error
     * ids and cancel it.
     */
    public static DownloadJob download(DownloadJob job, DownloadAsyncTask asyncTask, DownloadProgressListener updateListener, boolean deposit) {

        if (asyncTask != null) {
            // Resetting the clock delays the first progress report by the threshold.
            asyncTask.lastTimeProgressBarUpdate = System.currentTimeMillis();
        }

        try {
            HttpURLConnection connection = (HttpURLConnection) new URL(job.getUrl()).openConnection();
            connection.setRequestProperty("Accept-Charset", "UTF8");
            InputStream inputStream;

            boolean errorBit;
            // getResponseCode sends the request; any status other than 200, including other 2xx
            // codes, takes the error path.
            if (connection.getResponseCode() == HttpURLConnection.HTTP_OK) {
                errorBit = false;
                inputStream = connection.getInputStream();
            } else {
                errorBit = true;
                inputStream = connection.getErrorStream();
            }

            if (!errorBit) {
                String headerField = connection.getHeaderField("Content-Disposition");
                String filename = job.getFilename();
                File dir = job.getDownloadDirectory();

                // A filename set on the job wins over the Content-Disposition header and the URL.
                if (TextUtils.isEmpty(filename)) {
                    filename = findFilenameFromHeaderField(job.getUrl(), headerField);
                }

                // If the stream is missing, no name was found or the folder cannot be made, the
                // job comes back unchanged, with neither file path nor response.
                if ((inputStream != null) && (filename != null) && (dir.exists() || dir.mkdirs())) {
                    // The temp file lives in the target folder, so the later rename stays within
                    // that folder.
                    File tempFile = new File(dir.getAbsolutePath() + File.separator + String.valueOf(System.currentTimeMillis()) + ".temp");

                    Long size;
                    // Content-Length wins, then the job's known size; -1 marks an unknown size and
                    // makes the percentage -1.
                    String sSize = connection.getHeaderField("Content-Length");
                    if (sSize != null) {
                        size = Long.valueOf(sSize);
                    } else if (job.getSize() != 0) {
                        size = job.getSize();
                    } else {
                        size = (long) -1;
                    }

                    FileOutputStream outputStream = new FileOutputStream(tempFile);
                    try {
                        byte[] buffer = new byte[BUFFER_SIZE];
                        int read;
                        long downloaded = 0;
                        long lastListenerUpdate = System.currentTimeMillis();

                        while ((read = inputStream.read(buffer)) != -1) {
                            outputStream.write(buffer, 0, read);
                            downloaded += read;
                            long curTime = System.currentTimeMillis();
                            // Example: with a size of 8000 and 4096 bytes read, 409600 / 8000
                            // gives 51 percent.
                            long curPercentage = size < 0 ? -1 : (downloaded * 100 / size);

                            // The task branch is tried first; the listener is consulted only on
                            // reads where the task branch does not fire, each with its own 250 ms
                            // throttle.
                            if (asyncTask != null && curTime - asyncTask.lastTimeProgressBarUpdate > PROGRESS_BAR_UPDATE_THRESHOLD) {
                                asyncTask.lastTimeProgressBarUpdate = curTime;
                                asyncTask.publishProgress((int) curPercentage, (int) downloaded);
                            } else if (updateListener != null && curTime - lastListenerUpdate > PROGRESS_BAR_UPDATE_THRESHOLD) {
                                // A cancel by the listener is noticed only at these throttled
                                // checks; the partial temp file is removed and null returned.
                                if (updateListener.isCancelled()) {
                                    FileUtils.deleteQuietly(tempFile);
                                    return null;
                                }
                                updateListener.onProgress((int) curPercentage, size, downloaded);
                                lastListenerUpdate = curTime;
                            }
                        }
                        inputStream.close();
                        outputStream.close();
                    } catch (IOException e) {
                        IOUtils.closeQuietly(outputStream);
                        FileUtils.deleteQuietly(tempFile);
                        throw e;
                    } finally {
                        // The quiet closes cover exits by return or exception, and closing again
                        // after the normal close has no effect.
                        IOUtils.closeQuietly(inputStream);
                        IOUtils.closeQuietly(outputStream);
                    }

                    String path = postDownloadProcessing(dir, filename, tempFile, deposit);
                    if (path == null) {
                        // A failed rename becomes an IOException and is reported like a network
                        // failure.
                        throw new IOException("Temp file could not be renamed.");
                    }

                    job.setFilePath(path);
                }
            } else {
                //If we get an error, then we set it as response to the job
                String errorResponse = inputStream != null ? IOUtils.toString(inputStream) : "";
                // Any non-null response, even an empty string, makes onPostExecute report the job
                // as cancelled.
                job.setResponse(errorResponse);
            }

        } catch (MalformedURLException e) {
            // These two IOException subclasses must be caught before IOException itself, or Java
            // rejects them as unreachable; both are reported as a technical failure.
            Log.e(LOG_TAG, e.getMessage(), e);
            if (asyncTask != null) {
                asyncTask.titleMessageId = R.string.technical_failure_title;
                asyncTask.errorMessageId = R.string.update_app_message;
                asyncTask.cancel(true);
            }
            return null;
        } catch (SSLPeerUnverifiedException ex) {
            Log.e(LOG_TAG, ex.getMessage(), ex);
            if (asyncTask != null) {
                asyncTask.titleMessageId = R.string.technical_failure_title;
                asyncTask.errorMessageId = R.string.update_app_message;
                asyncTask.cancel(true);
            }
            return null;
        } catch (IOException e) {
            // Logs only when a network is present and the message does not mention a timeout; a
            // present task still gets the connection error ids either way.
            if (NetworkUtils.isNetworkAvailable(ContextProvidingApplication.context()) && (e.getMessage() == null || !e.getMessage().contains("Connection timed out"))) {
                Log.e(LOG_TAG, e.getMessage(), e);
            }

            if (asyncTask != null) {
                asyncTask.titleMessageId = R.string.connection_title;
                asyncTask.errorMessageId = R.string.connection_message;
                asyncTask.cancel(true);
            }
            return null;
        }

        return job;
    }

    /**
     * Moves the temp file to a free name in dir and registers it with the media provider,
     * unpacking zips for deposits; returns the final path, or null if the rename fails.
     */
    private static String postDownloadProcessing(File dir, String filename, File tempFile, boolean deposit) {

        // Numbering is tried only when the filename contains a dot. Example: if report.pdf exists,
        // report-1.pdf is tried next, then report-2.pdf.
        String namePart = dir.getAbsolutePath() + File.separator + filename;
        int i = filename.lastIndexOf(".");
        // Turns the dot's index in filename into its index in the full path, so a dot in a folder
        // name is never used. Example: dir /d and report.pdf give /d/report.pdf of length 13, so
        // 13 - 10 + 6 = 9.
        if (i > -1) i = namePart.length() - filename.length() + i;
        int counter = 0;
        File file = new File(namePart);

        if (i > -1) {
            // append an increasing counter before the extension until the name is free
            String numberedName = "";
            while (file.exists()) {
                counter++;
                numberedName = namePart.substring(0, i) + "-" + counter + namePart.substring(i);
                file = new File(numberedName);
            }
            // numberedName is only filled when the loop ran, hence the counter check.
            if (counter > 0) namePart = numberedName;
        }

        // If the rename fails, the temp file is deleted and null is returned.
        if (tempFile.renameTo(file)) {
            namePart = file.getAbsolutePath();
        } else {
            if (!tempFile.delete()) {
                Log.e(LOG_TAG, "Temp file was not deleted.");
            }
            return null;
        }

        // The zip is deleted and the folder path returned once unpacking succeeds; otherwise the
        // zip itself is kept and registered.
        if (FileTypeUtils.isZipFile(file) && deposit) {
            File unzipDirectory = unzip(file);
            if (unzipDirectory != null) {
                namePart = unzipDirectory.getAbsolutePath();
                FileUtils.deleteQuietly(file);
            } else {
                ContentProviderUtils.addNewFileToMediaContentProvider(file);
            }
        } else {
            ContentProviderUtils.addNewFileToMediaContentProvider(file);
        }

        return namePart;
    }

    /**
     * Returns the folder holding the extracted files, or null if extraction throws, so the caller
     * keeps the zip.
     */
    private static File unzip(File zipFile) {
        File parentFolder = zipFile.getParentFile();
        // The target folder is the zip's own name without its extension, inside the same parent folder.
        File unzipDirectory = SmartNamingSolutionUtils.apply(new File(parentFolder, FilenameUtils.removeExtension(zipFile.getName())));
        try {
            de.torlalor.doxisafe.android.common.util.FileUtils.unzip(zipFile, unzipDirectory);
        } catch (IOException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
            return null;
        }

        // Only the folder's direct entries are registered with the media provider; nested files
        // are not visited here.
        File[] files = unzipDirectory.listFiles();
        for (File file : files) {
            ContentProviderUtils.addNewFileToMediaContentProvider(file);
        }
        return unzipDirectory;
    }

    /**
     * Takes the name from Content-Disposition when it contains filename= after its first
     * character, otherwise the last path segment of the URL.
     */
    private static String findFilenameFromHeaderField(String url, String headerField) {

        String filename;

        if (headerField != null) {
            int startIndex = headerField.indexOf(FILENAME_FIELD);
            // An index of 0 is rejected too, so a header that starts with filename= falls back to
            // the URL.
            if (startIndex > 0) {
                int endIndex = headerField.indexOf(";", startIndex);
                // indexOf gives -1 when no ';' follows, so the value then runs to the end of the
                // header.
                if (endIndex <= 0 || endIndex >= headerField.length()) {
                    endIndex = headerField.length();
                }
                // Accepts a quoted or unquoted value that ends the header or is followed by ';'. Example:
                // attachment; filename="a.pdf" or attachment; filename=a.pdf; size=5 yields a.pdf.
                String value = headerField.substring(startIndex + FILENAME_FIELD.length(), endIndex).trim();
                if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                // May be null, which makes download skip writing the file.
                filename = baseName(value);
                Log.d(LOG_TAG, "File name received: " + headerField + " extracted: '" + filename + "'");
            } else {
                // Everything after the last separator is kept, including any query string; a URL
                // ending in /files/a.pdf yields a.pdf.
                filename = url.substring(url.lastIndexOf(File.separator) + 1, url.length());
            }
        } else {
            filename = url.substring(url.lastIndexOf(File.separator) + 1, url.length());
        }

        return filename;
    }

    /**
     * Strips any folder part, treating backslashes as slashes, so ../docs/a.pdf or docs\a.pdf
     * becomes a.pdf; an empty name, . or .. returns null.
     */
    private static String baseName(String name) {
        String base = new File(name.replace('\\', '/')).getName();
        if (base.isEmpty() || ".".equals(base) || "..".equals(base)) {
            return null;
        }
        return base;
    }
}
