package com.selveza.gobmobile;

import android.app.Activity;

import com.selveza.gobmobile.base.ThemesUtils;

/**
 * Applies the chosen theme (light or dark, stored by {@link ThemesUtils}) to the app's screens.
 */
public abstract class KanzleiThemesUtils extends ThemesUtils {

    /**
     * Tag of the scan process screen, which has a theme of its own.
     */
    private static final String TAG_SCAN_PROCESS = "KanzleiScanProcessActivity";

    /**
     * Sets the light or dark theme. Must be called before super.onCreate of the activity.
     */
    public static void setThemeToActivity(Activity activity) {
        activity.setTheme(isLighterTheme() ? R.style.KanzleiTheme_Light : R.style.KanzleiTheme_Dark);
    }

    /**
     * Sets the light or dark variant of the theme of the screen given by its tag (the simple class
     * name); screens without a theme of their own get the app theme.
     */
    public static void setThemeToActivity(String tag, Activity activity) {
        if (TAG_SCAN_PROCESS.equals(tag)) {
            activity.setTheme(isLighterTheme() ? R.style.KanzleiTheme_Light_Scan : R.style.KanzleiTheme_Dark_Scan);
        } else {
            setThemeToActivity(activity);
        }
    }
}
