package de.torlalor.doxisafe.android.common.callback;

/**
 * This interface provides the callback for ActionMode.
 * 
 */
public interface ActionModeCallbacks {

    /**
     * Finishes the {@link ActionMode}.
     */
    void finishActionMode();

}
