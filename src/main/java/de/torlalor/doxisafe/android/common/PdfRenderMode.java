package de.torlalor.doxisafe.android.common;

/**
 * Enum which supports different modes for pdf rendering.
 */

public enum PdfRenderMode {
    /**
     * Two rendering modes; the enum holds no data or behavior.
     */
    TOOLBOX,
    NATIVE
}
