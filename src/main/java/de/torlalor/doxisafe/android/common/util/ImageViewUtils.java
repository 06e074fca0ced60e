package de.torlalor.doxisafe.android.common.util;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.Point;
import android.graphics.RectF;
import android.graphics.drawable.BitmapDrawable;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The class provides utils methods to calculate image size, shape and position on the rotated and shifted screen.
 */
public abstract class ImageViewUtils {

    public static final String LOG_TAG = ImageViewUtils.class.getSimpleName();

    /**
     * @return point without rotation, where zero coordinates are.
     */
    @NonNull
    public static Point getShiftForZeroPoint(@NonNull ImageView view, float mScale, float rotationDegree) {
        // Only the absolute angle counts, so -90 behaves like 90. Angles other than exactly 90,
        // 180 or 270 (including 360 and 45) give a shift of (0, 0).
        float absoluteDegree = Math.abs(rotationDegree);
        float width4RotatedDrawable = getCalculatedWidth(view, mScale, rotationDegree);
        float height4RotatedDrawable = getCalculatedHeight(view, mScale, rotationDegree);

        int xShift = 0;
        int yShift = 0;

        if (absoluteDegree == 90) {
            // The float size is truncated toward zero when cast to int.
            xShift = (int) width4RotatedDrawable;
        } else if (absoluteDegree == 180) {
            xShift = (int) width4RotatedDrawable;
            yShift = (int) height4RotatedDrawable;
        } else if (absoluteDegree == 270) {
            yShift = (int) height4RotatedDrawable;
        }

        return new Point(xShift, yShift);
    }

    /**
     * @param matrix
     *            Matrix of the view after scale/rotation anf etc.
     * @param view
     * @param scale
     * @param rotationDegree
     * @return the dimensions and the location of the rotated Bitmap in Canvas
     */
    @Nullable
    public static RectF getBitmapRectangle(@Nullable Matrix matrix, @Nullable ImageView view, float scale,
            float rotationDegree, float xShiftImage, float yShiftImage) {

        if (view == null || matrix == null) {
            return null;
        }
        RectF rect = new RectF();
        float[] values = new float[9];
        matrix.getValues(values);

        float degree = Math.abs(rotationDegree);
        float width4RotatedDrawable = getCalculatedWidth(view, scale, rotationDegree);
        float height4RotatedDrawable = getCalculatedHeight(view, scale, rotationDegree);
        // values[2] and values[5] are the x and y translation of the 3x3 matrix (MTRANS_X,
        // MTRANS_Y).
        float xShift = values[2] + xShiftImage;
        float yShift = values[5] + yShiftImage;

        // After rotation the bitmap extends left and/or up from the translation point. Example: a
        // 100x200 bitmap at scale 1 and 90° gives width 200 and height 100, so the rect is (x-200,
        // y, x, y+100).
        if (degree == 90) {
            rect.set(-width4RotatedDrawable + xShift, 0f + yShift, 0 + xShift, height4RotatedDrawable + yShift);
        } else if (degree == 180) {
            rect.set(-width4RotatedDrawable + xShift, -height4RotatedDrawable + yShift, 0 + xShift, 0 + yShift);
        } else if (degree == 270) {
            rect.set(0f + xShift, -height4RotatedDrawable + yShift, width4RotatedDrawable + xShift, 0f + yShift);
        } else {
            rect.set(0f + xShift, 0f + yShift, width4RotatedDrawable + xShift, height4RotatedDrawable + yShift);
        }
        return rect;
    }

    /**
     * @param view
     *            imageView
     * @return the realRect for the ImageView in Canvas
     */
    @Nullable
    public static RectF getImageViewRect(@Nullable ImageView view) {
        if (view == null) {
            return null;
        }
        RectF rect = new RectF();
        rect.set(0, 0, view.getWidth(), view.getHeight());
        return rect;
    }

    // CALCULATION OF ROTATED AND SCALED WIDTH AND HEIGHT
    /**
     * @param view
     *            imageView
     * @param scale
     * @param rotationDegree
     * @return the real width of Bitmap already scaled and rotated
     */
    public static float getCalculatedWidth(@Nullable ImageView view, float scale, float rotationDegree) {
        if (view == null) {
            return 0;
        }
        // Returns 0 for a missing view, a drawable that is not a BitmapDrawable, or a missing
        // bitmap.
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        if (((BitmapDrawable) view.getDrawable()).getBitmap() == null) {
            return 0;
        }

        float drawableWidth;
        float drawableHeight;

        Bitmap bmp = ((BitmapDrawable) view.getDrawable()).getBitmap();

        drawableWidth = bmp.getWidth() * scale;
        drawableHeight = bmp.getHeight() * scale;

        float width = getWidthProjection(drawableWidth, drawableHeight, rotationDegree);

        return width;
    }

    /**
     * @param view
     *            imageView
     * @param scale
     * @param rotationDegree
     * @return the real height of Bitmap already scaled and rotated
     */
    public static float getCalculatedHeight(@Nullable ImageView view, float scale, float rotationDegree) {
        if (view == null) {
            return 0;
        }
        if (!(view.getDrawable() instanceof BitmapDrawable)) {
            return 0;
        }
        if (((BitmapDrawable) view.getDrawable()).getBitmap() == null) {
            return 0;
        }

        float drawableWidth;
        float drawableHeight;

        Bitmap bmp = ((BitmapDrawable) view.getDrawable()).getBitmap();
        if (bmp != null) {
            drawableWidth = bmp.getWidth() * scale;
            drawableHeight = bmp.getHeight() * scale;
        } else {
            return 0;
        }

        float height = getHeightProjection(drawableWidth, drawableHeight, rotationDegree);

        return height;
    }

    /**
     * @param width
     * @param height
     * @param degree
     * @return the width projection of the guiven rectangle: width and height.
     */
    public static float getWidthProjection(float width, float height, float degree) {
        float absDegree = Math.abs(degree);
        // This is the width of the rotated rectangle's bounding box, |w·cos θ| + |h·sin θ|,
        // because |cos(90+θ)| = |sin θ|. Example: 100x100 at 45° gives about 141.4.
        return (float) (Math.abs(width * Math.cos(Math.toRadians(absDegree)))
                + Math.abs(height * Math.cos(Math.toRadians(90 + absDegree))));
    }

    /**
     * @param width
     * @param height
     * @param degree
     * @return the height projection of the guiven rectangle: width and height.
     */
    public static float getHeightProjection(float width, float height, float degree) {
        float absDegree = Math.abs(degree);
        // This is the bounding-box height, |w·sin θ| + |h·cos θ|. At 90° width and height swap; at
        // 0° height is returned unchanged.
        return (float) Math.abs(width * Math.sin(Math.toRadians(absDegree)))
                + (float) Math.abs(height * Math.sin(Math.toRadians(90 + absDegree)));
    }
}
