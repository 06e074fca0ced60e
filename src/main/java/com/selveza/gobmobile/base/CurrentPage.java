package com.selveza.gobmobile.base;

/**
 * Single-method interface exposing the current page number.
 */
public interface CurrentPage
{
    /**
     * Gets the current page
     *
     * @return the current page
     */
    int getCurrentPage();
}
