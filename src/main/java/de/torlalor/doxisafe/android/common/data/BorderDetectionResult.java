/*
 * Result of a border detection: the corner points found, or null, and the method used, NO by
 * default.
 */
package de.torlalor.doxisafe.android.common.data;

import de.torlalor.doxisafe.android.common.enums.BorderDetectionMethod;

public class BorderDetectionResult {
    public android.graphics.Point[] pt;
    public BorderDetectionMethod method;

    public BorderDetectionResult() {
        pt = null;
        method = BorderDetectionMethod.NO;
    }
}
