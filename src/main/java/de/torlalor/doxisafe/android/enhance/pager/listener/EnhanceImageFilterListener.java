/*
 * Forwards filter-list events to the current image of the stream contract. Each event changes that
 * image's enhancements first, then refreshes the preview and the strength seek-bar, so the slider
 * is rebuilt against the new state of the image.
 */
package de.torlalor.doxisafe.android.enhance.pager.listener;

import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.data.ScannedImageStreamContract;
import de.torlalor.doxisafe.android.enhance.EnhanceCallbacks;
import de.torlalor.doxisafe.android.enhance.filters.FilterListAdapter;

public class EnhanceImageFilterListener implements FilterListAdapter.Listener {

    private final EnhanceCallbacks enhanceCallbacks;
    private final ScannedImageStreamContract scannedImageStreamContract;
    private final EnhanceImageFilterSeekBarListener enhanceImageFilterSeekBarListener;

    public EnhanceImageFilterListener(final ScannedImageStreamContract scannedImageStreamContract,
                                      final EnhanceCallbacks enhanceCallbacks,
                                      final EnhanceImageFilterSeekBarListener enhanceImageFilterSeekBarListener) {
        this.scannedImageStreamContract = scannedImageStreamContract;
        this.enhanceCallbacks = enhanceCallbacks;
        this.enhanceImageFilterSeekBarListener = enhanceImageFilterSeekBarListener;
    }

    @Override
    public void onFilterSelected(int filterMethod) {
        // With no stream contract, a selection does nothing at all: no enhancement is added and
        // neither view is refreshed.
        if (scannedImageStreamContract != null) {
            ScannedImage currentImage = scannedImageStreamContract.getCurrentImage();
            scannedImageStreamContract.addEnhancement(filterMethod, currentImage);
            // These refreshes must come after the image is changed, because the seek-bar refresh
            // reads the adapter's selected method and looks up its enhancement on the image.
            enhanceCallbacks.refreshPreview();
            enhanceImageFilterSeekBarListener.refresh();
        }
    }

    @Override
    public void onFilterRemoved(int filterMethod) {
        ScannedImage currentImage = scannedImageStreamContract.getCurrentImage();
        scannedImageStreamContract.removeEnhancement(filterMethod, currentImage);
        enhanceCallbacks.refreshPreview();
        enhanceImageFilterSeekBarListener.refresh();
    }

    @Override
    public void onResetFilters() {
        ScannedImage currentImage = scannedImageStreamContract.getCurrentImage();
        // Clears every enhancement of the current image rather than only one method. The following
        // refresh then decides again whether the strength control stays visible.
        scannedImageStreamContract.removeEnhancements(currentImage);
        enhanceCallbacks.refreshPreview();
        enhanceImageFilterSeekBarListener.refresh();
    }


}
