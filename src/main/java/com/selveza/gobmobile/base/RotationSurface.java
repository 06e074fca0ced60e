/*
 * Full-size overlay that draws a level indicator: a centred label shows the pitch in degrees, and
 * two line segments across the middle tilt with the roll angle. Angles arrive through setRotation
 * and are rendered when invalidate runs. The invalidate override sets and rotates the label, and
 * onDraw draws the lines green and flat when rounded roll is under
 * RotationCriteria.DEGREES_ACCURACY, otherwise white at the roll angle. Line thickness and the gap
 * left for the label come from the label's height whenever the view size changes.
 */
package com.selveza.gobmobile.base;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.torlalor.doxisafe.android.common.util.MathUtils;

public class RotationSurface extends RelativeLayout {
    /**
     * Initial stroke width in pixels, and later the divisor applied to the label height.
     */
    private static final int LINE_WIDTH = 8;
    private final TextView degreesView;
    private final Paint paint;
    private double heading, pitch, roll;
    /**
     * Half of the gap left around the label on each side of the centre; stays 0 until
     * onSizeChanged.
     */
    private int marginForLines = 0;

    private boolean isDebuggable;

    public RotationSurface(Context context) {
        this(context, null);
    }

    public RotationSurface(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotationSurface(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A ViewGroup skips onDraw by default, so this is needed for the lines to be drawn.
        setWillNotDraw(false);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.addRule(RelativeLayout.CENTER_IN_PARENT);
        setLayoutParams(params);
        degreesView = createDegreesView();
        addView(degreesView);

        paint = new Paint();
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(LINE_WIDTH);
        paint.setAntiAlias(true);
    }

    @Override protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Example: a 48 px label gives a 6 px stroke (integer division) and a 96 px margin. If the
        // label has not been measured yet, both become 0.
        int s = degreesView.getMeasuredHeight();
        paint.setStrokeWidth(s / LINE_WIDTH);
        marginForLines = s * 2;
    }

    TextView createDegreesView() {
        TextView textView = new TextView(getContext());
        textView.setTextColor(getResources().getColor(android.R.color.white));
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);

        textView.setTextAppearance(getContext(), android.R.style.TextAppearance_Large);
        textView.setScaleX(1.5f);
        textView.setScaleY(1.5f);

        params.addRule(RelativeLayout.CENTER_HORIZONTAL);
        params.addRule(RelativeLayout.CENTER_VERTICAL);
        textView.setLayoutParams(params);
        return textView;
    }

    @Override protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Exactly one of the two branches runs for any roll value.
        if (getRoundedRoll() < RotationCriteria.DEGREES_ACCURACY) {
            paint.setColor(Color.GREEN);
            drawLine(canvas, 0, paint);
        }
        if (getRoundedRoll() >= RotationCriteria.DEGREES_ACCURACY) {
            paint.setColor(Color.WHITE);
            drawLine(canvas, roll, paint);
        }
    }

    /**
     * Draws two segments on the horizontal centre line, both rotated about the view centre by
     * degrees. Example: width 1000, height 600, margin 96 gives x 48 to 404 and 596 to 952 at y
     * 300, leaving a 192 px gap centred on the label.
     */
    private void drawLine(Canvas canvas,double degrees, Paint paint) {
        int rotateX = (int) Math.round(
                MathUtils.rotateX(
                        marginForLines / 2f,
                        getHeight() / 2f,
                        getWidth() / 2f,
                        getHeight() / 2f,
                        degrees));

        int rotateY = (int) Math.round(
                MathUtils.rotateY(
                        marginForLines / 2f,
                        getHeight() / 2f,
                        getWidth() / 2f,
                        getHeight() / 2f,
                        degrees));

        int rotateX1 = (int) Math.round(
                MathUtils.rotateX(
                        getWidth() / 2f - marginForLines,
                        getHeight() / 2f,
                        getWidth() / 2f,
                        getHeight() / 2f,
                        degrees));

        int rotateY1 = (int) Math.round(
                MathUtils.rotateY(
                        getWidth() / 2f - marginForLines,
                        getHeight() / 2f,
                        getWidth() / 2f,
                        getHeight() / 2f,
                        degrees));

        canvas.drawLine(rotateX, rotateY, rotateX1, rotateY1, paint);

        int rotateStartX = (int) Math.round(
                MathUtils.rotateX(
                        getWidth() / 2f + marginForLines,
                        getHeight() / 2f,
                        getWidth() / 2f,
                        getHeight() / 2f,
                        degrees));

        int rotateStartY = (int) Math.round(
                MathUtils.rotateY(
                        getWidth() / 2f + marginForLines,
                        getHeight() / 2f,
                        getWidth() / 2f,
                        getHeight() / 2f,
                        degrees));

        int rotateStopX = (int) Math.round(
                MathUtils.rotateX(
                        getWidth() - marginForLines / 2f,
                        getHeight() / 2f,
                        getWidth() / 2f,
                        getHeight() / 2f,
                        degrees));

        int rotateStopY = (int) Math.round(
                MathUtils.rotateY(
                        getWidth() - marginForLines / 2f,
                        getHeight() / 2f,
                        getWidth() / 2f,
                        getHeight() / 2f,
                        degrees));

        canvas.drawLine(rotateStartX, rotateStartY, rotateStopX, rotateStopY, paint);
    }

    @Override public void invalidate() {
        // The label shows "0°" only below 2 degrees, one stricter than check(), so a rounded pitch
        // of 2 shows "2°" in white while the criterion still passes.
        if (getRoundedPitch() < RotationCriteria.DEGREES_ACCURACY - 1) {
            degreesView.setText("0°");
            degreesView.setTextColor(Color.GREEN);
        } else {
            double displayedPitch = pitch;
            if (pitch < -45) {
                // Pitch below -45 is shown relative to -90, e.g. -80 displays as -10.
                displayedPitch = -(pitch + 90);
            }
            degreesView.setText(String.valueOf(Math.round(displayedPitch)) + "°");
            degreesView.setTextColor(Color.WHITE);
        }
        // The label tilts with the roll so it stays aligned with the lines.
        degreesView.setRotation((float) roll);
        super.invalidate();
    }

    public void setDebuggable(boolean debuggable) {
        isDebuggable = debuggable;
    }

    public int getRoundedPitch() {
        // Pitch below -45 is measured from -90: -88.6 gives |1.4|, rounded to 1. Otherwise it is
        // |pitch| rounded.
        return (int) (pitch < -45 ? Math.round(Math.abs(pitch + 90)) : Math.round(Math.abs(pitch)));
    }

    public int getRoundedRoll() {
        // Math.round rounds halves up, so a roll of 2.5 gives 3 and fails the 3-degree tolerance.
        return (int) Math.round(Math.abs(roll));
    }

    public void setRotation(double h, double p, double r) {
        this.heading = h;
        this.pitch = p;
        this.roll = r;
    }
}
