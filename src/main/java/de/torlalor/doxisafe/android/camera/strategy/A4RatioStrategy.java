/*
 * Sets up a camera for pages shaped like the A paper series: execute chooses a picture size whose
 * CameraUtils ratio is closest to 1/√2 from a filtered candidate list, applies it, then picks a
 * preview size from that picture's ratio and returns where the preview lands when scaled to fit
 * the screen. execute stores the parameters, size lists and megapixel limits in fields that the
 * private helpers read, so those helpers only work once it has started.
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

public class A4RatioStrategy implements Strategy {
    public static final String LOG_TAG = PictureRatioStrategy.class.getSimpleName();
    /**
     * Overwritten on every execute call and shared with the helper methods.
     */
    private Camera.Parameters params;
    private List<Camera.Size> previewSizes;
    private List<Camera.Size> pictureSizes;
    private int minMegaPixels;
    private int maxMegaPixels;

    @Override
    public RectF execute(Camera camera, int minMegaPixels, int maxMegaPixels) {
        this.minMegaPixels = minMegaPixels;
        this.maxMegaPixels = maxMegaPixels;

        params = camera.getParameters();

        previewSizes = params.getSupportedPreviewSizes();
        pictureSizes = CameraUtils.getPictureSizes(camera);

        List<Camera.Size> bestSizes = selectSuitablePictureSizes();
        // Sorting by size first matters: Collections.sort is stable and the ratio comparator
        // returns 0 for equal distances, so equally close ratios keep this order.
        CameraUtils.sortSizesDescending(bestSizes);
        Camera.Size size = findBestPictureSize(bestSizes);
        params.setPictureSize(size.width, size.height);

        camera.setParameters(params);

        // Must follow setParameters, because the preview choice reads the picture size back from
        // the camera's parameters.
        return setPreviewSize(camera);
    }

    private Camera.Size findBestPictureSize(List<Camera.Size> bestSizes)
    {
        Camera.Size bestSize;

        // 1/√2 is about 0.707; a size of ratio 0.75 (distance 0.043) sorts before one of 0.5625
        // (distance 0.145).
        sortSizesAspectRatioDescending(bestSizes, 1 / Math.sqrt(2));

        if (bestSizes.size() > 0) {
            bestSize = bestSizes.get(0);
        } else {
            // No candidate passed the filter, so every supported picture size is ranked by the
            // same ratio rule, without the size pre-sort.
            bestSizes = CameraUtils.getPictureSizes(params);
            sortSizesAspectRatioDescending(bestSizes, 1 / Math.sqrt(2));

            if (bestSizes.size() > 0) {
                bestSize = bestSizes.get(0);
            } else {
                // With no supported sizes at all, the camera's current picture size is kept.
                bestSize = params.getPictureSize();
            }
        }

        return bestSize;
    }

    protected void sortSizesAspectRatioDescending(List<Camera.Size> sizes, final double requiredRatio) {
        // sorts camera sizes by ratio, and then by pixels.
        Collections.sort(sizes, new Comparator<Camera.Size>()
        {
            @Override
            public int compare(Camera.Size a, Camera.Size b)
            {
                // Nulls compare as equal, so the stable sort leaves them where they are.
                if (a == null || b == null) {
                    return 0;
                }

                float ratio1 = CameraUtils.calculateRatio(a);
                float ratio2 = CameraUtils.calculateRatio(b);
                // closest to requiredRatio first
                if (Math.abs(requiredRatio - ratio1) < Math.abs(requiredRatio - ratio2))
                    return -1;

                if (Math.abs(requiredRatio - ratio1) > Math.abs(requiredRatio - ratio2))
                    return 1;

                return 0;
            }
        });
    }
    
    private List<Camera.Size> selectSuitablePictureSizes() {

        // A picture size is kept only when some preview size has exactly the same non-square ratio
        // and its megapixels lie within min..max; usePictureSize false below means keep. Example:
        // if 4000x3000 shares its ratio with a 1440x1080 preview and calculateMegaPixels gives 12,
        // limits 5..20 keep it and limits 13..20 drop it.
        List<Camera.Size> filteredPictureSizes = new ArrayList<>();

        // filters by taking in account that if ratio's aren't equal because we couldn't fit picture into.
        // TextureView cause it's aspect ratio and aspect ratio of image is not the same.
        // so fallback case is about to operate.
        for (Camera.Size supportedPictureSize : pictureSizes) {
            float ratio = CameraUtils.calculateRatio(supportedPictureSize);

            boolean usePictureSize = true;

            for (Camera.Size supportedPreviewSize : previewSizes) {
                // Ratios are compared with exact float equality, and square sizes never count as a
                // match.
                if (CameraUtils.calculateRatio(supportedPreviewSize) == ratio && ratio != 1) {
                    usePictureSize = false;
                    break;
                }
            }

            // checks aspect ratios and megapixels;
            float megapixels = CameraUtils.calculateMegaPixels(supportedPictureSize);
            if (!usePictureSize &&
                    (megapixels < minMegaPixels || megapixels > maxMegaPixels)) {
                usePictureSize = true;
            }

            if (!usePictureSize) {
                filteredPictureSizes.add(supportedPictureSize);
            }
        }

        return filteredPictureSizes;
    }

    static RectF setPreviewSize(Camera camera) {

        // Returns null when CameraUtils reports the camera's parameters unusable, before any
        // preview size is set.
        if (!CameraUtils.isCameraParameters(camera)) return null;

        Point displaySize = ScreenUtils.getDisplaySize();

        boolean isLandscapeDisplay = displaySize.x > displaySize.y;

        Camera.Parameters cameraParameters = camera.getParameters();

        // Reads the parameters afresh so the ratio comes from the picture size applied in execute.
        Camera.Size bestPreviewSize = getOptimalPreviewSizeBasedOnPictureRatio(camera.getParameters());
        if (bestPreviewSize != null) {
            cameraParameters.setPreviewSize(bestPreviewSize.width, bestPreviewSize.height);
            camera.setParameters(cameraParameters);
        }

        // Read back from the same parameters, so this is the chosen size, or the current one if
        // none was chosen.
        Camera.Size actualPreviewSize = cameraParameters.getPreviewSize();

        RectF fromRect = new RectF();
        RectF toRect = new RectF();

        toRect.set(0, 0, displaySize.x, displaySize.y);
        // On a portrait display the preview's width and height are swapped so both rectangles
        // share the display's orientation.
        if (isLandscapeDisplay) {
            fromRect.set(0, 0, actualPreviewSize.width, actualPreviewSize.height);
        } else {
            fromRect.set(0, 0, actualPreviewSize.height, actualPreviewSize.width);
        }

        Matrix mat = new Matrix();
        // CENTER scales uniformly to fit inside the display and centres the result. Example: a
        // 1920x1080 preview on a 1080x2340 portrait display becomes 1080x1920 at scale 1, shifted
        // down by 210, giving (0, 210, 1080, 2130).
        mat.setRectToRect(fromRect, toRect, Matrix.ScaleToFit.CENTER);

        // mapRect rewrites fromRect in place, and that rectangle is returned.
        mat.mapRect(fromRect);
        return fromRect;
    }

    public static Camera.Size getOptimalPreviewSizeBasedOnPictureRatio(Camera.Parameters cameraParameters) {
        // The list from getSupportedPreviewSizes is sorted in place below.
        List<Camera.Size> sizes = cameraParameters.getSupportedPreviewSizes();
        Camera.Size pictureSize = cameraParameters.getPictureSize();

        float pictureRatio = CameraUtils.calculateRatio(pictureSize);

        // sorts received sizes.
        Collections.sort(sizes, new Comparator<Camera.Size>() {
            @Override
            public int compare(Camera.Size o1, Camera.Size o2) {
                float r1 = CameraUtils.calculateRatio(o1);
                float r2 = CameraUtils.calculateRatio(o2);

                if (r1 > r2) {
                    return -1;
                } else if (r1 < r2) {
                    return 1;
                } else {

                    int o1Pixels = o1.height * o1.width;
                    int o2Pixels = o2.height * o2.width;

                    if (o1Pixels > o2Pixels) {
                        return -1;
                    } else if (o1Pixels < o2Pixels) {
                        return 1;
                    } else {
                        return 0;
                    }
                }
            }
        });


        // suitable variable used in case if there will be no suitable size and it will be need to loop over all sizes.
        Camera.Size suitableSize = null;

        // looking for size with appropriate ratio;
        for (int i = 0; i < sizes.size(); ++i) {
            // The first size whose ratio does not exceed the picture's and is not square wins.
            // Example: with picture ratio 0.75 and preview ratios sorted 1.0, 0.75, 0.5625, the
            // square 1.0 is skipped and the largest 0.75 size is taken.
            Camera.Size size = sizes.get(i);
            float sizeRatio = CameraUtils.calculateRatio(size);

            // checks ratio and force to avoid ratio to be square.
            if (pictureRatio >= sizeRatio && sizeRatio != 1) {
                // found needed ratio;
                suitableSize = size;
                break;
            }
        }

        // No fitting ratio: falls back to the first sorted size, the largest of the highest ratio;
        // an empty list makes get(0) throw IndexOutOfBoundsException.
        if (suitableSize == null) {
            Log.e(LOG_TAG, "Cannot find needed aspect ratio.");
            suitableSize = sizes.get(0);
        }

        return suitableSize;
    }
}
