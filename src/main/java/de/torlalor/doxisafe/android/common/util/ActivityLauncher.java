/*
 * Starts a camera to take a picture. startCameraActivity creates the target file, wraps it in a
 * FileProvider URI, picks an intent through getCameraIntent, grants write access on the URI and
 * starts the activity for a result. It returns the URI where the picture will be written.
 * Reflection decides between the app's own camera activity and system camera apps: a Settings
 * class and the camera activity class are both looked up by name, and any exception is logged and
 * treated as not available.
 */
package de.torlalor.doxisafe.android.common.util;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Parcelable;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import de.torlalor.doxisafe.android.app.scan.R;
import de.torlalor.doxisafe.android.common.exception.AndroidCheckedException;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.operation.HandleIncomingFilesTask;

import java.io.File;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

public class ActivityLauncher {

    public static String LOG_TAG = "ActivityLauncher";

    /**
     * Starts the camera activity in order to take a new picture.
     *
     * @param invocationActivity The Activity invoking this method.
     * @throws AndroidCheckedException if the camera is disabled.
     */
    public static Uri startCameraActivity(Activity invocationActivity, int invocationActivityRequestCode, String recognitionLanguage, final boolean isDestroyJobs, final boolean isQrCamera) throws AndroidCheckedException {

        File photoFile = CameraUtils.createFileForCamera(invocationActivity, HandleIncomingFilesTask.INTERNAL_FILE_PATH_FOR_CAMERA);
        // The authority is the package name plus ".file"; it must match a FileProvider declared
        // with that authority, or getUriForFile fails.
        Uri photoUri = FileProvider.getUriForFile(invocationActivity, invocationActivity.getPackageName() + ".file", photoFile);
        if (CameraUtils.isCameraDisabled(invocationActivity)) {
            throw new AndroidCheckedException("Camera is not available.");
        }
        Intent cameraIntent = getCameraIntent(invocationActivity, recognitionLanguage, isDestroyJobs, isQrCamera, photoUri);
        if (cameraIntent == null) {
            throw new AndroidCheckedException("Camera is not available.");
        }

        // From Lollipop on, the flag on the intent is enough. Older versions need write access
        // granted to each package that can handle the intent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cameraIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);

        } else {
            List<ResolveInfo> resInfoList = invocationActivity.getPackageManager().queryIntentActivities(cameraIntent, PackageManager.MATCH_DEFAULT_ONLY);

            for (ResolveInfo resolveInfo : resInfoList) {
                String packageName = resolveInfo.activityInfo.packageName;
                invocationActivity.grantUriPermission(packageName, photoUri, Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        }
        invocationActivity.startActivityForResult(cameraIntent, invocationActivityRequestCode);
        return photoUri;
    }

    private static Intent getCameraIntent(Activity invocationActivity, String recognitionLanguage, final boolean isDestroyJobs, final boolean isQrCamera, Uri photoUri) {

        // Outcomes: setting on and class present gives the own camera directly. Setting on but
        // class missing gives null, so the caller throws. Setting off and class present gives a
        // chooser when system apps exist and null when none exist. Setting off and class missing
        // gives a plain ACTION_IMAGE_CAPTURE intent.
        final boolean dcCameraEnabled = hasDoxisafeCameraEnabled();
        Intent dcActivityIntent = getDoxisafeCameraIntent(invocationActivity, recognitionLanguage, isDestroyJobs, isQrCamera, photoUri);

        Intent cameraIntent = dcCameraEnabled && dcActivityIntent != null ? dcActivityIntent : null;

        if (!dcCameraEnabled) {

            Intent genericIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            List<ResolveInfo> genericList = invocationActivity.getPackageManager().queryIntentActivities(genericIntent, 0);

            if (dcActivityIntent != null) {

                if (!genericList.isEmpty()) {
                    // Show dialog/list of camera apps based on what Android finds using the MediaStore.ACTION_IMAGE_CAPTURE intent + our Doxisafe camera
                    List<Intent> intents = new ArrayList<Intent>();

                    for (ResolveInfo res : genericList) {
                        final Intent intent;

                        intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                        intent.setPackage(res.resolvePackageName);
                        // The explicit component makes each chooser entry open exactly that
                        // activity.
                        intent.setClassName(res.activityInfo.packageName, res.activityInfo.name);

                        setIntentExtras(recognitionLanguage, isDestroyJobs, isQrCamera, photoUri, intent);

                        intents.add(intent);
                    }

                    intents.add(dcActivityIntent);

                    // The first intent becomes the chooser's base target, and the rest go in as
                    // initial intents. With two system apps, the first one is the base, and the
                    // second one plus the own camera are added.
                    cameraIntent = Intent.createChooser(intents.remove(0), invocationActivity.getString(R.string.label_choose_application));

                    cameraIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, intents.toArray(new Parcelable[]{}));
                }
            } else {
                // This fallback carries only EXTRA_OUTPUT, none of the app-specific extras, and it
                // is returned even if no app resolves it.
                genericIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
                cameraIntent = genericIntent;
            }
        }
        return cameraIntent;
    }

    private static Intent getDoxisafeCameraIntent(Activity invocationActivity, String recognitionLanguage, final boolean isDestroyJobs, final boolean isQrCamera, Uri photoUri) {

        Intent dcActivityIntent = null;
        try {
            // When the class is absent, ClassNotFoundException is caught below and null is
            // returned.
            Class dcActivityClass = Class.forName("de.torlalor.doxisafe.android.camera.DoxisafeCameraActivity");
            dcActivityIntent = new Intent(invocationActivity, dcActivityClass);

            setIntentExtras(recognitionLanguage, isDestroyJobs, isQrCamera, photoUri, dcActivityIntent);

        } catch (Exception e) {
            Log.d(LOG_TAG, e.getMessage(), e);
        }
        return dcActivityIntent;
    }

    private static void setIntentExtras(String recognitionLanguage, final boolean isDestroyJobs, final boolean isQrCamera, Uri photoUri, Intent intent) {

        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
        // The key "SHORTCUT" carries the isDestroyJobs value.
        intent.putExtra("SHORTCUT", isDestroyJobs);
        // setFlags replaces earlier flags. The grant flag is added afterwards with addFlags in
        // startCameraActivity, so both flags survive.
        intent.setFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("EXTRA_RECOGNITION_LANGUAGE", recognitionLanguage);
        intent.putExtra("ARG_START_CAMERA_WITH_QR_CODE_MODE", isQrCamera);
        intent.putExtra("EXTRA_IS_DOXISAFE", true);

    }

    public static void startUserFeedbackActivity(Activity invocationActivity) {
        // Everything is left to FeedbackUtils, which receives the activity and its window.
        FeedbackUtils.bindFeedback(invocationActivity, invocationActivity.getWindow());
    }

    private static boolean hasDoxisafeCameraEnabled() {

        boolean dcCameraEnabled = false;
        try {
            Class<?> settingsKlass = Class.forName("de.torlalor.doxisafe.android.settings.Settings");
            // The class needs an accessible no-argument constructor. A missing class or method, or
            // a null result that fails unboxing, throws into the catch block and leaves the result
            // false.
            Object settings = settingsKlass.newInstance();
            Method hasDoxisafeCameraEnabled = settingsKlass.getMethod("hasDoxisafeCameraEnabled");
            dcCameraEnabled = (Boolean) hasDoxisafeCameraEnabled.invoke(settings);
        } catch (Exception e) {
            Log.d(LOG_TAG, e.getMessage(), e);
        }
        return dcCameraEnabled;
    }
}
