/*
 * Callbacks the capture handler calls on its owner, plus the bundle key under which preview bytes
 * travel.
 */
package com.selveza.gobmobile.base;

import android.graphics.Bitmap;

import com.google.zxing.Result;

public interface CaptureManager {
    /**
     * Fixed key that CaptureHandler uses to read preview data from message bundles.
     */
    String ARGUMENT_PREVIEW_DATA = createArgumentPreviewData();

    ViewfinderView getViewfinderView();

    void drawViewfinder();

    void handleDecode(Result rawResult, Bitmap barcode, float scaleFactor, byte[] previewData);

    static String createArgumentPreviewData() {
        return "CaptureManager";
    }
}
