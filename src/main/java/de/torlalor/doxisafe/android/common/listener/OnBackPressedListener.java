package de.torlalor.doxisafe.android.common.listener;

/**
 * Single back-press callback whose boolean result goes back to the caller.
 */
public interface OnBackPressedListener {
    boolean onBackPressed();
}
