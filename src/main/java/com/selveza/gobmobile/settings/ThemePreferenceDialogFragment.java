package com.selveza.gobmobile.settings;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import com.selveza.gobmobile.KanzleiThemesUtils;
import com.selveza.gobmobile.R;

import de.torlalor.doxisafe.android.common.fragment.dialog.SelectResolutionDialogFragment;

import java.util.ArrayList;

/**
 * Lets the user choose the light or the dark theme. The choice is stored for
 * {@link KanzleiThemesUtils} and, as its label, under kanzlei_settings_key_theme; then the screen
 * is recreated in the new theme.
 */
public class ThemePreferenceDialogFragment extends KanzleiListPreferenceDialogFragment
        implements SelectResolutionDialogFragment.CameraResolutionListener {

    private static final int LIGHT_INDEX = 0;

    private static final int DARK_INDEX = 1;

    static ThemePreferenceDialogFragment createInstance(Context context) {
        ArrayList<String> themes = new ArrayList<>();
        themes.add(context.getString(R.string.kanzlei_settings_theme_light));
        themes.add(context.getString(R.string.kanzlei_settings_theme_dark));

        ThemePreferenceDialogFragment dialogFragment = new ThemePreferenceDialogFragment();
        dialogFragment.setArguments(themes, KanzleiThemesUtils.isLighterTheme() ? LIGHT_INDEX : DARK_INDEX, R.string.kanzlei_settings_theme);
        return dialogFragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // Set here rather than in createInstance, so a recreated dialog reports its choice too.
        setCallback(this);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onResolutionSelected(int position) {
        Activity activity = getActivity();
        if (activity == null) {
            return;
        }
        boolean light = position == LIGHT_INDEX;
        KanzleiThemesUtils.switchTo(light ? KanzleiThemesUtils.LIGHT : KanzleiThemesUtils.DARK);
        KanzleiSettings.getInstance(activity).setString(activity, R.string.kanzlei_settings_key_theme,
                activity.getString(light ? R.string.kanzlei_settings_theme_light : R.string.kanzlei_settings_theme_dark));
        activity.recreate();
    }
}
