/*
 * Carries the preview size, picture size and preview rectangle a strategy returns.
 */
package de.torlalor.doxisafe.android.camera2.strategy;

import android.graphics.RectF;
import android.util.Size;

public class CameraContextParameters {
    public Size previewSize;
    public Size pictureSize;
    public RectF previewRect;
}
