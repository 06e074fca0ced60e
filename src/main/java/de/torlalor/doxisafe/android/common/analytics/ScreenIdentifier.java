package de.torlalor.doxisafe.android.common.analytics;

/**
 * Used to define the screen value of written analytics messages.
 *
 */
public interface ScreenIdentifier {
}
