/*
 * Holds a crop quadrilateral as four integer corners in a reference frame of fwidth by fheight,
 * together with the origin of the crop. Corners are kept clockwise from top left, the order
 * removeCrop sets them in. getScaledCoordinates maps the stored corners to another size, and
 * setScaledCoordinates maps points from another size back, both by plain per-axis ratios. getRect
 * turns the corners into an output image size. rotateCropParameters rotates the corners and the
 * frame into a new instance and leaves its input unchanged.
 */
package de.torlalor.doxisafe.android.common.data;

import android.graphics.PointF;
import android.graphics.Rect;

import de.torlalor.doxisafe.android.common.analytics.LabelIdentifier;
import de.torlalor.doxisafe.android.common.util.ImageViewUtils;
import de.torlalor.doxisafe.android.common.util.MathUtils;
import de.torlalor.doxisafe.android.common.util.ScanUtils;

import java.io.Serializable;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class CropParameters implements Serializable {

    private static final long serialVersionUID = 8483308825450020449L;

    public static final String LOG_TAG = "CropParameters";

    /**
     * Marks int values meant to hold one of the origin constants below; with no members and source
     * retention, nothing checks them.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface Origin {
    }

    public static final int INITIALIZED = 0;
    public static final int SET_AUTO = 1;
    public static final int SET_USER = 2;
    public static final int DISABLED = 3;
    public static final int AI = 4;

    /**
     * autoCrop and resetCrop are left out of set(), equals, hashCode and toString.
     */
    public boolean autoCrop = false;
    public boolean resetCrop = true; // Zustand in einem undefinierten Wert - Zustand bevor jemand an den Zuschnitt gedacht hat.
    /**
     * Corner i is (fxi, fyi): 0 top left, 1 top right, 2 bottom right, 3 bottom left, in
     * reference-frame pixels.
     */
    public int fx0 = 0;
    public int fy0 = 0;
    public int fx1 = 0;
    public int fy1 = 0;
    public int fx2 = 0;
    public int fy2 = 0;
    public int fx3 = 0;
    public int fy3 = 0;
    /**
     * Reference frame size; while either value is 0, getScaledCoordinates gives null and getRect
     * gives an empty rect.
     */
    public int fwidth = 0;
    public int fheight = 0;
    /**
     * One of the constants above; it is part of equals and hashCode but not of toString.
     */
    public int origin = INITIALIZED;

    public CropParameters() {
    }

    /**
     * The copy keeps the default flags, autoCrop false and resetCrop true, whatever copy holds.
     */
    public CropParameters(CropParameters copy) {
        set(copy);
    }

    /**
     * Copies corners, frame size and origin; copy must not be null.
     */
    public void set(CropParameters copy) {
        this.fx0 = copy.fx0;
        this.fy0 = copy.fy0;
        this.fx1 = copy.fx1;
        this.fy1 = copy.fy1;
        this.fx2 = copy.fx2;
        this.fy2 = copy.fy2;
        this.fx3 = copy.fx3;
        this.fy3 = copy.fy3;
        this.fwidth = copy.fwidth;
        this.fheight = copy.fheight;
        this.origin = copy.origin;
    }

    /**
     * Example: fwidth 1000 and a target width of 500 give a scale of 0.5, so fx1 999 becomes
     * round(499.5) = 500.
     */
    private android.graphics.Point[] getScaledCoordinates(int width, int height) {

        if (fwidth == 0 || fheight == 0) {
            return null;
        }

        android.graphics.Point[] coordinates = new android.graphics.Point[4];

        for (int i = 0; i < coordinates.length; i++) {
            coordinates[i] = new android.graphics.Point();
        }

        // Bild skalieren nach der Bildschirmauflösung

        final float horizontalScale = (float) width / (float) fwidth;
        final float verticalScale = (float) height / (float) fheight;

        coordinates[0].x = Math.round(fx0 * horizontalScale);
        coordinates[0].y = Math.round(fy0 * verticalScale);
        coordinates[1].x = Math.round(fx1 * horizontalScale);
        coordinates[1].y = Math.round(fy1 * verticalScale);
        coordinates[2].x = Math.round(fx2 * horizontalScale);
        coordinates[2].y = Math.round(fy2 * verticalScale);
        coordinates[3].x = Math.round(fx3 * horizontalScale);
        coordinates[3].y = Math.round(fy3 * verticalScale);

        return coordinates;
    }

    /**
     * Speichert die Crop-Parameter in Vollbildüberlagerungskoordinaten.
     *
     * @param point Punkt im Android-Bildschirmkoordinatensatz.
     * @param width  Bildbreite
     * @param height Bildhöhe
     */
    public void setScaledCoordinates(android.graphics.Point[] point, float width, float height) {

        // Only the target size is checked here: fwidth and fheight must already be set, or every
        // corner becomes 0, and point needs four entries. Example: fwidth 2000 and width 1000 give
        // 2.0, so point[0].x 250 becomes fx0 500.
        if (width == 0 || height == 0) {
            return;
        }

        // Das Bild auf den Vollbildschirmwert skalieren

        final float horizontalScale = (float) fwidth / width;
        final float verticalScale = (float) fheight / height;

        fx0 = Math.round(point[0].x * horizontalScale);
        fy0 = Math.round(point[0].y * verticalScale);
        fx1 = Math.round(point[1].x * horizontalScale);
        fy1 = Math.round(point[1].y * verticalScale);
        fx2 = Math.round(point[2].x * horizontalScale);
        fy2 = Math.round(point[2].y * verticalScale);
        fx3 = Math.round(point[3].x * horizontalScale);
        fy3 = Math.round(point[3].y * verticalScale);
    }

    /**
     * Resets to the full frame and sets resetCrop; origin stays as it was.
     */
    public void removeCrop() {
        fx0 = 0;
        fy0 = 0;
        fx1 = fwidth;
        fy1 = 0;
        fx2 = fwidth;
        fy2 = fheight;
        fx3 = 0;
        fy3 = fheight;
        resetCrop = true;
    }

    /**
     * Returns new Point objects, so callers may change them without affecting the stored corners.
     */
    public android.graphics.Point[] getCoordinates() {

        android.graphics.Point[] coordinates = new android.graphics.Point[4];

        for (int i = 0; i < coordinates.length; i++) {
            coordinates[i] = new android.graphics.Point();
        }

        coordinates[0].x = fx0;
        coordinates[0].y = fy0;
        coordinates[1].x = fx1;
        coordinates[1].y = fy1;
        coordinates[2].x = fx2;
        coordinates[2].y = fy2;
        coordinates[3].x = fx3;
        coordinates[3].y = fy3;

        return coordinates;
    }

    /**
     * Covers the same fields as equals: corners, frame size and origin.
     */
    @Override
    public int hashCode() {
        final int prime = 31;
        int result = 1;
        result = prime * result + fheight;
        result = prime * result + fwidth;
        result = prime * result + fx0;
        result = prime * result + fx1;
        result = prime * result + fx2;
        result = prime * result + fx3;
        result = prime * result + fy0;
        result = prime * result + fy1;
        result = prime * result + fy2;
        result = prime * result + fy3;
        result = prime * result + origin;

        return result;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj)
            return true;
        if (obj == null)
            return false;
        if (getClass() != obj.getClass())
            return false;
        CropParameters other = (CropParameters) obj;
        if (fheight != other.fheight)
            return false;
        if (fwidth != other.fwidth)
            return false;
        if (fx0 != other.fx0)
            return false;
        if (fx1 != other.fx1)
            return false;
        if (fx2 != other.fx2)
            return false;
        if (fx3 != other.fx3)
            return false;
        if (fy0 != other.fy0)
            return false;
        if (fy1 != other.fy1)
            return false;
        if (fy2 != other.fy2)
            return false;
        if (fy3 != other.fy3)
            return false;
        if (origin != other.origin)
            return false;

        return true;
    }

    /**
     * Rotiert Crop-Parameter um rotationAngle.
     * Vor dem Rotieren sollten die Parameter in Bildschirmkoordinaten auf Java-Koordinaten skaliert werden.
     *
     * @param rotationAngle - Rotationswinkel
     */
    public static CropParameters rotateCropParameters(CropParameters cropParameters, float rotationAngle) {
        // getCoordinates supplies a fresh array, so rotating it leaves the input unchanged.
        // cropVerticesOrdering then restores the corner order, and a null from it raises
        // IllegalStateException.
        android.graphics.Point[] coordinates = rotatePoints(cropParameters.getCoordinates(), rotationAngle, cropParameters);
        coordinates = ScanUtils.cropVerticesOrdering(coordinates);
        if (coordinates == null) {
            throw new IllegalStateException("Cannot return rotated crop parameters.");
        }

        CropParameters result = new CropParameters();

        result.origin = cropParameters.origin;
        result.fx0 = coordinates[0].x;
        result.fy0 = coordinates[0].y;
        result.fx1 = coordinates[1].x;
        result.fy1 = coordinates[1].y;
        result.fx2 = coordinates[2].x;
        result.fy2 = coordinates[2].y;
        result.fx3 = coordinates[3].x;
        result.fy3 = coordinates[3].y;

        // The new frame size is the rotated projection, truncated to int.
        float fwidth = cropParameters.fwidth;
        float fheight = cropParameters.fheight;

        //Die Größe des Bildes nach der Drehung
        float newFwidth = ImageViewUtils.getWidthProjection(fwidth, fheight, rotationAngle);
        float newFheight = ImageViewUtils.getHeightProjection(fwidth, fheight, rotationAngle);

        result.fwidth = (int) newFwidth;
        result.fheight = (int) newFheight;

        return result;
    }

    /**
     * Rotiert 'points' um 'rotationAngle'.
     * Diese Methode muss aufgerufen werden, solange die Crop Parameter in Java-Koordinaten sind.
     *
     * @param rotationAngle - Rotationswinkel
     */
    private static android.graphics.Point[] rotatePoints(android.graphics.Point[] points, float rotationAngle, CropParameters cropParameters) {
        // Points are turned about the old frame centre, then shifted by half the size difference
        // so that the new frame, which shares that centre, starts at 0. If a 1000 by 600 frame
        // projects to 600 by 1000, offsetX is 200 and offsetY is -200.
        float fwidth = cropParameters.fwidth;
        float fheight = cropParameters.fheight;
        float newFwidth = ImageViewUtils.getWidthProjection(fwidth, fheight, rotationAngle);
        float newFheight = ImageViewUtils.getHeightProjection(fwidth, fheight, rotationAngle);
        float offsetX = (fwidth - newFwidth) / 2;
        float offsetY = (fheight - newFheight) / 2;
        float centerX = fwidth / 2;
        float centerY = fheight / 2;

        // Entries are replaced in place; the returned array is the one passed in.
        for (int i = 0; i < points.length; i++) {
            android.graphics.Point point = points[i];

            points[i] = new android.graphics.Point();
            points[i].x = (int) Math.round(MathUtils.rotateX((float) point.x, (float) point.y, centerX, centerY, rotationAngle) - offsetX);
            points[i].y = (int) Math.round(MathUtils.rotateY((float) point.x, (float) point.y, centerX, centerY, rotationAngle) - offsetY);
        }

        return points;
    }

    /**
     * Diese Methode gibt ROI (Region of Interest) aus dem Bild raus anhand der Koordinaten
     *
     * @param width  Bildbreite
     * @param height Bildhöhe
     * @return ROI
     */
    public Rect getRect(int width, int height) {
        // The rect always starts at 0,0 and carries only the estimated output size.
        final android.graphics.Point[] coordinates = getScaledCoordinates(width, height);
        Rect croppedRect = new Rect();
        if (coordinates != null) {
            final PointF size = calculateCroppedImageSize(
                    width, height,
                    coordinates[0].x, coordinates[0].y,
                    coordinates[1].x, coordinates[1].y,
                    coordinates[2].x, coordinates[2].y,
                    coordinates[3].x, coordinates[3].y
            );
            croppedRect.set(0, 0, Math.round(size.x), Math.round(size.y));
        }
        return croppedRect;
    }

    /**
     * Edges: width runs from corner 0 to 1, width2 from corner 3 to 2, height from corner 0 to 3
     * and height2 from corner 1 to 2. Each coe is the longer over the shorter edge of an opposite
     * pair, so it is at least 1. Example: top 80, bottom 100, left and right 120 give coe1 1.25
     * and coe2 1, so the size is 100 by 150.
     */
    public PointF calculateCroppedImageSize(int screenWidth, int screenHeight,
                                          int left, int top, int right, int top2, int right2, int bottom,
                                          int left2, int bottom2) {
        double width = Math.sqrt((right - left) * (right - left) + (top2 - top) * (top2 - top));
        double width2 = Math.sqrt((left2 - right2) * (left2 - right2) + (bottom2 - bottom) * (bottom2 - bottom));

        double height = Math.sqrt((left2 - left) * (left2 - left) + (bottom2 - top) * (bottom2 - top));
        double height2 = Math.sqrt((right2 - right) * (right2 - right) + (bottom - top2) * (bottom - top2));

        double widthRate = width / width2;
        double heightRate = height / height2;
        double factor = 1.0;

        double coe1 = widthRate < 1.0 ? 1.0 / widthRate : widthRate;
        double coe2 = heightRate < 1.0 ? 1.0 / heightRate : heightRate;

        double widthNew = Math.max(width, width2) * coe2;
        double heightNew = Math.max(height, height2) * coe1;

        if (width > widthNew || width2 > widthNew || height > heightNew || height2 > heightNew) {
            if (widthNew > heightNew) {
                factor = screenWidth / widthNew;
            } else {
                factor = screenHeight / heightNew;
            }
        }

        // factor stays 1 unless an edge exceeds the new size; in that case the longer new side is
        // fitted to the screen.
        long finalWidth = Math.round(widthNew * factor);
        long finalHeight = Math.round(heightNew * factor);

        double rate = finalHeight / (float) finalWidth;
        double sqrt2 = Math.sqrt(2.0);
        // widthToHeightRatio is the longer horizontal edge over the shorter one. Continuing the
        // example, rate 1.5 and edge ratio 1.25 both fall in range, so finalHeight becomes
        // (int)(100 * sqrt 2) = 141.
        float widthToHeightRatio = (float) (Math.max(width, width2) / Math.min(width, width2));

        // Snap to the DIN A aspect ratio (1:sqrt(2)) when the result is close to it
        if (rate > sqrt2 && rate < 1.6f && widthToHeightRatio > 1.2f && widthToHeightRatio < 1.4f)
            finalHeight = (int) ((double) (finalWidth) * Math.sqrt(2.0));

        return new PointF((float)finalWidth, (float)finalHeight);
    }

    @Override
    public String toString() {
        return "CropParameters{"
                + "fx0=" + fx0 + ", fy0=" + fy0
                + ", fx1=" + fx1 + ", fy1=" + fy1
                + ", fx2=" + fx2 + ", fy2=" + fy2
                + ", fx3=" + fx3 + ", fy3=" + fy3
                + ", fwidth=" + fwidth + ", fheight=" + fheight + "}";
    }

    /**
     * True when the flag is set or the origin is AI or SET_AUTO.
     */
    public boolean isAutoCropApplied() {
        return autoCrop || origin == AI || origin == SET_AUTO;
    }

    /**
     * An AI or SET_AUTO origin never counts as reset, even after removeCrop, because removeCrop
     * leaves origin unchanged.
     */
    public boolean isCropReset() {
        return resetCrop && origin != AI && origin != SET_AUTO;
    }

    /**
     * Text label of an origin for analytics; values without a case, AI among them, give Unknown.
     */
    public static class OriginLabel implements LabelIdentifier {
        private @Origin int origin;

        public OriginLabel(@Origin int origin) {
            this.origin = origin;
        }

        @Override
        public String toString() {
            switch (origin) {
                case CropParameters.INITIALIZED:
                    return "Initialized";
                case CropParameters.SET_AUTO:
                    return "Used auto crop";
                case CropParameters.SET_USER:
                    return "Crop changed by user";
                case CropParameters.DISABLED:
                    return "Disabled";
                default:
                    return "Unknown";
            }
        }
    }
}
