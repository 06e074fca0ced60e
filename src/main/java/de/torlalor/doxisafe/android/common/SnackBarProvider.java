package de.torlalor.doxisafe.android.common;

import android.view.View;

/**
 * Interfaces for classes that can provide Views for SnackBars.
 */
public interface SnackBarProvider {

    /**
     * @return View for SnackBars.
     */
    View getViewForSnackBar();
}
