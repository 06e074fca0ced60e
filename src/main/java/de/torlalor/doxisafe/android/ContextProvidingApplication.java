/*
 * Application subclass that stores itself in a static field in onCreate so static code can get a
 * Context from context(), which returns null until then. is64bit is fixed once at class load, true
 * when the device reports any 64-bit ABI.
 */
package de.torlalor.doxisafe.android;

import android.app.Application;
import android.content.Context;
import android.os.Build;

import de.torlalor.doxisafe.android.common.CompatFileProvider;

public class ContextProvidingApplication extends Application {
    public static final boolean is64bit;

    static {
        boolean is64bitOs = false;
        // check if current OS if 64bit
        if (Build.SUPPORTED_64_BIT_ABIS.length > 0) is64bitOs = true;
        is64bit = is64bitOs;
    }

    protected static ContextProvidingApplication self;

    protected static ContextProvidingApplication self()
    {
        return self;
    }

    public static Context context() {
        return self();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        self = this;
        // Runs after self is assigned, so context() already returns this instance during the call.
        CompatFileProvider.init();
    }
}
