package de.torlalor.doxisafe.android.camera.strategy;

import android.graphics.RectF;
import android.hardware.Camera;

import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.CameraUtils;

/**
 * Uses the picture size the user chose. The two ints of execute are that size's width and height,
 * not megapixel limits. The preview is the one A4RatioStrategy picks for the picture's ratio.
 */
public class PredefinedPictureSizeStrategy implements Strategy {
    public static final String LOG_TAG = PredefinedPictureSizeStrategy.class.getSimpleName();

    @Override
    public RectF execute(Camera camera, int width, int height) {
        // Returns null when CameraUtils.isCameraParameters rejects the camera.
        if (!CameraUtils.isCameraParameters(camera)) return null;

        Camera.Parameters params = camera.getParameters();
        Log.d(LOG_TAG, "Picture size: " + width + "x" + height);
        params.setPictureSize(width, height);
        camera.setParameters(params);

        // The preview matching the picture ratio, fitted and centred as A4RatioStrategy does.
        return A4RatioStrategy.setPreviewSize(camera);
    }
}
