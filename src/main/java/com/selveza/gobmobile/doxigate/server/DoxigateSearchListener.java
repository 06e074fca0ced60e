package com.selveza.gobmobile.doxigate.server;

import com.selveza.gobmobile.doxigate.gson.DoxigateFolder;

import java.util.List;

public interface DoxigateSearchListener extends DoxigateListener {

    /**
     * Returns list of folders which were found on Doxigate.
     */
    public void onFoldersLoaded(List<DoxigateFolder> folders);
}
