package com.selveza.gobmobile.base;

/**
 * Base interface that any presenter should implement.
 */
public interface BasePresenter {

    /**
     * you can start any necessary things do demonstrate your
     * presenter in here.
     */
    void start();
}
