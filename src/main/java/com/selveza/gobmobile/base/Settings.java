/*
 * Singleton over the app's default SharedPreferences, created on first use from the context that
 * ContextProvidingApplication provides. Each accessor resolves a string resource id to the
 * preference key and reads or writes that key. Missing booleans read as true and missing strings
 * as null.
 */
package com.selveza.gobmobile.base;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.StringRes;

import com.selveza.gobmobile.R;

import de.torlalor.doxisafe.android.ContextProvidingApplication;

public class Settings
{
    private static Settings sInstance;
    private SharedPreferences preferences;

    public Settings()
    {
        preferences = PreferenceManager.getDefaultSharedPreferences(getContext());
    }

    public static Settings getInstance()
    {
        if (sInstance == null)
        {
            sInstance = new Settings();
        }
        return sInstance;
    }

    /**
     * A missing value reads as "0"; AI cropping is on only when the stored string equals the value
     * of CroppingMethod.AI.
     */
    public boolean croppingWithIAEnabled()
    {
        String cropping = getContext().getString(R.string.kanzlei_settings_scan_cropping_method_key);

        String value = preferences.getString(cropping, "0");
        return value.equals(CroppingMethod.AI.getValue());
    }


    private Context getContext()
    {
        return ContextProvidingApplication.context();
    }

    public boolean getBoolean(@StringRes int id)
    {
        String setting = getContext().getString(id);
        return preferences.getBoolean(setting, true);
    }

    public String getString(@StringRes int id)
    {
        String setting = getContext().getString(id);
        return preferences.getString(setting, null);
    }

    public void setBoolean(@StringRes int id, boolean isChecked)
    {
        String setting = getContext().getString(id);

        preferences.edit().putBoolean(setting, isChecked).apply();
    }
}
