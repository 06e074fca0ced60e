/*
 * Given a camera's stream configuration map, maximum width and height, and display size, an
 * implementation returns the chosen sizes as CameraContextParameters.
 */
package de.torlalor.doxisafe.android.camera2.strategy;

import android.hardware.camera2.params.StreamConfigurationMap;
import android.util.Size;

public interface Strategy {
    CameraContextParameters execute(StreamConfigurationMap config,
                                    int maxWidthDimension,
                                    int maxHeightDimension,
                                    Size displaySize);
}
