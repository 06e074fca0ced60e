package de.torlalor.doxisafe.android.common.analytics;

/**
 * Label of an event tracking.
 */
public interface LabelIdentifier {
}
