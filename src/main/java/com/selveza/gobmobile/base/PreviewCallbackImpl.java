package com.selveza.gobmobile.base;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

/**
 * Forwards preview frames to the handler set last, as message what with arg1 = width,
 * arg2 = height and obj = the frame bytes. The handler stays set after a frame was sent, so the
 * decoder keeps getting frames until another handler is set.
 */
final class PreviewCallbackImpl implements PreviewCallback {

    private final CameraManager cameraManager;
    private Handler previewHandler;
    private int previewMessage;

    PreviewCallbackImpl(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    synchronized void setHandler(Handler previewHandler, int previewMessage) {
        this.previewHandler = previewHandler;
        this.previewMessage = previewMessage;
    }

    @Override
    public synchronized void onPreviewFrame(byte[] data, int width, int height, int orientation) {
        if (previewHandler != null && cameraManager.getCameraResolution() != null) {
            Message message = previewHandler.obtainMessage(previewMessage, width, height, data);
            Bundle bundle = new Bundle();
            bundle.putByteArray(CaptureManager.ARGUMENT_PREVIEW_DATA, data);
            message.setData(bundle);
            message.sendToTarget();
        }
    }
}
