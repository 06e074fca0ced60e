/*
 * Binds the strength slider to the enhancement of the filter currently selected in the filter
 * adapter, applied to the stream's current image. Dragging updates only the value label; releasing
 * the slider writes the value into the enhancement, then calls backup and refreshes the preview. A
 * click resets the enhancement to its default strength and turns the auto label green, while a
 * manual change turns it white. refresh() decides whether the control layout is shown and sets the
 * slider's range for the selected method. Every image lookup goes through getSourceScannedImage,
 * which subclasses may override.
 */
package de.torlalor.doxisafe.android.enhance.pager.listener;

import android.content.Context;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.app.scan.R;
import de.torlalor.doxisafe.android.common.callback.BackupCallback;
import de.torlalor.doxisafe.android.common.data.Enhancement;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.data.ScannedImageStreamContract;
import de.torlalor.doxisafe.android.common.util.EnhanceUtils;
import de.torlalor.doxisafe.android.common.view.StartPointSeekBar;
import de.torlalor.doxisafe.android.enhance.EnhanceCallbacks;
import de.torlalor.doxisafe.android.enhance.filters.FilterListAdapter;

public class EnhanceImageFilterSeekBarListener implements StartPointSeekBar.OnSeekBarChangeListener, View.OnClickListener {

    /**
     * Taken from the application rather than from the views, and used only to resolve colours.
     */
    protected final Context context;
    protected final ScannedImageStreamContract scannedImageStreamContract;
    protected final FilterListAdapter filterAdapter;
    private final BackupCallback backupCallback;
    private final EnhanceCallbacks enhanceCallbacks;
    /**
     * Its colour shows the state: green after a reset to the default, white after a manual change.
     */
    private TextView seekBarActionAutoTextView;
    private TextView seekBarCurrentValueTextView;
    protected StartPointSeekBar enhanceSeekBar;
    /**
     * Container that refresh() shows or hides as a whole.
     */
    private RelativeLayout enhancementControlLayout;

    public EnhanceImageFilterSeekBarListener(
            ScannedImageStreamContract scannedImageStreamContract,
            EnhanceCallbacks enhanceCallbacks,
            BackupCallback backupCallback,
            TextView seekBarActionAutoTextView,
            StartPointSeekBar enhanceSeekBar,
            TextView seekBarCurrentValueTextView,
            RelativeLayout enhancementControlLayout,
            FilterListAdapter filterAdapter
    ) {
        this.filterAdapter = filterAdapter;
        this.scannedImageStreamContract = scannedImageStreamContract;
        this.enhanceCallbacks = enhanceCallbacks;
        this.backupCallback = backupCallback;
        this.seekBarActionAutoTextView = seekBarActionAutoTextView;
        this.enhanceSeekBar = enhanceSeekBar;
        this.seekBarCurrentValueTextView = seekBarCurrentValueTextView;
        this.enhancementControlLayout = enhancementControlLayout;
        this.context = ContextProvidingApplication.context();
    }

    /**
     * Runs on every step of a drag and only touches the labels, so the image is not changed until
     * the touch ends.
     */
    public void onProgressChanged(StartPointSeekBar seekBar, int newProgress) {
        seekBarCurrentValueTextView.setText(String.valueOf(newProgress));

        seekBarActionAutoTextView.setTextColor(context.getResources().getColor(android.R.color.white));
    }

    public void onStopTrackingTouch(StartPointSeekBar seekBar, int newProgress) {

        // setEnhancementStrength reads enhanceSeekBar.getProgress() instead of newProgress, so the
        // final value is set on the bar first.
        enhanceSeekBar.setProgress(newProgress);

        setEnhancementStrength();

        // Backup runs after the strength is written, so anything it stores includes the new value.
        backupCallback.backup();
        enhanceCallbacks.refreshPreview();

        seekBarCurrentValueTextView.setText(String.valueOf(newProgress));
        seekBarActionAutoTextView.setTextColor(context.getResources().getColor(android.R.color.white));
    }

    /**
     * Nothing happens at touch start; the value is applied only in onStopTrackingTouch.
     */
    public void onStartTrackingTouch(StartPointSeekBar seekBar, int progress) {

    }

    @Override
    public void onClick(View v) {

        // The reset moves the slider itself, so the label below reads the value back from the
        // slider.
        resetEnhancementStrength();
        backupCallback.backup();
        enhanceCallbacks.refreshPreview();

        seekBarCurrentValueTextView.setText(String.valueOf(enhanceSeekBar.getProgress()));
        seekBarActionAutoTextView.setTextColor(context.getResources().getColor(R.color.cib_green_olive));
    }

    /**
     * Must run after the selected filter or the image's enhancements change, because visibility
     * and range both depend on them.
     */
    public void refresh() {
        ScannedImage scannedImage = getSourceScannedImage();
        if (scannedImage == null) {
            enhancementControlLayout.setVisibility(View.GONE);
            return;
        }

        int selectedFilterMethod = filterAdapter.getSelectedMethod();

        // the strength control is only shown for selected methods backed by an adjustable enhancement
        Enhancement enhancement = scannedImage.findEnhancement(selectedFilterMethod);
        // The control is hidden in these cases: the selected method has no enhancement on the
        // image; the method is 0, 13, 14 or 15; or the image holds none of enhancements 5, 2, 1,
        // 3, 9, 11 and 12. Example: with method 13 selected, the control stays hidden even when
        // the image has that enhancement.
        if (enhancement == null ||
                selectedFilterMethod == 0 ||
                selectedFilterMethod == 13 ||
                selectedFilterMethod == 14 ||
                selectedFilterMethod == 15 ||
                (
                        !scannedImage.containsEnhancement(5) &&
                                !scannedImage.containsEnhancement(2) &&
                                !scannedImage.containsEnhancement(1) &&
                                !scannedImage.containsEnhancement(3) &&
                                !scannedImage.containsEnhancement(9) &&
                                !scannedImage.containsEnhancement(11) &&
                                !scannedImage.containsEnhancement(12)
                )
        ) {
            enhancementControlLayout.setVisibility(View.GONE);
            return;
        }

        // The range is set for the method before the enhancement's value is placed on the slider.
        // The false flag differs from the true flag used when resetting.
        EnhanceUtils.setupSeekBar(enhanceSeekBar, selectedFilterMethod);
        EnhanceUtils.setSeekerProgress(
                enhancement,
                enhanceSeekBar,
                false
        );
        seekBarCurrentValueTextView.setText(String.valueOf(enhanceSeekBar.getProgress()));

        enhancementControlLayout.setVisibility(View.VISIBLE);
    }

    /**
     * Passes true so the slider moves to its reset position, then writes that same progress back
     * into the enhancement, which keeps slider and image in step. With no current image, nothing
     * happens.
     */
    protected void resetEnhancementStrength() {
        final ScannedImage scannedImage = getSourceScannedImage();
        if (scannedImage != null) {
            final Enhancement enhancement = scannedImage.findEnhancement(filterAdapter.getSelectedMethod());
            EnhanceUtils.setSeekerProgress(
                    enhancement,
                    enhanceSeekBar,
                    true
            );
            EnhanceUtils.setEnhancementStrength(
                    enhancement,
                    enhanceSeekBar.getProgress(),
                    enhanceSeekBar
            );
        }
    }

    /**
     * Stores the slider's current progress in the enhancement of the selected method; with no
     * current image, nothing happens.
     */
    protected void setEnhancementStrength() {
        final ScannedImage scannedImage = getSourceScannedImage();
        if (scannedImage != null) {
            EnhanceUtils.setEnhancementStrength(
                    scannedImage.findEnhancement(filterAdapter.getSelectedMethod()),
                    enhanceSeekBar.getProgress(),
                    enhanceSeekBar
            );
        }
    }

    protected ScannedImage getSourceScannedImage() {
        return scannedImageStreamContract.getCurrentImage();
    }

}
