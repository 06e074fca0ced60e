/*
 * Factory for a list dialog titled kanzlei_settings_color_color that shows the given strings with
 * one row preselected. It reports the choice through the CameraResolutionListener callback type.
 */
package com.selveza.gobmobile.settings;

import com.selveza.gobmobile.R;

import de.torlalor.doxisafe.android.common.fragment.dialog.SelectResolutionDialogFragment;

import java.util.ArrayList;

public class FabrePreferenceDialogFragment extends KanzleiListPreferenceDialogFragment {

    /**
     * preselect indexes into strings, and both are passed on unchanged to the inherited
     * setArguments.
     */
    static FabrePreferenceDialogFragment createInstance(ArrayList<String> strings, int preselect, SelectResolutionDialogFragment.CameraResolutionListener listener) {

        FabrePreferenceDialogFragment fabrePreferenceDialogFragment = new FabrePreferenceDialogFragment();
        fabrePreferenceDialogFragment.setArguments(strings, preselect, R.string.kanzlei_settings_color_color);
        fabrePreferenceDialogFragment.setCallback(listener);
        return fabrePreferenceDialogFragment;
    }
}
