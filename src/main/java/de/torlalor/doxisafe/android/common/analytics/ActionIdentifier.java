package de.torlalor.doxisafe.android.common.analytics;

/**
 * Used to define the value of the action parameter of event trackings.
 *
 */
public interface ActionIdentifier {
}
