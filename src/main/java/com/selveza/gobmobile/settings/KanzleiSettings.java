/*
 * A lazily created singleton around the default SharedPreferences, with typed getters and setters
 * keyed either by a string or by a string resource id. The Context passed on the first call
 * decides the preferences for the rest of the process, and later contexts are ignored. Writes use
 * apply, so the in-memory values change at once and reach disk asynchronously.
 */
package com.selveza.gobmobile.settings;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * Manages the app's default shared preferences.
 */
public class KanzleiSettings {

    private SharedPreferences preferences;
    private static KanzleiSettings sInstance;

    public static KanzleiSettings getInstance(Context context) {

        if (sInstance == null) {
            sInstance = new KanzleiSettings(context);
        }

        return sInstance;
    }

    private KanzleiSettings(Context context) {
        this.preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public boolean getBoolean(String key, boolean defaultValue) {

        return preferences.getBoolean(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {

        return preferences.getInt(key, defaultValue);
    }

    /**
     * The resource id is resolved to its string, and that string is the actual key; for example, a
     * resource whose text is "theme" stores the value under "theme".
     */
    public void setString(Context context, int idrescrouce, String value) {
        setString(context.getResources().getString(idrescrouce),value);
    }

    public void setString(String key, String value) {
        preferences.edit()
                .putString(key, value)
                .apply();
    }

    /**
     * Returns null when the key is absent, since no default is supplied; a value stored under the
     * key with another type makes getString throw ClassCastException.
     */
    public String getString(String key) {
        return preferences.getString(key, null);
    }

    public String getString(Context context, int idResource) {
        return getString(context.getResources().getString(idResource));
    }

    public void setBoolean(String key, boolean value) {
        preferences.edit()
                .putBoolean(key, value)
                .apply();
    }


    public void setBoolean(Context context, int idrescrouce, boolean value) {
        setBoolean(context.getResources().getString(idrescrouce),value);
    }

    public void setInt(String key, int value) {
        preferences.edit()
                .putInt(key, value)
                .apply();
    }
}
