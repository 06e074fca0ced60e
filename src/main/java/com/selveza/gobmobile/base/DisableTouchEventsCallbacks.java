/*
 * Single-method callback interface; callers invoke disableTouchEvents with no arguments and get no
 * result, and the implementer defines its effect.
 */
package com.selveza.gobmobile.base;

public interface DisableTouchEventsCallbacks {
    void disableTouchEvents();
}
