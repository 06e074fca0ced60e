/*
 * Runs the capture loop between the UI thread, the camera and a decode thread through Android
 * messages. The constructor starts the decode thread and the preview. A restart message requests a
 * preview frame for the decode thread's handler, a failed decode at once requests another frame,
 * and a successful decode passes the result, an optional barcode bitmap and the preview data to
 * the CaptureManager. quitSynchronously stops the preview, asks the decode thread to quit and
 * drops pending result messages.
 */
package com.selveza.gobmobile.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.selveza.gobmobile.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.DecodeHintType;
import com.google.zxing.Result;

import de.torlalor.doxisafe.android.common.log.Log;

import java.util.Collection;
import java.util.Map;

/**
 * This class handles all the messaging which comprises the state machine for capture.
 */
public final class CaptureHandler extends Handler {
    private static final String loggerTag = "CaptureHandler";
    private final CaptureManager captureManager;
    private final DecodeThread decodeThread;
    private final CameraManager cameraManager;
    /**
     * Decides whether a restart message may request a frame; only SUCCESS does.
     */
    private State state;

    public CaptureHandler(CaptureManager captureManager, Collection<BarcodeFormat> decodeFormats, Map<DecodeHintType, ?> baseHints, String characterSet, CameraManager cameraManager) {
        this.captureManager = captureManager;
        // The decode thread reports result points to the capture manager's viewfinder and is
        // started right away.
        decodeThread = new DecodeThread(cameraManager, decodeFormats, baseHints, characterSet, new ViewfinderResultPointCallback(captureManager.getViewfinderView()));
        decodeThread.start();
        // Starting in SUCCESS lets the first restart message begin decoding.
        state = State.SUCCESS;

        // Start ourselves capturing previews and decoding.
        this.cameraManager = cameraManager;
        cameraManager.startPreview();
        Log.i(loggerTag, "Preview started");
    }

    @Override
    public void handleMessage(Message message) {
        if (message.what == R.id.kanzlei_restart_preview) {
            Log.i(loggerTag, "Got restart preview message");
            // The preview buffer travels in the bundle under the key shared through CaptureManager
            // and is handed back to requestPreviewFrame.
            byte[] previewData = message.getData().getByteArray(CaptureManager.ARGUMENT_PREVIEW_DATA);
            restartPreviewAndDecode(previewData);
        } else if (message.what == R.id.kanzlei_decode_succeeded) {
            Log.i(loggerTag, "Got decode succeeded message");
            state = State.SUCCESS;

            Bundle bundle = message.getData();
            byte[] previewData = bundle.getByteArray(CaptureManager.ARGUMENT_PREVIEW_DATA);

            Bitmap barcode = null;
            // The bitmap is optional; when the key is absent, null is passed to handleDecode.
            byte[] compressedBitmap = bundle.getByteArray("barcode_bitmap");
            if (compressedBitmap != null) {
                // Decoded bitmaps are not mutable, so the copy below makes an ARGB_8888 bitmap
                // that can be drawn on.
                barcode = BitmapFactory.decodeByteArray(compressedBitmap, 0, compressedBitmap.length, null);
                // Mutable copy:
                barcode = barcode.copy(Bitmap.Config.ARGB_8888, true);
            }
            // getFloat yields 0 when the key is missing.
            float scaleFactor = bundle.getFloat("barcode_scaled_factor");
            captureManager.handleDecode((Result) message.obj, barcode, scaleFactor, previewData);
        } else if (message.what == R.id.kanzlei_decode_failed) {
            Log.i(loggerTag, "Got decode failed message");
            // We're decoding as fast as possible, so when one decode fails, start another.
            state = State.PREVIEW;

            byte[] previewData = message.getData().getByteArray(CaptureManager.ARGUMENT_PREVIEW_DATA);
            // The next frame is requested directly, without the state check in
            // restartPreviewAndDecode, so decoding repeats until a success.
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.kanzlei_decode, previewData);
        }
    }

    public void quitSynchronously() {
        // DONE is set first, so a restart handled afterwards requests no frame.
        state = State.DONE;
        cameraManager.stopPreview();
        // Sent to the decode thread's handler. join waits at most 500 ms, and an interruption is
        // ignored.
        Message quit = Message.obtain(decodeThread.getHandler(), R.id.kanzlei_quit);
        quit.sendToTarget();
        try {
            // Wait at most half a second
            decodeThread.join(500L);
        } catch (InterruptedException e) {
            // continue
        }

        // Be absolutely sure we don't send any queued up messages
        removeMessages(R.id.kanzlei_decode_succeeded);
        // Removes result messages already queued on this handler, so the capture manager gets no
        // decode result after quitting.
        removeMessages(R.id.kanzlei_decode_failed);
    }

    private void restartPreviewAndDecode(byte[] previewData) {
        Log.d(loggerTag, "restartPreviewAndDecode() state = " + (state == State.SUCCESS ? "State.SUCCESS" : state));
        // Ignored in PREVIEW and DONE; only SUCCESS moves to PREVIEW and requests a frame.
        if (state == State.SUCCESS) {
            state = State.PREVIEW;
            cameraManager.requestPreviewFrame(decodeThread.getHandler(), R.id.kanzlei_decode, previewData);
            captureManager.drawViewfinder();
        }
    }

    private enum State {PREVIEW, SUCCESS, DONE}
}
