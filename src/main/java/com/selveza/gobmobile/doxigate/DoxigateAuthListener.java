/*
 * Callback for a Doxigate authentication attempt, reporting either success or that a second factor
 * is required.
 */
package com.selveza.gobmobile.doxigate;

import com.selveza.gobmobile.doxigate.server.DoxigateListener;

public interface DoxigateAuthListener extends DoxigateListener {
    void onSuccess();
    void on2FA();
}
