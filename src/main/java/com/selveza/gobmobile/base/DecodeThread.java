/*
 * Decodes QR codes from camera preview frames on a thread of its own. The constructor merges the
 * base hints with the formats, the character set and the point callback into one hint map. run
 * prepares a looper, creates the DecodeHandler on it and then releases the latch, so getHandler
 * blocks until that handler exists. For each frame message, the camera manager crops the frame to
 * the viewfinder; the crop is then decoded, and the answer goes to the camera manager's handler
 * with the preview bytes and, on success, a JPEG thumbnail. A quit message stops the loop.
 */
package com.selveza.gobmobile.base;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.selveza.gobmobile.R;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.ResultPointCallback;
import com.google.zxing.common.HybridBinarizer;

import de.torlalor.doxisafe.android.common.log.Log;

import java.io.ByteArrayOutputStream;
import java.util.Collection;
import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

/**
 * This thread does all the heavy lifting of decoding the images. Frames arrive as
 * R.id.kanzlei_decode messages on its handler; the result goes back to the capture handler of the
 * camera manager as R.id.kanzlei_decode_succeeded or R.id.kanzlei_decode_failed.
 */
final class DecodeThread extends Thread {

    /**
     * These are the bundle keys under which a successful decode passes the compressed thumbnail
     * and its width relative to the cropped source.
     */
    static final String BARCODE_BITMAP = "barcode_bitmap";
    static final String BARCODE_SCALED_FACTOR = "barcode_scaled_factor";

    private final CameraManager cameraManager;
    private final Map<DecodeHintType, Object> hints;
    /**
     * run counts this down once, after handler is assigned. getHandler waits on it, so the
     * assignment made on this thread is visible to the caller's thread.
     */
    private final CountDownLatch handlerInitLatch = new CountDownLatch(1);
    private Handler handler;

    DecodeThread(CameraManager cameraManager, Collection<BarcodeFormat> decodeFormats, Map<DecodeHintType, ?> baseHints,
                 String characterSet, ResultPointCallback resultPointCallback) {
        this.cameraManager = cameraManager;
        hints = new EnumMap<>(DecodeHintType.class);
        if (baseHints != null) {
            hints.putAll(baseHints);
        }
        // These are put after the base hints, so POSSIBLE_FORMATS, and CHARACTER_SET when it is
        // given, replace any value in baseHints.
        hints.put(DecodeHintType.POSSIBLE_FORMATS, decodeFormats);
        if (characterSet != null) {
            hints.put(DecodeHintType.CHARACTER_SET, characterSet);
        }
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, resultPointCallback);
    }

    /**
     * Waits until the thread has prepared its looper.
     */
    Handler getHandler() {
        try {
            handlerInitLatch.await();
        } catch (InterruptedException ie) {
            // continue?
        }
        return handler;
    }

    @Override
    public void run() {
        // A Handler built without an explicit looper binds to the current thread's looper, so the
        // looper must be prepared first. loop then blocks this thread until quit.
        Looper.prepare();
        handler = new DecodeHandler(cameraManager, hints);
        handlerInitLatch.countDown();
        Looper.loop();
    }

    private static final class DecodeHandler extends Handler {

        private static final String LOG_TAG = "DecodeHandler";

        private final CameraManager cameraManager;
        private final MultiFormatReader multiFormatReader;
        private boolean running = true;

        DecodeHandler(CameraManager cameraManager, Map<DecodeHintType, Object> hints) {
            this.cameraManager = cameraManager;
            multiFormatReader = new MultiFormatReader();
            multiFormatReader.setHints(hints);
        }

        @Override
        public void handleMessage(Message message) {
            // After quit, any messages still queued are ignored.
            if (!running) {
                return;
            }
            if (message.what == R.id.kanzlei_decode) {
                decode((byte[]) message.obj, message.arg1, message.arg2);
            } else if (message.what == R.id.kanzlei_quit) {
                running = false;
                Looper.myLooper().quit();
            }
        }

        /**
         * Decode the data within the viewfinder rectangle.
         */
        private void decode(byte[] data, int width, int height) {
            Result rawResult = null;
            // If no source can be built, nothing is decoded, and the frame is reported as failed
            // whenever a capture handler exists.
            PlanarYUVLuminanceSource source = cameraManager.buildLuminanceSource(data, width, height);
            if (source != null) {
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
                try {
                    rawResult = multiFormatReader.decodeWithState(bitmap);
                } catch (ReaderException re) {
                    // nothing found in this frame
                } finally {
                    // reset runs after every frame, found or not, so the reader's state from one
                    // frame does not carry into the next.
                    multiFormatReader.reset();
                }
            }

            Handler captureHandler = cameraManager.getHandler();
            // Without a capture handler, the result of this frame is dropped.
            if (captureHandler == null) {
                return;
            }
            Bundle bundle = new Bundle();
            // The preview bytes go back with both the succeeded and the failed message.
            bundle.putByteArray(CaptureManager.ARGUMENT_PREVIEW_DATA, data);
            Message message;
            if (rawResult != null) {
                Log.d(LOG_TAG, "Found barcode " + rawResult.getBarcodeFormat());
                message = Message.obtain(captureHandler, R.id.kanzlei_decode_succeeded, rawResult);
                bundleThumbnail(source, bundle);
            } else {
                message = Message.obtain(captureHandler, R.id.kanzlei_decode_failed);
            }
            message.setData(bundle);
            message.sendToTarget();
        }

        private static void bundleThumbnail(PlanarYUVLuminanceSource source, Bundle bundle) {
            int[] pixels = source.renderThumbnail();
            int width = source.getThumbnailWidth();
            int height = source.getThumbnailHeight();
            // The stride equals width because renderThumbnail returns the rows packed one after
            // another.
            Bitmap bitmap = Bitmap.createBitmap(pixels, 0, width, width, height, Bitmap.Config.ARGB_8888);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, 50, out);
            bundle.putByteArray(BARCODE_BITMAP, out.toByteArray());
            // For example, a thumbnail 240 pixels wide cut from a source 480 pixels wide gives a
            // factor of 0.5.
            bundle.putFloat(BARCODE_SCALED_FACTOR, (float) width / source.getWidth());
        }
    }
}
