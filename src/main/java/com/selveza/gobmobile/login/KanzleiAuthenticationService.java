package com.selveza.gobmobile.login;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Exposes the binder of the {@link KanzleiAuthenticator} to the system's account manager.
 */
public class KanzleiAuthenticationService extends Service {

    private KanzleiAuthenticator authenticator;

    @Override
    public void onCreate() {
        authenticator = new KanzleiAuthenticator(this);
    }

    @Override
    public IBinder onBind(Intent intent) {
        return authenticator.getIBinder();
    }
}
