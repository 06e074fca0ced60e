/*
 * Loggable that sends each message both to Logcat and to Firebase Crashlytics. Message methods add
 * the text to the Crashlytics log kept with the next report, then write it to Logcat. The
 * throwable overloads call the message overload first and then record the throwable as a non-fatal
 * exception. The typed set methods attach a custom key to reports and echo it to Logcat under the
 * fixed tag KanzleiLog.
 */
package com.selveza.gobmobile.log;

import android.content.Context;
import android.util.Log;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import de.torlalor.doxisafe.android.common.log.Loggable;

/**
 * Log implementation that writes to {@link android.util.Log} and Firebase Crashlytics.
 */
public class KanzleiLog implements Loggable {

    private static final String LOG_TAG = "KanzleiLog";

    /**
     * The context argument is not stored; every method reaches Crashlytics through its shared
     * instance.
     */
    public KanzleiLog(Context context) {
    }

    @Override
    public void e(String tag, String message, Throwable tr) {
        // Logging the message before recording the exception puts the text into the Crashlytics
        // log ahead of that exception's report.
        e(tag, message);
        FirebaseCrashlytics.getInstance().recordException(tr);
    }

    @Override
    public void e(String tag, String message) {
        final FirebaseCrashlytics fc = FirebaseCrashlytics.getInstance();
        fc.log(message);
        // Prefixing the empty string turns a null message into the text null, so Log never
        // receives a null string.
        Log.e(tag, "" + message);
    }

    @Override
    public void w(String tag, String message, Throwable tr) {
        w(tag, message);
        FirebaseCrashlytics.getInstance().recordException(tr);
    }

    @Override
    public void w(String tag, Throwable tr) {
        // This overload has no message, so nothing is added to the Crashlytics log; only Logcat
        // and the recorded exception get the throwable.
        Log.w(tag, tr);
        FirebaseCrashlytics.getInstance().recordException(tr);
    }

    @Override
    public void w(String tag, String message) {
        final FirebaseCrashlytics fc = FirebaseCrashlytics.getInstance();
        fc.log(message);
        Log.w(tag, "" + message);
    }

    @Override
    public void i(String tag, String message, Throwable tr) {
        i(tag, message);
        FirebaseCrashlytics.getInstance().recordException(tr);
    }

    @Override
    public void i(String tag, String message) {
        final FirebaseCrashlytics fc = FirebaseCrashlytics.getInstance();
        fc.log(message);
        Log.i(tag, "" + message);
    }

    @Override
    public void d(String tag, String message, Throwable tr) {
        d(tag, message);
        FirebaseCrashlytics.getInstance().recordException(tr);
    }

    @Override
    public void d(String tag, String message) {
        FirebaseCrashlytics fc = FirebaseCrashlytics.getInstance();
        fc.log(message);
        Log.d(tag, "" + message);
    }

    @Override
    public void v(String tag, String message, Throwable tr) {
        v(tag, message);
        FirebaseCrashlytics.getInstance().recordException(tr);
    }

    @Override
    public void v(String tag, String message) {
        FirebaseCrashlytics fc = FirebaseCrashlytics.getInstance();
        fc.log(message);
        Log.v(tag, "" + message);
    }

    @Override
    public void setBool(String key, boolean value) {
        // Crashlytics keeps the latest value per key, so calling again with the same key replaces
        // the earlier value on later reports.
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);
        Log.d(LOG_TAG, "" + key + ": " + value);
    }

    @Override
    public void setDouble(String key, double value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);

        Log.d(LOG_TAG, "" + key + ": " + value);
    }

    @Override
    public void setFloat(String key, float value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);

        Log.d(LOG_TAG, "" + key + ": " + value);
    }

    @Override
    public void setInt(String key, int value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);

        Log.d(LOG_TAG, "" + key + ": " + value);
    }

    @Override
    public void setLong(String key, long value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);

        Log.d(LOG_TAG, "" + key + ": " + value);
    }

    @Override
    public void setString(String key, String value) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value);

        Log.d(LOG_TAG, "" + key + ": " + value);
    }
}
