package de.torlalor.doxisafe.android.common.analytics;

/**
 * Used to define the category value in event trackings.
 *
 */
public interface CategoryIdentifier {
}
