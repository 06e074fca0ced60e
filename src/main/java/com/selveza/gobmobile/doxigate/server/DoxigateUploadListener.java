package com.selveza.gobmobile.doxigate.server;

public interface DoxigateUploadListener extends DoxigateListener {

    /**
     * Called when document has been stored on Doxigate successfully.
     */
    public void onSuccess();
}
