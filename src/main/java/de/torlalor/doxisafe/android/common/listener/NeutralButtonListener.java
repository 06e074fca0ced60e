/*
 * Single no-argument callback for a press of a neutral button.
 */
package de.torlalor.doxisafe.android.common.listener;

public interface NeutralButtonListener {
    void onNeutralButtonPressed();
}
