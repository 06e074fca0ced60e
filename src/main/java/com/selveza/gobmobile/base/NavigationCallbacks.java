/*
 * Lets a host set and read the current tab, page and hits.
 */
package com.selveza.gobmobile.base;

public interface NavigationCallbacks {

    void setTab(int tab);
    void setPage(int page);
    int getCurrentTab();
    int getCurrentHit(int page);
    int getPage();

}
