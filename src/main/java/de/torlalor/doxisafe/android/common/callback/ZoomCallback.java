package de.torlalor.doxisafe.android.common.callback;

import android.graphics.Rect;

/**
 * This interface contains methods to zoom into or out of an image view.
 * 
 */
public interface ZoomCallback {

    /**
     * Gets region of image view to display.
     * 
     * @return Rect instance.
     */
    Rect getZoomRect();

    /**
     * Sets zoom level of image view.
     * 
     * @param zoomed
     *            true if view has been zoomed into.
     */
    void setZoom(boolean zoomed);
}
