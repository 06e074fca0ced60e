/*
 * Callbacks for enhance panels: redraw the preview, and supply the currently selected scanned
 * images.
 */
package de.torlalor.doxisafe.android.enhance;

import de.torlalor.doxisafe.android.common.data.ScannedImage;

import java.util.List;

public interface EnhanceCallbacks {
    void refreshPreview();

    interface Selection {
        List<ScannedImage> getSelectedScannedImages();
    }
}
