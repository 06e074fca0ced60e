/*
 * Loggable that writes everything to Logcat only. Each level method forwards the tag, message and
 * throwable unchanged to the matching android.util.Log call. The typed set methods write one debug
 * line under the fixed tag KanzleiDebugLog instead of storing the value.
 */
package com.selveza.gobmobile.log;

import android.util.Log;

import de.torlalor.doxisafe.android.common.log.Loggable;

/**
 * Debug {@link android.util.Log} implementation of {@link Loggable}
 */
public class KanzleiDebugLog implements Loggable {

    /**
     * Tag for the key-value lines from the set methods; the level methods use the caller's tag.
     */
    private static final String LOG_TAG = "KanzleiDebugLog";

    @Override
    public void e(String tag, String message, Throwable tr) {
        // Levels map one to one onto Log, so filtering follows Logcat's own priority rules.
        Log.e(tag, message, tr);
    }

    @Override
    public void e(String tag, String message) {
        Log.e(tag, message);
    }

    @Override
    public void w(String tag, String message, Throwable tr) {
        Log.w(tag, message, tr);
    }

    @Override
    public void w(String tag, Throwable tr) {
        // Logs only the throwable, with no message.
        Log.w(tag, tr);
    }

    @Override
    public void w(String tag, String message) {
        Log.w(tag, message);
    }

    @Override
    public void i(String tag, String message, Throwable tr) {
        Log.i(tag, message, tr);
    }

    @Override
    public void i(String tag, String message) {
        Log.i(tag, message);
    }

    @Override
    public void d(String tag, String message, Throwable tr) {
        Log.d(tag, message, tr);
    }

    @Override
    public void d(String tag, String message) {
        Log.d(tag, message);
    }

    @Override
    public void v(String tag, String message, Throwable tr) {
        Log.v(tag, message, tr);
    }

    @Override
    public void v(String tag, String message) {
        Log.v(tag, message);
    }

    @Override
    public void setBool(String key, boolean value) {
        // Produces lines such as "wifi: true" for setBool("wifi", true); a null key prints as
        // null.
        Log.d(LOG_TAG, "" + key + ": " + value);
    }

    @Override
    public void setDouble(String key, double value) {
        Log.d(LOG_TAG, "" + key + ": " + value);
    }

    @Override
    public void setFloat(String key, float value) {
        Log.d(LOG_TAG, "" + key + ": " + value);
    }

    @Override
    public void setInt(String key, int value) {
        Log.d(LOG_TAG, "" + key + ": " + value);
    }

    @Override
    public void setLong(String key, long value) {
        Log.d(LOG_TAG, "" + key + ": " + value);
    }

    @Override
    public void setString(String key, String value) {
        Log.d(LOG_TAG, "" + key + ": " + value);
    }
}
