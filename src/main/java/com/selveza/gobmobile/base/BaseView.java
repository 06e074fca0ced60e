package com.selveza.gobmobile.base;

import android.content.Context;

/**
 * Base interface that any view should implement.
 */
public interface BaseView {

    /**
     * The context the presenter works in, usually the activity itself.
     */
    Context getContext();
}
