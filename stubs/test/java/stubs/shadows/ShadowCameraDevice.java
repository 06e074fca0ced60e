package stubs.shadows;

import android.hardware.Camera;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowCamera;

/**
 * Stand-in for the camera device behind android.hardware.Camera, which can't be had here:
 * Robolectric's own camera shadow (parameters, preview frames, auto focus), whose shutter hands over the
 * JPEG photo that the run supplies, as the device's picture.
 */
@Implements(Camera.class)
public class ShadowCameraDevice extends ShadowCamera {
    private static byte[] photo = new byte[0];

    @RealObject
    private Camera camera;

    /** The JPEG that the next pictures are. */
    public static void supply(byte[] jpeg) {
        photo = jpeg;
    }

    /** The device's parameters, with the lens's focal length (4 mm) that the defaults lack. */
    @Implementation
    @Override
    protected Camera.Parameters getParameters() {
        Camera.Parameters parameters = super.getParameters();
        if (parameters.get("focal-length") == null) {
            parameters.set("focal-length", "4.0");
        }
        return parameters;
    }

    @Implementation
    @Override
    protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
        if (shutter != null) {
            shutter.onShutter();
        }
        if (raw != null) {
            raw.onPictureTaken(null, camera);
        }
        if (jpeg != null) {
            jpeg.onPictureTaken(photo.clone(), camera);
        }
    }
}
