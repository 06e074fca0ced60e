package de.torlalor.doxisafe.android.common.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import androidx.core.content.ContextCompat;

import de.torlalor.doxisafe.android.app.scan.R;

/**
 * A horizontal seek bar over a range that may hold 0 inside it, e.g. -50..50. The bar is filled
 * from 0 to the thumb, so on a two-sided range it grows to either side of the middle. The
 * progress is a whole number within the range. Only touches call the listener; setProgress does
 * not.
 */
public class StartPointSeekBar extends View {

    /**
     * Thumb radius in dips.
     */
    private static final float THUMB_RADIUS_DIP = 10f;
    /**
     * Thickness of the line in dips.
     */
    private static final float LINE_HEIGHT_DIP = 3f;

    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint rangePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint thumbPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float thumbRadius;
    private final float lineHeight;

    /**
     * The range starts as -50..50, the range of the two-sided filters.
     */
    private double absoluteMinValue = -50;
    private double absoluteMaxValue = 50;
    private int progress = 0;
    private boolean isDragging = false;
    private OnSeekBarChangeListener listener;

    public StartPointSeekBar(Context context) {
        this(context, null);
    }

    public StartPointSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StartPointSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        final float density = context.getResources().getDisplayMetrics().density;
        thumbRadius = THUMB_RADIUS_DIP * density;
        lineHeight = LINE_HEIGHT_DIP * density;

        final int accent = ContextCompat.getColor(context, R.color.cib_green_olive);
        linePaint.setColor(Color.LTGRAY);
        linePaint.setStrokeWidth(lineHeight);
        rangePaint.setColor(accent);
        rangePaint.setStrokeWidth(lineHeight);
        thumbPaint.setColor(accent);
        setFocusable(true);
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        this.listener = listener;
    }

    /**
     * Sets the range. The progress is moved into it if it lies outside.
     */
    public void setAbsoluteMinMaxValue(double absoluteMinValue, double absoluteMaxValue) {
        this.absoluteMinValue = Math.min(absoluteMinValue, absoluteMaxValue);
        this.absoluteMaxValue = Math.max(absoluteMinValue, absoluteMaxValue);
        progress = clamp(progress);
        invalidate();
    }

    public double getAbsoluteMinValue() {
        return absoluteMinValue;
    }

    public double getAbsoluteMaxValue() {
        return absoluteMaxValue;
    }

    /**
     * Moves the thumb without calling the listener. A value outside the range is moved to its
     * nearest end.
     */
    public void setProgress(int progress) {
        this.progress = clamp(progress);
        invalidate();
    }

    public int getProgress() {
        return progress;
    }

    private int clamp(double value) {
        final double clamped = Math.max(absoluteMinValue, Math.min(absoluteMaxValue, value));
        // Rounding may step just past a fractional end, so the rounded value is kept inside too.
        final long rounded = Math.round(clamped);
        if (rounded < absoluteMinValue) {
            return (int) Math.ceil(absoluteMinValue);
        }
        if (rounded > absoluteMaxValue) {
            return (int) Math.floor(absoluteMaxValue);
        }
        return (int) rounded;
    }

    /**
     * The line runs between the thumb radius and the width less it, so the thumb stays visible at
     * both ends.
     */
    private float valueToScreen(double value) {
        final double range = absoluteMaxValue - absoluteMinValue;
        final float left = getPaddingLeft() + thumbRadius;
        final float width = getWidth() - getPaddingRight() - thumbRadius - left;
        if (range <= 0 || width <= 0) {
            return left;
        }
        return (float) (left + (value - absoluteMinValue) / range * width);
    }

    private double screenToValue(float x) {
        final float left = getPaddingLeft() + thumbRadius;
        final float width = getWidth() - getPaddingRight() - thumbRadius - left;
        if (width <= 0) {
            return absoluteMinValue;
        }
        final double fraction = Math.max(0, Math.min(1, (x - left) / width));
        return absoluteMinValue + fraction * (absoluteMaxValue - absoluteMinValue);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        final int desiredWidth = (int) (thumbRadius * 20) + getPaddingLeft() + getPaddingRight();
        final int desiredHeight = (int) Math.ceil(thumbRadius * 2) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(desiredWidth, widthMeasureSpec),
                resolveSize(desiredHeight, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        final float centerY = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        final float start = valueToScreen(absoluteMinValue);
        final float end = valueToScreen(absoluteMaxValue);
        canvas.drawLine(start, centerY, end, centerY, linePaint);

        // The filled part runs from the start point (0, or the range end nearest to it) to the
        // thumb.
        final double startPoint = Math.max(absoluteMinValue, Math.min(absoluteMaxValue, 0));
        final float startX = valueToScreen(startPoint);
        final float thumbX = valueToScreen(progress);
        canvas.drawLine(Math.min(startX, thumbX), centerY, Math.max(startX, thumbX), centerY, rangePaint);

        canvas.drawCircle(thumbX, centerY, isDragging ? thumbRadius : thumbRadius * 0.8f, thumbPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                isDragging = true;
                setPressed(true);
                // The bar keeps the gesture even if it moves vertically, e.g. inside a list.
                final ViewParent parent = getParent();
                if (parent != null) {
                    parent.requestDisallowInterceptTouchEvent(true);
                }
                if (listener != null) {
                    listener.onStartTrackingTouch(this, progress);
                }
                trackTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (isDragging) {
                    trackTouchEvent(event);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (isDragging) {
                    trackTouchEvent(event);
                    stopTracking();
                    performClick();
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (isDragging) {
                    stopTracking();
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void trackTouchEvent(MotionEvent event) {
        final int newProgress = clamp(screenToValue(event.getX()));
        if (newProgress != progress) {
            progress = newProgress;
            invalidate();
            if (listener != null) {
                listener.onProgressChanged(this, progress);
            }
        }
    }

    private void stopTracking() {
        isDragging = false;
        setPressed(false);
        invalidate();
        if (listener != null) {
            listener.onStopTrackingTouch(this, progress);
        }
    }

    /**
     * Told about changes of the progress made by touch.
     */
    public interface OnSeekBarChangeListener {

        /**
         * The thumb was dragged to a new value.
         */
        void onProgressChanged(StartPointSeekBar seekBar, int progress);

        /**
         * A touch on the bar began; progress is the value before it.
         */
        void onStartTrackingTouch(StartPointSeekBar seekBar, int progress);

        /**
         * The touch ended; progress is the final value.
         */
        void onStopTrackingTouch(StartPointSeekBar seekBar, int progress);
    }
}
