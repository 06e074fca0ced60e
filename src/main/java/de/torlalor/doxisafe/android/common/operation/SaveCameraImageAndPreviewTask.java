/*
 * Saves camera image bytes to a content URI on a background thread and reports the outcome.
 * onPreExecute shows the given progress bar on the UI thread, doInBackground writes the first byte
 * array through the content resolver, and onPostExecute either hides the bar or shows an error
 * dialog. In both cases it fills the prebuilt SaveImageFinishedCommand with the result and the URI
 * and hands it to the listener.
 */
package de.torlalor.doxisafe.android.common.operation;

import android.net.Uri;
import android.os.AsyncTask;
import android.widget.ProgressBar;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.camera.R;
import de.torlalor.doxisafe.android.common.callback.AlertCallbacks;
import de.torlalor.doxisafe.android.common.command.SaveImageFinishedCommand;
import de.torlalor.doxisafe.android.common.listener.SaveImageFinishedListener;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.Utils;

import java.io.IOException;
import java.io.OutputStream;

public class SaveCameraImageAndPreviewTask extends AsyncTask<byte[], Void, Boolean> {

    private static final String LOG_TAG = SaveCameraImageAndPreviewTask.class.getSimpleName();

    private AlertCallbacks alertCallbacks = null;
    private SaveImageFinishedListener saveFinishListener = null;

    private Uri fileUri = null;
    private ProgressBar progressBar = null;
    private SaveImageFinishedCommand saveImageFinishedCommand = null;

    public SaveCameraImageAndPreviewTask(Uri fileUri, AlertCallbacks _alertCallbacks, SaveImageFinishedListener _saveFinishListener, ProgressBar _progressBar) {
        this.saveFinishListener = _saveFinishListener;
        this.alertCallbacks = _alertCallbacks;
        this.fileUri = fileUri;
        this.progressBar = _progressBar;

        // The command is created once with the listener and filled in only in onPostExecute, so it
        // carries no result before the task ends.
        this.saveImageFinishedCommand = new SaveImageFinishedCommand(saveFinishListener);
    }

    @Override
    protected void onPreExecute() {
        progressBar.setVisibility(ProgressBar.VISIBLE);
    }

    @Override
    protected Boolean doInBackground(byte[]... data) {
        Utils.debugMemorySize();
        Log.d(LOG_TAG, "Started saving");
        long start = System.currentTimeMillis();
        OutputStream os = null;
        boolean success;

        try {
            os = ContextProvidingApplication.context().getContentResolver().openOutputStream(fileUri);
            if (os != null) {
                os.write(data[0]);
            }
        } catch (IOException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
            success = false;
            return success;
        } finally {
            if (os != null) {
                try {
                    os.close();
                } catch (IOException e) {
                    Log.e(LOG_TAG, e.getMessage(), e);
                    success = false;
                    return success;
                }
            }
        }
        success = true;

        Log.d(LOG_TAG, "Finished saving in: " + (System.currentTimeMillis() - start));

        return success;
    }

    @Override
    protected void onPostExecute(Boolean success) {
        if (success) {
            progressBar.setVisibility(ProgressBar.GONE);
        } else {
            // On failure the user gets a dialog, and the listener below is still called, with
            // isSavedSuccessfully false.
            alertCallbacks.showExceptionDialog(R.string.file_handling_title, R.string.image_saving_failed_message, null);
        }
        saveImageFinishedCommand.isSavedSuccessfully = success;
        saveImageFinishedCommand.fileUri = fileUri;

        saveFinishListener.onSaveFinished(saveImageFinishedCommand);
    }
}
