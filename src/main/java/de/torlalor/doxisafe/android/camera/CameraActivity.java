/*
 * Runs a full-screen capture screen on the legacy android.hardware.Camera API that writes one
 * photo to the Uri passed in MediaStore.EXTRA_OUTPUT. onResume hides the UI and starts a
 * CameraTask in the background. onCameraOpened sets up flash, orientation, sizes and frame rate,
 * then starts the preview, which also feeds every preview frame into a shared buffer. A capture
 * button press runs takePicture, then onPictureTaken, then a background save task, then
 * onSaveFinished. onSaveFinished writes EXIF metadata, releases the camera and finishes the
 * activity with a result Intent. The camera field is shared by almost every method, so each one
 * either checks it for null or relies on being called while it is open.
 */
package de.torlalor.doxisafe.android.camera;

import android.Manifest;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.hardware.Camera.Size;
import android.location.Location;
import android.media.ExifInterface;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.provider.MediaStore;
import android.text.format.DateFormat;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ProgressBar;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.camera.listener.DefaultOrientationEventListener;
import de.torlalor.doxisafe.android.camera.listener.OnCameraPreviewSingleTapListener;
import de.torlalor.doxisafe.android.camera.strategy.A4RatioStrategy;
import de.torlalor.doxisafe.android.camera.strategy.CameraContext;
import de.torlalor.doxisafe.android.camera.strategy.PredefinedPictureSizeStrategy;
import de.torlalor.doxisafe.android.camera.strategy.Strategy;
import de.torlalor.doxisafe.android.common.CompatFileProvider;
import de.torlalor.doxisafe.android.common.activity.RuntimePermissionsActivity;
import de.torlalor.doxisafe.android.common.analytics.Analytics;
import de.torlalor.doxisafe.android.common.analytics.CameraIdentifier;
import de.torlalor.doxisafe.android.common.callback.AlertCallbacks;
import de.torlalor.doxisafe.android.common.command.SaveImageFinishedCommand;
import de.torlalor.doxisafe.android.common.fragment.dialog.ExceptionDialogFragment;
import de.torlalor.doxisafe.android.common.fragment.dialog.SelectResolutionDialogFragment;
import de.torlalor.doxisafe.android.common.graphics.DeviceDependentBitmapFactory;
import de.torlalor.doxisafe.android.common.listener.SaveImageFinishedListener;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.manager.DialogManager;
import de.torlalor.doxisafe.android.common.metadata.ExifMetadata;
import de.torlalor.doxisafe.android.common.metadata.MetadataProcessor;
import de.torlalor.doxisafe.android.common.operation.SaveCameraImageAndPreviewTask;
import de.torlalor.doxisafe.android.common.util.CameraUtils;
import de.torlalor.doxisafe.android.common.util.NetworkUtils;
import de.torlalor.doxisafe.android.common.util.Utils;
import de.torlalor.doxisafe.android.common.view.CameraOverlayView;
import de.torlalor.doxisafe.android.common.view.CameraPreview;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * Serves as its own click, picture, preview-frame, save-finished and resolution-dialog callback,
 * so all results come back into this one object on the camera and UI paths.
 */
public class CameraActivity extends RuntimePermissionsActivity implements AlertCallbacks, View.OnClickListener,
        Camera.PictureCallback, SaveImageFinishedListener,
        SelectResolutionDialogFragment.CameraResolutionListener, Camera.PreviewCallback
{

    private static final String LOG_TAG = "CameraActivity";

    public static final String EXTRA_IS_DOXISAFE = "EXTRA_IS_DOXISAFE";

    public static final String ARG_URI = "FILE_URI";
    public static final String ARG_START_CAMERA = "START_CAMERA";
    public static final String ARG_SHORTCUT = "SHORTCUT";
    public static final String ARG_CAMERA_USED = "CAMERA_USED";

    public static final int REQUEST_CODE_CAPTURE_PHOTO = 1;

    public static final String SETTING_FLASH_MODE = "ARG_SETTING_FLASH_MODE";
    public static final String SETTING_RESOLUTION = "ARG_SETTING_RESOLUTION";

    /**
     * Starts at 0 and is replaced in onCreate by the back camera id. onCameraOpened uses it for
     * CameraInfo, display orientation and the tap listener.
     */
    protected int cameraId = 0;

    /**
     * Stays empty until onCameraOpened fills it with the modes the open camera supports.
     * nextFlashMode cycles through it in list order.
     */
    private List<String> flashModes = new ArrayList<>();

    // UI
    protected Button btnFlash = null;


    private Button btnCapture = null;
    /**
     * Target of the saved picture, taken from MediaStore.EXTRA_OUTPUT in onCreate. While it is
     * null the capture button does nothing and onPictureTaken skips saving.
     */
    protected Uri fileUri = null;
    protected ArrayList<Uri> fileUriList = new ArrayList<>();
    protected ProgressBar saveProgressBar = null;
    public SurfaceView sv = null;
    protected SurfaceHolder holder = null;
    protected HolderCallback holderCallback = null;


    protected Camera camera = null;
    private CameraPreview cameraPreview = null;


    private ViewGroup settingsContainer;
    private CameraOverlayView overlayContainer;
    protected OnCameraPreviewSingleTapListener onCameraPreviewSingleTapListener;

    protected DefaultOrientationEventListener orientationEventListener;
    /**
     * Guards against a second capture while one is in flight. takePicture clears it.
     * onPictureTaken (when nothing is saved), resumeBatchMode and onResolutionSelected set it
     * again.
     */
    protected boolean safeToTakePicture = true;
    /**
     * Serialises writes of mPreviewFrameBuffer from the camera's preview callback.
     */
    private final Lock lock = new ReentrantLock();

    public CameraActivity() {
        // Fills the inherited permission list with storage write and camera access. The location
        // permission is requested separately in onCameraOpened.
        requiredPermissions = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    }

    /**
     * Kept as a separate method so a subclass can supply another layout. That layout must still
     * contain every view id that onCreate looks up.
     */
    public int getLayout() {
        return R.layout.activity_camera;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //Keep the screen on
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // Only on a fresh start, not on recreation, a saved torch mode is downgraded to auto, so
        // the torch does not switch on by itself at launch.
        if (savedInstanceState == null) {
            if (getFlashMode().equals(Camera.Parameters.FLASH_MODE_TORCH)) {
                saveFlashMode(Camera.Parameters.FLASH_MODE_AUTO);
            }
        }
        setContentView(getLayout());

        btnFlash = (Button) findViewById(R.id.button_flash);
        btnCapture = (Button) findViewById(R.id.button_capture);

        settingsContainer = (ViewGroup) findViewById(R.id.settings_container);


        // Overwrites the default id of 0 before any camera is opened.
        cameraId = CameraUtils.getBackCameraId();


        // Stays disabled until onCameraOpened knows whether the camera has a flash.
        btnFlash.setEnabled(false);

        btnFlash.setOnClickListener(this);
        btnCapture.setOnClickListener(this);

        if (findViewById(R.id.button_resolution) != null) {
            ((Button) findViewById(R.id.button_resolution)).setOnClickListener(this);
        }

        saveProgressBar = (ProgressBar) findViewById(R.id.camera_progress_bar);
        sv = (SurfaceView) findViewById(R.id.camera_surface_view);
        // Relies on the layout placing the SurfaceView directly inside a CameraPreview. Any other
        // parent makes this cast throw.
        cameraPreview = (CameraPreview) sv.getParent();

        overlayContainer = (CameraOverlayView) findViewById(R.id.camera_overlay_container);

        holder = sv.getHolder();
        holderCallback = new HolderCallback();
        // Registered before the camera exists. Each callback checks camera for null, so surface
        // events that arrive before the camera is open are ignored.
        holder.addCallback(holderCallback);
        Intent intent = getIntent();
        if (intent != null && intent.getExtras() != null) {
            if (intent.hasExtra(MediaStore.EXTRA_OUTPUT)) {
                fileUri = intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
            }
        }

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Views stay hidden until startPreview calls showUI, so the controls cannot be used before
        // the camera is live.
        hideUI();
        // Clears any stale reference before a new camera is obtained in the background task.
        camera = null;
        new CameraTask(this).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }
        // Releases the camera on every pause, so each resume has to open a new one.
        cleanUp();
    }

    @Override
    protected void onDestroy() {
        // Repeats the pause cleanup. The camera part does nothing here because onPause already set
        // camera to null.
        cleanUp();
        super.onDestroy();
    }

    private void cleanUp() {
        // Tells the tap listener first so it stops working on a camera that is about to be
        // released.
        if (onCameraPreviewSingleTapListener != null) {
            onCameraPreviewSingleTapListener.onCameraReleased();
            onCameraPreviewSingleTapListener.invalidate();
        }
        if (camera != null) {
            camera.stopPreview();
            // The preview callback is cleared before release so onPreviewFrame gets no more frames
            // from this camera.
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;

        }
    }

    @Override
    public void onClick(View view) {
        // A capture runs only when a target Uri exists. Controls are disabled first so settings
        // cannot change while the picture is taken.
        if (view.getId() == R.id.button_capture) {
            if (fileUri != null) {
                disableControls();
                takePicture(true);
            }
        } else if (view.getId() == R.id.button_flash) {
            nextFlashMode();
        } else if (view.getId() == R.id.button_resolution) {
            changeResolution();
        }
    }

    /**
     * Disable all control buttons
     */
    public void disableControls() {
        // Only the capture button is switched here. Both buttons are checked, which means this
        // does nothing if the flash button was not found.
        if (btnFlash != null && btnCapture != null) {
            btnCapture.setEnabled(false);
        }
        if (settingsContainer != null) {
            // Every child of the settings container is disabled, whatever its type.
            for (int i = 0; i < settingsContainer.getChildCount(); i++) {
                settingsContainer.getChildAt(i).setEnabled(false);
            }
        }
    }

    /**
     * Enable all control buttons
     */
    public void enableControls() {
        // Mirrors disableControls with the same null checks and the same set of views.
        if (btnFlash != null && btnCapture != null) {
            btnCapture.setEnabled(true);
        }
        if (settingsContainer != null) {
            for (int i = 0; i < settingsContainer.getChildCount(); i++) {
                settingsContainer.getChildAt(i).setEnabled(true);
            }
        }
    }

    @Override
    public void showExceptionDialog(int actionId, int resourceId, String message) {
        ExceptionDialogFragment.showExceptionDialog(this, actionId, resourceId, message);
    }

    @Override
    public void showExceptionDialog(int actionId, String title, String message) {
        ExceptionDialogFragment.showExceptionDialog(this, actionId, title, message);
    }


    /**
     * Holds the most recent preview frame as delivered by the camera, with no copy made. It is
     * replaced on every frame while the preview callback is registered.
     */
    private byte[] mPreviewFrameBuffer;


    public byte[] getmPreviewFrameBuffer() {
        return mPreviewFrameBuffer;
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        try {
            // Taken inside the try, and released in finally, so the lock is freed on every path.
            lock.lock();
            mPreviewFrameBuffer = data;
        } finally {
            lock.unlock();
        }
    }

    /**
     * Turns one preview frame into a 250 by 250 Bitmap turned by 90 degrees. The frame is first
     * compressed to JPEG at quality 100 using the current preview format and size, then decoded,
     * scaled and rotated. It returns null when the camera, its parameters or the data are missing
     * or empty, and when any RuntimeException is thrown during the conversion.
     */
    public static Bitmap getBitmap(final byte[] data, final Camera camera) {
        try {
            if (camera != null && camera.getParameters()!=null) {

                if(data != null && data.length > 0){
                    Camera.Parameters parameters = camera.getParameters();

                    int format = parameters.getPreviewFormat();
                    int w = 250;
                    int h = 250;

                    Size previewSize = parameters.getPreviewSize();

                    // These 3 lines turn a byte array into a Bitmap, but it is not rotated;
                    YuvImage yuvImage = new YuvImage(data, format, previewSize.width, previewSize.height, null);

                    // TODO: Change to a lower ratio to speed up
                    ByteArrayOutputStream outputStream = new ByteArrayOutputStream();
                    yuvImage.compressToJpeg(new Rect(0, 0, previewSize.width, previewSize.height), 100, outputStream);
                    byte[] imageBytes = outputStream.toByteArray();
                    Bitmap bm = BitmapFactory.decodeByteArray(imageBytes, 0, imageBytes.length);

                    // createScaledBitmap takes width then height. Because w and h are both 250,
                    // passing them swapped makes no difference.
                    Bitmap scaledBitmap = Bitmap.createScaledBitmap(bm, h, w, false);

                    // The following lines manually rotate the Bitmap (e.g. landscape to portrait);
                    Matrix matrix = new Matrix();
                    matrix.postRotate(90);
                    // The scaling ignores the frame's aspect ratio. A 1280 by 720 frame becomes a
                    // square 250 by 250 image before it is rotated.
                    Bitmap rotatedBitmap = Bitmap.createBitmap(scaledBitmap, 0, 0, scaledBitmap.getWidth(), scaledBitmap.getHeight(), matrix, true);
                    return rotatedBitmap;

                }

            }
        }
        catch (RuntimeException exception) {
            // Frames that cannot be converted are skipped
        }

        return null;
    }



    /**
     * Starts the preview with the given surface holder.
     *
     * @param holder the surface holder
     */
    protected void startPreview(SurfaceHolder holder) {

        // Called both from the surface callbacks and directly, so it must tolerate running before
        // the camera is opened or after it is released.
        if (camera == null) {
            Log.e(LOG_TAG, "Camera is null");
            return;
        }
        showUI();

        // Applies the saved flash mode again each time the preview starts, because the camera may
        // be new since the last start.
        forceFlashMode(getFlashMode());

        try {
            // A failure here is only logged, and the preview is started anyway.
            camera.setPreviewDisplay(holder);
        } catch (IOException e) {
            Log.e(LOG_TAG, "Error setting camera preview display!", e);
        }
        // Registers this activity for frames again. takePicture and onResolutionSelected clear the
        // preview callback, and restarting the preview restores it.
        setAIListener();
        camera.startPreview();

        if (onCameraPreviewSingleTapListener != null) {
            onCameraPreviewSingleTapListener.onCameraPreviewStarted();
        }
    }

    public void setAIListener() {
        // Makes onPreviewFrame receive each preview frame from now on.
        camera.setPreviewCallback(this);
    }


    @Override
    public void onPictureTaken(byte[] data, Camera camera) {
        Log.d(LOG_TAG, "Picture taken, start saving");

        // The preview is reported as started again once the picture arrives, matching the stopped
        // call made in takePicture.
        if (onCameraPreviewSingleTapListener != null) {
            onCameraPreviewSingleTapListener.onCameraPreviewStarted();
        }

        // The save runs in the background, and its result comes back through onSaveFinished.
        // Without data, a progress bar or a target Uri nothing is saved, and capturing is allowed
        // again.
        if (data != null && saveProgressBar != null && fileUri != null) {
            new SaveCameraImageAndPreviewTask(fileUri, this, this, saveProgressBar).execute(data);
        } else {
            safeToTakePicture = true;
        }
    }


    /**
     * Restarts the preview and controls after a capture without leaving the screen. It reverses
     * what onClick and takePicture switched off.
     */
    public void resumeBatchMode() {
        startPreview(holder);
        enableControls();
        safeToTakePicture = true;
    }

    /**
     * Closes camera after saving picture and returns to the calling activity.
     *
     * @param command the result of the save operation
     */
    @Override //is called when the picture is saved
    public void onSaveFinished(SaveImageFinishedCommand command) {
        // Metadata is written while the camera is still open, because saveMetadata reads flash,
        // focal length and white balance from its parameters and the rotation from the orientation
        // listener.
        if (command.isSavedSuccessfully) {
            saveMetadata(command.fileUri);
        }

        if (orientationEventListener != null) {
            orientationEventListener.disable();
        }

        if (onCameraPreviewSingleTapListener != null) {
            onCameraPreviewSingleTapListener.onCameraReleased();
        }

        // The camera is released here directly, ahead of the pause cleanup. The cleanup in onPause
        // then finds camera null and skips it.
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }

        // Both outcomes return the same result Intent. Only the result code tells the caller
        // whether the save succeeded.
        if (command.isSavedSuccessfully) {
            setResult(RESULT_OK, createResultIntent());
        } else {
            setResult(RESULT_CANCELED, createResultIntent());
        }
        finish();

    }

    /**
     * Puts the target Uri in twice: as the ARG_URI extra and as the Intent data.
     */
    protected Intent createResultIntent() {
        Intent resultIntent = new Intent();
        resultIntent.putExtra(ARG_CAMERA_USED, true);
        resultIntent.putExtra(ARG_URI, fileUri);
        resultIntent.setData(fileUri);
        return resultIntent;
    }



    /**
     * Adds an empty Bundle, so only the ARG_CAMERA_USED flag reaches the caller.
     */
    protected Intent createResultIntentBatch() {
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        resultIntent.putExtra(ARG_CAMERA_USED, true);
        resultIntent.putExtras(bundle);
        return resultIntent;
    }


    /**
     * Saves the metadata of the image in exif container
     */
    public void saveMetadata(Uri uri) {
        // A null Uri means nothing is written, not even the non-location tags.
        if (uri == null) {
            Log.d(LOG_TAG, "Save metadata null Uri!");
            return;
        }
        ExifMetadata metadata = new ExifMetadata();

        // GPS tags are added only when fine location is already granted and a location is
        // available. Without it, the file still gets the camera, orientation and date tags.
        if (ContextCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            Location location = NetworkUtils.getLocation(this);
            if (location != null) {
                // absoluteDegrees holds the absolute latitude here and the absolute longitude further
                // down; the sign is carried by the N/S and E/W refs.
                double absoluteDegrees = Math.abs(location.getLatitude());
                // Splits the value into whole degrees, whole minutes and thousandths of a second.
                // For example, 48.1375 gives 48 degrees, floor(0.1375 × 60) = 8 minutes, and
                // (48.1375 − 48.13333) × 3600000 ≈ 15000, which is written as 15000/1000, or 15
                // seconds.
                int gpsLatitudeDegree = (int) (Math.floor(absoluteDegrees));
                int gpsLatitudeMinute = (int) Math.floor((absoluteDegrees - gpsLatitudeDegree) * 60);
                int gpsLatitudeSecond = (int) ((absoluteDegrees - (gpsLatitudeDegree + (gpsLatitudeMinute / 60.0))) * 3600000);

                absoluteDegrees = Math.abs(location.getLongitude());
                int gpsLongitudeDegree = (int) (Math.floor(absoluteDegrees));
                int gpsLongitudeMinute = (int) Math.floor((absoluteDegrees - gpsLongitudeDegree) * 60);
                int gpsLongitudeSecond = (int) ((absoluteDegrees - (gpsLongitudeDegree + (gpsLongitudeMinute / 60.0))) * 3600000);

                // Each part is written as an EXIF rational "numerator/denominator". Degrees and
                // minutes use denominator 1 and seconds use 1000.
                metadata.setString(ExifInterface.TAG_GPS_LATITUDE, gpsLatitudeDegree + "/1," + gpsLatitudeMinute + "/1," + gpsLatitudeSecond + "/1000");
                metadata.setString(ExifInterface.TAG_GPS_LONGITUDE, gpsLongitudeDegree + "/1," + gpsLongitudeMinute + "/1," + gpsLongitudeSecond + "/1000");

                // The test is strictly greater than zero, so a latitude of exactly 0 is tagged S.
                // The longitude test below works the same way and tags exactly 0 as W.
                if (location.getLatitude() > 0) {
                    metadata.setString(ExifInterface.TAG_GPS_LATITUDE_REF, "N");
                } else {
                    metadata.setString(ExifInterface.TAG_GPS_LATITUDE_REF, "S");
                }
                if (location.getLongitude() > 0) {
                    metadata.setString(ExifInterface.TAG_GPS_LONGITUDE_REF, "E");
                } else {
                    metadata.setString(ExifInterface.TAG_GPS_LONGITUDE_REF, "W");
                }

                if (location.hasAltitude()) {
                    metadata.setFloat(ExifInterface.TAG_GPS_ALTITUDE, (float) location.getAltitude());
                }

                String DATE_FORMAT_NOW = "yyyy:MM:dd";
                SimpleDateFormat dateFormat = new SimpleDateFormat(DATE_FORMAT_NOW, Locale.getDefault());
                // The GPS date is formatted in UTC from the location's own timestamp, not from the
                // time of capture.
                dateFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
                String DATE = dateFormat.format(new Date(location.getTime()));
                // The time stamp is formatted in UTC with a zone suffix, like the date stamp
                // above, so both refer to the same day.
                SimpleDateFormat sdf = new SimpleDateFormat("HH:mm:ssz", Locale.getDefault());
                sdf.setTimeZone(TimeZone.getTimeZone("UTC"));
                // With UTC as the zone, the z pattern adds the zone name. 14:05:09 in UTC is
                // written as "14:05:09UTC".
                metadata.setString(ExifInterface.TAG_GPS_TIMESTAMP, sdf.format(new Date(location.getTime())));
                metadata.setString(ExifInterface.TAG_GPS_DATESTAMP, DATE);
            }
        }

        // Camera tags are skipped when the camera is already gone. This is why onSaveFinished
        // calls this before releasing it.
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();

            metadata.setString(ExifInterface.TAG_FLASH, parameters.getFlashMode());
            metadata.setFloat(ExifInterface.TAG_FOCAL_LENGTH, parameters.getFocalLength());
            metadata.setString(ExifInterface.TAG_WHITE_BALANCE, parameters.getWhiteBalance());
        }

        int orientationValue = 0;
        // Maps the listener's rotation in degrees to an EXIF orientation constant. Any value other
        // than 90, 180 or 270, including 0, leaves orientationValue at 0.
        switch (orientationEventListener.getRotation()) {
            case 90:
                orientationValue = ExifInterface.ORIENTATION_ROTATE_90;
                break;
            case 180:
                orientationValue = ExifInterface.ORIENTATION_ROTATE_180;
                break;
            case 270:
                orientationValue = ExifInterface.ORIENTATION_ROTATE_270;
                break;
        }
        metadata.setString(ExifInterface.TAG_ORIENTATION, String.valueOf(orientationValue));

        // HH is the 0 to 23 hour field, formatted in the default time zone.
        metadata.setString(ExifInterface.TAG_DATETIME, DateFormat.format("yyyy:MM:dd HH:mm:ss", new java.util.Date()).toString());
        metadata.setString(ExifInterface.TAG_MAKE, Build.MANUFACTURER);
        metadata.setString(ExifInterface.TAG_MODEL, Build.MODEL);

        File file;

        // Uris that carry the internal file segment are turned into a path by replacing that
        // segment with the app's files directory. All other Uris are resolved to a file through
        // CompatFileProvider.
        if (uri.toString().contains(CompatFileProvider.CONTENT_URI_INTERNAL_FILE_PATH_SEGMENT)) {
            String filePath = uri.toString().replace(CompatFileProvider.CONTENT_URI_INTERNAL_FILE_PATH_SEGMENT, ContextProvidingApplication.context().getFilesDir().getAbsolutePath());
            file = new File(filePath);
        } else {
            file = CompatFileProvider.with(uri).contentUri(-3).asFile();
        }

        MetadataProcessor.writeMetadata(file.getAbsolutePath(), metadata);
    }

    /**
     * Takes a picture and saves it to the pre-defined Uri
     */
    protected boolean takePicture(boolean singlePicture) {
        // Delegates to the no-argument version. The method is protected so subclasses can override
        // capture behaviour by the flag.
        return takePicture();
    }

    public boolean takePicture() {
        Log.i(LOG_TAG, "Taking picture");

        // The analytics event is sent before the checks, so it is counted even when no picture is
        // taken.
        Analytics.sendEvent(CameraIdentifier.Category.CAMERA, CameraIdentifier.Action.CAMERA_TAKE_PICTURE);

        // Returns false without doing anything when the camera is closed or a capture is already
        // running.
        if (camera != null && safeToTakePicture) {
            if (onCameraPreviewSingleTapListener != null) {
                onCameraPreviewSingleTapListener.onCameraPreviewStopped();
            }
            // Stops frames from reaching onPreviewFrame while the camera captures. startPreview
            // registers the callback again later.
            camera.setPreviewCallback(null);
            camera.takePicture(new Camera.ShutterCallback() {
                @Override
                public void onShutter() {
                }
            }, null, this);
            // Cleared right after the request is queued, so further presses are refused until a
            // later step sets it back.
            safeToTakePicture = false;
            return true;
        }
        return false;
    }

    // ==========================================================================

    /**
     * Gets the list of picture and preview resolution and sets them according to the
     * active picture resolution strategy.
     */
    protected void setPictureAndPreviewSizes() {
        // The list is sorted largest first so that an index means the same size here, in
        // changeResolution, in onResolutionSelected and in the stored preference.
        List<Size> pictureSizes = CameraUtils.getPictureSizes(camera);
        CameraUtils.sortSizesDescending(pictureSizes);

        Strategy strategy;

        int minSize;
        int maxSize;

        int preferredResolutionIndex = getPreferredResolution();

        // A valid stored index selects that exact size and passes its width and height as the two
        // bounds. Any other index, including the default of -1, falls back to the A4 ratio
        // strategy with the megapixel constants as bounds.
        if (preferredResolutionIndex > -1 && preferredResolutionIndex < pictureSizes.size()) {
            strategy = new PredefinedPictureSizeStrategy();
            minSize = pictureSizes.get(preferredResolutionIndex).width;
            maxSize = pictureSizes.get(preferredResolutionIndex).height;
        } else {
            strategy = new A4RatioStrategy();
            minSize = DeviceDependentBitmapFactory.MIN_MEGA_PIXELS;
            maxSize = DeviceDependentBitmapFactory.MAX_MEGA_PIXELS;
        }
        setPictureAndPreviewSizes(strategy, minSize, maxSize);
    }

    /**
     * Set picture and preview size according to the active strategy.
     *
     * @param strategy The strategy to use
     */
    protected void setPictureAndPreviewSizes(Strategy strategy, int minSize, int maxSize) {
        RectF surfaceRectangle;
        CameraContext context = new CameraContext();
        context.setStrategy(strategy);
        // The strategy applies sizes to the camera and returns the rectangle the preview surface
        // should fill. A null rectangle leaves the views as they are.
        surfaceRectangle = context.executeStrategy(camera, minSize, maxSize);

        if (surfaceRectangle == null) {
            return;
        }

        CameraUtils.debug(camera);

        if (sv != null) {
            // The rectangle's edges are converted to whole pixels by truncation. For example, left
            // 0 and right 1079.6 give a width of 1079.
            int height = (int) (surfaceRectangle.bottom - surfaceRectangle.top);
            int width = (int) (surfaceRectangle.right - surfaceRectangle.left);

            ViewGroup.LayoutParams layoutParams = sv.getLayoutParams();
            layoutParams.height = height;
            layoutParams.width = width;
            sv.setLayoutParams(layoutParams);

            // The overlay is given the same size as the surface so that overlay drawing matches
            // the preview area.
            overlayContainer.getLayoutParams().height = height;
            overlayContainer.getLayoutParams().width = width;

            // Called only when the surface view exists and has been resized.
            onPreviewSizeChanged(width, height);
        }
    }

    /**
     * Overwrite this method in child classes for further action
     *
     * @param pictureWidth  The set picture width
     * @param pictureHeight The set picture height
     */
    protected void onPreviewSizeChanged(int pictureWidth, int pictureHeight) {

    }

    /**
     * Forces the given flash mode.
     *
     * @param mode The flash mode to use
     * @return true if success
     */
    protected boolean forceFlashMode(String mode) {
        // Returns false when no camera is open or the mode is unsupported. In both cases the saved
        // preference and the button icon stay unchanged.
        if (camera == null) {
            return false;
        }

        Parameters parameters = camera.getParameters();
        List<String> supportedFlashModes = parameters.getSupportedFlashModes();
        if (supportedFlashModes != null && supportedFlashModes.contains(mode)) {
            try {
                // Autofocus is cancelled, and the flash is set to off and applied once before the
                // requested mode is applied. Every change therefore passes through off.
                camera.cancelAutoFocus();
                parameters.setFlashMode(Parameters.FLASH_MODE_OFF);
                camera.setParameters(parameters);
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
                // The mode is stored only after both parameter updates succeed, so a mode the
                // camera rejected is never saved.
                saveFlashMode(mode);
            } catch (RuntimeException exception) {
                // A parameter failure shows the camera error dialog and returns false before the
                // icon changes.
                Utils.showCameraErrorDialog(this);
                Log.e(LOG_TAG, "Camera set parameters error: ", exception);
                return false;
            }

            if (btnFlash != null) {
                // Modes not listed here keep the current icon, because iconResValue stays 0.
                int iconResValue = 0;
                switch (mode) {
                    case Parameters.FLASH_MODE_AUTO:
                        iconResValue = R.drawable.ic_flash_auto_white_24px;
                        break;
                    case Parameters.FLASH_MODE_ON:
                        iconResValue = R.drawable.ic_flash_on_white_24px;
                        break;
                    case Parameters.FLASH_MODE_OFF:
                        iconResValue = R.drawable.ic_flash_off_white_24px;
                        break;
                    case Parameters.FLASH_MODE_TORCH:
                        iconResValue = R.drawable.ic_highlight_white_24px;
                        break;
                }
                if (iconResValue != 0) {
                    btnFlash.setCompoundDrawablesWithIntrinsicBounds(0, iconResValue, 0, 0);
                }
            }
            return true;
        }
        return false;
    }

    /**
     * Changes the flash mode to the next one.
     */
    private void nextFlashMode() {
        if (camera == null) {
            return;
        }
        String currentMode = camera.getParameters().getFlashMode();
        if (currentMode != null) {
            // Moves to the next supported mode and wraps around at the end. With [off, auto, on]
            // and current on, 2 + 1 = 3 wraps to 0 (off). A current mode missing from the list
            // gives index -1 + 1 = 0.
            int newIndex = flashModes.indexOf(currentMode) + 1;
            if (newIndex >= flashModes.size()) {
                newIndex = 0;
            }
            forceFlashMode(flashModes.get(newIndex));
        }
    }

    /**
     * Hides all UI elements.
     */
    protected void hideUI() {
        // Does nothing until onCreate has found the preview. camera_controls is then expected in
        // the layout.
        if (cameraPreview != null) {
            cameraPreview.setVisibility(View.GONE);
            findViewById(R.id.camera_controls).setVisibility(View.GONE);
        }
    }

    /**
     * Shows all UI elements.
     */
    protected void showUI() {
        if (cameraPreview != null) {
            cameraPreview.setVisibility(View.VISIBLE);
            findViewById(R.id.camera_controls).setVisibility(View.VISIBLE);
        }
    }

    public int getCameraId() {
        return cameraId;
    }

    public Camera getCamera() {
        return camera;
    }

    /**
     * Does the first setup once a camera is open, and only when onCreate has already found the
     * flash button. The order matters: the orientation listener, flash and tap listener are set
     * first, then orientation, focus, sizes and frame rate, and the preview starts last.
     */
    public void onCameraOpened(Camera camera) {
        if (camera != null && btnFlash != null) {
            this.camera = camera;

            orientationEventListener = new DefaultOrientationEventListener(cameraId, camera);
            orientationEventListener.enable();

            Camera.CameraInfo info =
                    new Camera.CameraInfo();
            Camera.getCameraInfo(cameraId, info);
            // The listener starts from the sensor's mounting orientation, which saveMetadata later
            // reads as the picture rotation.
            orientationEventListener.setRotation(info.orientation);

            btnFlash.setEnabled(CameraUtils.isFlashAvailable(this, this.camera));
            // Replaces the empty list, so nextFlashMode can only cycle modes after this point.
            flashModes = CameraUtils.getSupportedFlashModes(this, this.camera);
            forceFlashMode(getFlashMode());


            if (cameraPreview != null) {
                onCameraPreviewSingleTapListener = new OnCameraPreviewSingleTapListener(this.camera, cameraId, overlayContainer);
                cameraPreview.setOnSingleTapListener(onCameraPreviewSingleTapListener);
            }
        }

        // Set picture and preview sizes after display size values were initialized
        if (this.camera != null && holderCallback != null) {
            this.camera.setDisplayOrientation(CameraUtils.getCameraDisplayOrientation(this, getCameraId()));
            CameraUtils.setAutofocus(this.camera);
            setPictureAndPreviewSizes();
            setPreviewFrameRate();
            // Calls surfaceCreated directly because the surface may have been created while camera
            // was still null. That earlier callback returned without starting the preview.
            holderCallback.surfaceCreated(holder);
        }

        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            // Location is requested, with request code 2, only when no rationale should be shown.
            // Otherwise nothing is asked here, and saveMetadata leaves out GPS tags.
            if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                requestPermission(Manifest.permission.ACCESS_FINE_LOCATION, 2);
            }
        }
    }


    protected void setPreviewFrameRate() {
        if (camera != null) {
            Camera.Parameters parameters = camera.getParameters();
            List<Integer> supportedPreviewFrameRates = parameters.getSupportedPreviewFrameRates();
            int defaultFrameRate = parameters.getPreviewFrameRate();

            Log.i(LOG_TAG, "Default Frame Rate:" + defaultFrameRate);
            int frameRate = defaultFrameRate;
            // Picks the highest rate among the default and all supported rates. A default of 30
            // with supported rates [15, 24, 30, 60] selects 60.
            for (int fps : supportedPreviewFrameRates) {
                if (frameRate < fps) {
                    frameRate = fps;
                }
            }
            Log.i(LOG_TAG, "Selected Frame Rate:" + frameRate);
            parameters.setPreviewFrameRate(frameRate);
            try {
                // A rejected frame rate is only logged, and the camera keeps its previous rate.
                camera.setParameters(parameters);
            } catch (RuntimeException exception) {
                Log.e(LOG_TAG, "Camera set parameters error: ", exception);
            }
        }
    }

    // ==========================================================================
    // Listener classes
    // ==========================================================================

    /**
     * The listener class handling the surface holder screen events.
     */
    private class HolderCallback implements SurfaceHolder.Callback {

        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // Returns early before the camera is open. onCameraOpened then starts the preview
            // itself by calling this method.
            if (camera == null) {
                return;
            }
            startPreview(holder);
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format,
                                   int width, int height) {
            if (holder.getSurface() == null || camera == null) {
                return;
            }
            // The tap listener is told the preview stopped before the restart, so its calls stay
            // in stopped and started pairs.
            if (onCameraPreviewSingleTapListener != null) {
                onCameraPreviewSingleTapListener.onCameraPreviewStopped();
            }
            // The preview is restarted on the changed surface so that it uses the new format and
            // size.
            camera.stopPreview();
            startPreview(holder);
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Do nothing
        }
    }

    /**
     * Changes the camera resolution according to the resolution, the user picked in the selection dialog.
     */
    private void changeResolution() {
        if (camera == null) {
            return;
        }

        // Finds where the current picture size sits in the descending list. This is -1 if it is
        // not in the list, and that index is handed to the dialog.
        Size currentPictureSize = camera.getParameters().getPictureSize();
        List<Size> pictureSizes = CameraUtils.getPictureSizes(camera);
        CameraUtils.sortSizesDescending(pictureSizes);

        int currentPictureSizeIndex = pictureSizes.indexOf(currentPictureSize);

        DialogManager.showDialog(this, SelectResolutionDialogFragment.createInstance(camera, this, currentPictureSizeIndex));
    }

    /**
     * Sets the preview and picture resolution to the one at the given index of the list of picture resolutions.
     *
     * @param index the resolutions selected
     */
    @Override
    public void onResolutionSelected(int index) {
        if (camera == null) {
            return;
        }

        Size currentPictureSize = camera.getParameters().getPictureSize();
        List<Size> pictureSizes = CameraUtils.getPictureSizes(camera);
        CameraUtils.sortSizesDescending(pictureSizes);

        // Indices outside the sorted list, and a choice equal to the current size, change nothing.
        if (index > -1 && index < pictureSizes.size()) {
            Size selectedSize = pictureSizes.get(index);
            if (selectedSize.width != currentPictureSize.width || selectedSize.height != currentPictureSize.height) {
                if (this.onCameraPreviewSingleTapListener != null) {
                    this.onCameraPreviewSingleTapListener.onCameraPreviewStopped();
                }
                camera.stopPreview();
                // Frames stop and capture is blocked while the sizes are applied. surfaceCreated,
                // via startPreview, registers the frame callback again.
                camera.setPreviewCallback(null);
                safeToTakePicture = false;
                setPictureAndPreviewSizes(new PredefinedPictureSizeStrategy(), selectedSize.width, selectedSize.height);
                if (holderCallback != null)
                    holderCallback.surfaceCreated(holder);
                safeToTakePicture = true;
                // The chosen index is saved to the default shared preferences only after the new
                // size has been applied.
                this.setPreferredResolution(index);
            }
        }
    }

    /**
     * Returns the preferred resolution index.
     *
     * @return the preferred resolution index
     */
    protected int getPreferredResolution() {
        // Returns -1, which makes setPictureAndPreviewSizes use the A4 ratio strategy. Subclasses
        // can override it to return a stored index.
        return -1;
    }

    /**
     * Changes the preferred resolution index for the next picture.
     *
     * @param index The index of the selected resolutions
     */
    private void setPreferredResolution(int index) {
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(this);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putInt(SETTING_RESOLUTION, index);
        editor.apply();
    }

    /**
     * Triggers the method to save the flash mode in shared preferences.
     *
     * @param flashMode The flash mode of the camera
     */
    private void saveFlashMode(String flashMode) {
        // Uses this activity's private preferences, not the default shared preferences that the
        // resolution is stored in.
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString(SETTING_FLASH_MODE, flashMode);
        editor.apply();
    }

    /**
     * Returns the preferred flash mode for the camera.
     *
     * @return The flash mode of the camera
     */
    private String getFlashMode() {
        SharedPreferences preferences = getPreferences(MODE_PRIVATE);
        // Off is returned when no mode has been stored yet.
        return preferences.getString(SETTING_FLASH_MODE, Camera.Parameters.FLASH_MODE_OFF);
    }

    /**
     * Checks whether the activity was started from the widget to open the camera and directly take a picture.
     */
    public boolean isStartedFromWidget() {
        // False when there is no Intent or the shortcut extra is missing.
        return getIntent() != null && getIntent().getBooleanExtra(ARG_SHORTCUT, false);
    }

    /**
     * Set white balance for the next pictures
     *
     * @return boolean True if change was successful.
     */
    public boolean forceWhiteBalance(String whiteBalanceSelection) {
        try {
            if (camera != null) {
                Camera.Parameters cameraParameters = camera.getParameters();
                //check if the current camera supports the selected white balance mode
                if (cameraParameters.getSupportedWhiteBalance() != null && cameraParameters.getSupportedWhiteBalance().contains(whiteBalanceSelection)) {
                    cameraParameters.setWhiteBalance(whiteBalanceSelection);

                    camera.setParameters(cameraParameters);
                    return true;
                }
            }
        } catch (RuntimeException exception) {
            Utils.showCameraErrorDialog(this);
            Log.e(LOG_TAG, "Camera get Parameters failed: ", exception);
        }

        return false;
    }

    /**
     * Set exposure compensation for the next pictures. Min and max can be found in the camera parameters class.
     *
     * @param compensation exposure value [min, max]
     */
    public boolean forceExposureValue(int compensation){

        try {
            if (camera != null) {
                Camera.Parameters cameraParameters = camera.getParameters();

                // The value is passed on without a range check here. If the camera rejects it, the
                // RuntimeException is caught, the error dialog is shown and false is returned.
                cameraParameters.setExposureCompensation(compensation);
                this.camera.setParameters(cameraParameters);
                return true;
            }
        } catch (RuntimeException exception) {
            Utils.showCameraErrorDialog(this);
            Log.e(LOG_TAG, "Camera get Parameters failed: ", exception);
        }
        return false;
    }

    /**
     * Set ISO selection for the next pictures.
     *
     * @param iso iso selection
     */
    public boolean forceISO(String iso) {
        try {
            if (camera != null) {
                Camera.Parameters cameraParameters = camera.getParameters();

                // Sets the raw "iso" parameter by key, so whatever string is given is passed on to
                // the camera unchecked.
                cameraParameters.set("iso",iso);
                camera.setParameters(cameraParameters);
                return true;
            }
        } catch (RuntimeException exception) {
            Utils.showCameraErrorDialog(this);
            Log.e(LOG_TAG, "Camera get Parameters failed: ", exception);
        }

        return false;
    }

    /**
     * Enables HDR mode on camera
     *
     * @return True if HDR mode is enabled
     */
    public boolean forceHDR(boolean checked) {
        try {
            // The SDK 17 check matches the API level where the HDR scene mode constant is
            // available. On older versions, or with no camera, false is returned.
            if (camera != null && Build.VERSION.SDK_INT >= 17) {
                Camera.Parameters cameraParameters = camera.getParameters();

                // Check if HDR mode is supported
                List<String> sceneModes = cameraParameters.getSupportedSceneModes();
                if (sceneModes != null && sceneModes.contains(Parameters.SCENE_MODE_HDR)) {
                    if (checked) {
                        cameraParameters.setSceneMode(Parameters.SCENE_MODE_HDR);
                    } else {
                        // Unchecking HDR switches the scene mode to auto, whatever scene mode was
                        // active before.
                        cameraParameters.setSceneMode(Parameters.SCENE_MODE_AUTO);
                    }
                    camera.setParameters(cameraParameters);
                    return true;
                }
            }
        } catch (RuntimeException exception) {
            Utils.showCameraErrorDialog(this);
            Log.e(LOG_TAG, "Camera get Parameters failed: ", exception);
        }

        return false;
    }
}
