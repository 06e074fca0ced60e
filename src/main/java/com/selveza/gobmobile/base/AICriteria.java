/*
 * Runs a document-corner detection model on camera preview frames and turns the four detected
 * corners into crop parameters. initModel loads the model on a handler thread. classifyFrame feeds
 * each frame to the model and pushes the corners to the overlay view, and getCropParameters scales
 * those corners to overlay pixels, rotates them and orders them. The points array is shared state
 * written by classifyFrame and read by getCropParameters; until a frame is classified it holds the
 * four starting points.
 */
package com.selveza.gobmobile.base;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Point;
import android.graphics.PointF;
import android.hardware.Camera;
import android.os.Handler;
import android.text.SpannableStringBuilder;
import android.util.Log;

import de.torlalor.doxisafe.android.camera.CameraActivity;
import de.torlalor.doxisafe.android.common.data.CropParameters;
import de.torlalor.doxisafe.android.common.image_croppers.ImageCropper;
import de.torlalor.doxisafe.android.common.image_croppers.ImageCropperFloatNasNetMobile;
import de.torlalor.doxisafe.android.common.util.ScanUtils;
import de.torlalor.doxisafe.android.common.view.CameraOverlayView;

import java.io.IOException;

public class AICriteria {

    public static final String LOG_TAG = AICriteria.class.getSimpleName();
    private final CameraOverlayView overlayView;
    public boolean enabled = true;
    private ImageCropper cropper;
    /**
     * Stays -1 until setOrientation is called, and only the value 2 changes how points are scaled.
     */
    private int orientation = -1;
    /**
     * getCropParameters adds 0.5 to each coordinate before scaling, so these starting values all
     * map to the overlay's full width and height.
     */
    private PointF[] points = {
            new PointF(0.5f, 0.5f),
            new PointF(0.5f, 0.5f),
            new PointF(0.5f, 0.5f),
            new PointF(0.5f, 0.5f)
    };

    public AICriteria(CameraOverlayView overlayView) {
        this.overlayView = overlayView;
    }

    public void destroy() {
        if (cropper != null) {
            cropper.close();
        }
    }

    public void initModel(Activity activity, Handler handler) {
        // Loading runs on the given handler rather than on the caller's thread. Any previous model
        // is closed first, so only one is held at a time.
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (cropper != null) {
                    cropper.close();
                    cropper = null;
                }

                try {
                    cropper = new ImageCropperFloatNasNetMobile(activity);
                } catch (IOException e) {
                    Log.d(LOG_TAG, "Failed to load", e);
                    cropper = null;
                }

                // If loading failed, cropper stays null and classifyFrame does nothing until a
                // later initModel call succeeds.
                if (cropper == null) return;

                cropper.setNumThreads(1);
                cropper.useGpu();
            }
        });
    }

    /**
     * Skips the frame when no model is loaded, no camera is given or enabled is false. Otherwise
     * the model writes its result into points in place, and the overlay redraws from them.
     */
    public void classifyFrame(Camera mCamera, byte[] data) {
        if (cropper == null) return;
        if (mCamera == null) return;
        if (!enabled) return;

        SpannableStringBuilder textToShow = new SpannableStringBuilder();

        Bitmap bitmap = CameraActivity.getBitmap(data, mCamera);
        if (bitmap == null) return;

        cropper.classifyFrame(bitmap, textToShow, points);

        overlayView.setPoints(points);

        // postInvalidate allows this method to be called off the UI thread.
        overlayView.postInvalidate();
    }

    public CropParameters getCropParameters() {
        CropParameters croppingInput = new CropParameters();
        // origin stays 3 unless ordered vertices are found below, in which case it becomes 4.
        croppingInput.origin = 3;
        if (points == null) {
            return croppingInput;
        }
        int size = points.length;
        Point[] nPoints = new Point[size];

        int width = overlayView.getWidth();
        int height = overlayView.getHeight();

        // Example: for an overlay 1080 by 1920 with orientation not 2, point (0, 0) becomes (540,
        // 960). The rotation below then gives x 960 and y 1920 - 540 = 1380.
        for (int i = 0; i < points.length; ++i) {
            if (orientation == 2) {
                nPoints[i] = new Point(
                        (int) ((points[i].x + 0.5f) * height),
                        (int) ((points[i].y + 0.5f) * width)
                );
            } else {
                nPoints[i] = new Point(
                        (int) ((points[i].x + 0.5f) * width),
                        (int) ((points[i].y + 0.5f) * height)
                );
            }
        }

        // rotate each point into the cropper's coordinate system
        for (int i = 0; i < size; ++i) {
            int temp = nPoints[i].y;
            nPoints[i].y = height - nPoints[i].x;
            nPoints[i].x = temp;
        }

        Point[] pts = ScanUtils.cropVerticesOrdering(nPoints);

        // When ordering yields no vertices, no coordinates are set and origin stays 3.
        if (pts != null) {
            croppingInput.fx0 = pts[0].x;
            croppingInput.fy0 = pts[0].y;
            croppingInput.fx1 = pts[1].x;
            croppingInput.fy1 = pts[1].y;
            croppingInput.fx2 = pts[2].x;
            croppingInput.fy2 = pts[2].y;
            croppingInput.fx3 = pts[3].x;
            croppingInput.fy3 = pts[3].y;

            // With orientation 2 the frame size is reported with width and height swapped,
            // matching the swapped scaling above.
            if (orientation == 2) {
                croppingInput.fwidth = height;
                croppingInput.fheight = width;
            } else {
                croppingInput.fwidth = width;
                croppingInput.fheight = height;
            }

            croppingInput.origin = 4;
        }

        return croppingInput;
    }

    public void setOrientation(int orientation) {
        this.orientation = orientation;
    }
}
