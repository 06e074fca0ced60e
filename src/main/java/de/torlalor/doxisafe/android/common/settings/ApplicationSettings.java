/*
 * Reads user preferences from the application's default SharedPreferences through one eagerly
 * created instance. Each getter fetches the context from ContextProvidingApplication, turns a
 * string resource id into the preference key, and falls back to a given default or to a resource
 * default when the key is unset. Nothing is cached, so each call returns the value stored at that
 * moment.
 */
package de.torlalor.doxisafe.android.common.settings;

import android.content.Context;
import android.preference.PreferenceManager;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.R;
import de.torlalor.doxisafe.android.common.util.FileSizeUtil;
import de.torlalor.doxisafe.android.common.util.MeasureUtil;

import java.util.Set;

public class ApplicationSettings {

    private static ApplicationSettings sInstance = new ApplicationSettings();
    public static String LOG_TAG = "ApplicationSettings";

    private ApplicationSettings() {
    }

    public static ApplicationSettings getInstance() {
        return sInstance;
    }

    public FileSizeUtil.BYTE_UNIT_PREFIX getSizeMeasure() {
        final Context context = ContextProvidingApplication.context();
        // The stored text must exactly match a BYTE_UNIT_PREFIX constant name, or valueOf throws
        // IllegalArgumentException; an unset key yields SI.
        return FileSizeUtil.BYTE_UNIT_PREFIX.valueOf(PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.settings_general_appearance_byteunit_key), FileSizeUtil.BYTE_UNIT_PREFIX.SI.name()));
    }

    public MeasureUtil.MEASURE_UNIT getDistanceMeasure() {
        final Context context = ContextProvidingApplication.context();
        // The same rule applies here: the stored text must exactly match a MEASURE_UNIT constant
        // name, and an unset key yields METRIC.
        return MeasureUtil.MEASURE_UNIT.valueOf(PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(R.string.settings_general_appearance_measureunit_key), MeasureUtil.MEASURE_UNIT.METRIC.name()));
    }

    /**
     * resId identifies the key resource, not the value; the default is used as given.
     */
    public String getString(int resId, String defaultValue) {
        final Context context = ContextProvidingApplication.context();
        return PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(resId), defaultValue);
    }

    public boolean getBoolean(int keyId, int defaultValueId) {
        final Context context = ContextProvidingApplication.context();
        // The default comes from a boolean resource, so both the key and the fallback are resource
        // ids.
        return PreferenceManager.getDefaultSharedPreferences(context).getBoolean(context.getString(keyId), context.getResources().getBoolean(defaultValueId));
    }

    public int getInt(int keyId, int defaultValueId) {
        final Context context = ContextProvidingApplication.context();
        // The number is stored as a string. The integer resource default is turned into text and
        // parsed back: a resource value of 5 becomes "5" and then 5. Stored text that is not a
        // number throws NumberFormatException.
        return Integer.parseInt(PreferenceManager.getDefaultSharedPreferences(context).getString(context.getString(keyId), "" + context.getResources().getInteger(defaultValueId)));
    }

    public float getFloat(int keyId, float defaultValue) {
        final Context context = ContextProvidingApplication.context();
        return PreferenceManager.getDefaultSharedPreferences(context).getFloat(context.getString(keyId), defaultValue);
    }

    public long getLong(int keyId, long defaultValue) {
        final Context context = ContextProvidingApplication.context();
        return PreferenceManager.getDefaultSharedPreferences(context).getLong(context.getString(keyId), defaultValue);
    }

    public Set<String> getStringSet(int keyId, Set<String> defaultValue) {
        final Context context = ContextProvidingApplication.context();
        return PreferenceManager.getDefaultSharedPreferences(context).getStringSet(context.getString(keyId), defaultValue);
    }
}
