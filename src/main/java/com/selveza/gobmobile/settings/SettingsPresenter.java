package com.selveza.gobmobile.settings;

import android.content.Context;
import android.hardware.Camera;
import android.preference.PreferenceManager;

import com.selveza.gobmobile.R;

import de.torlalor.doxisafe.android.camera.CameraActivity;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.CameraUtils;

import java.util.List;

/**
 * Presenter of the settings entries in {@link SettingsContract}.
 * <p>
 * The camera resolution is stored under two names: its position in the camera's picture sizes
 * sorted largest first, under {@link CameraActivity#SETTING_RESOLUTION}, which the camera screen
 * reads, and its label (as CameraUtils.pictureSize2string writes it) under
 * kanzlei_settings_key_camera_resolution, which the settings entry shows.
 */
public class SettingsPresenter implements SettingsContract.Presenter {

    private static final String LOG_TAG = SettingsPresenter.class.getSimpleName();

    private final SettingsContract.View view;

    public SettingsPresenter(SettingsContract.View view) {
        this.view = view;
    }

    @Override
    public void start() {
        // nothing to prepare
    }

    @Override
    public void onFilterSettingsClicked() {
        view.showFilterDialog();
    }

    @Override
    public void info() {
        view.showInfoScreen();
    }

    @Override
    public void onCameraResolutionSettingsClicked() {
        Context context = view.getContext();
        if (context != null) {
            // -1 (nothing chosen yet) checks no entry.
            view.showCameraResolutionDialog(PreferenceManager.getDefaultSharedPreferences(context)
                    .getInt(CameraActivity.SETTING_RESOLUTION, -1));
        }
    }

    @Override
    public void onResolutionSelected(int position) {
        Context context = view.getContext();
        String resolutionName = resolutionName(position);
        if (context == null || resolutionName == null) {
            return;
        }
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putInt(CameraActivity.SETTING_RESOLUTION, position)
                .apply();
        KanzleiSettings.getInstance(context).setString(context, R.string.kanzlei_settings_key_camera_resolution, resolutionName);
        view.updateCameraResolutionSettingUI(resolutionName);
    }

    /**
     * Label of the back camera's picture size at the given position, in the same order as the
     * resolution dialog; null when the camera can't be opened or the position is out of range.
     */
    private String resolutionName(int position) {
        Camera camera = null;
        try {
            camera = CameraUtils.getCameraInstance(CameraUtils.getBackCameraId());
            if (camera == null) {
                return null;
            }
            List<Camera.Size> sizes = CameraUtils.getPictureSizes(camera);
            CameraUtils.sortSizesDescending(sizes);
            return position >= 0 && position < sizes.size() ? CameraUtils.pictureSize2string(sizes.get(position)) : null;
        } catch (Exception e) {
            Log.e(LOG_TAG, e.getMessage(), e);
            return null;
        } finally {
            if (camera != null) {
                camera.release();
            }
        }
    }
}
