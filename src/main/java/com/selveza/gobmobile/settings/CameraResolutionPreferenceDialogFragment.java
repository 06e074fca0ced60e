/*
 * Builds the camera-resolution picker, a list dialog whose rows are the camera's picture sizes,
 * largest first, with one row preselected and the choice reported to a CameraResolutionListener.
 * Dialog creation is inherited from KanzleiListPreferenceDialogFragment, and this class only
 * prepares its arguments.
 */
package com.selveza.gobmobile.settings;

import android.app.Dialog;
import android.hardware.Camera;
import android.os.Bundle;

import com.selveza.gobmobile.R;

import de.torlalor.doxisafe.android.common.fragment.dialog.SelectResolutionDialogFragment;
import de.torlalor.doxisafe.android.common.util.CameraUtils;

import java.util.ArrayList;
import java.util.List;

public class CameraResolutionPreferenceDialogFragment extends KanzleiListPreferenceDialogFragment {

    /**
     * rememberedSelectionIndex is passed through unchanged, so it must refer to the descending
     * order built here, not to the order the camera reports.
     */
    static CameraResolutionPreferenceDialogFragment createInstance(Camera camera, SelectResolutionDialogFragment.CameraResolutionListener callback, int rememberedSelectionIndex) {

        List<Camera.Size> enumeratedCameraResolutions = CameraUtils.getPictureSizes(camera);
        // The return value is not used, so the sort must act on the list itself. Labels are built
        // only after it, so label positions match size positions.
        CameraUtils.sortSizesDescending(enumeratedCameraResolutions);

        ArrayList<String> items = new ArrayList<>();
        for (int itteratedSizeIndex = 0; itteratedSizeIndex < enumeratedCameraResolutions.size(); itteratedSizeIndex++) {
            Camera.Size currentSize = enumeratedCameraResolutions.get(itteratedSizeIndex);
            // Each row label comes from pictureSize2string, and row i describes the i-th largest
            // size.
            items.add(CameraUtils.pictureSize2string(currentSize));
        }

        CameraResolutionPreferenceDialogFragment preferenceDialogFragment = new CameraResolutionPreferenceDialogFragment();
        preferenceDialogFragment.setArguments(items, rememberedSelectionIndex, R.string.kanzlei_camera_resolution);
        preferenceDialogFragment.setCallback(callback);

        return preferenceDialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {

        Dialog dialog = super.onCreateDialog(savedInstanceState);
        return dialog;
    }
}
