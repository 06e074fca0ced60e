/*
 * Camera operations the capture code uses: start and stop the preview, send a preview frame to a
 * handler as a given message, and build a ZXing luminance source from frame bytes.
 */
package com.selveza.gobmobile.base;

import android.graphics.Point;
import android.graphics.Rect;
import android.os.Handler;

import com.google.zxing.PlanarYUVLuminanceSource;

public interface CameraManager {
    Handler getHandler();

    void startPreview();

    void stopPreview();

    void requestPreviewFrame(Handler handler, int message, byte[] argumentPreviewData);

    Point getCameraResolution();

    Rect getFramingRectInPreview();

    PlanarYUVLuminanceSource buildLuminanceSource(byte[] data, int width, int height);

    int getOrientation();
}
