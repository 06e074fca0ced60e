package com.selveza.gobmobile.base;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import com.selveza.gobmobile.R;
import com.google.zxing.ResultPoint;

import java.util.ArrayList;
import java.util.List;

/**
 * This view is overlaid on top of the camera preview. It adds the viewfinder
 * rectangle and partial transparency outside it, as well as the laser scanner
 * animation and result points.
 */
public final class ViewfinderView extends View {

    /**
     * Alpha steps for the laser line, one per frame. A full pulse is 8 frames, about 640 ms at the
     * 80 ms delay.
     */
    private static final int[] SCANNER_ALPHA = {0, 64, 128, 192, 255, 192, 128, 64};
    private static final long ANIMATION_DELAY = 80L;
    private static final int CURRENT_POINT_OPACITY = 0xA0;
    private static final int MAX_RESULT_POINTS = 20;

    private CameraManager cameraManager;
    private final Paint paint;
    private Bitmap resultBitmap;
    private final int maskColor;
    private final int resultColor;
    private final int laserColor;
    private final int resultPointColor;
    private int scannerAlpha;
    /**
     * Given in dp and scaled to pixels in the constructor. The int compound assignment truncates,
     * so density 1.5 gives 4 and density 2.0 gives 6.
     */
    private int pointSize = 3;
    /**
     * Scale result point coordinates into view pixels before they are offset by the frame's
     * top-left corner.
     */
    private float scaleFactorForDotsX = 1;
    private float scaleFactorForDotsY = 1;
    private final List<ResultPoint> possibleResultPoints;
    private List<ResultPoint> lastPossibleResultPoints;

    // This constructor is used when the class is built from an XML resource.
    public ViewfinderView(Context context, AttributeSet attrs) {
        super(context, attrs);

        // adjust dot size
        pointSize *= getContext().getResources().getDisplayMetrics().density;

        // Initialize these once for performance rather than calling them every
        // time in onDraw().
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        Resources resources = getResources();
        maskColor = resources.getColor(R.color.kanzlei_viewfinder_mask);
        resultColor = resources.getColor(R.color.kanzlei_result_view);
        laserColor = resources.getColor(R.color.kanzlei_viewfinder_laser);
        resultPointColor = resources.getColor(R.color.kanzlei_possible_result_points);
        scannerAlpha = 0;
        // This list is also the lock shared by addPossibleResultPoint and onDraw.
        possibleResultPoints = new ArrayList<ResultPoint>(5);
        lastPossibleResultPoints = null;

        setWillNotDraw(false);
    }

    // This is the constructor used when an instance is created programmatically
    public ViewfinderView(Context context) {
        this(context, null);
    }

    public void setCameraManager(CameraManager cameraManager) {
        this.cameraManager = cameraManager;
    }

    @SuppressLint("DrawAllocation")
    @Override
    public void onDraw(Canvas canvas) {
        if (cameraManager == null) {
            return; // not ready yet, early draw before done configuring
        }
        Rect previewFrame = cameraManager.getFramingRectInPreview();
        // Without a framing rectangle nothing is drawn.
        if (previewFrame == null) {
            return;
        }
        int width = canvas.getWidth();
        int height = canvas.getHeight();

        // Draw the exterior (i.e. outside the framing rect) darkened
        paint.setColor(resultBitmap != null ? resultColor : maskColor);

        // Four bands mask above, left of, right of and below the frame. The +1 leaves the frame's
        // right and bottom edge unmasked; with right at 400, the right band starts at 401.
        canvas.drawRect(0, 0, width, previewFrame.top, paint);
        canvas.drawRect(0, previewFrame.top, previewFrame.left, previewFrame.bottom + 1, paint);
        canvas.drawRect(previewFrame.right + 1, previewFrame.top, width, previewFrame.bottom + 1, paint);
        canvas.drawRect(0, previewFrame.bottom + 1, width, height, paint);

        if (resultBitmap != null) {
            // Draw the opaque result bitmap over the scanning rectangle
            paint.setAlpha(CURRENT_POINT_OPACITY);
            // The result bitmap is scaled into the frame at opacity 0xA0.
            canvas.drawBitmap(resultBitmap, null, previewFrame, paint);
        } else {
            // Draw a "laser scanner" line through the middle to show decoding is active
            paint.setColor(laserColor);
            paint.setAlpha(SCANNER_ALPHA[scannerAlpha]);
            // The index wraps modulo 8, so it never leaves the array.
            scannerAlpha = (scannerAlpha + 1) % SCANNER_ALPHA.length;
            int middle = previewFrame.height() / 2 + previewFrame.top;

            // Draws a 3-pixel-high line from middle-1 to middle+2, inset from the frame's sides.
            canvas.drawRect(previewFrame.left + 2, middle - 1, previewFrame.right - 1, middle + 2, paint);

            List<ResultPoint> currentPossible = possibleResultPoints;
            List<ResultPoint> currentLast = lastPossibleResultPoints;
            int frameLeft = previewFrame.left;
            int frameTop = previewFrame.top;

            // Points drawn in this frame are kept as the last points and drawn again, fainter, in
            // the next frame.
            boolean noPoints;
            synchronized (currentPossible) {
                noPoints = currentPossible.isEmpty();
            }
            if (noPoints) {
                lastPossibleResultPoints = null;
            } else {

                paint.setAlpha(CURRENT_POINT_OPACITY);
                paint.setColor(resultPointColor);

                // Holds the same lock as addPossibleResultPoint, so no point is added while the
                // list is iterated.
                synchronized (currentPossible) {
                    lastPossibleResultPoints = new ArrayList<ResultPoint>(currentPossible);
                    for (ResultPoint point : currentPossible) {
                        if (point != null) {
                            // Coordinates are scaled, truncated to int, then offset by the frame
                            // origin.
                            canvas.drawCircle((int) (point.getX() * scaleFactorForDotsX) + frameLeft,
                                    (int) (point.getY() * scaleFactorForDotsY) + frameTop,
                                    pointSize, paint);
                        }
                    }
                    currentPossible.clear();
                }
            }

            if (currentLast != null) {
                // Previous points use half opacity (0x50, i.e. 80) and half the radius.
                paint.setAlpha(CURRENT_POINT_OPACITY / 2);
                paint.setColor(resultPointColor);

                synchronized (currentLast) {
                    float radius = pointSize / 2.0f;
                    for (ResultPoint point : currentLast) {
                        if (point != null) {
                            canvas.drawCircle((int) (point.getX() * scaleFactorForDotsX) + frameLeft,
                                    (int) (point.getY() * scaleFactorForDotsY) + frameTop,
                                    radius, paint);
                        }
                    }
                }
            }

            // Request another update at the animation interval, but only
            // repaint the laser line,
            // not the entire viewfinder mask.
            postInvalidateDelayed(ANIMATION_DELAY, previewFrame.left
                    - pointSize, previewFrame.top - pointSize,
                    previewFrame.right + pointSize, previewFrame.bottom
                            + pointSize);
        }
    }

    /**
     * Clears the result bitmap, recycles it and redraws so the laser animation resumes. The field
     * is nulled before recycling so onDraw falls back to the mask colour.
     */
    public void drawViewfinder() {
        Bitmap resultBitmap = this.resultBitmap;
        this.resultBitmap = null;
        if (resultBitmap != null) {
            resultBitmap.recycle();
        }
        invalidate();
    }

    /**
     * Add a possible result point to draw the user the app is sampling results.
     *
     * @param point the point to draw
     */
    public void addPossibleResultPoint(ResultPoint point) {
        // Keeps only the 10 newest points. Clearing the subList removes the oldest from the
        // backing list; with 11 points, startIndex is 1 and one point is dropped.
        synchronized (possibleResultPoints) {
            if (possibleResultPoints != null) {
                possibleResultPoints.add(point);
                int size = possibleResultPoints.size();
                int startIndex = size - 10;
                if (startIndex > 0 && startIndex < size) {
                    List<ResultPoint> oldPoints = possibleResultPoints.subList(0, startIndex);
                    if (oldPoints.size() > 0) {
                        oldPoints.clear();
                    }
                }

            }
        }
    }

    /**
     * Sets the factor for x coordinates of result points in onDraw.
     */
    public void setScaleFactorForDotsX(float scaleFactorForDotsX) {
        this.scaleFactorForDotsX = scaleFactorForDotsX;
    }

    /**
     * Sets the factor for y coordinates of result points in onDraw.
     */
    public void setScaleFactorForDotsY(float scaleFactorForDotsY) {
        this.scaleFactorForDotsY = scaleFactorForDotsY;
    }
}
