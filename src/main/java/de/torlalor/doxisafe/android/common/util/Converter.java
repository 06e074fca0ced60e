package de.torlalor.doxisafe.android.common.util;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversions for the screen.
 */
public abstract class Converter {

    /**
     * Converts density-independent pixels to whole pixels, rounded, e.g. 50 dp at density 2.0
     * gives 100 px.
     */
    public static int getPixelFromDeviceIndependentPixel(Context context, int dip) {
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dip,
                context.getResources().getDisplayMetrics());
        return Math.round(px);
    }
}
