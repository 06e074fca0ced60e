/*
 * Shows the page image, owns the crop Trapezium and renders a magnifier while a handle is being
 * dragged. onAttachedToWindow needs a RelativeLayout parent and creates the trapezium, the paints
 * and the link to the CropImageSurface overlay. onMatrixChanged then hands the trapezium the image
 * matrix and gives the magnifier a shader of the current bitmap. setZoom records the dragged
 * handle and the glass spot, then invalidates; onDraw paints a 3x enlarged circle into an
 * offscreen bitmap shown by the magnifier ImageView, or hides that view.
 */
package de.torlalor.doxisafe.android.crop;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import de.torlalor.doxisafe.android.app.scan.R;
import de.torlalor.doxisafe.android.common.callback.ZoomCallback;
import de.torlalor.doxisafe.android.common.view.Trapezium;
import de.torlalor.doxisafe.android.crop.listener.CropImageViewTouchListener;

public class CropImageView extends AppCompatImageView implements ZoomCallback, View.OnTouchListener {
    public final static String LOG_TAG = "CropImageView";
    /**
     * Constant true, so the magnifier maps through the trapezium's matrix whenever one is set.
     */
    private static final boolean fixedMode = true;
    private static final int borderSize = 1;
    /**
     * Pixel gap between the glass circle and the bitmap edge; it is also added to the radius for
     * overlap checks and getZoomRect.
     */
    private static final int glassPadding = 5;
    private boolean zooming = false;
    /**
     * zoomPos is the dragged handle's position and glassPos is the glass centre inside the
     * magnifier bitmap.
     */
    private Point zoomPos = new Point();
    private Point glassPos = new Point();
    private int glassRadius = 0;
    private ImageView magnifier;
    /**
     * Two candidate glass centres, at the top-left and top-right of the magnifier bitmap, filled
     * on the first onDraw after the magnifier has a width.
     */
    private final Point[] cornerGlassPoints = new Point[2];
    private Matrix matrix;
    private Paint shaderPaint;
    private Paint framePaint;
    private Paint crossHairPaint;
    private Bitmap bitmapForMagnifier;
    private Canvas canvasForMagnifier;
    private float[] matrixValues = new float[9];
    private CropImageViewTouchListener cropImageViewTouchListener;
    private CropImageSurface surface;
    private Trapezium trapezium;

    public CropImageView(Context context) {
        super(context);
        setDrawingCacheEnabled(true);
    }

    public CropImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setDrawingCacheEnabled(true);
    }

    public CropImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setDrawingCacheEnabled(true);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (getParent() instanceof RelativeLayout) {
            trapezium = new Trapezium(getContext(), this, (RelativeLayout) getParent(), this, fixedMode);
            matrix = new Matrix();
            shaderPaint = new Paint();
            framePaint = new Paint();
            framePaint.setAntiAlias(true);
            framePaint.setColor(Color.RED);
            framePaint.setStyle(Paint.Style.STROKE);
            framePaint.setStrokeWidth(3);

            crossHairPaint = new Paint();
            crossHairPaint.setAntiAlias(true);
            crossHairPaint.setColor(Color.RED);
            crossHairPaint.setStyle(Paint.Style.STROKE);
            crossHairPaint.setStrokeWidth(3);

            // May be null if the parent has no such child, and onDraw checks for that.
            surface = ((ViewGroup) getParent()).findViewById(R.id.crop_surface_layout);
        } else {
            throw new IllegalStateException("Parent view is not RelativeLayout");
        }
    }

    /**
     * Does nothing, not even call super; the trapezium gets sizes through
     * CropImageSurface.onSizeChanged.
     */
    @Override
    protected void onSizeChanged(int w, int h, int ow, int oh) {
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The magnifier must be set and laid out (non-zero width) before its bitmap can be sized.
        if (magnifier != null && magnifier.getWidth() != 0) {
            if (bitmapForMagnifier == null) {
                int bitmapHeight = (int) getResources().getDimension(R.dimen.crop_trapezium_magnifier_size);
                bitmapForMagnifier = Bitmap.createBitmap(magnifier.getWidth(), bitmapHeight, Bitmap.Config.ARGB_8888);
                canvasForMagnifier = new Canvas(bitmapForMagnifier);
                // Leaves room for the frame stroke on both sides, e.g. a 200 px bitmap with a 3 px
                // stroke gives a radius of 97.
                glassRadius = (int) ((bitmapHeight - framePaint.getStrokeWidth() * 2) / 2);
                cornerGlassPoints[0] = new Point(glassRadius + glassPadding, glassRadius + glassPadding);
                cornerGlassPoints[1] = new Point(magnifier.getWidth() - glassRadius - glassPadding, glassRadius + glassPadding);
                glassPos = cornerGlassPoints[0];
            }
            if (zooming) {
                canvasForMagnifier.drawColor(0, PorterDuff.Mode.CLEAR);
                matrix.reset();

                float scaleX;
                float scaleY;
                float transX;
                float transY;

                // The image matrix maps bitmap pixels to view pixels as scale * b + trans, and its
                // values are read here to invert that mapping.
                if (fixedMode && trapezium != null && trapezium.getMatrix() != null) {
                    trapezium.getMatrix().getValues(matrixValues);
                    scaleX = matrixValues[Matrix.MSCALE_X];
                    scaleY = matrixValues[Matrix.MSCALE_Y];
                    transX = matrixValues[Matrix.MTRANS_X];
                    transY = matrixValues[Matrix.MTRANS_Y];
                } else {
                    scaleX = 1f;
                    scaleY = 1f;
                    transX = 0f;
                    transY = 0f;
                }
                // Translating by (trans - zoomPos) / scale moves the bitmap pixel under the handle
                // to the origin, offset by borderSize. The result is then scaled 3x and moved to
                // the glass centre. E.g. scale 2, trans 0, zoomPos.x 400: bitmap x 200 lands 3 px
                // left of glassPos.x, since the 1 px offset is tripled.
                matrix.postTranslate(-zoomPos.x / scaleX - borderSize + transX / scaleX, -zoomPos.y / scaleY - borderSize + transY / scaleY);
                matrix.postScale(3f, 3f);
                matrix.postTranslate(glassPos.x, glassPos.y);
                // The shader exists only after onMatrixChanged found a bitmap; without it the
                // circle uses the paint's default fill.
                if (shaderPaint.getShader() != null) {
                    shaderPaint.getShader().setLocalMatrix(matrix);
                }
                // Pulls the crosshair ends in by half the stroke width so they stay within the
                // frame.
                int haifStroke = (int) framePaint.getStrokeWidth() / 2;
                canvasForMagnifier.drawCircle(glassPos.x, glassPos.y, glassRadius, shaderPaint);
                canvasForMagnifier.drawCircle(glassPos.x, glassPos.y, glassRadius, framePaint);
                canvasForMagnifier.drawLine(glassPos.x - glassRadius + haifStroke, glassPos.y, glassPos.x + glassRadius - haifStroke, glassPos.y, crossHairPaint);
                canvasForMagnifier.drawLine(glassPos.x, glassPos.y - glassRadius + haifStroke, glassPos.x, glassPos.y + glassRadius - haifStroke, crossHairPaint);
                magnifier.setImageBitmap(bitmapForMagnifier);
                magnifier.setVisibility(VISIBLE);
            } else {
                magnifier.setVisibility(INVISIBLE);
            }
        }
        // Asks the overlay to lay out again after each redraw of the image.
        if (surface != null) {
            surface.requestLayout();
        }
    }

    public Trapezium getCropPosition() {
        return trapezium;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // Needs the view to be attached first, because trapezium is created in onAttachedToWindow.
        return trapezium.onTouch(v, event);
    }

    /**
     * Set the crop position to bitmap
     *
     * @param oldWidth     witdh of old bitmap
     * @param oldHeight    height of old bitmap
     * @param cropPosition new crop position
     * @param newWidth     width after crop for bitmap
     * @param newHeight    height after crop for bitmap
     * @param imageScale   inicial image scale of trapezium
     */
    public void setCropPosition(int oldWidth, int oldHeight, Point[] cropPosition, int newWidth, int newHeight, Float imageScale) {
        // Rescales the given points in place to the new bitmap size. E.g. 1000x800 to 500x400
        // turns (200,100) into (100,50) and an image scale of 2.0 into 1.0. Because this is float
        // division, an oldWidth of 0 gives Infinity or NaN, not an exception.
        float ratioX = (float) newWidth / oldWidth;
        float ratioY = (float) newHeight / oldHeight;
        if (trapezium != null) {
            // The array must hold at least four points (indices 0 to 3), and imageScale must be
            // non-null because it is unboxed.
            if (newWidth != 0 && newHeight != 0 && cropPosition != null) {
                for (Point point : cropPosition) {
                    point.set((Math.round(point.x * ratioX)),
                            Math.round(point.y * ratioY));
                }
                trapezium.preInitialize(newWidth, newHeight,
                        cropPosition[0], cropPosition[1], cropPosition[2], cropPosition[3],
                        imageScale * ratioX);
            }
            // Marks positions as not initialised whenever a trapezium exists, whether or not any
            // points were applied.
            trapezium.setPositionsInitialized(false);
        }
    }

    @Override
    public void setZoom(boolean zooming) {
        this.zooming = zooming;
        if (zooming) {
            // Takes the position of the handle being dragged; a value that matches no case leaves
            // zoomPos unchanged.
            switch (trapezium.getMovingPosition()) {
                case LEFT_TOP: {
                    zoomPos = trapezium.topLeft.getPosition();
                    break;
                }
                case RIGHT_TOP: {
                    zoomPos = trapezium.topRight.getPosition();
                    break;
                }
                case LEFT_BOTTOM: {
                    zoomPos = trapezium.bottomLeft.getPosition();
                    break;
                }
                case RIGHT_BOTTOM: {
                    zoomPos = trapezium.bottomRight.getPosition();
                    break;
                }
                case MIDDLE_LEFT: {
                    zoomPos = trapezium.middleLeft.getPosition();
                    break;
                }
                case MIDDLE_TOP: {
                    zoomPos = trapezium.middleTop.getPosition();
                    break;
                }
                case MIDDLE_RIGHT: {
                    zoomPos = trapezium.middleRight.getPosition();
                    break;
                }
                case MIDDLE_BOTTOM: {
                    zoomPos = trapezium.middleBottom.getPosition();
                    break;
                }
                case CENTER: {
                    zoomPos = trapezium.center.getPosition();
                    break;
                }
            }
            // The glass moves only when zooming starts, to a spot clear of the handle.
            glassPos = calculateGlassPoint();
        }
        // The magnifier is painted or hidden in the onDraw that this triggers.
        this.invalidate();
    }

    /**
     * get rectangle area where is magnifier
     */
    @Override
    public Rect getZoomRect() {
        // A square of half-size glassRadius + glassPadding around the glass centre, or an empty
        // rect when not zooming.
        if (zooming) {
            return new Rect(glassPos.x - glassRadius - glassPadding, glassPos.y - glassRadius - glassPadding,
                    glassPos.x + glassRadius + glassPadding, glassPos.y + glassRadius + glassPadding);
        } else {
            return new Rect(0, 0, 0, 0);
        }
    }

    /**
     * calculate position for magnifier
     */
    private Point calculateGlassPoint() {
        // Keeps the current glass if it lies outside the square of half-size glassRadius +
        // glassPadding around the handle. Otherwise it takes the first corner outside that square,
        // or else the corner horizontally farther from the handle. E.g. box 102, handle (60,80),
        // width 1000: the left corner (102,102) is inside, so the right one (898,102) is used.
        if (isPointOutsideCurrentPositionMarker(glassPos)) {
            return glassPos;
        } else {
            for (Point point : cornerGlassPoints) {
                if (isPointOutsideCurrentPositionMarker(point)) {
                    return point;
                }
            }
            return Math.abs(zoomPos.x - cornerGlassPoints[0].x) > Math.abs(zoomPos.x - cornerGlassPoints[1].x) ? cornerGlassPoints[0] : cornerGlassPoints[1];
        }
    }

    private boolean isPointOutsideCurrentPositionMarker(Point point) {
        Point position = zoomPos;
        return isPointOutsideBox(point, position, glassRadius + glassPadding);
    }

    private boolean isPointOutsideBox(Point point, Point position, int rad) {
        // Points on the square's edge count as inside.
        return point.x < position.x - rad || point.x > position.x + rad ||
                point.y < position.y - rad || point.y > position.y + rad;
    }

    public void setMagnifierView(ImageView magnifier) {
        this.magnifier = magnifier;
    }

    public void onMatrixChanged(Matrix matrix) {
        // Rebuilds the shader from the current bitmap each time, and CLAMP repeats edge pixels
        // when the glass looks past the image border. It must run after onAttachedToWindow, which
        // creates shaderPaint and trapezium.
        final Bitmap bitmap = getBitmap();
        if (bitmap != null) {
            final BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
            shaderPaint.setShader(shader);
        }
        trapezium.setMatrix(matrix);
    }

    public int getBitmapWidth() {
        Bitmap bitmap = getBitmap();
        if (bitmap != null) {
            return bitmap.getWidth();
        } else {
            return 0;
        }
    }

    public int getBitmapHeight() {
        Bitmap bitmap = getBitmap();
        if (bitmap != null) {
            return bitmap.getHeight();
        } else {
            return 0;
        }
    }

    private Bitmap getBitmap() {
        if (getDrawable() != null) {
            // The drawable must be a BitmapDrawable, otherwise this cast throws.
            return ((BitmapDrawable) getDrawable()).getBitmap();
        } else {
            return null;
        }
    }

    public void setCropImageViewTouchListener(CropImageViewTouchListener listener) {
        this.cropImageViewTouchListener = listener;
    }

    public CropImageViewTouchListener getCropImageViewTouchListener() {
        return cropImageViewTouchListener;
    }

    /**
     * INVISIBLE hides the twelve handle and distance views but keeps their layout space; null
     * entries are skipped.
     */
    public void setMarkersVisibility(boolean enabled) {
        if (trapezium != null) {
            View[] icons = new View[]{
                    trapezium.topLeft, trapezium.topRight, trapezium.bottomRight, trapezium.bottomLeft,
                    trapezium.middleLeft, trapezium.middleTop, trapezium.middleRight, trapezium.middleBottom,
                    trapezium.distanceTextLeft, trapezium.distanceTextTop, trapezium.distanceTextRight, trapezium.distanceTextBottom
            };
            for (View icon : icons
            ) {
                if (icon != null) {
                    icon.setVisibility(enabled ? VISIBLE : INVISIBLE);
                }
            }
        }
    }
}
