package com.selveza.gobmobile.settings;

import com.selveza.gobmobile.base.BasePresenter;
import com.selveza.gobmobile.base.BaseView;

import de.torlalor.doxisafe.android.common.fragment.dialog.SelectResolutionDialogFragment;

/**
 * Pairs the settings screen with its presenter for the entries that open a dialog or another
 * screen: filter colour, camera resolution and info.
 */
public class SettingsContract {

    public interface View extends BaseView {

        void showInfoScreen();

        /**
         * Shows the camera's picture sizes, largest first, with the given position checked.
         */
        void showCameraResolutionDialog(int selectedIndex);

        void showFilterDialog();

        /**
         * Shows the chosen camera resolution in its settings entry.
         */
        void updateCameraResolutionSettingUI(String resolutionName);
    }

    /**
     * The presenter also receives the choice of the camera resolution dialog.
     */
    public interface Presenter extends BasePresenter, SelectResolutionDialogFragment.CameraResolutionListener {

        void onFilterSettingsClicked();

        void info();

        void onCameraResolutionSettingsClicked();
    }
}
