/*
 * Draws an overlay the size of the image, with the crop trapezium and a ruler along the top and
 * left edges labelled in the unit chosen in ApplicationSettings. On its first size change it finds
 * the CropImageView in the view tree and takes its Trapezium, then passes every new size on to it.
 * Each onDraw draws the trapezium. Only when the trapezium reports a positive PPI does it pick a
 * label step and stroke count that respect the minimum pixel gaps, and then paint both rulers with
 * markers at the trapezium's points.
 */
package de.torlalor.doxisafe.android.crop;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.core.content.ContextCompat;

import de.torlalor.doxisafe.android.app.scan.R;
import de.torlalor.doxisafe.android.common.settings.ApplicationSettings;
import de.torlalor.doxisafe.android.common.util.MeasureUtil;
import de.torlalor.doxisafe.android.common.view.Trapezium;

/**
 * Surface which contains crop ruler, trapezium and other surface items to manipulate crop area
 * <p>
 * Surface is drawn over image with same width and height
 */
public class CropImageSurface extends RelativeLayout {
    /**
     * Fraction of the ruler thickness a minor stroke covers; with 0.4 a 50 px ruler gets strokes
     * from 15 px to 35 px.
     */
    private final float rulerStrokeLengthProportion = 0.4f;
    /**
     * Smallest on-screen pixel gaps allowed between neighbouring minor strokes and between
     * neighbouring labels, read from resources in the constructor.
     */
    private int rulerStrokeMinDistancePx;
    private int rulerTextMinDistancePx;
    private int rulerSizePx;
    private Paint rulerStrokePaint;
    private Paint rulerTextPaint;
    private Paint rulerBackgroundPaint;
    private Paint rulerMarkerPaint;
    /**
     * Shared with CropImageView and fetched lazily in onSizeChanged; drawing is skipped while it
     * is null.
     */
    private Trapezium trapezium;

    public CropImageSurface(Context context) {
        this(context, null);
    }

    public CropImageSurface(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CropImageSurface(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        setLayoutParams(new LayoutParams(
                LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // ViewGroups skip onDraw by default, so without this neither the trapezium nor the rulers
        // would be painted.
        setWillNotDraw(false);
        Resources resources = context.getResources();

        rulerBackgroundPaint = new Paint();
        rulerBackgroundPaint.setStyle(Paint.Style.FILL);
        rulerBackgroundPaint.setColor(ContextCompat.getColor(context, R.color.crop_ruler_background));

        rulerStrokePaint = new Paint();
        rulerStrokePaint.setStyle(Paint.Style.STROKE);
        rulerStrokePaint.setStrokeWidth(resources.getDimensionPixelSize(R.dimen.crop_ruler_stroke_width));
        rulerStrokePaint.setColor(ContextCompat.getColor(context, R.color.crop_ruler_dash));

        rulerTextPaint = new Paint();
        rulerTextPaint.setTextSize(resources.getDimensionPixelSize(R.dimen.crop_ruler_text));
        rulerTextPaint.setColor(ContextCompat.getColor(context, R.color.crop_ruler_text));
        rulerTextPaint.setAntiAlias(true);

        rulerMarkerPaint = new Paint();
        rulerMarkerPaint.setStyle(Paint.Style.STROKE);
        rulerMarkerPaint.setStrokeWidth(context.getResources().getDimensionPixelSize(R.dimen.crop_ruler_mark_width));
        rulerMarkerPaint.setColor(ContextCompat.getColor(context, R.color.crop_ruler_mark));

        rulerSizePx = resources.getDimensionPixelSize(R.dimen.crop_ruler_size);
        rulerStrokeMinDistancePx = resources.getDimensionPixelSize(R.dimen.crop_ruler_stroke_min_distance);
        rulerTextMinDistancePx = resources.getDimensionPixelSize(R.dimen.crop_ruler_text_min_distance);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The image view is looked up by id from the root view, and the lookup repeats on later
        // size changes only while nothing has been found.
        if (trapezium == null) {
            View v = getRootView().findViewById(R.id.crop_image_view);
            if (v instanceof CropImageView) {
                trapezium = ((CropImageView) v).getCropPosition();
            }
        }
        if (trapezium != null) {
            trapezium.onSurfaceSizeChanged(new Point(w, h));
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (trapezium != null) {
            trapezium.draw(canvas);
        }
        if (trapezium != null && trapezium.getPPI() > 0) {
            int textStep = getTextStep();
            // A step of 0 means even 100 units are shorter than rulerTextMinDistancePx, so no
            // ruler is drawn.
            if (textStep > 0) {
                int strokesCount = getStrokeCount(textStep);
                drawRulers(canvas, textStep, strokesCount);
            }
        }
    }

    /**
     * Returns the first candidate whose on-screen length (unit distance times PPI times image
     * scale) reaches rulerTextMinDistancePx, or 0. E.g. with 30 px per unit and a 50 px minimum,
     * step 1 fails and step 2 (60 px) wins.
     */
    private int getTextStep() {
        int[] steps = new int[]{1, 2, 5, 10, 20, 50, 100};
        int resultTextStep = 0;
        for (int step : steps) {
            double distance = MeasureUtil.getDistCmOrIn(step, ApplicationSettings.getInstance().getDistanceMeasure()) * trapezium.getPPI() * trapezium.getImageScale();
            if (distance >= rulerTextMinDistancePx) {
                resultTextStep = step;
                break;
            }
        }
        return resultTextStep;
    }

    /**
     * Splits a label step into gap parts (10 in metric, 5 otherwise) and tries divisors i of gap
     * from the largest down. The first i whose part length reaches rulerStrokeMinDistancePx gives
     * i - 1 strokes. E.g. metric, a 60 px step and a 10 px minimum: i = 10 gives 6 px, i = 5 gives
     * 12 px, so 4 strokes; if even i = 1 fails the result is 0.
     */
    private int getStrokeCount(int textStep) {
        int strokeCount = 0;
        int gap = 0;
        if (ApplicationSettings.getInstance().getDistanceMeasure().equals(MeasureUtil.MEASURE_UNIT.METRIC)) {
            gap = textStep * 10;
        } else {
            gap = textStep * 5;
        }
        for (int i = gap; i >= 1; i--) {
            // gap % i is tested first, so the integer division gap / i is always exact here.
            if (gap % i == 0 && MeasureUtil.getDistCmOrIn(textStep, ApplicationSettings.getInstance().getDistanceMeasure()) * (gap / i) / gap * trapezium.getPPI() * trapezium.getImageScale() >= rulerStrokeMinDistancePx) {
                strokeCount = i - 1;
                break;
            }
        }

        return strokeCount;
    }

    /**
     * The top bar is painted after the left bar, so it covers the corner square where both meet.
     */
    private void drawRulers(Canvas canvas, final int textStep, int strokesPerStep) {
        drawVerticalRuler(canvas, textStep, strokesPerStep);
        drawHorizontalRuler(canvas, textStep, strokesPerStep);
    }

    private void drawHorizontalRuler(Canvas canvas, final int textStep, int strokesPerStep) {
        float off = trapezium.getImageTranslationX();
        canvas.drawRect(0, 0, getWidth(), rulerSizePx, rulerBackgroundPaint);

        float stepDistance = (float) (MeasureUtil.getDistCmOrIn(textStep, ApplicationSettings.getInstance().getDistanceMeasure()) * trapezium.getPPI() * trapezium.getImageScale());
        float strokeDistance = stepDistance / (strokesPerStep + 1);
        // maxValue is the ruler value at x = 0, and startX lowers it to a multiple of textStep and
        // one step more, so strokes also fill the space before the first visible label. E.g. off
        // -130, stepDistance 50, textStep 5: maxValue 13, startX 5, labels at -80, -30 and 20 px.
        int maxValue = (int) Math.floor(-off * textStep / stepDistance);
        int startX = maxValue - (maxValue % textStep + textStep);
        // i stays a multiple of textStep, so i / textStep counts whole steps.
        for (int i = startX; off + i / textStep * stepDistance <= getWidth(); i += textStep) {
            float x = off + i / textStep * stepDistance;

            String text = String.valueOf(i);
            Rect textBounds = new Rect();
            rulerTextPaint.getTextBounds(text, 0, text.length(), textBounds);
            // Centres the text on x, with the baseline placed so the glyph height sits centred in
            // the bar.
            canvas.drawText(text, x - textBounds.width() / 2, (rulerSizePx + textBounds.height()) / 2, rulerTextPaint);
            for (int jj = 1; jj <= strokesPerStep; jj++) {
                float offset = x + jj * strokeDistance;
                // stroke is centered within the ruler, taking rulerStrokeLengthProportion of its size
                float strokeInset = rulerSizePx * (1 - rulerStrokeLengthProportion) / 2;
                canvas.drawLine(offset, strokeInset, offset, rulerSizePx - strokeInset, rulerStrokePaint);
            }
        }
        // Marks each trapezium point's x coordinate across the top bar.
        for (Point point : trapezium.getPoints()) {
            canvas.drawLine(point.x, 0, point.x, rulerSizePx, rulerMarkerPaint);
        }
    }

    private void drawVerticalRuler(Canvas canvas, final int textStep, int strokesPerStep) {
        float off = trapezium.getImageTranslationY();

        canvas.drawRect(0, 0, rulerSizePx, getHeight(), rulerBackgroundPaint);

        float stepDistance = (float) (MeasureUtil.getDistCmOrIn(textStep, ApplicationSettings.getInstance().getDistanceMeasure()) * trapezium.getPPI() * trapezium.getImageScale());
        float strokeDistance = stepDistance / (strokesPerStep + 1);
        int maxValue = (int) Math.floor(-off * textStep / stepDistance);
        int startX = maxValue - (maxValue % textStep + textStep);

        for (int i = startX; off + i / textStep * stepDistance <= getHeight(); i += textStep) {
            float y = off + i / textStep * stepDistance;

            String text = String.valueOf(i);
            Rect textBounds = new Rect();
            rulerTextPaint.getTextBounds(text, 0, text.length(), textBounds);
            // Baseline position after rotation, which centres the text height across the bar's
            // width.
            float x = rulerSizePx - (rulerSizePx - textBounds.height()) / 2;

            canvas.save();
            // Rotating -90 degrees about the draw origin makes the text read from bottom to top,
            // and offsetting that origin by half the text width centres the label on y.
            canvas.rotate(-90, x, y + textBounds.width() / 2);
            canvas.drawText(text, x, y + textBounds.width() / 2, rulerTextPaint);
            canvas.restore();
            for (int jj = 1; jj <= strokesPerStep; jj++) {
                // stroke is centered within the ruler, taking rulerStrokeLengthProportion of its size
                float strokeInset = rulerSizePx * (1 - rulerStrokeLengthProportion) / 2;
                canvas.drawLine(strokeInset, y + jj * strokeDistance, rulerSizePx - strokeInset, y + jj * strokeDistance, rulerStrokePaint);
            }
        }
        for (Point point : trapezium.getPoints()) {
            canvas.drawLine(0, point.y, rulerSizePx, point.y, rulerMarkerPaint);
        }
    }
}
