/*
 * Holds one interchangeable sizing strategy and forwards execute calls to it; setStrategy must
 * come first, since a null strategy makes executeStrategy throw.
 */
package de.torlalor.doxisafe.android.camera.strategy;

import android.graphics.RectF;
import android.hardware.Camera;

public class CameraContext {
    private Strategy strategy;

    public void setStrategy(Strategy strategy) {
        this.strategy = strategy;
    }

    public RectF executeStrategy(Camera camera, int minMegaPixels, int maxMegaPixels) {
        return this.strategy.execute(camera, minMegaPixels, maxMegaPixels);
    }
}
