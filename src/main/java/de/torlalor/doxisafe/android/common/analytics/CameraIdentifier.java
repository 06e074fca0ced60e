package de.torlalor.doxisafe.android.common.analytics;

/**
 * Analytics identifiers of the camera.
 */
public final class CameraIdentifier {

    /**
     * Private constructor to avoid instantiation.
     */
    private CameraIdentifier() {
    }

    /**
     * Event categories of the camera.
     */
    public enum Category implements CategoryIdentifier {
        CAMERA
    }

    /**
     * Event actions of the camera: a picture was taken, and the picture sizes the device offers.
     */
    public enum Action implements ActionIdentifier {
        CAMERA_TAKE_PICTURE,
        CAMERA_RESOLUTIONS
    }
}
