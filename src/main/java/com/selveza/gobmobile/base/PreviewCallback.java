/*
 * Receives one preview frame's bytes, size and image format.
 */
package com.selveza.gobmobile.base;

public interface PreviewCallback {

    void onPreviewFrame(byte[] data, int previewWidth, int previewHeight, int imageFormat);
}
