/*
 * Declares a single query that reports whether automatic upload is enabled.
 */
package de.torlalor.doxisafe.android.enhance.grid;

public interface AutoUploadCallbacks {

    boolean isAutoUploadEnabled();
}
