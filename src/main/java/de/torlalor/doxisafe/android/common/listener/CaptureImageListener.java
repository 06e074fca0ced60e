package de.torlalor.doxisafe.android.common.listener;

/**
 * Lister whose methods are called when capturing image.
 */
public interface CaptureImageListener {
    
    /**
     * Show dialog for picking files.
     */
    void showFilePickerDialog();

    /**
     * Start camera activity for same fragment as caller.
     * @param enableFilterButton Enabled filter button.
     */
    void startCameraActivity(int enableFilterButton);
}
