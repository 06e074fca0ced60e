package com.selveza.gobmobile;

import de.torlalor.doxisafe.android.common.activity.RuntimePermissionsActivity;

/**
 * Base of the app's main screens. The app keeps its documents in its own storage, so no permission
 * is demanded up front; the camera permission is requested when the camera is started.
 */
public abstract class KanzleiRuntimePermissionsActivity extends RuntimePermissionsActivity {

    public KanzleiRuntimePermissionsActivity() {
        this.requiredPermissions = new String[]{};
    }
}
