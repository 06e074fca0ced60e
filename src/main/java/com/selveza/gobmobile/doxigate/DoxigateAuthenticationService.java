/*
 * A bound service that creates one DoxigateAuthenticator when the service is created and returns
 * that authenticator's binder to every client that binds.
 */
package com.selveza.gobmobile.doxigate;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class DoxigateAuthenticationService extends Service {

    private DoxigateAuthenticator doxigateAuthenticator;

    @Override
    public void onCreate() {
        doxigateAuthenticator = new DoxigateAuthenticator(this);
    }

    @Override
    public void onDestroy() {

    }

    @Override
    public IBinder onBind(Intent intent) {
        return doxigateAuthenticator.getIBinder();
    }
}
