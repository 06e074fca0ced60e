package de.torlalor.doxisafe.android.common.callback;

import de.torlalor.doxisafe.android.common.activity.RuntimePermissionsActivity;

/**
 * Used for communicating with RuntimePermissionsActivity.
 */
public interface RuntimePermissionsObservable {
    /**
     * Sets a RuntimePermissionObserver which will be triggered from onRequestPermissionResult()
     * @param requestCode of observer.
     * @param observer which should be registered.
     */
    void registerRuntimePermissionObserver(int requestCode, RuntimePermissionsActivity.RuntimePermissionsObserver observer);

    /**
     * Notifies the registered observer with given request code if present.
     * @param requestCode of observer.
     */
    void notifyRuntimePermissionObservers(int requestCode);
}
