/*
 * Touch listener for the enhance image view; it turns off rotation and lets the image zoom further
 * out than the base class allows.
 */
package de.torlalor.doxisafe.android.enhance.pager.listener;

import android.content.Context;

import de.torlalor.doxisafe.android.common.listener.ImageViewTouchListener;

public class EnhanceImageViewTouchListener extends ImageViewTouchListener {

    private static final float MULTIPLIER_FOR_MIN_SCALE = 0.85f;

    public EnhanceImageViewTouchListener(Context context) {
        super(context, null);
        setRotationEnabled(false);
    }

    @Override
    protected void updateMinScale() {
        // The base class computes minScale first, and it is then scaled down, so 1.0 becomes 0.85.
        super.updateMinScale();
        minScale *= MULTIPLIER_FOR_MIN_SCALE;
    }

}
