/*
 * Stores the chosen theme as an int in the PROFILE_PREFERENCES preferences file under
 * PROFILE_APP_THEME_2, using the application context. getTheme returns DEFAULT when nothing is
 * stored.
 */
package com.selveza.gobmobile.base;

import android.content.SharedPreferences;

import androidx.annotation.IntDef;

import de.torlalor.doxisafe.android.ContextProvidingApplication;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * Reads and switches the theme of the app.
 */
public abstract class ThemesUtils
{
    private static final String PROFILE_PREFERENCES = "PROFILE_PREFERENCES";
    private static final String PROFILE_APP_THEME_2 = "PROFILE_APP_THEME_2";

    public static final int DEFAULT = 0;

    public static final int DARK = 1;

    public static final int LIGHT = 2;

    public static int getTheme()
    {
        // Mode 0 is Context.MODE_PRIVATE.
        return ContextProvidingApplication.context().getSharedPreferences(PROFILE_PREFERENCES, 0).getInt(PROFILE_APP_THEME_2, DEFAULT);
    }

    public static void switchTo(@THEME int theme)
    {
        SharedPreferences sharedPreferences = ContextProvidingApplication.context().getSharedPreferences(PROFILE_PREFERENCES, 0);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(PROFILE_APP_THEME_2, theme);
        editor.apply();
    }

    public static boolean isLighterTheme()
    {
        // DEFAULT counts as lighter, so only an explicit DARK returns false.
        return getTheme() != DARK;
    }

    /**
     * The source-only IntDef lets lint limit switchTo arguments to these three constants; switchTo
     * itself does no checking at runtime.
     */
    @IntDef({DARK, LIGHT, DEFAULT})
    @Retention(RetentionPolicy.SOURCE)
    public @interface THEME
    {
    }
}
