/*
 * Wraps the legacy android.hardware.Camera API for a capture screen: opening a camera by id,
 * reading its parameters for flash modes, autofocus and picture sizes above a megapixel floor,
 * computing the preview orientation, naming photo files, and turning sizes, ratios and exposure
 * values into display text, plus tinting the camera's buttons. getCameraInstance opens a camera
 * and, the first time any open succeeds (tracked in shared preferences), reports the device's
 * filtered picture sizes to analytics through getPictureSizes. The flash, autofocus, size and
 * debug helpers call camera.getParameters() each time they run, so they expect an open camera. The
 * button helpers expect Button views whose top compound drawable is set.
 */
package de.torlalor.doxisafe.android.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.hardware.Camera;
import android.provider.Settings;
import android.text.format.DateFormat;
import android.view.Surface;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.analytics.Analytics;
import de.torlalor.doxisafe.android.common.analytics.CameraIdentifier;
import de.torlalor.doxisafe.android.common.analytics.DataString;
import de.torlalor.doxisafe.android.common.exception.AndroidCheckedException;
import de.torlalor.doxisafe.android.common.log.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Objects;
import java.util.UUID;

public abstract class CameraUtils {

    /**
     * Logging tag.
     */
    public static final String LOG_TAG = CameraUtils.class.getSimpleName();

    /**
     * Minimal picture resolution to retrieve.
     */
    private static final float MIN_PICTURE_RESOLUTION_MP = 1.95f;

    /**
     * Determine if the device has camera access.
     *
     * @return true if camera isn't available false otherwise.
     */
    public static boolean isCameraDisabled(Context context) {
        // Negated, so a device that lacks the camera feature yields true.
        return !context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA);
    }

    /**
     * Returns null instead of throwing when opening fails with a RuntimeException; if the open
     * succeeded but getParameters() then throws, the opened camera is released first so it is not
     * left held.
     */
    @Nullable
    public static Camera getCameraInstance(int cameraId) {
        Camera c = null;
        try {
            c = Camera.open(cameraId);
            if (c != null) {
                logCameraInfo2Analytics(cameraId, c.getParameters());
            }
        } catch (RuntimeException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
            if (c != null) {
                c.release();
            }
            return null;
        }
        return c;
    }

    /**
     * Sends the size list at most once per install, keyed by a boolean in private preferences; any
     * Exception is logged and swallowed so analytics problems cannot make getCameraInstance fail.
     */
    private static void logCameraInfo2Analytics(int cameraId, Camera.Parameters parameters) {
        try {
            Context context = ContextProvidingApplication.context();
            SharedPreferences sharedPreferences = context.getSharedPreferences("CAMERA_INFO_FOR_ANALYTICS_PREFERENCES",
                    Context.MODE_PRIVATE);

            boolean sent = sharedPreferences.getBoolean("CAMERA_INFO_FOR_ANALYTICS", false);

            // The flag is stored before the payload is built and sent, so an error while building
            // or sending is not retried on a later open.
            if (sent == false) {
                sent = true;
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean("CAMERA_INFO_FOR_ANALYTICS", sent);
                editor.apply();

                Camera.CameraInfo camInfo = new Camera.CameraInfo();
                Camera.getCameraInfo(cameraId, camInfo);
                // The payload is the secure ANDROID_ID followed by each picture size of at least
                // MIN_PICTURE_RESOLUTION_MP as WxH; the Java literal "\\n" puts a backslash and
                // the letter n between entries, not a line break.
                StringBuilder builder = new StringBuilder(
                        Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID));
                for (final Camera.Size s : getPictureSizes(parameters)) {
                    builder.append("\\n").append(s.width).append("x").append(s.height);
                }

                Analytics.sendEvent(
                        CameraIdentifier.Category.CAMERA,
                        CameraIdentifier.Action.CAMERA_RESOLUTIONS,
                        new DataString(builder.toString()));
            }
        } catch (Exception e) {
            Log.e(CameraUtils.LOG_TAG, e.getMessage(), e);
        }
    }

    /**
     * Retuns all flash modes which camera supports at the moment.
     *
     * @param context - required to check if device has a flash.
     * @param camera
     * @return List<String> list of available flash modes.
     */
    public static List<String> getSupportedFlashModes(Context context, Camera camera) {
        // Keeps only off, auto, on and torch, always in that fixed order whatever order the camera
        // reports; modes such as red-eye are dropped, and the list is empty when isFlashAvailable
        // is false.
        List<String> supportedTempFlashModes = new ArrayList<>();
        if (CameraUtils.isFlashAvailable(context, camera)) {
            List<String> supportedFlashModes = camera.getParameters().getSupportedFlashModes();
            if (supportedFlashModes != null) {
                if (supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_OFF)) {
                    supportedTempFlashModes.add(Camera.Parameters.FLASH_MODE_OFF);
                }
                if (supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_AUTO)) {
                    supportedTempFlashModes.add(Camera.Parameters.FLASH_MODE_AUTO);
                }
                if (supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_ON)) {
                    supportedTempFlashModes.add(Camera.Parameters.FLASH_MODE_ON);
                }
                if (supportedFlashModes.contains(Camera.Parameters.FLASH_MODE_TORCH)) {
                    supportedTempFlashModes.add(Camera.Parameters.FLASH_MODE_TORCH);
                }
            }
        }
        return supportedTempFlashModes;
    }

    /**
     * Check if flash is available and should be shown
     *
     * @param context - app context
     * @param camera  - actual camera
     * @return if flash is available.
     */
    public static boolean isFlashAvailable(Context context, Camera camera) {
        // True only when the current flash mode is non-null, at least one of auto, on or torch is
        // supported, and the device declares FEATURE_CAMERA_FLASH; a camera offering only off and
        // red-eye counts as having no flash.
        boolean isFlashAvailableInCamera = false;

        Camera.Parameters parameters = camera.getParameters();
        if (parameters != null) {
            if (parameters.getFlashMode() != null) {
                List<String> supportedFlashModes = parameters.getSupportedFlashModes();
                if (supportedFlashModes != null) {
                    for (String flashMode : supportedFlashModes) {
                        // Modes that match no case fall through with no effect; only the three
                        // firing modes set the flag.
                        switch (flashMode) {
                            case Camera.Parameters.FLASH_MODE_AUTO:
                            case Camera.Parameters.FLASH_MODE_ON:
                            case Camera.Parameters.FLASH_MODE_TORCH:
                                isFlashAvailableInCamera = true;
                                break;
                            case Camera.Parameters.FLASH_MODE_RED_EYE:
                            case Camera.Parameters.FLASH_MODE_OFF:
                                break;
                        }
                    }
                }
            }
        }
        return isFlashAvailableInCamera
                && context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * The method corrects the preview of the camera by calculating elapsingAngle of preview.
     *
     * @param origin            Activity or view context
     * @param cameraId          Camera id.
     * @return
     */
    public static int getCameraDisplayOrientation(Activity origin, int cameraId) {
        // Any rotation value outside the four Surface constants leaves degrees at 0.
        int rotation = origin.getWindowManager().getDefaultDisplay().getRotation();
        int degrees = 0;
        switch (rotation) {
            case Surface.ROTATION_0:
                degrees = 0;
                break;
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
        }

        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId, info);

        int result;
        // Back camera, sensor orientation 90: display rotation 0 gives (90 - 0 + 360) % 360 = 90,
        // rotation 270 gives (90 - 270 + 360) % 360 = 180.
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            result = (info.orientation + degrees);
            result %= 360;
            // The front preview is mirrored, so the summed angle is negated modulo 360; sensor
            // orientation 270 with rotation 0 gives (360 - 270) % 360 = 90, and with rotation 90
            // gives (270 + 90) % 360 = 0, then 0.
            result = (360 - result) % 360;  // compensate the mirror
        } else {  // back-facing
            result = (info.orientation - degrees + 360);
            result %= 360;
        }
        result %= 360;

        Log.d(LOG_TAG, "getCameraDisplayOrientation() returned " + result);
        return result;
    }

    /**
     * Sets autofocus mode in camera.
     * <ul>
     * <li> If {@link android.hardware.Camera.Parameters#FOCUS_MODE_CONTINUOUS_PICTURE} is available camera will use
     * it
     * <li> if not and {@link android.hardware.Camera.Parameters#FOCUS_MODE_AUTO} is available this will be used.
     * </ul>
     *
     * @param camera - actual camera which should get the settings.
     */
    public static void setAutofocus(Camera camera) {
        // Skips a null camera or one whose getParameters() throws, before any parameters are read
        // or written.
        if (!isCameraParameters(camera)) {
            return;
        }

        Camera.Parameters parameters = camera.getParameters();
        List<String> supportedFocusModes = parameters.getSupportedFocusModes();
        if (supportedFocusModes != null) {
            // Continuous-picture focus wins over plain auto; when neither is supported the focus
            // mode is left as is, but the parameters are still written back below.
            if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
            } else if (supportedFocusModes.contains(Camera.Parameters.FOCUS_MODE_AUTO)) {
                parameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
            }
        }

        camera.setParameters(parameters);
    }

    /**
     * Only the directory is created here; the returned File names a photo that does not exist yet.
     * In the date pattern "hh" is a 12-hour clock, so 1 AM and 1 PM share the same time text and
     * the UUID keeps such names apart.
     */
    public static File createFileForCamera(Context context, final File appDirectory) throws AndroidCheckedException {
        if (!appDirectory.exists() && !appDirectory.mkdirs()) {
            throw new AndroidCheckedException("Cannot create a file for camera.");
        }
        // The random part gives each photo a name of its own, also within the same second.
        return new File(appDirectory, "photo_" + DateFormat.format("yyyy-MM-dd_hh-mm-ss", new Date()) + "_" + UUID.randomUUID() + ".jpg");
    }

    /**
     * Orders by pixel area, largest first, by comparing b before a; e.g. 4000x3000 (12,000,000)
     * sorts ahead of 3264x2448 (7,990,272). Collections.sort is stable, so sizes with equal area
     * keep their relative order.
     */
    public static void sortSizesDescending(List<Camera.Size> sizes) {
        Collections.sort(sizes, new Comparator<Camera.Size>() {
            @Override
            public int compare(final Camera.Size a, final Camera.Size b) {
                return Integer.compare(b.height * b.width, a.height * a.width);
            }
        });
    }

    /**
     * Divides the shorter side by the longer one, so the result lies in (0, 1] whatever the
     * orientation; 1920x1080 and 1080x1920 both give 0.5625, and a 0x0 size gives NaN.
     */
    private static float calculateRatio(Point size) {
        float smallSize;
        float largerSize;
        boolean landscape = (size.x > size.y);

        if (landscape) {
            smallSize = size.y;
            largerSize = size.x;
        } else {
            smallSize = size.x;
            largerSize = size.y;
        }

        return Math.abs(smallSize / largerSize);
    }

    public static float calculateRatio(Camera.Size size) {
        return calculateRatio(new Point(size.width, size.height));
    }

    /**
     * @return 1 megapixel = 1048576 pixels
     */
    public static int calculateMegaPixels(Camera.Size size) {
        // Integer division truncates: 1920x1080 is 2,073,600 pixels, which gives 1.
        return size.height * size.width / 0x100000;
    }

    /**
     * Picture sizes come through getPictureSizes and are therefore filtered by the megapixel
     * floor, while preview sizes are listed unfiltered; every printed ratio is shorter side over
     * longer side.
     */
    public static void debug(Camera camera) {
        if (camera == null) {
            return;
        }

        List<Camera.Size> sizes = getPictureSizes(camera);
        for (int i = 0; i < sizes.size(); i++) {
            Camera.Size val = sizes.get(i);
            Log.d(LOG_TAG, "Picture sizes: " + val.width + "/" + val.height + ",  "
                    + "Ratio: " + calculateRatio(val));
        }
        Camera.Size previewSize = camera.getParameters().getPictureSize();
        Log.i(LOG_TAG, "Selected pictureSize size: " + previewSize.width + "/"
                + previewSize.height + " ratio: " + calculateRatio(previewSize));

        sizes = camera.getParameters().getSupportedPreviewSizes();
        for (int i = 0; i < sizes.size(); i++) {
            Camera.Size val = sizes.get(i);
            Log.d(LOG_TAG, "Preview sizes: " + val.width + "/" + val.height
                    + ", Ratio: " + calculateRatio(val));
        }
        Camera.Size pSize = camera.getParameters().getPreviewSize();
        Log.i(LOG_TAG, "Selected preview size: " + pSize.width + "/" + pSize.height + " ratio: "
                + " " + calculateRatio(pSize));
    }

    /**
     * Buffer size of an NV21 preview frame.
     */
    public static int NV21bufferSize(final int width, final int height) {
        // A full-resolution Y plane plus interleaved V/U samples at half resolution in each
        // direction, rounded up for odd sides; 640x480 gives 307,200 + 320*240*2 = 460,800, and
        // 641x481 gives 308,321 + 321*241*2 = 463,043.
        return width * height + (width + 1) / 2 * ((height + 1) / 2) * 2;
    }

    /**
     * Returns a list of all picture sizes which are available in {@code parameters}.
     *
     * @return List<Camera.Size> of available picture sizes
     */
    public static List<Camera.Size> getPictureSizes(final Camera.Parameters parameters) {
        // Null parameters yield an empty list. The floor keeps 1920x1080 (2,073,600 / 1,048,576 =
        // 1.98) and drops 1600x1200 (1.83).
        List<Camera.Size> sizes = new ArrayList<>();
        if (parameters != null) {
            List<Camera.Size> s = parameters.getSupportedPictureSizes();
            for (Camera.Size size : s) {
                int resolution = size.width * size.height;
                float megapixel = resolution / (float) 0x100000;
                if (megapixel >= MIN_PICTURE_RESOLUTION_MP) {
                    sizes.add(size);
                }
            }
        }
        return sizes;
    }

    /**
     * Returns a list of all picture sizes which are available with camera {@code camera}.
     *
     * @return List<Camera.Size> of available picture sizes
     */
    public static List<Camera.Size> getPictureSizes(final Camera camera) {
        // A null camera yields a new empty list rather than null.
        if (camera == null) {
            return new ArrayList<>();
        }
        return getPictureSizes(camera.getParameters());
    }

    /**
     * Rounds to the nearest whole step and prefixes "+" only for positive values, so 1.6 gives
     * "+2", -2.4 gives "-2" and 0.0 gives "0"; the text is then cut to at most four characters
     * when positive and five otherwise.
     */
    public static String humanReadableExposureValue(float exposureIndex) {
        String sign = exposureIndex > 0.0f ? "+" : "";
        int len = exposureIndex > 0.0f ? 5 : 6;
        String text = sign + Math.round(exposureIndex);
        return text.length() >= len ? text.substring(0, len - 1) : text;
    }

    public static String humanReadableAspectRatio(float ratio) {
        String output;
        // Float division is correctly rounded, so a size with an exact 16:9 proportion such as
        // 1920f/1080f equals 16f/9f bit for bit and matches; ratios that are merely close, like
        // 1.78, fall through to the numeric formats.
        if (ratio == 16.0f / 9.0f) {
            output = "16:9";
        } else if (ratio == 16.0f / 10.0f) {
            output = "16:10";
        } else if (ratio == 4.0f / 3.0f) {
            output = "4:3";
        } else if (ratio == 3.0f / 2.0f) {
            output = "3:2";
        } else if (ratio == 5.0f / 4.0f) {
            output = "5:4";
        } else if (ratio == 6.0f / 5.0f) {
            output = "6:5";
        } else {
            // Whole ratios print as "N:1" (1.0 gives "1:1", 2.0 gives "2:1"); others use one
            // decimal, e.g. 2340/1080 = 2.1667 gives "2.2:1".
            float mod = ratio - (int) ratio;
            if (mod == 0.0f) {
                output = String.format(Locale.US, "%d:1", (int) ratio);
            } else {
                output = String.format(Locale.US, "%.1f:1", ratio);
            }
        }
        return output;
    }

    /**
     * If getParameters() throws, the exception is logged and false is returned instead of
     * propagating.
     */
    public static boolean isCameraParameters(@Nullable Camera camera) {
        boolean isCameraParameters = false;
        try {
            isCameraParameters = (camera != null && camera.getParameters() != null);
        } catch (Exception exc) {
            Log.e(LOG_TAG, exc);
        }
        return isCameraParameters;
    }

    /**
     * Returns the BACK 'back-facing' Camera.
     *
     * @return Camera id.
     */
    public static int getBackCameraId() {
        // Returns the first back-facing id; with no back camera, or no cameras at all, it falls
        // back to 0, so 0 alone does not prove a back camera exists.
        Camera.CameraInfo cameraInfo = new Camera.CameraInfo();
        int backCameraId = 0;
        int numberOfCameras = Camera.getNumberOfCameras();
        for (int i = 0; i < numberOfCameras; i++) {
            Camera.getCameraInfo(i, cameraInfo);
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                backCameraId = i;
                break;
            }
        }
        return backCameraId;
    }

    /**
     * Updates the button (TextView) Drawable.
     *
     * @param selected True to show select indication.
     * @param view     Supposed to be instance of {@link Button}.
     * @throws ClassCastException Wrong type input.
     */
    public static void updateButtonColor(final boolean selected, View view) {
        Objects.requireNonNull(view, "Cannot change button color. View is null.");
        //noinspection ConstantConditions
        Button button = (Button) view;
        if (selected) {
            // Index 1 of getCompoundDrawables() is the top drawable (order is left, top, right,
            // bottom); it must be set or this line fails.
            final Drawable drawable = button.getCompoundDrawables()[1];
            drawable.clearColorFilter();
            button.setTextColor(Color.WHITE);
        } else {
            button.setTextColor(Color.GRAY);
            // The gray path delegates to the color overload, which also re-tints the top drawable
            // and sets the text color again.
            updateButtonColor(Color.GRAY, view);
        }
    }

    /**
     * @param view Supposed to be instance of {@link Button}.
     * @throws ClassCastException Wrong type input.
     */
    public static void updateButtonColor(@ColorInt int originalColor, View view) {
        Objects.requireNonNull(view, "Cannot change button color. View is null.");
        //noinspection ConstantConditions
        Button button = (Button) view;
        // Replaces the top drawable with the result of Utils.changeDrawableColor for the given
        // color; passing null for left, right and bottom clears any drawables on those sides.
        button.setCompoundDrawablesWithIntrinsicBounds(null,
                Utils.changeDrawableColor(button.getCompoundDrawables()[1], originalColor),
                null, null);
        button.setTextColor(originalColor);
    }

    /**
     * @param color The color to set all RadioButton to.
     * @param group The parent RadioGroup.
     */
    public static void updateRadioGroupColor(@ColorInt int color, RadioGroup group) {
        // Each child is cast to RadioButton, so a child of any other type throws
        // ClassCastException.
        for (int i = 0; i < group.getChildCount(); i++) {
            RadioButton radioButton = (RadioButton) group.getChildAt(i);
            CameraUtils.updateButtonColor(color, radioButton);
        }
    }

    /**
     * Returns a human readable string of the picture size in the form
     * {@code <megapixels> MP: <width> x <height> (<aspect ratio>)}.
     *
     * @param size The picture resolution size.
     * @return A human readable string of the picture resolution.
     */
    public static String pictureSize2string(Camera.Size size) {
        String aspect;
        // The ratio is always passed as longer side over shorter, so it is at least 1 and can
        // match the table in humanReadableAspectRatio; 4032x3024 gives 4f/3f and "4:3".
        if (size.width > size.height) {
            aspect = humanReadableAspectRatio((float) size.width / (float) size.height);
        } else {
            aspect = humanReadableAspectRatio((float) size.height / (float) size.width);
        }
        // 4032x3024 is 12,192,768 pixels, or 11.63, printed as "11.6 MP: 4032 x 3024 (4:3)".
        float megaPixels = (size.width * size.height) / (float) 0x100000;

        // Whole only when the area is an exact multiple of 1,048,576, e.g. 1024x1024 prints "1 MP:
        // 1024 x 1024 (1:1)".
        if (megaPixels == (int) megaPixels) {
            // No fraction in value: [ N MP ]
            return String.format(Locale.US, "%d MP", (int) megaPixels) + ": " + size.width + " x " + size.height
                    + " (" + aspect + ")";
        } else {
            // There is a fraction: [ x.y MP ]
            return String.format(Locale.US, "%.1f MP", megaPixels) + ": " + size.width + " x "
                    + size.height + " (" + aspect + ")";
        }
    }
}
