/*
 * Turns filter list events into changes to the enhancements of the selected images, made through
 * the stream contract. Every handler that changes state then refreshes the preview and the seek
 * bar listener, so both read the updated enhancements. Selecting a filter adds it by position.
 * When the filter adapter offers no source image, that filter replaces the selection's existing
 * enhancements. Removing one filter or resetting all works on the same selection.
 */
package de.torlalor.doxisafe.android.enhance.grid.listener;

import de.torlalor.doxisafe.android.common.data.ScannedImageStreamContract;
import de.torlalor.doxisafe.android.enhance.EnhanceCallbacks;
import de.torlalor.doxisafe.android.enhance.filters.FilterListAdapter;

public class EnhanceGridFilterListener implements FilterListAdapter.Listener {
    private final ScannedImageStreamContract scannedImageStreamContract;
    private final EnhanceCallbacks enhanceCallbacks;
    private final EnhanceGridFilterSeekBarListener enhanceGridFilterSeekBarListener;
    private final EnhanceCallbacks.Selection selectionCallbacks;
    private final FilterListAdapter filterListAdapter;

    public EnhanceGridFilterListener(
            final ScannedImageStreamContract scannedImageStreamContract,
            final EnhanceCallbacks enhanceCallbacks,
            final EnhanceGridFilterSeekBarListener enhanceGridFilterSeekBarListener,
            final EnhanceCallbacks.Selection selectionCallbacks,
            final FilterListAdapter filterListAdapter) {
        this.scannedImageStreamContract = scannedImageStreamContract;
        this.enhanceCallbacks = enhanceCallbacks;
        this.enhanceGridFilterSeekBarListener = enhanceGridFilterSeekBarListener;
        this.selectionCallbacks = selectionCallbacks;
        this.filterListAdapter = filterListAdapter;
    }

    @Override
    public void onFilterSelected(int position) {
        // Only this handler checks for a missing contract; without one it neither changes images
        // nor refreshes.
        if (this.scannedImageStreamContract != null) {

            // True when the filter adapter has a source image for its filters, in which case the
            // new filter is added on top of existing ones.
            final boolean originalIsSelected = (this.filterListAdapter.getSourceScannedImageForFilters() != null);

            // Without a source image for the filters, previous enhancements are removed first
            if (originalIsSelected) {
                this.scannedImageStreamContract.addEnhancement(position, this.selectionCallbacks.getSelectedScannedImages());
            } else {
                this.scannedImageStreamContract.removeEnhancements(this.selectionCallbacks.getSelectedScannedImages());
                this.scannedImageStreamContract.addEnhancement(position, this.selectionCallbacks.getSelectedScannedImages());
            }

            // The preview refresh comes after the contract change so that it shows the new
            // enhancement.
            enhanceCallbacks.refreshPreview();
            this.enhanceGridFilterSeekBarListener.refresh();
        }
    }

    @Override
    public void onFilterRemoved(int position) {
        // The position picks which enhancement to remove from each selected image.
        this.scannedImageStreamContract.removeEnhancement(position, this.selectionCallbacks.getSelectedScannedImages());
        this.enhanceCallbacks.refreshPreview();
        this.enhanceGridFilterSeekBarListener.refresh();
    }

    @Override
    public void onResetFilters() {
        // Removes every enhancement of the selected images before both views refresh.
        this.scannedImageStreamContract.removeEnhancements(this.selectionCallbacks.getSelectedScannedImages());
        this.enhanceCallbacks.refreshPreview();
        this.enhanceGridFilterSeekBarListener.refresh();
    }
}
