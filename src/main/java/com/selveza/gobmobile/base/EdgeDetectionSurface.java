/*
 * Draws a trapezium over the camera preview: a full-size RelativeLayout that hands the latest
 * corner points and source image size to a Trapezium on every draw, which then paints onto the
 * canvas. Points can arrive through either setPositions overload and are guarded by pointsLock
 * against the read in onDraw. onSizeChanged creates the trapezium and sizes it to the overlay
 * container, minus any height that overlaps the camera controls. Nothing is drawn until a size
 * change has created the trapezium and points have been set.
 */
package com.selveza.gobmobile.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Point;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.selveza.gobmobile.R;

import de.torlalor.doxisafe.android.common.view.Trapezium;

/**
 * This class draws a trapezium on the top of camera preview.
 */
public class EdgeDetectionSurface extends RelativeLayout {
    /**
     * Created anew on each size change; onDraw skips drawing while it is still null.
     */
    private Trapezium trapezium;

    private int sourceImageWidth;

    private int sourceImageHeight;

    /**
     * Corner points; onDraw reads entries 0 to 3, so any array set here must hold at least four
     * points, and null means nothing is drawn.
     */
    private PointF[] points = null;

    private final Object pointsLock = new Object();

    public EdgeDetectionSurface(Context context) {
        this(context, null);
    }

    public EdgeDetectionSurface(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EdgeDetectionSurface(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        this.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));

        // ViewGroups skip onDraw by default; clearing this flag is what lets the trapezium drawing
        // in onDraw run at all.
        setWillNotDraw(false);
    }


    @Override
    protected void onSizeChanged(int width, int height, int oldw, int oldh) {
        super.onSizeChanged(width, height, oldw, oldh);

        trapezium = new Trapezium(getContext(), this, (RelativeLayout) this.getParent(), null, false);
        trapezium.forceMarkerInvisible(true);

        RelativeLayout rootContainer = (RelativeLayout) getRootView().findViewById(R.id.camera_container);
        RelativeLayout cameraOverlayC = (RelativeLayout) getRootView().findViewById(R.id.camera_overlay_container);
        View cameraControls = getRootView().findViewById(R.id.camera_controls);

        int cameraContainerHeight = rootContainer.getHeight();
        int deltaC = cameraControls.getMeasuredHeight();
        int realCameraContainerHeight = cameraContainerHeight - deltaC;
        int camOverlayCHeight = cameraOverlayC.getMeasuredHeight();

        // Height by which the overlay container exceeds the camera container minus the controls,
        // never below zero; e.g. container 1000, controls 200 and overlay 900 give 900 - 800 =
        // 100.
        int deltaH = camOverlayCHeight - realCameraContainerHeight;
        if (deltaH < 0) {
            deltaH = 0;
        }

        Point transformSize = new Point();

        // The trapezium gets the overlay width and the overlay height reduced by that overlap, 800
        // in the example above.
        transformSize.set(cameraOverlayC.getWidth(), cameraOverlayC.getHeight() - deltaH);

        trapezium.onSurfaceSizeChanged(transformSize);
        trapezium.setPositionsInitialized(false);

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (trapezium != null && points != null) {
            trapezium.setVisibility(VISIBLE);
            synchronized (pointsLock) {
                // The source height is passed before the width; the lock keeps the points array
                // from being replaced while its four entries are read.
                trapezium.preInitialize(sourceImageHeight, sourceImageWidth, points[0], points[1], points[2], points[3], 0f);
            }
            trapezium.setPositionsInitialized(false);
            trapezium.draw(canvas);
        }
    }

    /**
     * Set the positions for the trapezium
     *
     * @param points
     */
    public void setPositions(PointF[] points) {
        synchronized (pointsLock) {
            this.points = points;
        }
    }

    /**
     * Set the positions for the trapezium
     *
     * @param points
     */
    public void setPositions(Point[] points) {
        // A null array is ignored here and the previous points are kept, whereas the PointF
        // overload stores null and so stops drawing.
        synchronized (pointsLock) {
            if (points != null) {
                PointF[] floatPoints = new PointF[points.length];
                for (int i = 0; i < points.length; i++) {
                    floatPoints[i] = new PointF(points[i].x, points[i].y);
                }
                this.points = floatPoints;
            }
        }
    }

    public void setSourceImageSize(int width, int height) {
        this.sourceImageWidth = width;
        this.sourceImageHeight = height;
    }
}
