package com.selveza.gobmobile.base;

/**
 * Base interface that any view should implement.
 */
public interface BaseView<T> {

    /**
     * Attaches the presenter of type T to this view.
     */
    void setPresenter(T presenter);
}
