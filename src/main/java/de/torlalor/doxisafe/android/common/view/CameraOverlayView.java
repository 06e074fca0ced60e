/*
 * Draws a camera focus indicator on top of its child views. Callers store a focus point, a focus
 * state, an AI flag and normalised corner points; the setters only assign fields, and the next
 * onDraw renders them. Without the AI flag, four corner brackets are drawn around the focus point.
 * With it, a closed outline joins the corner points. The bracket colour comes from the focus
 * state.
 */
package de.torlalor.doxisafe.android.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import de.torlalor.doxisafe.android.camera.R;

public class CameraOverlayView extends RelativeLayout {

    /**
     * NONE means nothing is drawn unless AIEnabled is set.
     */
    private FocusState focusState = FocusState.NONE;
    private float focusX;
    private float focusY;
    private int focusStrokeWidth;
    private int focusRectSize;
    private Paint focusRectPaint;
    /**
     * Switches drawFocusRect from corner brackets at the focus point to an outline through points.
     */
    public boolean AIEnabled = false;
    /**
     * Coordinates are relative to the view centre, from -0.5 to 0.5 of its width and height.
     */
    private PointF[] points;


    public CameraOverlayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // RelativeLayout, as a ViewGroup, skips onDraw by default, so without this the indicator
        // would never be painted.
        this.setWillNotDraw(false);
        // Stroke width and bracket size are in pixels, resolved once from dimension resources.
        focusStrokeWidth = context.getResources().getDimensionPixelSize(R.dimen.camera_focus_rect_thickness);
        focusRectSize = context.getResources().getDimensionPixelSize(R.dimen.camera_focus_rect_size);
        focusRectPaint = new Paint();
        focusRectPaint.setStyle(Paint.Style.STROKE);
        focusRectPaint.setStrokeWidth(focusStrokeWidth);
    }

    public CameraOverlayView(Context context) {
        // Chains through the two-argument constructor to the three-argument one with defStyleAttr
        // 0, where the paint is set up.
        this(context, null);
    }

    public CameraOverlayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public enum FocusState {
        NONE,
        IN_PROGRESS,
        SUCCESS,
        FAILURE
    }

    public void setFocusPoint(float x, float y) {
        this.focusX = x;
        this.focusY = y;
    }

    public void setFocusState(FocusState state) {
        this.focusState = state;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        drawFocusRect(canvas);
    }

    private void drawFocusRect(Canvas canvas) {
        int color;
        switch (focusState) {
            case IN_PROGRESS:
                color = ContextCompat.getColor(getContext(), R.color.camera_focus_in_progress);
                break;
            case SUCCESS:
                color = ContextCompat.getColor(getContext(), R.color.camera_focus_success);
                break;
            case FAILURE:
                color = ContextCompat.getColor(getContext(), R.color.camera_focus_failed);
                break;
            default:
                // With AIEnabled, NONE still draws the outline using the failure colour; otherwise
                // it returns before anything is drawn.
                if(AIEnabled) {
                    color = ContextCompat.getColor(getContext(), R.color.camera_focus_failed);
                    break;
                }
                return;
        }
        focusRectPaint.setColor(color);

        if(!AIEnabled) {
            // The halving uses integer division, so an odd size loses a pixel. For example, with
            // focusX 200 and size 80, left is 160 and right is 240.
            float left = focusX - focusRectSize / 2;
            float right = focusX + focusRectSize / 2;
            float top = focusY - focusRectSize / 2;
            float bottom = focusY + focusRectSize / 2;
            // Each corner gets one horizontal and one vertical stroke a quarter of the size long.
            // Each stroke extends half a stroke width past the corner so the two strokes join
            // squarely.
            canvas.drawLine(left - focusStrokeWidth / 2, top, left + focusRectSize / 4, top, focusRectPaint);
            canvas.drawLine(right + focusStrokeWidth / 2, top, right - focusRectSize / 4, top, focusRectPaint);
            canvas.drawLine(left - focusStrokeWidth / 2, bottom, left + focusRectSize / 4, bottom, focusRectPaint);
            canvas.drawLine(right + focusStrokeWidth / 2, bottom, right - focusRectSize / 4, bottom, focusRectPaint);
            canvas.drawLine(left, top - focusStrokeWidth / 2, left, top + focusRectSize / 4, focusRectPaint);
            canvas.drawLine(left, bottom + focusStrokeWidth / 2, left, bottom - focusRectSize / 4, focusRectPaint);
            canvas.drawLine(right, top - focusStrokeWidth / 2, right, top + focusRectSize / 4, focusRectPaint);
            canvas.drawLine(right, bottom + focusStrokeWidth / 2, right, bottom - focusRectSize / 4, focusRectPaint);
        }
        else {
            if(points != null) {
                for(int i=0; i<points.length; ++i){
                    // Shifting by 0.5 maps the centred coordinate onto the view: x -0.5 gives 0,
                    // and x 0.25 on a 400 px wide view gives 300.
                    float x0 = (points[i].x+0.5f)*getWidth();
                    float y0 = (points[i].y+0.5f)*getHeight();
                    // The modulo 4 sends the last corner back to the first, closing a four-point
                    // outline.
                    float x1 = (points[(i+1)%4].x+0.5f)*getWidth();
                    float y1 = (points[(i+1)%4].y+0.5f)*getHeight();
                    canvas.drawLine(x0, y0, x1, y1, focusRectPaint);
                }
            }
        }
    }

    public PointF[] getPoints(){
        return points;
    }
    public void setPoints(PointF[] pnts){
        points = pnts;
    }
}
