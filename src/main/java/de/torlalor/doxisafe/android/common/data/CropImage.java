/*
 * Cuts a four-cornered region out of a bitmap, with the corners given in preview coordinates.
 * crop() first makes an RGB565 copy and returns it unchanged when the corners span the whole
 * preview. Otherwise it scales each corner by the ratio of bitmap size to preview size, passes the
 * corners to CibIpl.warpCrop and logs how long that took.
 */
package de.torlalor.doxisafe.android.common.data;

import android.graphics.Bitmap;

import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.imageprocessing.CibIpl;

import java.util.Locale;

/**
 * Diese Klasse ermöglicht den Zuschnitt eines Bildes.
 */
public class CropImage {
    private static final String loggerTag = "CropImage";

    private final android.graphics.Point topLeft, topRight, bottomLeft, bottomRight;
    private final int previewWidth, previewHeight;
    private Bitmap bitmap = null;

    /**
     * Corners arrive clockwise from top left, which differs from the order of the field
     * declarations.
     */
    public CropImage(Bitmap bitmap, int previewWidth, int previewHeight, android.graphics.Point topLeft, android.graphics.Point topRight, android.graphics.Point bottomRight, android.graphics.Point bottomLeft) {
        this.bitmap = bitmap;
        this.previewWidth = previewWidth;
        this.previewHeight = previewHeight;
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomLeft = bottomLeft;
        this.bottomRight = bottomRight;
    }

    /**
     * Prüft, ob der Zuschnitt des Bildes erforderlich ist.
     *
     * @return true-Zuschnitt des Bildes ist erforderlich, sonst nicht.
     */
    public boolean isCropNeeded() {
        // Any single coordinate off the full frame (0,0), (previewWidth,0),
        // (previewWidth,previewHeight), (0,previewHeight) means a crop is needed.
        if (topLeft.x != 0 || bottomLeft.x != 0 ||
                topLeft.y != 0 || topRight.y != 0 ||
                topRight.x != previewWidth || bottomRight.x != previewWidth ||
                bottomLeft.y != previewHeight || bottomRight.y != previewHeight) {
            return true;
        }
        return false;
    }

    /**
     * Führt den Zuschnitt des Bildes durch anhand der angegeben Koordinaten.
     *
     * @return Zugeschnittenes Bild
     */
    public Bitmap crop() {
        // A missing or recycled source gives null before any copy is tried.
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }
        // Conversion of bitmap to RGB565, if it is ARGB (e.g. from file)
        Bitmap croppedBitmap = bitmap.copy(Bitmap.Config.RGB_565, true);
        // Bitmap.copy gives null when the copy cannot be made.
        if (croppedBitmap == null) {
            return null;
        }
        if (!isCropNeeded()) {
            return croppedBitmap;
        }
        final int croppedWidth = croppedBitmap.getWidth();
        final int croppedHeight = croppedBitmap.getHeight();

        // Example: a 2000-pixel-wide bitmap under a 1000-pixel preview gives 2.0, so topRight.x
        // 951 becomes 1902; the int casts truncate toward zero.
        final float horizontalScale = (float) (croppedWidth) / (float) (previewWidth);
        final float verticalScale = (float) (croppedHeight) / (float) (previewHeight);

        int x0, x1, x2, x3;
        int y0, y1, y2, y3;

        x0 = (int) ((float) topLeft.x * horizontalScale);
        x1 = (int) ((float) topRight.x * horizontalScale);
        x2 = (int) ((float) bottomRight.x * horizontalScale);
        x3 = (int) ((float) bottomLeft.x * horizontalScale);

        y0 = (int) ((float) topLeft.y * verticalScale);
        y1 = (int) ((float) topRight.y * verticalScale);
        y2 = (int) ((float) bottomRight.y * verticalScale);
        y3 = (int) ((float) bottomLeft.y * verticalScale);

        long startTime = System.currentTimeMillis();
        // Corners go in clockwise from top left.
        Bitmap warp_bm = CibIpl.warpCrop(croppedBitmap, x0, y0, x1, y1, x2, y2, x3, y3, false);
        long endTime = System.currentTimeMillis();
        long procTime = endTime - startTime;
        // Formats milliseconds as seconds, for example 1234 becomes 1.234.
        String strTime = String.format(Locale.getDefault(), "%d.%03d", procTime / 1000, procTime % 1000);
        Log.i(loggerTag, "Crop processing time: " + strTime + " sec.");
        // A null or recycled result is only logged and is still returned.
        if (warp_bm == null || warp_bm.isRecycled()) {
            Log.w(loggerTag, "Crop operation returns empty image");
        }

        return warp_bm;
    }
}
