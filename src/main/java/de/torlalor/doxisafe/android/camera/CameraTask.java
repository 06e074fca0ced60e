/*
 * Opens a camera off the UI thread for a CameraActivity: doInBackground asks CameraUtils for an
 * instance with the activity's camera id, and onPostExecute, on the UI thread, hands it to the
 * activity. The activity is held weakly so the pending task does not keep it alive; if it is gone
 * at either step, no camera is opened or the opened one is released.
 */
package de.torlalor.doxisafe.android.camera;

import android.hardware.Camera;
import android.os.AsyncTask;

import de.torlalor.doxisafe.android.common.util.CameraUtils;

import java.lang.ref.WeakReference;

public class CameraTask extends AsyncTask<Void, Void, Camera> {
    public static final String LOG_TAG = CameraTask.class.getSimpleName();
    private final WeakReference<CameraActivity> weakActivity;

    public CameraTask(CameraActivity activity) {
        weakActivity = new WeakReference<>(activity);
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
    }

    @Override
    protected Camera doInBackground(Void... params) {

        CameraActivity activity = weakActivity.get();

        if (activity != null) {
            return CameraUtils.getCameraInstance(activity.getCameraId());
        } else {
            return null;
        }
    }

    @Override
    protected void onPostExecute(Camera camera) {
        CameraActivity activity = weakActivity.get();
        if (activity != null && camera != null) {
            activity.onCameraOpened(camera);
        } else {
            if (camera != null) {
                // No activity will own the camera, so releasing it frees the device for other
                // users.
                camera.release();
            }
        }
    }
}
