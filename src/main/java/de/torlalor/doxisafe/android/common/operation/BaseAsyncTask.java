/*
 * Base for background tasks that return an Integer outcome; FAILED, CANCELED and COMPLETED are its
 * codes, and the source-only STATE annotation restricts int values to them for lint checks.
 */
package de.torlalor.doxisafe.android.common.operation;

import android.os.AsyncTask;

import androidx.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public abstract class BaseAsyncTask extends AsyncTask<Void, Void, Integer>
{
    public static final int FAILED = -1;
    protected static final int CANCELED = 0;
    protected static final int COMPLETED = 1;

    @IntDef({FAILED, CANCELED, COMPLETED})
    @Retention(RetentionPolicy.SOURCE)
    public @interface STATE {}
}
