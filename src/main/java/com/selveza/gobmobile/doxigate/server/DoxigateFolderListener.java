package com.selveza.gobmobile.doxigate.server;

import com.selveza.gobmobile.doxigate.gson.DoxigateFolder;

import java.util.List;

public interface DoxigateFolderListener extends DoxigateListener {

    /**
     * Returns list of folders which are on Doxigate.
     */
    public void onFoldersLoaded(List<DoxigateFolder> folders);

}
