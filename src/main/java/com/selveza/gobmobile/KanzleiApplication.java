/*
 * Starts the app: the base application starts first, then the log handler is chosen and the DCAL
 * service is set up. dbh gives other code the shared document database.
 */
package com.selveza.gobmobile;

import android.content.pm.ApplicationInfo;

import com.selveza.gobmobile.base.DatabaseHandler;
import com.selveza.gobmobile.dcal.DCALService;
import com.selveza.gobmobile.log.KanzleiDebugLog;
import com.selveza.gobmobile.log.KanzleiLog;

import de.torlalor.doxisafe.android.DoxisafeOcrApplication;
import de.torlalor.doxisafe.android.common.log.Log;

public class KanzleiApplication extends DoxisafeOcrApplication {
    /**
     * The app's document database.
     */
    public static DatabaseHandler dbh() {
        return DatabaseHandler.getInstance(context());
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // FLAG_DEBUGGABLE is a bit in flags. Debug builds log through KanzleiDebugLog and all
        // other builds through KanzleiLog.
        final boolean debuggable = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        Log.setHandler(debuggable ? new KanzleiDebugLog() : new KanzleiLog(this));
        DCALService.getInstance().init(this);
    }
}
