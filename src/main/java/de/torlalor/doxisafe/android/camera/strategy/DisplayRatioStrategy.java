/*
 * Sizes a camera for the current screen: execute first chooses and applies a preview size that
 * fits the display, then picks a picture size whose width-to-height ratio is nearest that
 * preview's within the megapixel limits, and returns the preview rectangle scaled to fit the
 * display. The order matters because setPictureSize reads the preview size just applied. Each step
 * reads fresh parameters from the camera and writes its choice back with setParameters.
 */
package de.torlalor.doxisafe.android.camera.strategy;

import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.hardware.Camera;

import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.CameraUtils;
import de.torlalor.doxisafe.android.common.util.ScreenUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Strategy to choose the biggest photo of possible photos. Preview is choosed which is closest to screen aspect ratio.
 */
public class DisplayRatioStrategy implements Strategy {

    public static final String LOG_TAG = DisplayRatioStrategy.class.getSimpleName();

    @Override
    public RectF execute(Camera camera, int minMegaPixels, int maxMegaPixels) {

        RectF previewRect = setPreviewSize(camera, false);
        setPictureSize(camera, minMegaPixels, maxMegaPixels);

        return previewRect;
    }

    private void setPictureSize(final Camera camera, int minMegaPixels, int maxMegaPixels) {

        Camera.Parameters cameraParameters = camera.getParameters();
        Camera.Size previousPictureSize = cameraParameters.getPictureSize();
        Camera.Size previousPreviewSize = cameraParameters.getPreviewSize();

        List<Camera.Size> supportedPictureSizes = CameraUtils.getPictureSizes(cameraParameters);
        final float previewAspectRatio = (float) previousPreviewSize.width / previousPreviewSize.height;

        // Applies the largest supported size first; the sort also makes get(0) the largest size,
        // which serves as the fallback below.
        if (supportedPictureSizes.size() > 0) {
            CameraUtils.sortSizesDescending(supportedPictureSizes);
            cameraParameters.setPictureSize(supportedPictureSizes.get(0).width, supportedPictureSizes.get(0).height);
            camera.setParameters(cameraParameters);
        }

        List<Camera.Size> sizes = new ArrayList<>();

        for (Camera.Size size :
                supportedPictureSizes) {

            // Integer division by 1024*1024 truncates: 4000x3000 = 12,000,000 pixels gives 11, so
            // the limits are in these binary megapixels.
            int megaPixels = (size.height * size.width) / 1024 / 1024;
            if (megaPixels >= minMegaPixels && megaPixels <= maxMegaPixels) {
                sizes.add(size);
            }
        }

        // Ranks by distance from the preview's ratio, then by pixel count. Example: with a
        // 1920x1080 preview (1.778), 4000x2250 (distance 0) sorts before 4000x3000 (distance
        // 0.444) despite having fewer pixels.
        Collections.sort(sizes, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size o1, Camera.Size o2) {
                // calclulates aspect ratios of sizes;
                float s1 = Math.abs(previewAspectRatio - ((float) o1.width / o1.height));
                float s2 = Math.abs(previewAspectRatio - ((float) o2.width / o2.height));
                // returns sizes by nearest aspect ratio. if size has same aspect ratio, then it sorts by picture size;
                if (s1 > s2) return 1;
                if (s1 < s2) return -1;

                int o1Pixels = o1.height * o1.width;
                int o2Pixels = o2.height * o2.width;

                if (o1Pixels > o2Pixels) return -1;
                if (o1Pixels < o2Pixels) return 1;
                return 0;
            }
        });

        // With no size in the megapixel range the largest supported size is used; with no
        // supported sizes at all get(0) throws IndexOutOfBoundsException.
        Camera.Size biggestSize = (sizes.size() > 0) ? sizes.get(0) : supportedPictureSizes.get(0);
        if (biggestSize != null) {

            cameraParameters.setPictureSize(biggestSize.width, biggestSize.height);
            camera.setParameters(cameraParameters);

        } else {

            // Runs only if the selected entry is null; it logs the picture size read at entry
            // together with every supported size and restores that size.
            String supportedSizes = "Default size: " + String.valueOf(previousPictureSize.width) + "x" + String.valueOf(previousPictureSize.height) + ";";
            supportedSizes += " Supported sizes:";

            for (Camera.Size size : supportedPictureSizes) {
                supportedSizes += " " + String.valueOf(size.width) + "x" + String.valueOf(size.height) + ";";
            }

            Log.e(LOG_TAG, "Cannot find needed picture size:" + supportedSizes);

            cameraParameters.setPictureSize(previousPictureSize.width, previousPictureSize.height);
            camera.setParameters(cameraParameters);
        }
    }

    private RectF setPreviewSize(final Camera camera, boolean inverseFromTo) {

        Point displaySize = ScreenUtils.getDisplaySize();

        boolean isLandscapeDisplay = displaySize.x > displaySize.y;

        // Both the display and each size are reduced to short side over long side, so the ratio is
        // at most 1 in either orientation; a 1080x2340 display gives about 0.462.
        float displayRatio;

        if (isLandscapeDisplay) {
            displayRatio = (float) displaySize.y / displaySize.x;
        } else {
            displayRatio = (float) displaySize.x / displaySize.y;
        }

        Camera.Parameters cameraParameters = camera.getParameters();
        List<Camera.Size> supportedPreviewSizes = cameraParameters.getSupportedPreviewSizes();
        Camera.Size bestSize = null;

        for (Camera.Size size : supportedPreviewSizes) {
            boolean isSizeLandscape = size.width > size.height;
            float sizeRatio;

            if (isSizeLandscape) {
                sizeRatio = (float) size.height / size.width;
            } else {
                sizeRatio = (float) size.width / size.height;
            }

            // Skips sizes narrower than the display (smaller short/long ratio) and square ones; a
            // 16:9 size (0.5625) passes on that display.
            if (sizeRatio < displayRatio || sizeRatio == 1)
                continue;

            // The first passing size is taken; a later one replaces it when one dimension grows
            // but stays within the display bound, so the outcome depends on list order.
            if (bestSize == null) {
                bestSize = size;
            } else {

                if (!isSizeLandscape) {

                    // Portrait sizes bound height by display y and width by display x.
                    if (bestSize.height < size.height && size.height <= displaySize.y) {
                        bestSize = size;
                        continue;
                    }

                    if (bestSize.width < size.width && size.width <= displaySize.x) {
                        bestSize = size;
                        continue;
                    }

                    // landscape size;
                } else {
                    // Landscape sizes bound height by display x and width by display y. Example on
                    // a 1080x2340 display: 1280x720 is replaced by 1920x1080 (height 1080 ≤ 1080),
                    // but 2560x1440 is rejected since 1440 > 1080 and 2560 > 2340.
                    if (bestSize.height < size.height && size.height <= displaySize.x) {
                        bestSize = size;
                        continue;
                    }

                    if (bestSize.width < size.width && size.width <= displaySize.y) {
                        bestSize = size;
                        continue;
                    }
                }
            }
        }

        if (bestSize != null) {

            cameraParameters.setPreviewSize(bestSize.width, bestSize.height);
            camera.setParameters(cameraParameters);
        } else {
            // Without a match the camera keeps its current preview size, which still feeds the
            // rectangle below.
            Log.e(LOG_TAG, "Cannot find needed preview size");
        }

        Camera.Size actualPreviewSize = cameraParameters.getPreviewSize();

        RectF fromRect = new RectF();
        RectF toRect = new RectF();

        toRect.set(0, 0, displaySize.x, displaySize.y);

        // Portrait displays swap the preview's sides so both rectangles share the display's
        // orientation.
        if (isLandscapeDisplay) {
            fromRect.set(0, 0, actualPreviewSize.width, actualPreviewSize.height);
        } else {
            fromRect.set(0, 0, actualPreviewSize.height, actualPreviewSize.width);
        }

        Matrix mat = new Matrix();

        Matrix.ScaleToFit scaleType = Matrix.ScaleToFit.CENTER;

        // With false, the preview is scaled to fit inside the display and centred. With true,
        // fitting the display into the preview and then inverting scales by the larger factor
        // instead, so the centred preview covers the display and overflows one side; execute
        // always passes false.
        if (!inverseFromTo) {
            mat.setRectToRect(fromRect, toRect, scaleType);
        } else {
            mat.setRectToRect(toRect, fromRect, scaleType);
            mat.invert(mat);
        }

        // The mapped fromRect is the rectangle returned.
        mat.mapRect(fromRect);

        return fromRect;
    }
}
