/*
 * Stores arbitrary objects in SharedPreferences as Gson JSON strings and reads them back by class.
 * One instance is kept per process: the first getComplexPreferences call fixes the preferences
 * file and mode, and later calls get that instance whatever they pass. putObject and removeObject
 * only stage changes on one shared editor, and nothing is saved until commit().
 */
package de.torlalor.doxisafe.android.common;

import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.exception.AndroidCheckedException;
import de.torlalor.doxisafe.android.common.log.Log;

public class ComplexPreferences {
    private static final String LOG_TAG = ComplexPreferences.class.getSimpleName();
    private static ComplexPreferences complexPreferences;
    private static final Gson GSON = new GsonBuilder().create();

    private SharedPreferences preferences = null;
    private SharedPreferences.Editor editor = null;

    private ComplexPreferences(String appName, int mode) {

        // A null or empty name falls back to a fixed preferences file name.
        if (appName != null && !appName.isEmpty()) {
            preferences = ContextProvidingApplication.context().getSharedPreferences(appName, mode);
        } else {
            preferences = ContextProvidingApplication.context().getSharedPreferences("scanimagestream", mode);
        }

        editor = preferences.edit();
    }

    public static ComplexPreferences getComplexPreferences(String name, int mode) {
        if (complexPreferences == null) {
            complexPreferences = new ComplexPreferences(name, mode);
        }

        return complexPreferences;
    }

    /**
     * An empty key is rejected with the checked exception; once committed, the JSON replaces any
     * value stored under that key.
     */
    public void putObject(final String key, @NonNull final Object object) throws AndroidCheckedException {
        if (key.isEmpty() || editor == null) {
            throw new AndroidCheckedException("Cannot put object to preferences. Key not specified correctly.");
        }

        editor.putString(key, GSON.toJson(object));
    }

    public void commit() {
        if (editor != null) {
            // commit() writes synchronously and blocks the calling thread until the disk write
            // ends.
            editor.commit();
        }
    }

    /**
     * Returns null when the key is missing or the stored JSON does not parse as the class; a parse
     * failure is logged, not thrown.
     */
    @Nullable
    public <T> T getObject(final String key, final Class<T> a) {
        if (key == null || a == null || preferences == null){
            return null;
        }

        T object = null;

        final String gson = preferences.getString(key, null);
        if (gson == null) {
            return null;
        } else {
            try {
                object = GSON.fromJson(gson, a);
            } catch (RuntimeException e) {
                Log.setString("a.getName()", a.getName());
                Log.e(LOG_TAG, e.getMessage(), e);
            }
        }
        return object;
    }

    public void removeObject(String key) {
        if (key == null || editor == null){
            return;
        }

        editor.remove(key);
    }

    public boolean contains(String key) {
        if (key == null || preferences == null) {
            return false;
        }
        // True for any stored key, even one whose value getObject cannot parse.
        if (preferences.contains(key)) {
            return true;
        }
        return false;
    }

}
