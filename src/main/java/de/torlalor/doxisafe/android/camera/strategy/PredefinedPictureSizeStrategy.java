package de.torlalor.doxisafe.android.camera.strategy;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.hardware.Camera;

import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.CameraUtils;
import de.torlalor.doxisafe.android.common.util.ScreenUtils;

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

        return setPreviewSize(camera);
    }

    /**
     * Sets the preview matching the picture ratio and returns where it lands on the display,
     * fitted and centred the same way as A4RatioStrategy does.
     */
    private RectF setPreviewSize(Camera camera) {
        Point displaySize = ScreenUtils.getDisplaySize();

        boolean isLandscapeDisplay = displaySize.x > displaySize.y;

        Camera.Parameters cameraParameters = camera.getParameters();

        Camera.Size bestPreviewSize = A4RatioStrategy.getOptimalPreviewSizeBasedOnPictureRatio(cameraParameters);
        if (bestPreviewSize != null) {
            cameraParameters.setPreviewSize(bestPreviewSize.width, bestPreviewSize.height);
            camera.setParameters(cameraParameters);
        }

        Camera.Size actualPreviewSize = cameraParameters.getPreviewSize();

        RectF fromRect = new RectF();
        RectF toRect = new RectF();

        toRect.set(0, 0, displaySize.x, displaySize.y);
        // Preview sizes are reported landscape, so for a portrait display width and height are
        // swapped.
        if (isLandscapeDisplay) {
            fromRect.set(0, 0, actualPreviewSize.width, actualPreviewSize.height);
        } else {
            fromRect.set(0, 0, actualPreviewSize.height, actualPreviewSize.width);
        }

        Matrix mat = new Matrix();
        mat.setRectToRect(fromRect, toRect, Matrix.ScaleToFit.CENTER);

        mat.mapRect(fromRect);
        return fromRect;
    }
}
