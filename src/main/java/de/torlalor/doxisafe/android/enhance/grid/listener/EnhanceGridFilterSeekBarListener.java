/*
 * Extends the single-image seek bar listener so that one seek bar acts on many grid images at
 * once. The source image comes from the filter adapter, and when it is null both overrides do
 * nothing. Each override gathers target images from the selection callbacks, falling back to every
 * image in the contract when the selection is null. For each target it looks up the enhancement of
 * the filter method selected in the adapter. resetEnhancementStrength first moves the seek bar to
 * that enhancement and then writes the progress back. setEnhancementStrength writes the current
 * progress to each target.
 */
package de.torlalor.doxisafe.android.enhance.grid.listener;

import android.widget.RelativeLayout;
import android.widget.TextView;

import de.torlalor.doxisafe.android.common.callback.BackupCallback;
import de.torlalor.doxisafe.android.common.data.Enhancement;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.data.ScannedImageStreamContract;
import de.torlalor.doxisafe.android.common.util.EnhanceUtils;
import de.torlalor.doxisafe.android.common.view.StartPointSeekBar;
import de.torlalor.doxisafe.android.enhance.EnhanceCallbacks;
import de.torlalor.doxisafe.android.enhance.filters.FilterListAdapter;
import de.torlalor.doxisafe.android.enhance.pager.listener.EnhanceImageFilterSeekBarListener;

import java.util.ArrayList;
import java.util.List;

public class EnhanceGridFilterSeekBarListener extends EnhanceImageFilterSeekBarListener {
    /**
     * Supplies the images that seek bar changes apply to.
     */
    private final EnhanceCallbacks.Selection selectionCallbacks;


    public EnhanceGridFilterSeekBarListener(final ScannedImageStreamContract scannedImageStreamContract,
                                            final EnhanceCallbacks enhanceCallbacks,
                                            final BackupCallback backupCallback,
                                            final TextView enhanceTextValue,
                                            final StartPointSeekBar enhanceGridSeekBar,
                                            final TextView defaultValueText,
                                            final RelativeLayout seekBarContainer,
                                            final FilterListAdapter filterAdapter,
                                            final EnhanceCallbacks.Selection selectionCallbacks
    ) {
        super(scannedImageStreamContract, enhanceCallbacks, backupCallback, enhanceTextValue, enhanceGridSeekBar, defaultValueText, seekBarContainer, filterAdapter);

        this.selectionCallbacks = selectionCallbacks;
    }


    @Override
    protected void resetEnhancementStrength() {
        if (this.getSourceScannedImage() != null) {
            // The selected filter method position is the key used to find the matching enhancement
            // in each image.
            final int filterMethodPosition = this.filterAdapter.getSelectedMethod();

            List<ScannedImage> selectedImages = this.selectionCallbacks.getSelectedScannedImages();

            // Only null falls back to all images; an empty list leaves the loop with nothing to
            // do.
            if (selectedImages == null) {
                selectedImages = new ArrayList<ScannedImage>();

                // Copies images by index, so a contract size of 4 reads indices 0 to 3.
                for (int i = 0; i < this.scannedImageStreamContract.getSize(); i++) {
                    selectedImages.add(this.scannedImageStreamContract.getScannedImage(i));
                }
            }

            for (ScannedImage scannedImage : selectedImages) {
                // Null images are skipped instead of being looked up.
                if (scannedImage != null) {
                    final Enhancement enhancement = scannedImage.findEnhancement(filterMethodPosition);

                    // The seek bar is first set from this image's enhancement, and that progress
                    // is then stored back into the same enhancement.
                    EnhanceUtils.setSeekerProgress(enhancement, this.enhanceSeekBar, true);
                    EnhanceUtils.setEnhancementStrength(enhancement, this.enhanceSeekBar.getProgress(), this.enhanceSeekBar);
                }
            }
        }
    }

    @Override
    protected ScannedImage getSourceScannedImage() {
        // Comes from the filter adapter rather than one pager image, and gates both strength
        // overrides.
        return this.filterAdapter.getSourceScannedImageForFilters();
    }

    @Override
    protected void setEnhancementStrength() {
        if (this.getSourceScannedImage() != null) {
            final int filterMethodPosition = this.filterAdapter.getSelectedMethod();

            List<ScannedImage> selectedImages = this.selectionCallbacks.getSelectedScannedImages();

            // Same fallback as in resetEnhancementStrength: a null selection means every image in
            // the contract.
            if (selectedImages == null) {
                selectedImages = new ArrayList<ScannedImage>();

                for (int i = 0; i < this.scannedImageStreamContract.getSize(); i++) {
                    selectedImages.add(this.scannedImageStreamContract.getScannedImage(i));
                }
            }

            for (ScannedImage scannedImage : selectedImages) {
                if (scannedImage != null) {
                    final Enhancement enhancement = scannedImage.findEnhancement(filterMethodPosition);

                    // Every target gets the same value; progress 20 with three selected images
                    // stores 20 in each of their enhancements.
                    EnhanceUtils.setEnhancementStrength(enhancement, this.enhanceSeekBar.getProgress(), this.enhanceSeekBar);
                }
            }
        }
    }

}
