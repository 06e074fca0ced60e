package com.selveza.gobmobile.base;

/**
 *  Activities should implement this to allow pages to change the up indicator
 */
public interface ActionBarCallbacks {
    /**
     * Pages call these to swap the up arrow and later restore the default one.
     */
    void setHomeAsUpIndicator(final int resId);

    void setDefaultHomeAsUpIndicator();
}
