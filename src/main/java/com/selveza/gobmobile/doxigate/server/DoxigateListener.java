package com.selveza.gobmobile.doxigate.server;

public interface DoxigateListener {
    /**
     * Called if a request failed.
     */
    public void onFailure();
}
