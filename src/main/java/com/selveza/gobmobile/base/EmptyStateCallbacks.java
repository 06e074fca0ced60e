/*
 * Lets a listener react when the empty-state button is clicked.
 */
package com.selveza.gobmobile.base;

public interface EmptyStateCallbacks {

    void onEmptyStateButtonClicked();

}
