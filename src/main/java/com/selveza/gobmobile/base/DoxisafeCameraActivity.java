/*
 * Camera screen that layers capture criteria (rotation, edge detection, QR code, stability,
 * brightness) and an optional AI crop classifier over the base CameraActivity, and hands captured
 * images back to the caller as an activity result. onCreate builds the overlay surfaces and the
 * CameraCriteriaManager. showUI then applies the toggles stored in the activity's private
 * SharedPreferences, and each settings button flips one criterion and writes it back. When the
 * manager reports its criteria met, the activity keeps the crop parameters and takes a picture;
 * onPictureTaken saves it in the background, and onSaveFinished either finishes with a
 * single-image result or, in batch mode, records a ScannedImage and resumes the preview. When AI
 * cropping is enabled in Settings, a HandlerThread repeatedly runs periodicClassify, which
 * classifies preview frames only while runClassifier is set under lock.
 */
package com.selveza.gobmobile.base;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Color;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.preference.PreferenceManager;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.selveza.gobmobile.KanzleiThemesUtils;
import com.selveza.gobmobile.R;
import com.mikhaellopez.circularprogressbar.CircularProgressBar;

import de.torlalor.doxisafe.android.camera.CameraActivity;
import de.torlalor.doxisafe.android.common.CompatFileProvider;
import de.torlalor.doxisafe.android.common.command.SaveImageFinishedCommand;
import de.torlalor.doxisafe.android.common.data.CropParameters;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.exception.AndroidCheckedException;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.manager.OcrManager;
import de.torlalor.doxisafe.android.common.metadata.ExifMetadata;
import de.torlalor.doxisafe.android.common.operation.HandleIncomingFilesTask;
import de.torlalor.doxisafe.android.common.operation.SaveCameraImageAndPreviewTask;
import de.torlalor.doxisafe.android.common.util.CameraUtils;
import de.torlalor.doxisafe.android.common.util.WidgetUtils;
import de.torlalor.doxisafe.android.common.view.CameraOverlayView;
import de.torlalor.doxisafe.android.common.view.DrawGridView;
import de.torlalor.imageprocessing.CibIpl;

import java.io.File;
import java.util.ArrayList;

import org.apache.commons.io.FileUtils;

public class DoxisafeCameraActivity extends CameraActivity
        implements CameraCriteriaManager.CriteriaAreMetListener,
        DeviceAccelerometer.DeviceAccelerometerListener, DeviceRotation.DeviceOrientationListener,
        RadioGroup.OnCheckedChangeListener {

    /**
     * Tag passed to every Log call in this class.
     */
    public static final String LOG_TAG = DoxisafeCameraActivity.class.getSimpleName();

    /**
     * Request code checked in onActivityResult: an OK result with extras under this code is passed
     * on unchanged as this activity's own result, and the activity then finishes.
     */
    public static final int REQUEST_CODE_DOXIBOX_CAMERA = 1;

    /**
     * Generated once when the class loads and shared by all instances. Each overlay surface gets
     * one of these ids, so onCreate can look the surfaces up again with findViewById when it
     * builds the criteria manager.
     */
    private static final int EDGE_DETECTION_SURFACE_ID = WidgetUtils.generateViewId();
    private static final int ROTATION_SURFACE_ID = WidgetUtils.generateViewId();
    private static final int QR_CODE_SURFACE_ID = WidgetUtils.generateViewId();

    /**
     * Keys in the activity's private preferences. Their read defaults are not the same: rotation,
     * grid and QR code default to false, while crop and auto capture default to true.
     */
    public static final String SETTING_ROTATION = "ARG_SETTING_ROTATION";

    public static final String SETTING_CROP = "ARG_SETTING_CROP";

    public static final String SETTING_QR_CODE = "ARG_SETTING_QR_CODE";

    public static final String SETTING_AUTO_CAPTURE = "ARG_SETTING_AUTO_CAPTURE";

    public static final String SETTING_GRID = "ARG_SETTING_GRID";

    /**
     * View references, all assigned by findViewById in onCreate and used by the show/hide,
     * enable/disable and toggle methods below.
     */
    FrameLayout btnBatchMode;
    Button btnGrid;
    Button buttonAutoCapture;
    Button buttonAutoCrop;
    Button buttonCapture;
    ImageView buttonClose;
    RadioButton buttonDoxiboxMode;
    Button buttonRecognitionLanguage;
    RadioButton buttonSingleMode;
    CircularProgressBar countdownProgressBar;
    /**
     * Value last shown on the countdown bar. onCriteriaProgress smooths it, and it is reset to 0
     * by resumeBatchMode and after QR mode is left.
     */
    private int currentProgress;
    TextView hintContainer;
    RadioGroup modesRadioGroup;
    RelativeLayout overlayContainer;
    ViewGroup settingsContainer;
    TextView tvBatchMode;

    /**
     * Cropping is disabled if this crop parameters object stays <code>null</code>.
     */
    private CropParameters cropParameters = null;

    /**
     * Created at the end of onCreate's view setup; most methods null-check it before forwarding
     * sensor values or pausing and resuming criteria.
     */
    private CameraCriteriaManager criteriaManager = null;
    private DeviceAccelerometer accelerometer = null;
    private DeviceRotation deviceRotation = null;
    private SharedPreferences sharedPreferences = null;
    /**
     * Whether the grid overlay should be shown. updateGridState mirrors it into SETTING_GRID, and
     * showGrid consults it before making the grid visible.
     */
    private boolean grid = false;

    private DrawGridView gridView = null;

    /**
     * Decides in onPictureTaken whether each shot gets a fresh file, and in onSaveFinished whether
     * the activity finishes or keeps shooting.
     */
    protected boolean batchMode = false;

    /**
     * Starts as the OcrManager default. onCreate overrides it from saved state or the intent, and
     * a request-code-9 result can replace it later. It is attached to each batch item and to the
     * single-image result.
     */
    private String recognitionLanguage = OcrManager.getRecognitionLanguage();

    /**
     * Handler on mBackgroundThread's looper; it runs periodicClassify. stopBackgroundThread sets
     * it to null.
     */
    private Handler mBackgroundHandler;

    /**
     * One entry per image saved in batch mode, added by createBatchItem. createResultIntentBatch
     * turns the list into result extras, and cleanUpScannedImages deletes the files and empties
     * it.
     */
    public ArrayList<ScannedImage> scannedImages = new ArrayList<>();

    static {
        // Runs once, when the class is first loaded, so the image-processing library is loaded
        // before any instance exists.
        CibIpl.load();
    }

    /**
     * Guards runClassifier, which the UI thread writes (takePicture, resumeBatchMode,
     * start/stopBackgroundThread) and the background thread reads in periodicClassify.
     */
    private final Object lock = new Object();
    private boolean runClassifier = false;
    /**
     * Runs on the background handler and reposts itself after every pass, whether or not it
     * classified anything, so the loop keeps going until the thread's looper quits.
     */
    private Runnable periodicClassify =
            new Runnable() {
                @Override
                public void run() {
                    synchronized (lock) {
                        if (runClassifier) {
                            // Classification runs while the lock is held, so a takePicture that
                            // clears runClassifier waits until the current frame is done before
                            // the shot goes ahead.
                            aiCriteria.classifyFrame(getCamera(), criteriaManager.getmPreviewFrameBuffer());
                        }
                    }
                    mBackgroundHandler.post(periodicClassify);
                }
            };
    private HandlerThread mBackgroundThread;
    private AICriteria aiCriteria;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Applied before super.onCreate, because an Android theme has to be set before the
        // activity's views are created.
        KanzleiThemesUtils.setThemeToActivity(this);
        super.onCreate(savedInstanceState);

        ButterKnife.bind(this);

        hintContainer = findViewById(R.id.hint_container);
        countdownProgressBar = findViewById(R.id.countdown_progress);
        overlayContainer = findViewById(R.id.camera_overlay_container);

        buttonAutoCapture = findViewById(R.id.button_auto_capture);
        buttonAutoCrop = findViewById(R.id.button_crop);
        buttonRecognitionLanguage = findViewById(R.id.button_recognition_language);
        buttonCapture = findViewById(R.id.button_capture);
        settingsContainer = findViewById(R.id.settings_container);
        modesRadioGroup = findViewById(R.id.mode_radio_group);
        btnBatchMode = findViewById(R.id.button_batch_mode);
        tvBatchMode = findViewById(R.id.tv_batch_mode);
        buttonClose = findViewById(R.id.button_close);
        btnGrid = findViewById(R.id.button_grid);
        buttonSingleMode = findViewById(R.id.mode_single);
        // From Lollipop on, the window draws its own system bar background, so the status bar can
        // be coloured black.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(android.R.color.black));
        }

        buttonDoxiboxMode = findViewById(R.id.mode_doxibox);

        // Added to the overlay container first. The surfaces added later in onCreate are drawn
        // above it.
        gridView = new DrawGridView(this);
        overlayContainer.addView(gridView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // This activity is the click and mode-change listener for all settings buttons; onClick
        // dispatches on the view id.
        modesRadioGroup.setOnCheckedChangeListener(this);
        btnBatchMode.setOnClickListener(this);
        // The close button appears only when the camera was started from a widget. INVISIBLE
        // rather than GONE keeps its place in the layout.
        buttonClose.setVisibility(isStartedFromWidget() ? View.VISIBLE : View.INVISIBLE);
        findViewById(R.id.button_rotation).setOnClickListener(this);
        findViewById(R.id.button_crop).setOnClickListener(this);
        findViewById(R.id.button_auto_capture).setOnClickListener(this);
        findViewById(R.id.button_recognition_language).setOnClickListener(this);
        findViewById(R.id.button_close).setOnClickListener(this);
        findViewById(R.id.button_batch_mode).setOnClickListener(this);
        findViewById(R.id.button_grid).setOnClickListener(this);

        // Order of precedence for the language: a saved instance state wins over the intent extra,
        // which wins over the OcrManager default set at field init.
        if (savedInstanceState != null && savedInstanceState.containsKey("EXTRA_RECOGNITION_LANGUAGE")) {
            recognitionLanguage = savedInstanceState.getString("EXTRA_RECOGNITION_LANGUAGE", recognitionLanguage);
        } else if (getIntent() != null && getIntent().hasExtra("EXTRA_RECOGNITION_LANGUAGE")) {
            recognitionLanguage = getIntent().getStringExtra("EXTRA_RECOGNITION_LANGUAGE");
        }

        // The mode selector and the crop button are shown only when the intent carries
        // EXTRA_IS_DOXISAFE as true.
        if (getIntent() != null) {
            modesRadioGroup.setVisibility(isDoxisafe() ? View.VISIBLE : View.GONE);
            buttonAutoCrop.setVisibility(isDoxisafe() ? View.VISIBLE : View.GONE);
        }

        boolean isQrModeStartSettingEnabled;
        if (getIntent() != null) {
            isQrModeStartSettingEnabled = getIntent().getBooleanExtra("ARG_START_CAMERA_WITH_QR_CODE_MODE", false);
        } else {
            isQrModeStartSettingEnabled = false;
        }

        // The intent's QR start flag is written only on a fresh start. A recreated activity keeps
        // whatever QR state was stored last, and loadSettingsFromPreferences reads it back. On
        // recreation sharedPreferences stays null until showUI loads it.
        if (savedInstanceState == null) {
            sharedPreferences = getPreferences(MODE_PRIVATE);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(SETTING_QR_CODE, isQrModeStartSettingEnabled);
            editor.apply();
        }

        // Both sensor helpers report back to this activity. Their listeners are registered in
        // onResume and unregistered in onPause.
        accelerometer = new DeviceAccelerometer(this, this);
        deviceRotation = new DeviceRotation(this, this);

        // Each surface gets a generated id before it is added, because the CameraCriteriaManager
        // below is built from findViewById lookups of these ids.
        EdgeDetectionSurface edgeDetectionSurface = new EdgeDetectionSurface(this);
        edgeDetectionSurface.setId(EDGE_DETECTION_SURFACE_ID);
        overlayContainer.addView(edgeDetectionSurface);

        // AICriteria draws on the overlay container. The cast throws ClassCastException if the
        // layout's container is not a CameraOverlayView.
        aiCriteria = new AICriteria((CameraOverlayView) overlayContainer);

        RotationSurface rotationSurface = new RotationSurface(this);
        rotationSurface.setId(ROTATION_SURFACE_ID);
        overlayContainer.addView(rotationSurface);

        QrCodeSurface qrCodeSurface = new QrCodeSurface(this);
        qrCodeSurface.setId(QR_CODE_SURFACE_ID);
        overlayContainer.addView(qrCodeSurface);

        criteriaManager = new CameraCriteriaManager(this,
                this,
                (EdgeDetectionSurface) findViewById(EDGE_DETECTION_SURFACE_ID),
                (RotationSurface) findViewById(ROTATION_SURFACE_ID),
                (QrCodeSurface) findViewById(QR_CODE_SURFACE_ID));

        // Starts with the NO_DETECTION text. Visibility follows the stored QR flag, as showHint
        // decides.
        showHint(CameraCriteriaManager.State.NO_DETECTION);

        // With AI cropping on, the overlay and aiCriteria are flagged as enabled and edge
        // detection is turned off, which leaves AI as the only crop source.
        if (Settings.getInstance().croppingWithIAEnabled()) {
            ((CameraOverlayView) overlayContainer).AIEnabled = true;
            aiCriteria.enabled = true;
            EdgeDetectionCriteria edgeDetectionCriteria = criteriaManager.getEdgeDetectionCriteria();
            if (edgeDetectionCriteria != null) {
                edgeDetectionCriteria.disable();
            }
        }

        // Checking the QR radio fires onCheckedChanged, which calls enableQrCodeMode. On a fresh
        // start sharedPreferences was set above, so that call goes ahead.
        if (isQrModeStartSettingEnabled) {
            modesRadioGroup.check(R.id.mode_qr);
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle savedInstanceState) {
        super.onSaveInstanceState(savedInstanceState);
        // Saved so that onCreate, after recreation, prefers this value over the intent extra.
        savedInstanceState.putString("EXTRA_RECOGNITION_LANGUAGE", recognitionLanguage);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == RESULT_OK && data != null) {
            Bundle extras = data.getExtras();

            // For request code 9 with a language extra, only the language changes and the camera
            // stays open.
            if (extras != null && requestCode == 9 &&
                    data.hasExtra("EXTRA_RECOGNITION_LANGUAGE")) {
                recognitionLanguage = extras.getString("EXTRA_RECOGNITION_LANGUAGE");
            } else if (extras != null && requestCode == REQUEST_CODE_DOXIBOX_CAMERA) {
                // The doxibox mode is re-enabled and, if it was checked, the selection falls back
                // to single before the result is passed through.
                if (buttonDoxiboxMode != null) {
                    buttonDoxiboxMode.setEnabled(true);
                    if (buttonDoxiboxMode.isChecked()) {
                        buttonSingleMode.setChecked(true);
                    }
                }
                setResult(RESULT_OK, data);
                finish();
            }
        }
    }

    @Override
    protected void showUI() {
        super.showUI();
        settingsContainer.setVisibility(View.VISIBLE);

        // Settings are reapplied every time the UI is shown, so criteria and button colours follow
        // the stored preferences.
        loadSettingsFromPreferences();
        if (grid && gridView != null) {
            gridView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void hideUI() {
        super.hideUI();
        hintContainer.setVisibility(View.INVISIBLE);
        settingsContainer.setVisibility(View.GONE);
        if (gridView != null) {
            gridView.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void disableControls() {
        super.disableControls();
        buttonClose.setEnabled(false);
        // The countdown is reset and the criteria manager paused, so no automatic capture can fire
        // while the controls are disabled.
        countdownProgressBar.setProgress(0);
        countdownProgressBar.setVisibility(View.INVISIBLE);
        if (criteriaManager != null) {
            criteriaManager.pause();
        }
        if (modesRadioGroup != null) {
            // Each mode radio button is disabled one by one; disabling the group alone would not
            // disable its children.
            for (int i = 0; i < modesRadioGroup.getChildCount(); i++) {
                modesRadioGroup.getChildAt(i).setEnabled(false);
            }
        }
    }

    @Override
    public void enableControls() {
        super.enableControls();
        buttonClose.setEnabled(true);
        if (criteriaManager != null) {
            // Resumes criteria evaluation that disableControls or takePicture paused.
            criteriaManager.resume();
        }
        countdownProgressBar.setVisibility(View.VISIBLE);
        if (modesRadioGroup != null) {
            for (int i = 0; i < modesRadioGroup.getChildCount(); i++) {
                modesRadioGroup.getChildAt(i).setEnabled(true);
            }
        }
    }

    /**
     * Reapplies every stored toggle to the criteria and buttons. Rotation and edge detection are
     * only ever disabled here when their stored value is off; a stored on value leaves the
     * criterion in whatever state it already has.
     */
    private void loadSettingsFromPreferences() {
        sharedPreferences = getPreferences(MODE_PRIVATE);

        // Throws if called before onCreate has built the criteria manager.
        if (criteriaManager == null) {
            throw new IllegalStateException("Criteria Manager not specified.");
        }

        if (sharedPreferences == null) {
            throw new IllegalStateException("Shared Preferences not specified.");
        }

        RotationCriteria rotationCriteria = criteriaManager.getRotationCriteria();
        if (!sharedPreferences.getBoolean(SETTING_ROTATION, false) && rotationCriteria != null) {
            rotationCriteria.disable();
            CameraUtils.updateButtonColor(rotationCriteria.isEnabled(), findViewById(R.id.button_rotation));
        }

        EdgeDetectionCriteria edgeDetectionCriteria = criteriaManager.getEdgeDetectionCriteria();
        // Edge detection is also turned off whenever EXTRA_IS_DOXISAFE is false, whatever the
        // stored crop value.
        if ((!isDoxisafe() || !sharedPreferences.getBoolean(SETTING_CROP, true)) && edgeDetectionCriteria != null) {
            edgeDetectionCriteria.disable();
            CameraUtils.updateButtonColor(edgeDetectionCriteria.isEnabled(), buttonAutoCrop);
        }

        // A stored auto-capture off switches off automatic shooting. The button colour set in this
        // block and the next is settled finally by updateAutoCaptureButtonState.
        if (!sharedPreferences.getBoolean(SETTING_AUTO_CAPTURE, true)) {
            criteriaManager.setAutomaticShooting(false);
            buttonAutoCapture.setTextColor(Color.WHITE);
        }

        if (!criteriaManager.allowAutoCapturing()) {
            buttonAutoCapture.setTextColor(Color.GRAY);
        } else {
            buttonAutoCapture.setTextColor(Color.WHITE);
        }

        updateAutoCaptureButtonState();
        updateCountDownProgressIndicatorVisibility();
        // updateGridState also writes the value back to SETTING_GRID.
        updateGridState(sharedPreferences.getBoolean(SETTING_GRID, false));

        // QR mode is applied last because enableQrCodeMode and disableQrCodeMode each reset other
        // criteria, the settings container and the grid from preferences, overriding the steps
        // above.
        boolean shouldEnableQrMode = criteriaManager.getQrCodeCriteria() != null &&
                sharedPreferences.getBoolean(SETTING_QR_CODE, false);
        if (shouldEnableQrMode) {
            enableQrCodeMode();
        } else {
            disableQrCodeMode();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Listeners are registered and criteria resumed only when all three helpers exist.
        if (accelerometer != null && deviceRotation != null && criteriaManager != null) {
            accelerometer.registerListener();
            deviceRotation.registerListener();
            criteriaManager.resume();
        }
        // Each resume resets a checked doxibox mode back to single and re-enables the doxibox
        // button.
        if (buttonDoxiboxMode != null) {
            buttonDoxiboxMode.setEnabled(true);
            if (buttonDoxiboxMode.isChecked()) {
                buttonSingleMode.setChecked(true);
            }
        }
        // The button shows OcrManager's short-list form of the current language.
        buttonRecognitionLanguage.setText(OcrManager.getLanguageShortList(recognitionLanguage));
    }

    @Override
    protected void onPause() {
        // Criteria are paused before the sensor listeners are removed, so they stop evaluating
        // before their inputs go away.
        if (accelerometer != null && deviceRotation != null && criteriaManager != null) {
            criteriaManager.pause();

            accelerometer.unregisterListener();
            deviceRotation.unregisterListener();
        }
        // The classifier thread is stopped only when AI cropping is on. stopBackgroundThread joins
        // it, so onPause waits for the loop thread to exit. onCameraOpened starts it again.
        if (mBackgroundThread != null) {
            if (Settings.getInstance().croppingWithIAEnabled()) {
                stopBackgroundThread();
            }
        }
        super.onPause();
    }

    @Override
    public void onCameraOpened(Camera camera) {
        super.onCameraOpened(camera);
        if (btnFlash != null) {
            // Flash availability is checked on the camera field, not on the parameter passed in.
            btnFlash.setVisibility(CameraUtils.isFlashAvailable(this, this.camera) ? View.VISIBLE : View.GONE);
        }
        if (accelerometer != null) {
            accelerometer.registerListener();
        }
        // Starts the classifier loop once a camera is available. startBackgroundThread stops any
        // earlier thread first, so repeated opens leave only one loop running.
        if (camera != null && aiCriteria != null && Settings.getInstance().croppingWithIAEnabled()) {
            startBackgroundThread();
        }
    }

    @Override
    protected void startPreview(SurfaceHolder holder) {
        super.startPreview(holder);

        Camera camera = getCamera();
        if (camera != null && criteriaManager != null) {
            // The manager receives every preview frame through this callback, as well as autofocus
            // move events.
            setDefaultCameraPreviewListener(camera);
            try {
                camera.setAutoFocusMoveCallback(criteriaManager.getAutoFocusPreviewCriteria());
            } catch (RuntimeException exception) {
                Log.e(LOG_TAG, "Error in set auto focus callback,AutoFocusPreviewCriteria does not work", exception);
            }
        }
    }

    private void setDefaultCameraPreviewListener(Camera camera) {
        camera.setPreviewCallback(criteriaManager.getPreviewCallback());
    }

    @Override
    protected void onPreviewSizeChanged(int width, int height) {
        super.onPreviewSizeChanged(width, height);
        // The grid's layout size is set to the preview size, so its lines match the preview area.
        if (gridView != null) {
            gridView.getLayoutParams().height = height;
            gridView.getLayoutParams().width = width;
        }
    }

    @Override
    public void resumeBatchMode() {
        super.resumeBatchMode();
        // The batch counter shows how many files fileUriList holds; it stays hidden while the list
        // is empty.
        if (fileUriList.size() > 0) {
            btnBatchMode.setVisibility(View.VISIBLE);
            tvBatchMode.setText(String.valueOf(fileUriList.size()));
        }
        if (criteriaManager != null) {
            criteriaManager.resume();
        }
        // Make sure that we don't use the latest crop parameters for the next image that will be taken.
        cropParameters = null;
        // Progress is cleared, so the countdown for the next shot starts from zero.
        currentProgress = 0;
        countdownProgressBar.setProgress(0);
        countdownProgressBar.setVisibility(View.VISIBLE);
        // Without AI the hint is shown again. With AI the classifier is re-armed, because
        // takePicture cleared runClassifier.
        if (!Settings.getInstance().croppingWithIAEnabled()) {
            hintContainer.setVisibility(View.VISIBLE);
        } else {
            synchronized (lock) {
                runClassifier = true;
            }
        }
    }

    protected void switchBatchMode() {
        // Turning batch mode off deletes every temporary shot file, empties both lists and clears
        // the saved crop parameters. Turning it on only sets the flag. From the radio group it is
        // only ever switched on, because onCheckedChanged calls it only while batchMode is false.
        batchMode = !batchMode;
        if (!batchMode) {
            for (Uri tmpUri : fileUriList) {
                FileUtils.deleteQuietly(new File(tmpUri.getPath()));
            }
            fileUriList.clear();
            btnBatchMode.setVisibility(View.INVISIBLE);
            tvBatchMode.setText("");
            cropParameters = null;
            cleanUpScannedImages();
        }
    }


    @Override
    public boolean takePicture(boolean isBatchModeEnabled) {
        Log.i(LOG_TAG, "Taking picture...");
        // Criteria are paused and the classifier stopped before the camera check, so both stay
        // stopped even when this returns false without taking a picture.
        if (criteriaManager != null) {
            criteriaManager.pause();
        }
        synchronized (lock) {
            runClassifier = false;
        }
        // safeToTakePicture comes from the base class. onPictureTaken sets it back to true on the
        // paths where nothing gets saved.
        if (getCamera() != null && safeToTakePicture) {
            countdownProgressBar.setVisibility(View.INVISIBLE);
            hintContainer.setVisibility(View.INVISIBLE);
            return super.takePicture(isBatchModeEnabled);
        } else {
            return false;
        }
    }

    public void createBatchItem(Uri imageUri) {
        // Does nothing outside batch mode.
        if (!batchMode) {
            return;
        }

        // If the URI cannot be resolved to a file, no item is added.
        File file = CompatFileProvider.with(imageUri).asFile();
        if (file != null) {
            String path = file.getAbsolutePath();
            ScannedImage currentImage = new ScannedImage(file);
            currentImage.setSource(2);
            currentImage.setRecognitionLanguage(recognitionLanguage);
            // With AI cropping active, the classifier's crop parameters replace those the criteria
            // supplied.
            if (Settings.getInstance().croppingWithIAEnabled() && aiCriteria.enabled) {
                cropParameters = aiCriteria.getCropParameters();
            }
            if (cropParameters != null) {
                currentImage.getCropParameters().set(cropParameters);
            } else {
                // With no crop parameters at all, the item gets a default CropParameters with
                // origin 3, the same default createResultIntent uses.
                CropParameters parameters = new CropParameters();
                parameters.origin = 3;
                currentImage.getCropParameters().set(parameters);
            }

            // The item's rotation is read from the EXIF data of the saved file.
            currentImage.setRotation(ExifMetadata.getExifRotation(path));

            scannedImages.add(currentImage);
        }
    }

    @Override
    protected void onDestroy() {
        // The AI model is released before super.onDestroy, and the criteria manager after it.
        if (aiCriteria != null) {
            aiCriteria.destroy();
        }
        super.onDestroy();
        if (criteriaManager != null) {
            criteriaManager.destroy();
        }
    }

    //region CameraCriteriaManager.CriteriaAreMetListener Implementation

    @Override
    public void onCriteriaMet(CameraCriteriaManager.CriteriaResult result) {
        // A NONE state never triggers a shot. Otherwise disableControls pauses the manager first,
        // so a second onCriteriaMet cannot start another capture.
        if (result.state != CameraCriteriaManager.State.NONE) {
            disableControls();

            // Capturing was successful. We take the cropping parameters from the result
            // for the picture that is taken now.
            cropParameters = result.cropParameters;

            takePicture(false);
        }
    }

    //endregion

    //region CameraCriteriaManager.CriteriaAreMetListener Implementation

    @Override
    public void onCriteriaProgress(int progress, CameraCriteriaManager.CriteriaResult result) {
        if (countdownProgressBar != null && criteriaManager != null &&
                criteriaManager.isAutoCaptureEnabled()) {
            // Rises are shown at once with a 400 ms animation. A lower non-zero value moves only a
            // fifth of the way: from 50 with progress 30, 50 + round(-4.0) gives 46. Zero resets
            // at once. Only the smoothed branch is clamped to 0..100, and nothing is shown unless
            // auto capture is on.
            if (progress > currentProgress) {
                currentProgress = progress;
                countdownProgressBar.setProgressWithAnimation(progress, 400L);
            } else if (progress != 0) {
                // Math.round of a double returns a long; the compound assignment casts the sum
                // back to int.
                currentProgress += Math.round((progress - currentProgress) * 0.2);
                if (currentProgress > 100) {
                    currentProgress = 100;
                } else if (currentProgress < 0) {
                    currentProgress = 0;
                }
                countdownProgressBar.setProgressWithAnimation(currentProgress, 300L);
            } else {
                currentProgress = progress;
                countdownProgressBar.setProgress(progress);
            }
        }
        // Save the latest crop parameters, so that they can be used when starting the next intent.
        cropParameters = result.cropParameters;
    }

    //endregion

    //region CameraCriteriaManager.CriteriaAreMetListener Implementation

    @Override
    public void onCriteriaFailed(CameraCriteriaManager.CriteriaResult result) {
        showHint(result.state);
    }

    public void showHint(CameraCriteriaManager.State message) {
        if (hintContainer == null) {
            return;
        }

        // NONE clears and hides the hint. For any other state the text is set; a state not listed
        // below keeps the previous text.
        if (message == CameraCriteriaManager.State.NONE) {
            hintContainer.setText("");
            hintContainer.setVisibility(View.GONE);

        } else {
            if (message == CameraCriteriaManager.State.TOO_DARK) {
                hintContainer.setText(R.string.camera_too_dark);
            } else if (message == CameraCriteriaManager.State.NO_DETECTION) {
                hintContainer.setText(R.string.camera_no_detection);
            } else if (message == CameraCriteriaManager.State.NOT_FOCUSED) {
                hintContainer.setText(R.string.camera_not_focused);
            } else if (message == CameraCriteriaManager.State.MOVE_CLOSER) {
                hintContainer.setText(R.string.camera_move_closer);
            } else if (message == CameraCriteriaManager.State.DONT_MOVE) {
                hintContainer.setText(R.string.camera_dont_move);
            } else if (message == CameraCriteriaManager.State.HOLD_STILL) {
                hintContainer.setText(R.string.camera_hold_still);
            }
            // The hint is visible only when preferences are loaded and the stored QR flag is off.
            // While sharedPreferences is still null the hint stays hidden.
            if (sharedPreferences != null && !sharedPreferences.getBoolean(SETTING_QR_CODE, false)) {
                hintContainer.setVisibility(View.VISIBLE);
            } else {
                hintContainer.setVisibility(View.GONE);
            }
        }
    }

    //endregion

    @Override
    protected Intent createResultIntent() {
        Intent resultData = super.createResultIntent();
        resultData.putExtra("EXTRA_RECOGNITION_LANGUAGE", recognitionLanguage);
        // The AI crop parameters are used only when AI cropping is on both in Settings and on the
        // overlay.
        boolean iaEnabled = Settings.getInstance().croppingWithIAEnabled() && ((CameraOverlayView) overlayContainer).AIEnabled;
        if (iaEnabled && aiCriteria != null && aiCriteria.enabled) {
            cropParameters = aiCriteria.getCropParameters();
        }
        // A missing SETTING_CROP counts as true here, as in loadSettingsFromPreferences
        // and disableQrCodeMode. A default CropParameters with origin 3 is attached only when
        // nothing was captured and crop is stored off.
        if (cropParameters == null && sharedPreferences != null && !sharedPreferences.getBoolean(SETTING_CROP, true)) {
            cropParameters = new CropParameters();
            cropParameters.origin = 3;
        }
        // When nothing was captured and crop is stored on, the extra holds null.
        resultData.putExtra("crop_parameters", cropParameters);

        // Avoid that we use an old value for another image in the same batch.
        cropParameters = null;

        return resultData;
    }

    @Override
    protected Intent createResultIntentBatch() {
        Intent resultData = super.createResultIntentBatch();
        Bundle extras = resultData.getExtras();
        if (extras != null) {
            ArrayList<Uri> uriBatchList = new ArrayList<>();
            ArrayList<CropParameters> cropParameterBatchList = new ArrayList<>();
            ArrayList<String> recognitionLanguageBatchList = new ArrayList<>();
            // The three lists are filled in parallel, and any image whose URI cannot be created is
            // skipped in all of them, so index i refers to the same image in each list.
            int initSize = scannedImages.size();
            for (int i = 0; i < initSize; i++) {
                ScannedImage scannedImage = scannedImages.get(i);
                Uri imageUri = CompatDocumentProvider.getUriForFile(this, resultData, scannedImage.getOriginalImage());
                if (imageUri != null) {
                    uriBatchList.add(imageUri);
                    cropParameterBatchList.add(scannedImage.getCropParameters());
                    recognitionLanguageBatchList.add(scannedImage.getRecognitionLanguage());
                }
            }
            // The lists are added only when at least one image produced a URI.
            if (uriBatchList.size() > 0) {
                extras.putSerializable("batch_uri_list", uriBatchList);
                extras.putSerializable("batch_crop_parameter_list", cropParameterBatchList);
                extras.putSerializable("batch_recognition_language_list", recognitionLanguageBatchList);
            }
            // Intent.getExtras returns a copy of the bundle, so the new lists reach the intent
            // only through putExtras.
            resultData.putExtras(extras);
        }

        return resultData;
    }

    @Override
    public void onDeviceOrientationValuesChanged(double compassOrientationBetween0and360, double deviceRotationBetweenMinus180And180, double deviceTiltBetweenMinus180And180) {
        if (criteriaManager != null) {
            // The manager's orientation-based criteria get these values straight from the sensor.
            criteriaManager.onDeviceOrientationValuesChanged(compassOrientationBetween0and360, deviceRotationBetweenMinus180And180, deviceTiltBetweenMinus180And180);
        }
    }

    @Override
    public void onAccelerometerValuesChanged(float x, float y, float z) {
        if (aiCriteria != null) {
            // The axis with the larger magnitude decides the orientation: x=2, y=9 gives portrait,
            // x=9, y=2 gives landscape, and equal magnitudes give landscape.
            if (Math.abs(y) > Math.abs(x)) {
                aiCriteria.setOrientation(Configuration.ORIENTATION_PORTRAIT);
            } else {
                aiCriteria.setOrientation(Configuration.ORIENTATION_LANDSCAPE);
            }
        }
        if (criteriaManager != null) {
            criteriaManager.onAccelerometerValuesChanged(x, y, z);
        }
    }

    @Override
    public void onAccelerometerParameters(float maxValue, float minValue) {
        if (criteriaManager != null) {
            criteriaManager.onAccelerometerParameters(maxValue, minValue);
        }
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        // Choosing single, doxibox or batch does not leave QR mode; only the capture button does,
        // through onClick.
        if (checkedId == R.id.mode_doxibox || checkedId == R.id.mode_single) {
            // Nothing to do for single and doxibox mode.
        } else if (checkedId == R.id.mode_batch) {
            if (!batchMode) {
                switchBatchMode();
            }
        } else if (checkedId == R.id.mode_qr) {
            enableQrCodeMode();
        }
    }

    @Override
    protected int getPreferredResolution() {
        // Read from the app's default shared preferences, not from the activity's private ones
        // used elsewhere; -1 when no resolution is stored.
        return PreferenceManager.getDefaultSharedPreferences(this).getInt("ARG_SETTING_RESOLUTION", -1);
    }

    @Override
    public void onClick(View v) {
        int resId = v.getId();
        if (R.id.button_capture == resId) {
            // While QR mode is on, the capture button switches QR mode off instead of taking a
            // picture.
            if (isQrModeEnabled()) {
                disableQrCodeMode();
            } else {
                super.onClick(v);
            }
        } else if (R.id.button_batch_mode == resId) {
            // Ending batch mode releases the camera here, clearing the preview callback first so
            // no frame reaches the manager after release, and then finishes with the batch result.
            if (orientationEventListener != null) {
                orientationEventListener.disable();
            }
            if (camera != null) {
                camera.setPreviewCallback(null);
                camera.stopPreview();
                camera.release();
            }
            camera = null;
            setResult(RESULT_OK, createResultIntentBatch());
            finish();
        } else if (R.id.button_grid == resId) {
            updateGridState(!grid);
        } else if (R.id.button_rotation == resId) {
            // Flips rotation, stores the new state and recolours the button. The stable criterion
            // is then re-evaluated, because it depends on rotation and edge detection together.
            if (criteriaManager == null || sharedPreferences == null) return;

            RotationCriteria rotationCriteria = criteriaManager.getRotationCriteria();
            if (rotationCriteria != null) {
                if (rotationCriteria.isEnabled()) {
                    rotationCriteria.disable();
                } else {
                    rotationCriteria.enable();
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean(SETTING_ROTATION, rotationCriteria.isEnabled());
                editor.apply();
                CameraUtils.updateButtonColor(rotationCriteria.isEnabled(), v);
                updateAutoCaptureButtonState();
                updateStableCriteria();
            }
        } else if (R.id.button_crop == resId) {
            if (criteriaManager == null || sharedPreferences == null) return;

            EdgeDetectionCriteria edgeDetectionCriteria = criteriaManager.getEdgeDetectionCriteria();
            // Without AI, the crop button toggles edge detection. With AI it toggles the AI
            // classifier and its thread instead. Both paths store their state under SETTING_CROP.
            if (edgeDetectionCriteria != null && !Settings.getInstance().croppingWithIAEnabled()) {
                if (edgeDetectionCriteria.isEnabled()) {
                    edgeDetectionCriteria.disable();
                } else {
                    edgeDetectionCriteria.enable();
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean(SETTING_CROP, edgeDetectionCriteria.isEnabled());
                editor.apply();
                CameraUtils.updateButtonColor(edgeDetectionCriteria.isEnabled(), v);
                updateAutoCaptureButtonState();
                updateStableCriteria();
            }

            if (Settings.getInstance().croppingWithIAEnabled()) {
                if (aiCriteria.enabled) {
                    ((CameraOverlayView) overlayContainer).AIEnabled = false;
                    aiCriteria.enabled = false;
                    stopBackgroundThread();
                } else {
                    ((CameraOverlayView) overlayContainer).AIEnabled = true;
                    aiCriteria.enabled = true;
                    startBackgroundThread();
                }
                SharedPreferences.Editor editor = sharedPreferences.edit();
                editor.putBoolean(SETTING_CROP, aiCriteria.enabled);
                editor.apply();
                CameraUtils.updateButtonColor(aiCriteria.enabled, v);
                updateAutoCaptureButtonState();
                updateStableCriteria();
            }
        } else if (R.id.button_auto_capture == resId) {
            if (criteriaManager == null || sharedPreferences == null) return;

            // The new value is the opposite of the manager's current state, and it is applied,
            // stored and reflected in the countdown and the button colour.
            boolean autoCaptureEnabled = !criteriaManager.isAutoCaptureEnabled();
            criteriaManager.setAutomaticShooting(autoCaptureEnabled);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putBoolean(SETTING_AUTO_CAPTURE, autoCaptureEnabled);
            editor.apply();
            updateCountDownProgressIndicatorVisibility();
            updateAutoCaptureButtonState();
        } else if (R.id.button_close == resId) {
            finish();
        } else {
            super.onClick(v);
        }
    }

    /**
     * QR mode counts as on only when the QR criterion exists and is enabled.
     */
    private boolean isQrModeEnabled() {
        if (criteriaManager != null) {
            QrCodeCriteria qrCodeCriteria = criteriaManager.getQrCodeCriteria();
            if (qrCodeCriteria != null) {
                return qrCodeCriteria.isEnabled();
            }
        }
        return false;
    }

    private void updateStableCriteria() {
        if (criteriaManager != null) {
            StableCriteria stableCriteria = criteriaManager.getStableCriteria();
            if (stableCriteria != null) {
                // The stable criterion is enabled unless rotation and edge detection are both on:
                // rotation on with crop off enables it, while both on disable it.
                boolean shouldEnableStableCriteria = isAllCaptureCriteriaDisabled();
                if (shouldEnableStableCriteria) {
                    stableCriteria.enable();
                } else {
                    stableCriteria.disable();
                }
            }
        }
    }

    private void enableQrCodeMode() {
        if (sharedPreferences == null || criteriaManager == null ||
                criteriaManager.getQrCodeCriteria() == null) return;

        // The AI flags are cleared so that AI cropping stops in QR mode. The classifier thread
        // itself keeps running.
        if (Settings.getInstance().croppingWithIAEnabled()) {
            ((CameraOverlayView) overlayContainer).AIEnabled = false;
            aiCriteria.enabled = false;
        }

        QrCodeCriteria qrCodeCriteria = criteriaManager.getQrCodeCriteria();
        qrCodeCriteria.enable();

        // The capture button is disabled and hidden, and the QR state is stored, so a later showUI
        // restores QR mode.
        buttonCapture.setEnabled(false);
        buttonCapture.setVisibility(View.GONE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SETTING_QR_CODE, qrCodeCriteria.isEnabled());
        editor.apply();

        hintContainer.setVisibility(View.INVISIBLE);
        settingsContainer.setVisibility(View.GONE);
        countdownProgressBar.setVisibility(View.GONE);
        hideGrid();

        // The other four criteria are disabled only when all of them exist.
        if (criteriaManager.getEdgeDetectionCriteria() != null &&
                criteriaManager.getRotationCriteria() != null &&
                criteriaManager.getStableCriteria() != null &&
                criteriaManager.getBrightnessCriteria() != null) {
            criteriaManager.getEdgeDetectionCriteria().disable();
            criteriaManager.getRotationCriteria().disable();
            criteriaManager.getStableCriteria().disable();
            criteriaManager.getBrightnessCriteria().disable();
        }
    }

    private void disableQrCodeMode() {
        if (sharedPreferences == null || criteriaManager == null ||
                criteriaManager.getQrCodeCriteria() == null) return;

        QrCodeCriteria qrCodeCriteria = criteriaManager.getQrCodeCriteria();
        qrCodeCriteria.disable();

        buttonCapture.setEnabled(true);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(SETTING_QR_CODE, qrCodeCriteria.isEnabled());
        editor.apply();

        // AI cropping comes back only when AI is on in Settings and crop is stored on. Otherwise
        // the hint is shown and AI stays off.
        if (Settings.getInstance().croppingWithIAEnabled() && sharedPreferences.getBoolean(SETTING_CROP, true)) {
            ((CameraOverlayView) overlayContainer).AIEnabled = true;
            aiCriteria.enabled = true;
        } else {
            hintContainer.setVisibility(View.VISIBLE);
            ((CameraOverlayView) overlayContainer).AIEnabled = false;
            aiCriteria.enabled = false;
        }

        settingsContainer.setVisibility(View.VISIBLE);
        showGrid();

        // Rotation and edge detection are re-enabled from preferences. Edge detection also needs
        // EXTRA_IS_DOXISAFE and AI cropping off.
        RotationCriteria rotationCriteria = criteriaManager.getRotationCriteria();
        boolean shouldEnableRotation = sharedPreferences.getBoolean(SETTING_ROTATION, false);
        if (shouldEnableRotation && rotationCriteria != null) {
            rotationCriteria.enable();
        }

        EdgeDetectionCriteria edgeDetectionCriteria = criteriaManager.getEdgeDetectionCriteria();
        boolean shouldEnableEdgeDetectioNCriteria = isDoxisafe() && sharedPreferences.getBoolean(SETTING_CROP, true);
        if (shouldEnableEdgeDetectioNCriteria && edgeDetectionCriteria != null
                && !Settings.getInstance().croppingWithIAEnabled()) {
            edgeDetectionCriteria.enable();
        }

        StableCriteria stableCriteria = criteriaManager.getStableCriteria();
        boolean shouldEnableStableCriteria = isAllCaptureCriteriaDisabled();
        if (shouldEnableStableCriteria && stableCriteria != null) {
            stableCriteria.enable();
        }

        BrightnessCriteria brightnessCriteria = criteriaManager.getBrightnessCriteria();
        if (brightnessCriteria != null) {
            brightnessCriteria.enable();
        }

        updateAutoCaptureButtonState();
        // The bar animates to 0 over 50 ms. After 250 ms the progress is reset and the bar's
        // visibility follows auto capture.
        countdownProgressBar.setProgressWithAnimation(0, 50L);
        countdownProgressBar.postDelayed(new Runnable() {
            @Override
            public void run() {
                currentProgress = 0;
                updateCountDownProgressIndicatorVisibility();
            }
        }, 250);
    }

    private boolean isAllCaptureCriteriaDisabled() {
        boolean isRotationEnabled = false;
        boolean isCropEnabled = false;
        if (criteriaManager != null) {
            RotationCriteria rotation = criteriaManager.getRotationCriteria();
            EdgeDetectionCriteria edgeDetection = criteriaManager.getEdgeDetectionCriteria();

            isRotationEnabled = rotation != null && rotation.isEnabled();
            isCropEnabled = edgeDetection != null && edgeDetection.isEnabled();
        }

        // Returns false only when rotation and edge detection are both enabled; a missing
        // criterion counts as disabled.
        return !(isRotationEnabled && isCropEnabled);
    }

    private boolean isDoxisafe() {
        // Reads the intent extra on each call; a missing extra counts as false.
        return getIntent().getBooleanExtra("EXTRA_IS_DOXISAFE", false);
    }

    private void updateCountDownProgressIndicatorVisibility() {
        if (criteriaManager != null && criteriaManager.isAutoCaptureEnabled()) {
            // Looks up the same view as countdownProgressBar.
            findViewById(R.id.countdown_progress).setVisibility(View.VISIBLE);
        } else {
            findViewById(R.id.countdown_progress).setVisibility(View.GONE);
        }
    }

    private void updateAutoCaptureButtonState() {
        // White when auto capture is on, grey when it is off or the manager is missing.
        if (criteriaManager != null && criteriaManager.isAutoCaptureEnabled()) {
            this.buttonAutoCapture.setTextColor(Color.WHITE);
        } else {
            this.buttonAutoCapture.setTextColor(Color.GRAY);
        }
    }

    @Override
    public void onResolutionSelected(int idx) {
        if (criteriaManager != null) {
            // The criteria are paused while the base class changes the resolution, and resumed
            // afterwards.
            criteriaManager.pause();
        }
        super.onResolutionSelected(idx);
        if (criteriaManager != null) {
            criteriaManager.resume();
        }
    }

    public void updateGridState(boolean isOn) {
        grid = isOn;
        // The preference is written before the view null check, so the value is stored even when
        // the views are missing.
        SharedPreferences.Editor editor = getPreferences(MODE_PRIVATE).edit();
        editor.putBoolean(SETTING_GRID, grid);
        editor.apply();
        if (btnGrid == null || gridView == null) return;
        CameraUtils.updateButtonColor(grid, btnGrid);
        if (grid) {
            gridView.setVisibility(View.VISIBLE);
        } else {
            gridView.setVisibility(View.INVISIBLE);
        }
    }

    public void hideGrid() {
        if (gridView != null) {
            gridView.setVisibility(View.INVISIBLE);
        }
    }

    public void showGrid() {
        // The grid comes back only if the user has it switched on.
        if (gridView != null && grid) {
            gridView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onPictureTaken(final byte[] data, Camera cam) {
        Log.d(LOG_TAG, "Picture taken, start saving");

        // The listener is told that the preview has started.
        if (onCameraPreviewSingleTapListener != null) {
            onCameraPreviewSingleTapListener.onCameraPreviewStarted();
        }

        // With no data or no progress bar, nothing is saved; safeToTakePicture is set back so the
        // user can shoot again.
        if (data == null || saveProgressBar == null) {
            safeToTakePicture = true;

        } else {
            Uri fileUri = null;
            if (batchMode) {
                try {
                    // In batch mode each shot gets its own new file, tracked in fileUriList. If
                    // the file cannot be created, the error is logged and fileUri stays null.
                    File file = CameraUtils.createFileForCamera(
                            this, HandleIncomingFilesTask.INTERNAL_FILE_PATH_FOR_CAMERA);
                    Uri incomingUri = Uri.fromFile(file);
                    fileUri = incomingUri;
                    fileUriList.add(incomingUri);
                } catch (AndroidCheckedException e) {
                    Log.e(LOG_TAG, "Cannot create file for camera.", e);
                }
            } else {
                // For a single shot the file URI from the base class is used.
                fileUri = this.fileUri;
            }
            if (fileUri != null) {
                // Saving runs asynchronously; its result comes back through onSaveFinished.
                SaveCameraImageAndPreviewTask saveCameraImage = new SaveCameraImageAndPreviewTask(fileUri, this, this, saveProgressBar);
                saveCameraImage.execute(data);
            } else {
                safeToTakePicture = true;
            }
        }
    }

    @Override
    public void onSaveFinished(SaveImageFinishedCommand command) {
        // Metadata is written only for a successful save.
        if (command.isSavedSuccessfully) {
            saveMetadata(command.fileUri);
        }
        // Don't finish activity if we're in batch mode.
        if (!batchMode) {
            // A single shot ends the activity: the camera is released, and the result is OK or
            // CANCELED, both built by createResultIntent.
            if (orientationEventListener != null) {
                orientationEventListener.disable();
            }
            if (camera != null) {
                camera.stopPreview();
                camera.release();
            }
            camera = null;

            if (command.isSavedSuccessfully) {
                setResult(RESULT_OK, createResultIntent());
            } else {
                setResult(RESULT_CANCELED, createResultIntent());
            }
            finish();
        } else {
            // In batch mode a successful save becomes a scanned item, and the camera is re-armed
            // for the next shot either way.
            if (command.isSavedSuccessfully && command.fileUri != null) {
                createBatchItem(command.fileUri);
            }
            resumeBatchMode();
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // The batch files are deleted after the base class has handled back.
        cleanUpScannedImages();
    }

    private void cleanUpScannedImages() {
        for (ScannedImage tmpImage : scannedImages) {
            // deleteQuietly ignores failures, so the list is cleared even if some files could not
            // be deleted.
            FileUtils.deleteQuietly(tmpImage.getOriginalImage());
        }
        scannedImages.clear();
    }

    private void startBackgroundThread() {
        // Any earlier thread is stopped first, so only one classify loop is ever posted.
        if (mBackgroundThread != null) {
            stopBackgroundThread();
        }
        mBackgroundThread = new HandlerThread("CameraBackground");
        mBackgroundThread.start();
        mBackgroundHandler = new Handler(mBackgroundThread.getLooper());
        // runClassifier is set before the loop is posted, and initModel receives the same handler
        // after the loop has been queued.
        synchronized (lock) {
            runClassifier = true;
        }
        mBackgroundHandler.post(periodicClassify);
        aiCriteria.initModel(this, mBackgroundHandler);
    }

    private void stopBackgroundThread() {
        // quitSafely stops the looper once the messages already due have run, and join waits for
        // the thread to end. The fields are cleared and runClassifier reset only after join
        // returns; if the join is interrupted they stay set.
        mBackgroundThread.quitSafely();
        try {
            mBackgroundThread.join();
            mBackgroundThread = null;
            mBackgroundHandler = null;
            synchronized (lock) {
                runClassifier = false;
            }
        } catch (InterruptedException e) {
            Log.d(LOG_TAG, e.getMessage(), e);
        }
    }

    @Override
    public int getLayout() {
        // Layout resource used by the base activity for this screen.
        return R.layout.kanzlei_activity_doxisafe_camera;
    }

}
