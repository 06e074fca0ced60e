package de.torlalor.doxisafe.android.camera.strategy;

import android.graphics.RectF;
import android.hardware.Camera;

/**
 * A way to choose the picture and preview sizes of a camera. Run through CameraContext.
 */
public interface Strategy {

    /**
     * Sets the picture and preview sizes on the camera.
     *
     * @param camera        the opened camera whose parameters are set.
     * @param minMegaPixels the lower megapixel limit of the picture size; PredefinedPictureSizeStrategy
     *                      reads this slot as the picture width.
     * @param maxMegaPixels the upper megapixel limit of the picture size; PredefinedPictureSizeStrategy
     *                      reads this slot as the picture height.
     * @return where the preview lands on the display, in display pixels, or null if the camera
     * gave no parameters.
     */
    RectF execute(Camera camera, int minMegaPixels, int maxMegaPixels);
}
