/*
 * Checks three CibIpl bitmap operations on Robolectric's Android bitmaps: grayscale conversion,
 * cropping a quadrilateral to an upright rectangle, and rotation. Each test builds small bitmaps
 * of known colours with filled() and checks sizes and chosen pixels.
 */
package de.torlalor.imageprocessing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import android.graphics.Bitmap;
import android.graphics.Color;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CibIplTest {
    private static Bitmap filled(int width, int height, int color) {
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        return bitmap;
    }

    @Test
    public void grayscaleMakesEveryPixelGrey() {
        Bitmap colours = filled(3, 2, Color.RED);
        colours.setPixel(1, 0, Color.GREEN);
        colours.setPixel(2, 1, Color.BLUE);

        Bitmap grey = CibIpl.convertToGrayscale(colours, 0);

        for (int y = 0; y < 2; y++) {
            for (int x = 0; x < 3; x++) {
                int pixel = grey.getPixel(x, y);
                assertEquals(Color.red(pixel), Color.green(pixel));
                assertEquals(Color.red(pixel), Color.blue(pixel));
            }
        }
        // Red and green must give different greys, so a result that sets every pixel to one grey
        // fails here.
        assertNotEquals(grey.getPixel(0, 0), grey.getPixel(1, 0));
    }

    @Test
    public void aCropOfAQuadrilateralGivesTheRectanglesSizeAndContent() {
        Bitmap page = filled(100, 80, Color.RED);
        for (int y = 10; y < 40; y++) {
            for (int x = 10; x < 60; x++) {
                page.setPixel(x, y, Color.BLUE);
            }
        }
        // Corners go as x, y pairs from the top left, clockwise; this box from (10,10) to (60,40)
        // gives 50 x 30, exactly the blue block at x 10..59, y 10..39, so no red may show.
        Bitmap rectangle = CibIpl.warpCrop(page, 10, 10, 60, 10, 60, 40, 10, 40, false);
        assertEquals(50, rectangle.getWidth());
        assertEquals(30, rectangle.getHeight());
        for (int y = 0; y < 30; y++) {
            for (int x = 0; x < 50; x++) {
                assertEquals(Color.BLUE, rectangle.getPixel(x, y));
            }
        }

        // A tilted quadrilateral: as wide as its top edge (160 x 20 -> 161), as high as its sides.
        Bitmap tilted = CibIpl.warpCrop(filled(200, 150, Color.WHITE), 20, 10, 180, 30, 170, 140, 30, 120, false);
        assertEquals(161, tilted.getWidth());
        // Both sides run 10 across and 110 down, about 110.45 long, giving 110; the bottom edge,
        // about 141.4, would give a different width than the top.
        assertEquals(110, tilted.getHeight());
    }

    @Test
    public void rotateTurnsClockwise() {
        Bitmap page = filled(4, 2, Color.WHITE);
        page.setPixel(0, 0, Color.BLACK);

        // Turned clockwise, the 4 x 2 page becomes 2 x 4 and its top-left pixel moves to (new
        // width - 1, 0) = (1, 0); counter-clockwise it would land at (0, 3).
        Bitmap turned = CibIpl.rotate(page, 90);

        assertEquals(2, turned.getWidth());
        assertEquals(4, turned.getHeight());
        assertEquals(Color.BLACK, turned.getPixel(1, 0));
        assertEquals(Color.WHITE, turned.getPixel(0, 0));
    }
}
