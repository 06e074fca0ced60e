package de.torlalor.doxisafe.android.common.util;

import static java.lang.Math.abs;
import static java.lang.Math.atan2;
import static java.lang.Math.cos;
import static java.lang.Math.hypot;
import static java.lang.Math.round;
import static java.lang.Math.sin;
import static java.lang.Math.toDegrees;
import static java.lang.Math.toRadians;

import android.graphics.Point;
import android.graphics.Rect;

import androidx.annotation.NonNull;

/**
 * Util class which implements some formulars, etc.
 *
 */
public abstract class MathUtils {

    /**
     * This function calculates the new x position, when rotating point from original position with rotation angle
     * (counterclockwise).
     *
     * @param startX
     *            x position before rotating
     * @param startY
     *            y position before rotating
     * @param centerX
     *            x position where point should be rotated around
     * @param centerY
     *            y position where point should be rotated around
     * @param rotationAngle
     *            angle in degree
     * @return the x position
     */
    public static double rotateX(final double startX, final double startY, final double centerX, final double centerY,
            final double rotationAngle) {
        // Standard 2D rotation about the centre: counterclockwise with the y axis pointing up,
        // clockwise on screen where y points down. Example: (10, 0) around (0, 0) by 90° gives x ≈
        // 0, y = 10.
        return centerX + (cos(toRadians(rotationAngle)) * (startX - centerX) - sin(toRadians(rotationAngle))
                * (startY - centerY));
    }

    /**
     * Rounds the double result to the nearest integer.
     */
    public static long rotateX(final int startX, final int startY, final double centerX, final double centerY,
            final double rotationAngle) {
        return round(rotateX((double) startX, (double) startY, centerX, centerY, rotationAngle));
    }

    /**
     * This function calculates the new y position, when rotating point from original position with rotation angle
     * (counterclockwise).
     *
     * @param startX
     *            x position before rotating
     * @param startY
     *            y position before rotating
     * @param centerX
     *            x position where point should be rotated around
     * @param centerY
     *            y position where point should be rotated around
     * @param rotationAngle
     *            angle in degree
     * @return the y position
     */
    public static double rotateY(final double startX, final double startY, final double centerX, final double centerY,
            final double rotationAngle) {
        return centerY + (sin(toRadians(rotationAngle)) * (startX - centerX) + cos(toRadians(rotationAngle))
                * (startY - centerY));
    }

    public static long rotateY(final int startX, final int startY, final double centerX, final double centerY,
            final double rotationAngle) {
        return round(rotateY((double) startX, (double) startY, centerX, centerY, rotationAngle));
    }

    /**
     * Calculates the angle between p1{x, y} and p2{x, y}.
     *
     * @param center
     *            point to be used as reference
     * @param p1
     *            point to be used as reference
     * @param p2
     *            point to be used as reference
     * @return integer value of the angle in degree
     */
    public static int angleBetween(final Point center, final Point p1, final Point p2) {
        final double diffX1 = p1.x - center.x;
        final double diffY1 = p1.y - center.y;
        final double diffX2 = p2.x - center.x;
        final double diffY2 = p2.y - center.y;
        // atan2 takes (x, y) here rather than (y, x), so angles are measured from the y axis. The
        // result is not normalized, lies in (-360, 360), and is truncated toward zero. Example:
        // centre (0,0), p1 (1,0), p2 (0,1) gives 90.
        final double radians = atan2(diffX1, diffY1) - atan2(diffX2, diffY2);
        return (int) toDegrees(radians);
    }

    /**
     * A null array yields an empty Rect; an empty array throws. right and bottom are the largest
     * coordinates themselves, not one past them.
     */
    public static Rect minRect(Point[] points) {
        Rect rect = new Rect();
        if (points == null) {
            return rect;
        }
        int minX = points[0].x;
        int maxX = points[0].x;
        int minY = points[0].y;
        int maxY = points[0].y;
        for (Point p : points) {
            if (minX > p.x) {
                minX = p.x;
            }
            if (maxX < p.x) {
                maxX = p.x;
            }
            if (minY > p.y) {
                minY = p.y;
            }
            if (maxY < p.y) {
                maxY = p.y;
            }
        }
        rect.set(minX, minY, maxX, maxY);
        return rect;
    }

    public static double calculateDistanceInPixels(@NonNull final Point a, @NonNull final Point b) {
        return calculateDistanceInPixels(a.x, a.y, b.x, b.y);
    }

    private static double calculateDistanceInPixels(final double x1, final double y1, final double x2, final double y2) {
        return hypot(abs(x1 - x2), abs(y1 - y2));
    }

    /**
     * If min exceeds max, min is returned.
     */
    public static double clamp(double value, double min, double max) {
        return Math.max(min, Math.min(max, value));
    }

    public static int clamp(float value, int min, int max) {
        // Rounds half up: 2.5 gives 3 and -2.5 gives -2.
        return (int) round(clamp((double) value, (double) min, (double) max));
    }

}
