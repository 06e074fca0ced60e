/*
 * Runs a document scan session. The session is an ordered ScannedImageStream with a current index,
 * an OCR language and engine, and an output filename, shown through grid, pager and crop fragments
 * swapped into R.id.content_frame. Images arrive through HandleIncomingFilesTask from the
 * launching intent, from camera or gallery results, or from an encrypted PDF that is tried again,
 * and its command objects are received by addImage, handleEncryptedPdf and handleEmptyState. Most
 * edits end with backup(), which stores the session in ComplexPreferences. On a fresh start
 * performFirstInitialization checks that store and offers to restore it. The nested RetainFragment
 * survives configuration changes and receives the decision and password dialog answers, using two
 * flags to know which question was asked.
 */
package de.torlalor.doxisafe.android.scan;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.preference.PreferenceManager;
import android.text.format.DateFormat;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.app.scan.R;
import de.torlalor.doxisafe.android.common.ComplexPreferences;
import de.torlalor.doxisafe.android.common.activity.AppCompatActivityWorkaroundOnKeyEvent;
import de.torlalor.doxisafe.android.common.activity.RuntimePermissionsActivity;
import de.torlalor.doxisafe.android.common.callback.AlertCallbacks;
import de.torlalor.doxisafe.android.common.callback.AlertDialogDecisionCallbacks;
import de.torlalor.doxisafe.android.common.callback.AlertDialogPasswordCallbacks;
import de.torlalor.doxisafe.android.common.callback.BackupCallback;
import de.torlalor.doxisafe.android.common.callback.CropImageCallback;
import de.torlalor.doxisafe.android.common.callback.EmptyStateCallback;
import de.torlalor.doxisafe.android.common.callback.EnhanceImageCallback;
import de.torlalor.doxisafe.android.common.callback.OcrModeCallbacks;
import de.torlalor.doxisafe.android.common.callback.OutputFilenameCallbacks;
import de.torlalor.doxisafe.android.common.callback.RecognitionLanguageCallbacks;
import de.torlalor.doxisafe.android.common.callback.ScanProcessCallback;
import de.torlalor.doxisafe.android.common.command.AddImageToScanProcessCommand;
import de.torlalor.doxisafe.android.common.command.HandleEmptyStateCommand;
import de.torlalor.doxisafe.android.common.command.HandleEncryptedPdfCommand;
import de.torlalor.doxisafe.android.common.command.ShowAlertCommand;
import de.torlalor.doxisafe.android.common.data.PdfFile;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.data.ScannedImageList;
import de.torlalor.doxisafe.android.common.data.ScannedImageStream;
import de.torlalor.doxisafe.android.common.data.ScannedImageStreamContract;
import de.torlalor.doxisafe.android.common.enums.SaveFormat;
import de.torlalor.doxisafe.android.common.exception.AndroidCheckedException;
import de.torlalor.doxisafe.android.common.exception.CheckedException;
import de.torlalor.doxisafe.android.common.fragment.dialog.AlertDialogFragment;
import de.torlalor.doxisafe.android.common.fragment.dialog.DecisionDialogFragment;
import de.torlalor.doxisafe.android.common.fragment.dialog.PasswordDialogFragment;
import de.torlalor.doxisafe.android.common.fragment.retain.ScanRetainFragment;
import de.torlalor.doxisafe.android.common.listener.AlertDialogListener;
import de.torlalor.doxisafe.android.common.listener.CaptureImageListener;
import de.torlalor.doxisafe.android.common.listener.DialogCancellationListener;
import de.torlalor.doxisafe.android.common.listener.NeutralButtonListener;
import de.torlalor.doxisafe.android.common.listener.OnBackPressedListener;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.manager.DialogManager;
import de.torlalor.doxisafe.android.common.manager.LimitManager;
import de.torlalor.doxisafe.android.common.manager.OcrManager;
import de.torlalor.doxisafe.android.common.operation.HandleIncomingFilesTask;
import de.torlalor.doxisafe.android.common.util.ActivityLauncher;
import de.torlalor.doxisafe.android.common.util.DirectoryUtils;
import de.torlalor.doxisafe.android.common.util.OcrUtils;
import de.torlalor.doxisafe.android.common.util.RetainUtils;
import de.torlalor.doxisafe.android.crop.CropImageFragment;
import de.torlalor.doxisafe.android.enhance.grid.EnhanceGridFragment;
import de.torlalor.doxisafe.android.enhance.pager.EnhanceImageFragment;
import de.torlalor.imageprocessing.CibIpl;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.io.FileUtils;
import org.apache.commons.io.FilenameUtils;

/**
 * Parent class of all Android Activities related with the enhancement of scanned images
 */
public abstract class ScanDocumentActivity extends AppCompatActivityWorkaroundOnKeyEvent implements AlertCallbacks, EnhanceImageCallback, CaptureImageListener, ScannedImageStreamContract, CropImageCallback, ScanProcessCallback, BackupCallback, RuntimePermissionsActivity.RuntimePermissionsObserver, RecognitionLanguageCallbacks, EmptyStateCallback, OutputFilenameCallbacks, OcrModeCallbacks {

    /**
     * Keys for bundles and intent extras shared with fragments and launched activities;
     * ARG_SCANNED_IMAGE_STREAM and the two index keys are written by onSaveInstanceState and read
     * back under the same names in onCreate.
     */
    public static final String ARG_PASSWORD = "ARG_PASSWORD";
    public static final String ARG_ROTATION = "ARG_ROTATION";
    public static final String ARG_SCANNED_IMAGE = "scanned_image";
    public static final String ARG_MULTIPLE_FILES = "ARG_MULTIPLE_FILES";
    public static final String ARG_CROP_PARAMETERS = "crop_parameters";
    public static final String ARG_SCANNED_IMAGES_IDS = "scanned_images_ids";
    public static final String ARG_LAST_SCANNED_IMAGE_STREAM_INDEX = "last_scanned_image_stream_index";
    public static final String ARG_SCANNED_IMAGE_STREAM_INDEX = "scanned_image_stream_index";
    public static final String ARG_SCANNED_IMAGE_STREAM = "scanned_image_stream";
    public static final String ARG_START_CAMERA_WITH_QR_CODE_MODE = "ARG_START_CAMERA_WITH_QR_CODE_MODE";
    public static final String ARG_BATCH_CAMERA_URI_LIST = "batch_uri_list";
    public static final String ARG_BATCH_CAMERA_RECOGNITION_LANGUAGE_LIST = "batch_recognition_language_list";
    public static final String ARG_BATCH_CAMERA_PAPER_SIZE_LIST = "batch_paper_size_list";
    public static final String ARG_BATCH_CAMERA_PPI_LIST = "batch_ppi_list";
    public static final String ARG_BATCH_CAMERA_CROP_PARAMETER_LIST = "batch_crop_parameter_list";


    /**
     * QUALITY_SETTINGS_IMAGE_QUALITY is read from the SCAN_PREFERENCES file by
     * getQualitySettingImageQuality. The EXTRA_RECOGNITION_ keys serve three stores at once:
     * intent extras, the saved instance state and the ComplexPreferences backup.
     */
    public static final String QUALITY_SETTINGS_IMAGE_QUALITY = "QUALITY_SETTINGS_IMAGE_QUALITY";
    public static final String EXTRA_RECOGNITION_LANGUAGE = "EXTRA_RECOGNITION_LANGUAGE";
    public static final String EXTRA_RECOGNITION_ENGINE = "EXTRA_RECOGNITION_ENGINE";
    public static final String EXTRA_HIDE_TEMP_FILES = "EXTRA_HIDE_TEMP_FILES";
    public static final String EXTRA_SUGGESTED_FILENAME = "EXTRA_SUGGESTED_FILENAME";

    /**
     * The stream, language, engine and title are kept as separate objects in one
     * ComplexPreferences store, but only the presence of SCANNING_STORAGE_OBJECT_KEY decides
     * whether a backup exists.
     */
    public static final String SCANNING_STORAGE_KEY = "scanning_stream_storage";
    public static final String SCANNING_STORAGE_OBJECT_KEY = "scanning_stream";
    public static final String TITLE_SCANNING_STORAGE_OBJECT_KEY = "TITLE_SCANNING_STORAGE_OBJECT_KEY";

    public static final String SCAN_PREFERENCES = "SCAN_PREFERENCES";

    /**
     * Request codes for launched activities, checked in onActivityResult; the camera opened from
     * create() and from the permission callback uses the literal 1 rather than one of these.
     */
    public static final int REQUEST_CODE_SCAN_DOCUMENT = 2;
    public static final int REQUEST_CODE_GALLERY_IMAGE = 3;
    public static final int REQUEST_CODE_CAPTURE_PHOTO_ADD_BUTTON = 8;
    public static final int REQUEST_CODE_RECOGNITION_LANGUAGE = 9;
    public static final int REQUEST_CODE_RECOGNITION_LANGUAGE_FOR_CURRENT_INDEX = 10;
    public static final int REQUEST_CODE_RECOGNITION_ENGINE = 11;
    private static final String LOG_TAG = ScanDocumentActivity.class.getSimpleName();

    //fragments retain
    protected RetainFragment retainedFragment;
    //image handling
    protected ScannedImageStream scannedImageStream = new ScannedImageStream();
    /**
     * Position of the shown image in the stream; -1 means no image is current, which the crop and
     * PDF preparation paths treat as nothing to work on.
     */
    protected int currentIndex = -1;
    /**
     * Set to the position of each image appended by addScannedImage and carried across recreation
     * through the saved state.
     */
    protected int lastAddedIndex = -1;
    /**
     * Holds the angle in whole degrees after each anticlockwise rotation, keyed by the rotated
     * image's list position plus one.
     */
    protected HashMap<Integer, Integer> rotation = new HashMap<>();
    /**
     * URI returned when the camera is launched; onActivityResult wraps it in a new intent when the
     * camera answers without extras, and it is saved in the instance state so it outlives
     * recreation.
     */
    protected Uri cameraFileUri;
    /**
     * Set by crop saves, enhancement additions, paper size and dpi changes; cleared by every
     * enhancement removal.
     */
    protected boolean isEdited = false;

    /**
     * When true, create() does not open the camera even if the intent carries START_CAMERA; it is
     * set once the user has answered the backup or close dialog.
     */
    private boolean overrideStartCamera = false;
    //output
    private final String STATE_CAMERA_FILE_URI = "STATE_CAMERA_FILE_URI";
    //pdf and ocr
    protected String enteredOutputFilename;
    /**
     * Save format read once from the preferences at construction.
     */
    protected SaveFormat outputFormat;
    private final String STATE_ENTERED_OUTPUT_FILENAME = "STATE_ENTERED_OUTPUT_FILENAME";
    /**
     * Only carried through onSaveInstanceState and onCreate in this class.
     */
    private String createdPdfPath;
    private final String STATE_RESULT_PDF_PATH = "STATE_RESULT_PDF_PATH";

    /**
     * Name of the language used for text recognition.
     */
    protected String recognitionLanguage;
    /**
     * OCR engine name from OcrManager, overridden in the same order as recognitionLanguage: saved
     * state first, then the intent extra, and later a restored backup.
     */
    private String recognitionEngine;

    static {
        // Loads the image-processing library when the class is loaded, before any activity
        // instance is created.
        CibIpl.load();
    }

    /**
     * Hook run by prepareScannedImagesForPdf after the backup is written; it does nothing here, so
     * a subclass overrides it to produce the output.
     */
    protected void finishScanProcess() {}

    @Override
    public void onRequestPermissionsSuccess(final int requestCode) {
        // Codes match the registerRuntimePermissionObserver calls: 0 comes from onCreate and
        // resumes first-time setup, 1 comes from startCameraActivity and launches the camera again
        // with request code 1.
        switch (requestCode) {
            case 0:
                performFirstInitialization();
                break;
            case 1:
                // camera permission granted
                startCameraActivity(1);
                break;
            default:
                break;
        }
    }

    /**
     * Runs before onCreate, so the defaults come from static helpers and the application context.
     * The dated name here stays in use when neither saved state nor EXTRA_SUGGESTED_FILENAME
     * supplies one.
     */
    public ScanDocumentActivity() {
        this.enteredOutputFilename = DateFormat.format("yyyy-MM-dd", new Date()).toString();
        this.outputFormat = getPreferredOutputFormat();
        this.recognitionLanguage = OcrManager.getRecognitionLanguage();
        this.recognitionEngine = OcrManager.getRecognitionEngine();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_scan_document);

        // Saved state wins over the intent, so a language chosen before recreation is not reset to
        // the intent's value; Bundle.getString with a default keeps the current value when the
        // saved entry is null.
        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_RECOGNITION_LANGUAGE)) {
            recognitionLanguage = savedInstanceState.getString(EXTRA_RECOGNITION_LANGUAGE, recognitionLanguage);
        } else if (getIntent() != null && getIntent().hasExtra(EXTRA_RECOGNITION_LANGUAGE)) {
            recognitionLanguage = getIntent().getStringExtra(EXTRA_RECOGNITION_LANGUAGE);
        }
        if (savedInstanceState != null && savedInstanceState.containsKey(EXTRA_RECOGNITION_ENGINE)) {
            recognitionEngine = savedInstanceState.getString(EXTRA_RECOGNITION_ENGINE, recognitionEngine);
        } else if (getIntent() != null && getIntent().hasExtra(EXTRA_RECOGNITION_ENGINE)) {
            recognitionEngine = getIntent().getStringExtra(EXTRA_RECOGNITION_ENGINE);
        }

        // The retain fragment is found by its class-name tag, so after a configuration change the
        // retained instance, with its dialog flags, is reused instead of a second one being added.
        retainedFragment = (RetainFragment) getSupportFragmentManager().findFragmentByTag(RetainFragment.class.getName());

        if (retainedFragment == null) {
            retainedFragment = new RetainFragment();
            getSupportFragmentManager().beginTransaction().add(retainedFragment, RetainFragment.class.getName()).commit();
        }

        // When checkSelfPermission() reports true, setup is deferred to observer 0, which calls
        // performFirstInitialization later; the return also skips the filename handling at the end
        // of this method.
        if (checkSelfPermission()) {
            registerRuntimePermissionObserver(0, this);
            return;
        } else {
            // A fresh start checks for a stored backup. A recreation takes the stream, both
            // indexes and the camera URI from the bundle instead and leaves the stored backup
            // untouched.
            if (savedInstanceState == null) {
                performFirstInitialization();
            } else {
                Parcelable savedScanStream = savedInstanceState.getParcelable(ARG_SCANNED_IMAGE_STREAM);
                int savedScanStreamIndex = savedInstanceState.getInt(ARG_SCANNED_IMAGE_STREAM_INDEX);
                int lastAddedIndex = savedInstanceState.getInt(ARG_LAST_SCANNED_IMAGE_STREAM_INDEX);
                // The indexes are taken over only together with a stream of the expected type, so
                // currentIndex never refers to a stream that was not restored.
                if (savedScanStream instanceof ScannedImageStream) {
                    scannedImageStream = (ScannedImageStream) savedScanStream;
                    currentIndex = savedScanStreamIndex;
                    this.lastAddedIndex = lastAddedIndex;
                }
                Parcelable cameraFileUriSaved = savedInstanceState.getParcelable(STATE_CAMERA_FILE_URI);
                if (cameraFileUriSaved instanceof Uri) {
                    cameraFileUri = (Uri) cameraFileUriSaved;
                }
            }
        }
        // Filename priority is saved state, then the intent's suggested name passed through
        // getFileName, then the date. A saved state without the entry yields null and falls
        // through to the dated name below.
        if (savedInstanceState != null) {
            this.enteredOutputFilename = savedInstanceState.getString(STATE_ENTERED_OUTPUT_FILENAME);
            this.createdPdfPath = savedInstanceState.getString(STATE_RESULT_PDF_PATH);
        } else if (getIntent() != null && getIntent().hasExtra(EXTRA_SUGGESTED_FILENAME)) {
            this.enteredOutputFilename = getFileName(getIntent().getStringExtra(EXTRA_SUGGESTED_FILENAME));
        }
        if (enteredOutputFilename == null) {
            this.enteredOutputFilename = getFileName(DateFormat.format("yyyy-MM-dd", new Date()).toString());
        }
    }

    /**
     * Entered on a fresh start, or from onRequestPermissionsSuccess once the startup permission is
     * granted.
     */
    private void performFirstInitialization() {
        new AsyncTask<Void, Void, Void>() {
            // Loads the Tesseract data on AsyncTask's shared serial executor; nothing waits for
            // it, so the rest of startup goes on at once.
            protected Void doInBackground(Void... voids) {
                OcrUtils.getTesseractData();
                return null;
            }
        }.executeOnExecutor(AsyncTask.SERIAL_EXECUTOR);

        // A backup is offered only if every stored image still resolves (see checkBackupDepth). An
        // unusable backup is deleted together with the temporary directories, and startup then
        // continues exactly as if there had been none.
        if (backupExists()) {
            if (checkBackupIntegrity()) {
                // true if the activity was started with incoming data rather than for the camera
                boolean newDataAdded = getIntent() != null && getIntent().getExtras() != null && !getIntent().getExtras().containsKey("START_CAMERA");

                // The toolbar becomes the action bar but stays hidden while the restore question
                // is pending.
                Toolbar toolbar = findViewById(R.id.toolbar);
                setSupportActionBar(toolbar);
                toolbar.setVisibility(View.GONE);

                Log.i(LOG_TAG, "A previous scan state exists");
                final DecisionDialogFragment decisionDialogFragment;
                decisionDialogFragment = new DecisionDialogFragment();
                // newDataAdded picks between two message and discard-label pairs; the continue and
                // cancel labels are the same in both cases.
                decisionDialogFragment.setMessageId(newDataAdded ? R.string.enhance_continue_dialog_message : R.string.enhance_continue_with_camera_dialog_message);
                decisionDialogFragment.setOkLabelId(R.string.enhance_continue_dialog_continue);
                decisionDialogFragment.setCancelLabelId(newDataAdded ? R.string.enhance_continue_dialog_discard : R.string.enhance_continue_with_camera_dialog_discard);
                decisionDialogFragment.setNeutralLabelId(R.string.enhance_continue_dialog_cancel);
                // The flag is set before the dialog appears so RetainFragment reads the answer as
                // the backup question: continue runs recovery and create, discard clears files and
                // backup and then imports the intent's files, neutral finishes the activity.
                retainedFragment.setBackUpDialogShown();
                decisionDialogFragment.setCallbacks(retainedFragment);
                decisionDialogFragment.setNeutralButtonCallbacks(retainedFragment);
                DialogManager.showDialog(ScanDocumentActivity.this, decisionDialogFragment);
            } else {
                removeBackup();
                removeTemporaryFiles();

                Log.i(LOG_TAG, "A previous scan state was corrupted and has been removed");

                invalidateOptionsMenu();
                create();

                Bundle extras = getIntent().getExtras();
                // Files are imported when there are extras without START_CAMERA or when the intent
                // carries clip data; a plain camera start skips the import.
                if ((extras != null && !extras.containsKey("START_CAMERA")) || getIntent().getClipData() != null) {
                    handleSendFiles(getIntent());
                }
            }
        } else {
            // Same path as after a corrupt backup is removed, without the cleanup.
            invalidateOptionsMenu();
            create();

            Bundle extras = getIntent().getExtras();
            if ((extras != null && !extras.containsKey("START_CAMERA")) || getIntent().getClipData() != null) {
                handleSendFiles(getIntent());
            }
        }
    }

    /**
     * Shows the grid fragment. When the intent asks for START_CAMERA and no dialog answer has set
     * overrideStartCamera, it also opens the camera with request code 1, whose cancellation
     * onActivityResult handles on its own.
     */
    private void create() {
        Intent intent = getIntent();
        if (intent != null) {
            enhanceImageFragment();

            Log.d(LOG_TAG, "Start scanning document");

            Bundle extras = intent.getExtras();
            //start the camera activity, if previous activities request it
            if (extras != null && extras.containsKey("START_CAMERA") && !overrideStartCamera) {
                startCameraActivity(1);
            }
        } else {
            Log.e(LOG_TAG, "Intent is null, could not get file uri!");
        }
    }

    /**
     * Removes only the stream object and commits; the language, engine and title entries remain,
     * but backupExists() checks the stream key alone, so the backup counts as gone.
     */
    protected void removeBackup() {
        ComplexPreferences savedScanningStream = ComplexPreferences.getComplexPreferences(SCANNING_STORAGE_KEY, Context.MODE_PRIVATE);
        savedScanningStream.removeObject(SCANNING_STORAGE_OBJECT_KEY);
        savedScanningStream.commit();
    }

    protected void removeTemporaryFiles() {
        // All four deletions share one try block, so an IOException on one directory is logged and
        // the directories after it are left in place.
        try {
            FileUtils.deleteDirectory(HandleIncomingFilesTask.INTERNAL_FILE_PATH_FOR_CAMERA);
            FileUtils.deleteDirectory(HandleIncomingFilesTask.INTERNAL_FILE_PATH_FOR_RENDERED_IMAGES);
            FileUtils.deleteDirectory(HandleIncomingFilesTask.INTERNAL_FILE_PATH_FOR_DOWNLOADED_IMAGES);
            FileUtils.deleteDirectory(HandleIncomingFilesTask.INTERNAL_FILE_PATH_FOR_OCR_MODE);
        } catch (IOException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        }
    }

    /**
     * Tests only that the stream key is present; checkBackupIntegrity decides whether the stored
     * stream is usable.
     */
    protected boolean backupExists() {
        ComplexPreferences savedScanningStream = ComplexPreferences.getComplexPreferences(SCANNING_STORAGE_KEY, Context.MODE_PRIVATE);
        return savedScanningStream.contains(SCANNING_STORAGE_OBJECT_KEY);
    }

    @Override
    public void backup() {
        // Rewrites the whole stream and the session settings on each call and commits once at the
        // end. A CheckedException from putObject is rethrown as IllegalStateException and
        // propagates out of whichever editing method called backup().
        ComplexPreferences savedScanningStream = ComplexPreferences.getComplexPreferences(SCANNING_STORAGE_KEY, Context.MODE_PRIVATE);

        try {
            savedScanningStream.putObject(SCANNING_STORAGE_OBJECT_KEY, scannedImageStream);
            savedScanningStream.putObject(EXTRA_RECOGNITION_LANGUAGE, recognitionLanguage);
            savedScanningStream.putObject(EXTRA_RECOGNITION_ENGINE, recognitionEngine);
            savedScanningStream.putObject(TITLE_SCANNING_STORAGE_OBJECT_KEY, enteredOutputFilename);
        } catch (CheckedException e) {
            throw new IllegalStateException("ScannedImageStream cannot be null.", e);
        }

        savedScanningStream.commit();
    }

    /**
     * Replaces the in-memory session with the stored one. Both indexes are reset and the current
     * list is emptied first, so nothing from the running session is mixed into the restored list.
     */
    private void recovery() {
        currentIndex = -1;
        lastAddedIndex = -1;

        scannedImageStream.getStream().clear();

        ComplexPreferences savedScanningStream = ComplexPreferences.getComplexPreferences(SCANNING_STORAGE_KEY, Context.MODE_PRIVATE);
        ScannedImageStream retrivedStream = savedScanningStream.getObject(SCANNING_STORAGE_OBJECT_KEY, ScannedImageStream.class);

        // Language and engine replace the current values only when stored and non-null, while the
        // title is taken as stored, even if it is null.
        if (savedScanningStream.contains(EXTRA_RECOGNITION_LANGUAGE)) {
            final String savedRecognitionLanguage = savedScanningStream.getObject(EXTRA_RECOGNITION_LANGUAGE, String.class);
            if (savedRecognitionLanguage != null) {
                recognitionLanguage = savedRecognitionLanguage;
            }
        }
        if (savedScanningStream.contains(EXTRA_RECOGNITION_ENGINE)) {
            final String savedRecognitionEngine = savedScanningStream.getObject(EXTRA_RECOGNITION_ENGINE, String.class);
            if (savedRecognitionEngine != null) {
                recognitionEngine = savedRecognitionEngine;
            }
        }
        if (savedScanningStream.contains(TITLE_SCANNING_STORAGE_OBJECT_KEY)) {
            enteredOutputFilename = savedScanningStream.getObject(TITLE_SCANNING_STORAGE_OBJECT_KEY, String.class);
        }

        if (retrivedStream != null) {
            ScannedImageList list = retrivedStream.getStream();
            scannedImageStream.setStream(list);
            scannedImageStream.setOcrEnabled(retrivedStream.isOcrEnabled());
            // The last image becomes current; for example, four restored images give currentIndex
            // 3, and an empty list gives -1 and no fragment.
            currentIndex = scannedImageStream.getStream().size() - 1;

            //only display the enhance fragment when images are found
            boolean templateUsed = findViewById(R.id.content_frame) != null;
            if (templateUsed && currentIndex != -1) {
                enhanceImageFragment();
            }

        } else {
            // The restore dialog is offered only after checkBackupIntegrity found at least one
            // valid image, so this throw means the stored stream could not be read at restore
            // time.
            throw new IllegalStateException("Cannot restore state: scannedImageStream not specified");
        }
    }

    /**
     * A backup is usable only if it holds at least one image and every image passes; an empty
     * stored stream counts as corrupt.
     */
    private boolean checkBackupIntegrity() {
        return checkBackupDepth() > 0;
    }

    /**
     * Counts stored images whose original file exists or that are PDF pages, and returns 0 as soon
     * as one image fails. For example, three images with the second file deleted give 0, not 2, so
     * a partial backup is never restored. A stored object that getObject rejects with
     * IllegalStateException is deleted at once and also gives 0.
     */
    private int checkBackupDepth() {
        ComplexPreferences savedScanningStream = ComplexPreferences.getComplexPreferences(SCANNING_STORAGE_KEY, Context.MODE_PRIVATE);
        ScannedImageStream retrivedStream = null;
        try {
            retrivedStream = savedScanningStream.getObject(SCANNING_STORAGE_OBJECT_KEY, ScannedImageStream.class);
        } catch (IllegalStateException ise) {
            savedScanningStream.removeObject(SCANNING_STORAGE_OBJECT_KEY);
            savedScanningStream.commit();
            Log.i(LOG_TAG, "A previous scan state was corrupted and has been removed");
        }
        int okImages = 0;
        if (retrivedStream != null) {
            for (ScannedImage image : retrivedStream.getStream()) {
                if (image != null && image.getOriginalImage() != null && (image.getOriginalImage().exists() || image.isScannedPdfPage())) {
                    okImages++;
                } else {
                    //we do not revert to what is left of the backup
                    return 0;
                }
            }
        }
        return okImages;
    }

    /**
     * Starts a background import of the files named by the intent. It does nothing while
     * checkSelfPermission() reports true, and it stops when LimitManager.check reports true for
     * the number of EXTRA_STREAM URIs. A single data URI, as built for camera results, has no
     * EXTRA_STREAM list, so it meets the limit only later in addImage.
     */
    private void handleSendFiles(Intent intent) {
        if (checkSelfPermission()) {
            return;
        }
        ArrayList<Uri> incomingFileUris = intent.getParcelableArrayListExtra(Intent.EXTRA_STREAM);
        if (incomingFileUris != null && LimitManager.check(incomingFileUris.size(), this, retainedFragment)) {
            return;
        }
        // The four commands carry the task's results and are all built on the ScanRetainFragment
        // found in this activity's fragment manager.
        final ScanRetainFragment retainFragment = RetainUtils.findRetainFragment(getSupportFragmentManager(), ScanRetainFragment.class);
        final AddImageToScanProcessCommand addImageToScanProcessCommand = new AddImageToScanProcessCommand(retainFragment);
        final HandleEncryptedPdfCommand handleEncryptedPdfCommand = new HandleEncryptedPdfCommand(retainFragment);
        final ShowAlertCommand showAlertCommand = new ShowAlertCommand(retainFragment);
        final HandleEmptyStateCommand handleEmptyStateCommand = new HandleEmptyStateCommand(retainFragment);
        final HandleIncomingFilesTask handleIncomingFilesTask = new HandleIncomingFilesTask(intent, addImageToScanProcessCommand, handleEncryptedPdfCommand, showAlertCommand, handleEmptyStateCommand);
        // Each call gets its own single-thread executor; shutdown() right after submission still
        // lets the queued task run to the end and then releases the thread.
        ExecutorService executor = Executors.newFixedThreadPool(1);
        handleIncomingFilesTask.executeOnExecutor(executor);
        executor.shutdown();
    }

    /**
     * Keeps the activity showing the same images
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Every value written here is read back in onCreate under the same key; the stream is
        // stored as a Parcelable and is only accepted back if it is still a ScannedImageStream.
        outState.putParcelable(ARG_SCANNED_IMAGE_STREAM, scannedImageStream);
        outState.putInt(ARG_SCANNED_IMAGE_STREAM_INDEX, currentIndex);
        outState.putInt(ARG_LAST_SCANNED_IMAGE_STREAM_INDEX, lastAddedIndex);
        outState.putParcelable(STATE_CAMERA_FILE_URI, cameraFileUri);

        outState.putString(STATE_ENTERED_OUTPUT_FILENAME, enteredOutputFilename);
        outState.putString(STATE_RESULT_PDF_PATH, createdPdfPath);
        outState.putString(EXTRA_RECOGNITION_LANGUAGE, recognitionLanguage);
        outState.putString(EXTRA_RECOGNITION_ENGINE, recognitionEngine);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        getMenuInflater().inflate(R.menu.scan_document_activity_menu, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Only the feedback item is handled here; other items fall through to the superclass.
        int itemId = item.getItemId();
        if (itemId == R.id.feedback) {
            ActivityLauncher.startUserFeedbackActivity(this);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The language checks and the image checks below are independent tests on requestCode.
        // REQUEST_CODE_RECOGNITION_LANGUAGE_FOR_CURRENT_INDEX changes only the current image.
        // REQUEST_CODE_RECOGNITION_LANGUAGE applies the language to the grid's selected images, or
        // to every image and the session default when no grid fragment is found.
        if (resultCode == RESULT_OK) {
            if (intent != null && requestCode == REQUEST_CODE_RECOGNITION_LANGUAGE_FOR_CURRENT_INDEX && intent.hasExtra(EXTRA_RECOGNITION_LANGUAGE)) {
                changeRecognitionLanguage(intent.getStringExtra(EXTRA_RECOGNITION_LANGUAGE), currentIndex);
            } else if (intent != null && requestCode == REQUEST_CODE_RECOGNITION_LANGUAGE && intent.hasExtra(EXTRA_RECOGNITION_LANGUAGE)) {
                final String enhanceGridFragmentName = EnhanceGridFragment.class.getName();
                Fragment f = getSupportFragmentManager().findFragmentByTag(enhanceGridFragmentName);
                final String language = intent.getStringExtra(EXTRA_RECOGNITION_LANGUAGE);
                if (f instanceof EnhanceGridFragment) {
                    EnhanceGridFragment enhanceGridFragment = (EnhanceGridFragment) f;
                    changeRecognitionLanguage(language, enhanceGridFragment.getSelectedScannedImages());
                } else {
                    changeRecognitionLanguage(language, (List<ScannedImage>) null);
                }
            }
            // For request code 1 or the add button, a result with extras is imported as is;
            // otherwise the stored cameraFileUri is wrapped in a new intent with the source extra
            // so the same import path can read it.
            if (requestCode == 1 || requestCode == REQUEST_CODE_CAPTURE_PHOTO_ADD_BUTTON) {
                if (intent != null && intent.getExtras() != null) {
                    handleSendFiles(intent);
                } else if (cameraFileUri != null) {
                    Intent cameraIntent = new Intent();
                    cameraIntent.setData(cameraFileUri);
                    cameraIntent.putExtra("de.torlalor.doxisafe.android.common.data.scannedimage.EXTRA_SOURCE", 2);
                    handleSendFiles(cameraIntent);
                }
            } else if (requestCode == REQUEST_CODE_GALLERY_IMAGE) {
                if (intent != null) {
                    handleSendFiles(intent);
                } else {
                    Log.e(LOG_TAG, "No intent for gallery image request");
                }
            }
        } else {
            // A cancelled first camera (request code 1) shows the close dialog if the stored
            // backup still holds valid images, and otherwise ends the activity with result code 2.
            if (requestCode == 1) {
                if (checkBackupDepth() > 0) {
                    showCloseDialog(null);
                } else {
                    setResult(2);
                    finish();
                }
            }
        }
    }

    @Override
    public void showExceptionDialog(int title, int message, String filePath) {
        // Accepting this dialog ends the activity only when the stream is empty, so an error that
        // leaves no images ends the scan while an error with images present keeps them on screen.
        final AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.setTitleId(title);
        fragment.setMessageId(message);
        fragment.setOkLabelId(R.string.positive_button);
        fragment.setCallback(new AlertDialogListener() {
            @Override
            public void onDialogAccepted() {
                //automatically close Scan activity
                if (getSize() == 0) {
                    finish();
                }
            }
        });
        DialogManager.showDialog(this, fragment);
    }

    @Override
    public void showExceptionDialog(int title, String customMessage, String filePath) {
        // Same behaviour as the resource-id variant, but with a ready-made message text.
        final AlertDialogFragment fragment = new AlertDialogFragment();
        fragment.setTitleId(title);
        fragment.setMessage(customMessage);
        fragment.setOkLabelId(R.string.positive_button);
        fragment.setCallback(new AlertDialogListener() {
            @Override
            public void onDialogAccepted() {
                //automatically close Scan activity
                if (getSize() == 0) {
                    finish();
                }
            }
        });
        DialogManager.showDialog(this, fragment);
    }

    @Override
    public void startCropping() {
        //only display the cropping fragment when the content frame exists
        boolean templateUsed = findViewById(R.id.content_frame) != null;
        // No crop screen opens without a current image, since cropImageFragment reads the image at
        // currentIndex.
        if (templateUsed && currentIndex != -1) {
            cropImageFragment();
        }
    }

    /**
     * Opens the crop rotate fragment for the image with the given id
     */
    @Override
    public void startCropping(long id) {
        // Selects the image with the given id; if none matches, currentIndex is left as it was and
        // the crop screen opens for that image instead.
        for (int i = 0; i < scannedImageStream.getStream().size(); i++) {
            if (scannedImageStream.getStream().get(i).getId() == id) {
                currentIndex = i;
                break;
            }
        }
        startCropping();
    }

    @Override
    public void startCropping(ArrayList<Long> ids) {
        // ids must hold at least one entry. The first id picks the image shown first, and the
        // whole list is handed to the crop fragment for batch cropping.
        for (int i = 0; i < scannedImageStream.getStream().size(); i++) {
            if (scannedImageStream.getStream().get(i).getId() == ids.get(0)) {
                currentIndex = i;
                break;
            }
        }
        //only display the cropping fragment when the content frame exists
        boolean templateUsed = findViewById(R.id.content_frame) != null;
        if (templateUsed && currentIndex != -1) {
            cropImageFragment(ids);
        }
    }

    /**
     * Launches the Android operating system camera.
     *
     * @param reqCode request code of the camera intent
     */
    @Override
    public void startCameraActivity(int reqCode) {
        // With the camera permission, the launch returns the URI kept in cameraFileUri. The widget
        // flag is passed only for a shortcut start with an empty stream, and QR mode comes from
        // the launching intent. Without the permission it is requested with code 1, and
        // onRequestPermissionsSuccess later calls this method with request code 1, whatever
        // reqCode was given here.
        int status = ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA);
        if (status == PackageManager.PERMISSION_GRANTED) {
            try {
                cameraFileUri = ActivityLauncher.startCameraActivity(this, reqCode, recognitionLanguage, startedFromWidget() && (getSize() == 0), getIntent() != null && getIntent().getBooleanExtra(ARG_START_CAMERA_WITH_QR_CODE_MODE, false));
            } catch (AndroidCheckedException e) {
                Log.e(LOG_TAG, getString(R.string.camera_intent_not_found_message));
                showExceptionDialog(R.string.technical_failure_title, R.string.camera_intent_not_found_message, null);
            }
        } else {
            requestPermission(Manifest.permission.CAMERA, 1);
            registerRuntimePermissionObserver(1, this);
        }
    }

    @Override
    public void handleEncryptedPdf(HandleEncryptedPdfCommand command) {
        // Asks for the password of an encrypted PDF met during import. A file that already carries
        // a password has been tried with it once, so the not-valid message is shown instead of the
        // plain prompt.
        final PdfFile file = (PdfFile) command.file;
        final PasswordDialogFragment dialogFragment = new PasswordDialogFragment();
        dialogFragment.setTitleId(R.string.password_dialog_title);
        dialogFragment.setOkLabelId(R.string.password_dialog_accept);
        dialogFragment.setCancelLabelId(R.string.password_dialog_cancel);
        if (file.getPassword() != null) {
            dialogFragment.setMessageId(R.string.password_dialog_not_valid_message);
        } else {
            dialogFragment.setMessageId(R.string.password_dialog_message);
        }
        dialogFragment.setTextViewHintId(R.string.password_dialog_placeholder);
        // The PdfFile rides in the dialog as its object and comes back to
        // RetainFragment.acceptPasswordChanges, which stores the password and imports that file
        // again on its own.
        dialogFragment.setObject(command.file);
        dialogFragment.setFormatArgs(file.getName());
        dialogFragment.setCallbacks(retainedFragment);
        // The dialog is posted to the main looper with a 100 ms delay, so this method can be
        // called from any thread; the tag includes the file path, giving each encrypted file its
        // own dialog.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                DialogManager.showDialog(ScanDocumentActivity.this, dialogFragment, "dialog_" + file.getAbsolutePath());
            }
        }, 100);
    }

    @Override
    public void finishCropAdjustment() {
        // The backup is written before navigating. When only the grid exists, the crop entry is
        // popped back to it; otherwise the pager opens at currentIndex without replacing any
        // image.
        backup();
        // opens EnhanceFragment
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(EnhanceImageFragment.class.getName());
        Fragment grid = getSupportFragmentManager().findFragmentByTag(EnhanceGridFragment.class.getName());
        if (fragment == null && grid != null) {
            getSupportFragmentManager().popBackStack(CropImageFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            enhanceImageFragment(currentIndex, null);
        }
    }

    @Override
    public void finishedCropAdjustment(ScannedImage scannedImage) {
        // In the grid case the edited image replaces its match in the stream before the crop entry
        // is popped; otherwise enhanceImageFragment does the replacement. The backup comes last so
        // it includes the new image.
        isEdited = true;

        // opens EnhanceFragment
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(EnhanceImageFragment.class.getName());
        Fragment grid = getSupportFragmentManager().findFragmentByTag(EnhanceGridFragment.class.getName());
        if (fragment == null && grid != null) {
            if (scannedImage != null) {
                scannedImageStream.replaceScannedImage(scannedImage);
            }
            getSupportFragmentManager().popBackStack(CropImageFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        } else {
            enhanceImageFragment(currentIndex, scannedImage);
        }
        backup();
    }

    @Override
    public void savedCrop() {
        isEdited = true;
    }

    /**
     * Reduces a suggested name to a base name: FileUtils.extendFilenameIfMissing is applied with
     * the preferred format's extension, then FilenameUtils.getBaseName drops the path and the last
     * extension. Only the name is returned, though DirectoryUtils.createDocumentsDirectory is
     * still called on each use.
     */
    public  String getFileName(String defaultFilename) {
        File defaultPath = DirectoryUtils.createDocumentsDirectory();

        SaveFormat saveFormat = getPreferredOutputFormat();
        File pdfFileProposal = new File(defaultPath, de.torlalor.doxisafe.android.common.util.FileUtils.extendFilenameIfMissing(defaultFilename, saveFormat.getExtension()));
        return FilenameUtils.getBaseName(pdfFileProposal.getName());
    }

    /**
     * Prepares the scanned images for generating the output file
     */
    @Override
    public void prepareScannedImagesForPdf() {
        // Requires a current image and a non-empty stream; otherwise the no-images dialog appears,
        // and accepting it ends the activity only when the stream is empty.
        if (currentIndex != -1 && scannedImageStream.getStream().size() > 0) {
            if (enteredOutputFilename == null) {
                this.enteredOutputFilename = DateFormat.format("yyyy-MM-dd", new Date()).toString();
            }
            // The backup is written before the hook, so the subclass starts from a stored session.
            backup();
            finishScanProcess();
        } else {
            showExceptionDialog(R.string.no_images_present_title, R.string.no_images_present_message, null);
        }
    }

    /**
     * True only when the launching intent has a SHORTCUT extra; startCameraActivity passes this on
     * as the widget flag.
     */
    protected boolean startedFromWidget() {
        if(this.getIntent() != null && this.getIntent().getExtras() != null) {
            return getIntent().getExtras().containsKey("SHORTCUT");
        }
        return false;
    }

    /**
     * Opens the {@link CropImageFragment} in order to display the cropping, rotating page
     * for only 1 image: the image with the index currentIndex.
     */
    void cropImageFragment() {
        // Passes the current image as a Serializable argument, so currentIndex must be a valid
        // position, which callers check against -1 first. The transaction is pushed under the crop
        // fragment's class name, which finishCropAdjustment and both enhanceImageFragment
        // overloads pop inclusively.
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_SCANNED_IMAGE, scannedImageStream.getStream().get(currentIndex));
        CropImageFragment cropImageFragment = new CropImageFragment();
        cropImageFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, cropImageFragment, CropImageFragment.class.getName());
        transaction.addToBackStack(CropImageFragment.class.getName());
        transaction.commit();
    }

    /**
     * Opens the crop rotate fragment displaying batches images
     */
    void cropImageFragment(ArrayList<Long> list) {
        // Same as the single-image variant, plus the id list the crop fragment receives for the
        // batch.
        Bundle bundle = new Bundle();
        bundle.putSerializable(ARG_SCANNED_IMAGE, scannedImageStream.getStream().get(currentIndex));
        bundle.putSerializable(ARG_SCANNED_IMAGES_IDS, list);
        CropImageFragment cropImageFragment = new CropImageFragment();
        cropImageFragment.setArguments(bundle);
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.content_frame, cropImageFragment, CropImageFragment.class.getName());
        transaction.addToBackStack(CropImageFragment.class.getName());
        transaction.commit();
    }

    /**
     * Opens the {@link EnhanceGridFragment}.
     *
     * This Fragment displays thumbnail of the images.
     */
    public void enhanceImageFragment() {
        // Without an existing grid, a new one replaces the content frame with no back-stack entry,
        // so it is the bottom screen. A grid that exists but is not added is reached by popping
        // the crop and pager entries inclusively; an added grid is only refreshed.
        final String enhanceGridFragmentName = EnhanceGridFragment.class.getName();
        Fragment f = getSupportFragmentManager().findFragmentByTag(enhanceGridFragmentName);
        if (!(f instanceof EnhanceGridFragment)) {
            getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, new EnhanceGridFragment(), enhanceGridFragmentName).commit();
        } else {
            if (!f.isAdded()) {
                getSupportFragmentManager().popBackStack(CropImageFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
                getSupportFragmentManager().popBackStack(EnhanceImageFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else {
                ((EnhanceGridFragment) f).notifyDataSetChanged();
            }
        }
    }

    /**
     * Opens the {@link EnhanceImageFragment}.
     *
     * @param index the index of the current image
     * @param image if not null, replace the image
     */
    public void enhanceImageFragment(int index, ScannedImage image) {
        // The given image replaces its match before currentIndex moves, so the pager reads the
        // updated stream. A new pager is pushed on the back stack so back returns to the grid; one
        // that exists but is not added is reached by popping the crop entry.
        if (image != null) {
            scannedImageStream.replaceScannedImage(image);
        }
        currentIndex = index;
        String enhanceFragmentName = EnhanceImageFragment.class.getName();
        Fragment f = getSupportFragmentManager().findFragmentByTag(enhanceFragmentName);
        if (!(f instanceof EnhanceImageFragment)) {
            getSupportFragmentManager().beginTransaction()
                    .replace(R.id.content_frame, new EnhanceImageFragment(), enhanceFragmentName)
                    .addToBackStack(enhanceFragmentName).commit();
        } else {
            if (!f.isAdded()) {
                getSupportFragmentManager().popBackStack(CropImageFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
            } else {
                ((EnhanceImageFragment) f).notifyDataSetChanged();
            }
        }
    }

    @Override
    public void discardImageAt(int index) {
        // Indexes outside 0..size-1 are ignored. After removal currentIndex drops by one when it
        // was at or after the removed slot; for example, size 3 with current 2, removing 1 gives
        // current 1. If that makes it -1, the first image becomes current, or, when the stream is
        // now empty, the backup is removed instead of written.
        if (!(index > -1 && index < scannedImageStream.getStream().size())) {
            return;
        }
        scannedImageStream.getStream().remove(index);

        if (currentIndex >= index) {
            this.currentIndex--;
        }

        if (currentIndex == -1) {
            if (scannedImageStream.getStream().size() == 0) {
                removeBackup();
                return;
            }
            currentIndex = 0;
        }
        backup();
    }

    @Override
    public void discardImages(List<ScannedImage> removedImages) {
        for (ScannedImage scannedImage : removedImages) {
            // Images are removed by equality. currentIndex is set to 0, or -1 once the stream is
            // empty.
            scannedImageStream.getStream().remove(scannedImage);
        }
        // An empty stream deletes the backup rather than storing an empty one, which
        // checkBackupIntegrity would reject anyway.
        if (scannedImageStream.getStream().size() == 0) {
            currentIndex = -1;
            removeBackup();
            return;
        }
        currentIndex = 0;
        backup();
    }

    @Override
    public void addScannedImage(ScannedImage scannedImage) {
        // Appends and selects the image; indexOf returns the first equal element, so an equal
        // image already in the stream makes the earlier position current.
        scannedImageStream.getStream().add(scannedImage);
        currentIndex = scannedImageStream.getStream().indexOf(scannedImage);
        lastAddedIndex = currentIndex;
    }

    @Override
    public void addScannedImage(List<ScannedImage> scannedImages) {
        // Whether images were present is captured before adding, so the grid scrolls to the end
        // only when new images join an existing set. Null entries are skipped, and a single backup
        // and grid refresh follow the loop.
        boolean imagesAlreadyHere = getSize() != 0;
        for (ScannedImage scannedImage : scannedImages) {
            if (scannedImage != null) {
                addScannedImage(scannedImage);
            }
        }

        if (imagesAlreadyHere) {
            showLastAddedScannedImage();
        }

        backup();
        notifyDataSetChanged();
    }

    /**
     * Callback for adding image(s) making sure, only as many images as allowed are added
     *
     * @param addImageToScanProcessCommand the holder for the image(s)
     */
    @Override
    public void addImage(AddImageToScanProcessCommand addImageToScanProcessCommand) {
        // The limit is checked against the combined count; for example, 3 held images plus 2
        // incoming check 5. A true result from LimitManager.check drops the whole batch rather
        // than adding part of it.
        boolean allowed = !LimitManager.check(getSize() + addImageToScanProcessCommand.scannedImages.size(), this);
        if (allowed) {
            addScannedImage(addImageToScanProcessCommand.scannedImages);
        }
    }

    /**
     * Scrolls the grid to position size - 1, where addScannedImage appends.
     */
    private void showLastAddedScannedImage() {
        String enhanceGridFragmentName = EnhanceGridFragment.class.getName();
        Fragment f = getSupportFragmentManager().findFragmentByTag(enhanceGridFragmentName);
        if (f instanceof EnhanceGridFragment) {
            final int position = getSize() - 1;
            ((EnhanceGridFragment) f).scrollTo(position);
        }
    }

    /**
     * Notify the EnhanceGridFragment by calling 'notifyDataSetChanged()' on it.
     */
    protected void notifyDataSetChanged() {
        String enhanceGridFragmentName = EnhanceGridFragment.class.getName();
        Fragment f = getSupportFragmentManager().findFragmentByTag(enhanceGridFragmentName);
        if (f instanceof EnhanceGridFragment) {
            ((EnhanceGridFragment) f).notifyDataSetChanged();
        }
    }

    /**
     * Gets an object representing the image.
     *
     * @param index the position of the image looked for
     * @return an object representing scanned image or null if invalid index
     */
    @Override
    public ScannedImage getScannedImage(int index) {
        // Returns null for a negative or too large index, so getCurrentImage yields null while
        // currentIndex is -1.
        return scannedImageStream != null && index >= 0 && index < scannedImageStream.getStream().size() ? scannedImageStream.getStream().get(index) : null;
    }

    @Override
    public ScannedImage getCurrentImage() {
        return getScannedImage(this.currentIndex);
    }

    @Override
    public int getCurrentIndex() {
        return currentIndex;
    }

    @Override
    public void setCurrentIndex(int currentIndex) {
        // Out-of-range values are ignored, so this setter can never set -1; only the discard
        // methods and the restore paths change the index directly.
        if (currentIndex > -1 && currentIndex < scannedImageStream.getStream().size()) {
            this.currentIndex = currentIndex;
        }
    }

    @Override
    public int getSize() {
        return scannedImageStream.getStream().size();
    }

    /**
     * Handles the onBackPressed events and shows the close dialog
     * if nothing else handled them
     */
    @Override
    public void onBackPressed() {
        // Fragments are asked in the manager's order, and the first that returns true ends the
        // search. If none handles the press, a back-stack entry is popped and the menu rebuilt.
        // Only at the bottom screen, with nothing left to pop, does the close dialog appear.
        boolean handled = false;

        List<Fragment> fragments = getSupportFragmentManager().getFragments();

        if (fragments != null) {
            for (Fragment f : fragments) {
                if (f instanceof OnBackPressedListener && handled == false) {
                    handled = ((OnBackPressedListener) f).onBackPressed();
                }
            }
        }

        if (handled == false && getSupportFragmentManager().getBackStackEntryCount() > 0) {
            // has been already fully handled
            handled = true;
            getSupportFragmentManager().popBackStack();

            invalidateOptionsMenu();
        }

        if (!handled) {
            // Pressing back on the close dialog calls onNeutralButtonPressed, which resets the
            // retain fragment's dialog flags.
            showCloseDialog(new OnBackPressedListener() {
                @Override
                public boolean onBackPressed() {
                    retainedFragment.onNeutralButtonPressed();
                    return false;
                }
            });
        }
    }

    /**
     * Shown for back at the bottom screen and for a cancelled first camera.
     * setAbortProcessDialogShown makes RetainFragment read the answer as the close question:
     * accept keeps the backup and ends the task, while discard first deletes the backup and the
     * temporary files; both set RESULT_OK.
     */
    protected void showCloseDialog(OnBackPressedListener onBackPressListener) {
        final DecisionDialogFragment decisionDialogFragment;
        decisionDialogFragment = new DecisionDialogFragment();
        decisionDialogFragment.setMessageId(R.string.enhance_abort_dialog_message);
        decisionDialogFragment.setOkLabelId(R.string.enhance_abort_dialog_save);
        decisionDialogFragment.setCancelLabelId(R.string.enhance_abort_dialog_discard);
        decisionDialogFragment.setNeutralLabelId(R.string.enhance_abort_dialog_cancel);
        decisionDialogFragment.setCallbacks(retainedFragment);
        if (onBackPressListener != null) {
            decisionDialogFragment.setOnBackButtonPressListener(onBackPressListener);
        }
        decisionDialogFragment.setNeutralButtonCallbacks(retainedFragment);
        retainedFragment.setAbortProcessDialogShown();
        DialogManager.showDialog(ScanDocumentActivity.this, decisionDialogFragment);
    }

    @Override
    public String getOutputFileName() {
        return enteredOutputFilename;
    }

    @Override
    public String getRecognitionEngine() {
        return recognitionEngine;
    }

    @Override
    public String getRecognitionLanguage() {
        return recognitionLanguage;
    }

    @Override
    public void changeRecognitionLanguage(String language, List<ScannedImage> scannedImages) {
        // language must be non-null; an empty string changes nothing and writes no backup. A
        // non-null list changes only those images and leaves the session default alone, while a
        // null list sets the default and every image in the stream.
        if (language.isEmpty()) {
            return;
        }
        if (scannedImages != null) {
            for (ScannedImage scannedImage : scannedImages) {
                scannedImage.setRecognitionLanguage(language);
            }
        } else {
            recognitionLanguage = language;
            for (ScannedImage scannedImage : scannedImageStream.getStream()) {
                scannedImage.setRecognitionLanguage(language);
            }
        }
        backup();
        final String enhanceGridFragmentName = EnhanceGridFragment.class.getName();
        Fragment f = getSupportFragmentManager().findFragmentByTag(enhanceGridFragmentName);
        if (f instanceof EnhanceGridFragment) {
            ((EnhanceGridFragment) f).notifyDataSetChanged();
        }
    }

    @Override
    public void changeRecognitionLanguage(String language, int index) {
        // The backup is written after the language of the image at index is changed.
        if (index != -1 && scannedImageStream != null && scannedImageStream.getStream().size() - 1 >= index) {
            scannedImageStream.getStream().get(index).setRecognitionLanguage(language);
            backup();
        }
        // The grid is refreshed even when index was out of range and nothing changed.
        final String enhanceGridFragmentName = EnhanceGridFragment.class.getName();
        Fragment f = getSupportFragmentManager().findFragmentByTag(enhanceGridFragmentName);
        if (f instanceof EnhanceGridFragment) {
            ((EnhanceGridFragment) f).notifyDataSetChanged();
        }
    }

    /**
     * Reads the format from the default shared preferences, where it is stored as a decimal string
     * and mapped through SaveFormat.get; with no entry the result is SEARCHABLE_PDF. A stored
     * value that is not an integer makes Integer.parseInt throw NumberFormatException.
     */
    public static SaveFormat getPreferredOutputFormat() {
        Context context = ContextProvidingApplication.context();
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String outputFormatKey = context.getString(R.string.settings_scan_output_docformat_key);
        if (prefs.contains(outputFormatKey)) {
            return SaveFormat.get(Integer.parseInt(prefs.getString(outputFormatKey, null)));
        } else {
            return SaveFormat.SEARCHABLE_PDF;
        }
    }

    @Override
    public void handleEmptyState(HandleEmptyStateCommand command) {
        // Reached through HandleEmptyStateCommand, including when the password dialog is
        // discarded; the activity ends only if the stream is still empty.
        if (getSize() == 0) {
            finish();
        }
    }

    /**
     * Image quality from the SCAN_PREFERENCES file, 85 when no value has been stored.
     */
    public static int getQualitySettingImageQuality() {
        return ContextProvidingApplication.context().getSharedPreferences(SCAN_PREFERENCES, MODE_PRIVATE).getInt(QUALITY_SETTINGS_IMAGE_QUALITY, 85);
    }

    @Override
    public void moveItem(int oldPosition, int newPosition) {
        // Moves one item by adjacent swaps, shifting the items in between by one. For example,
        // [A,B,C,D] with old 0 and new 2 swaps (0,1) and then (1,2), giving [B,C,A,D]. Equal
        // positions change nothing but still write a backup.
        if (oldPosition < newPosition) {
            for (int i = oldPosition; i < newPosition; i++) {
                Collections.swap(scannedImageStream.getStream(), i, i + 1);
            }
        } else {
            for (int i = oldPosition; i > newPosition; i--) {
                Collections.swap(scannedImageStream.getStream(), i, i - 1);
            }
        }

        backup();
    }

    @Override
    public void moveItems(final int newPosition, List<ScannedImage> scannedImages) {
        // Removes the images, then inserts them as a block at newPosition counted in the shortened
        // list; a position at or past the shortened size appends. For example, with five images,
        // moving two to 4 leaves three, so they go to the end.
        final ScannedImageList list = this.scannedImageStream.getStream();

        list.removeAll(scannedImages);

        if (newPosition < list.size()) {
            list.addAll(newPosition, scannedImages);
        } else {
            list.addAll(scannedImages);
        }
        backup();
    }

    @Override
    public void addEnhancement(int enhancement, List<ScannedImage> scannedImages) {
        // A null list means every image in the stream. The output file is reset on enhancement,
        // dpi and rotation changes, but not on paper size or language changes. The grid refresh
        // and one backup come after the loop.
        isEdited = true;
        List<ScannedImage> list = scannedImages == null ? scannedImageStream.getStream() : scannedImages;
        for (ScannedImage scannedImage : list) {
            if (scannedImage != null) {
                scannedImage.setOutputFile(null);
                scannedImage.addEnhancement(enhancement);
            }
        }
        notifyDataSetChanged();
        backup();
    }

    @Override
    public void addEnhancement(int enhancement, ScannedImage scannedImage) {
        // Unlike the list overload, this single-image variant writes no backup and does not
        // refresh the grid; a null image leaves isEdited untouched.
        if (scannedImage != null) {
            isEdited = true;
            scannedImage.setOutputFile(null);
            scannedImage.addEnhancement(enhancement);
        }
    }

    @Override
    public void removeEnhancements(ScannedImage scannedImage) {
        // Clears all enhancements of one image and sets isEdited to false even for a null image;
        // no backup is written.
        isEdited = false;
        if (scannedImage != null) {
            scannedImage.setOutputFile(null);
            scannedImage.removeEnhancements();
        }
    }

    @Override
    public void removeEnhancement(int enhancement, ScannedImage scannedImage) {
        if (scannedImage != null) {
            isEdited = false;
            scannedImage.setOutputFile(null);
            scannedImage.removeEnhancement(enhancement);
        }
    }

    @Override
    public void removeEnhancement(int enhancement, List<ScannedImage> scannedImages) {
        // Each image goes through the single-image overload, so isEdited ends false and one
        // refresh and backup follow the loop.
        isEdited = false;
        List<ScannedImage> list = scannedImages == null ? scannedImageStream.getStream() : scannedImages;
        for (ScannedImage scannedImage : list) {
            if (scannedImage != null) {
                scannedImage.setOutputFile(null);
                removeEnhancement(enhancement, scannedImage);
            }
        }
        notifyDataSetChanged();
        backup();
    }

    @Override
    public void removeEnhancements(List<ScannedImage> scannedImages) {
        // A null list covers the whole stream; each image goes through the single-image overload,
        // followed by one refresh and backup.
        isEdited = false;

        List<ScannedImage> list = scannedImages == null ? scannedImageStream.getStream() : scannedImages;
        for (ScannedImage scannedImage : list) {
            if (scannedImage != null) {
                scannedImage.setOutputFile(null);
                removeEnhancements(scannedImage);
            }
        }
        notifyDataSetChanged();
        backup();
    }

    @Override
    public void setPaperSize(String selectedPaperSize, List<ScannedImage> scannedImages) {
        // Paper size is stored on each image without clearing its output file; a null list means
        // every image.
        isEdited = true;
        List<ScannedImage> list = scannedImages == null ? scannedImageStream.getStream() : scannedImages;
        for (ScannedImage scannedImage : list) {
            if (scannedImage != null) {
                scannedImage.setPaperSize(selectedPaperSize);
            }
        }
        notifyDataSetChanged();
        backup();
    }

    @Override
    public void setPaperSize(String selectedPaperSize, ScannedImage scannedImage) {
        // Writes a backup even when the image is null.
        isEdited = true;
        if (scannedImage != null) {
            scannedImage.setPaperSize(selectedPaperSize);
        }
        backup();
    }

    @Override
    public void setDpi(int dpi, ScannedImage scannedImage) {
        // A dpi change clears both the output file and the hOCR file before the new value is set,
        // and the backup is written even for a null image.
        isEdited = true;
        if (scannedImage != null) {
            scannedImage.setOutputFile(null);
            scannedImage.setHocrFile(null);
            scannedImage.setDpi(dpi);
        }
        backup();
    }

    @Override
    public void setDpi(int dpi, List<ScannedImage> scannedImages) {
        // The same clearing runs for each image of the list, or of the whole stream for null,
        // followed by one refresh and backup.
        isEdited = true;
        List<ScannedImage> list = scannedImages == null ? scannedImageStream.getStream() : scannedImages;
        for (ScannedImage scannedImage : list) {
            if (scannedImage != null) {
                scannedImage.setOutputFile(null);
                scannedImage.setHocrFile(null);
                scannedImage.setDpi(dpi);
            }
        }
        notifyDataSetChanged();
        backup();
    }

    @Override
    public void rotate90Anticlockwise(List<ScannedImage> scannedImages) {
        // Each image is passed with its position in the given list, which matches its stream
        // position only when the whole stream is rotated. Each single call writes its own backup,
        // so n images cause n + 1 backups.
        List<ScannedImage> list = scannedImages == null ? scannedImageStream.getStream() : scannedImages;
        for (int i = 0, scannedImagesSize = list.size(); i < scannedImagesSize; i++) {
            ScannedImage scannedImage = list.get(i);
            rotate90Anticlockwise(i, scannedImage);
        }
        notifyDataSetChanged();
        backup();
    }

    @Override
    public void rotate90Anticlockwise(int position, ScannedImage scannedImage) {
        // Turns 90 degrees anticlockwise within 0..270: 0 or 360 become 270, 90 becomes 0, 180
        // becomes 90 and 270 becomes 180. The float is truncated to int first, so an angle such as
        // 45 or 89.5 reaches the default branch and resets to 0.
        switch ((int) scannedImage.getRotation()) {
            case 0:
            case 360:
                scannedImage.setRotation(270.F);
                break;
            case 90:
                scannedImage.setRotation(0.F);
                break;
            case 180:
                scannedImage.setRotation(90.F);
                break;
            case 270:
                scannedImage.setRotation(180.F);
                break;
            default:
                scannedImage.setRotation(0.F);
                break;
        }
        // The output file is cleared and the backup written before the new angle is recorded under
        // position + 1; for example, position 0 stores key 1.
        scannedImage.setOutputFile(null);
        backup();
        rotation.put(position + 1, (int) scannedImage.getRotation());
    }

    @Override
    public List<ScannedImage> getScannedImages() {
        return scannedImageStream.getStream();
    }

    /**
     * Replaces the matching image in the stream with the given {@link ScannedImage}.
     *
     * @param scannedImage the {@link ScannedImage} for the replacement
     */
    @Override
    public void replaceScannedImage(ScannedImage scannedImage) {
        // Matching is done inside ScannedImageStream, and nothing is backed up here.
        if (scannedImageStream != null) {
            scannedImageStream.replaceScannedImage(scannedImage);
        }
    }

    /**
     * Headless fragment kept across configuration changes that receives the decision, neutral and
     * password dialog answers for the activity. backUpDialogShown and abortProcessDialogShown tell
     * the decision callbacks which dialog was answered, and resetFlags clears both after each
     * answer.
     */
    public static class RetainFragment extends Fragment implements AlertDialogDecisionCallbacks, LimitManager.LimitListener, AlertDialogPasswordCallbacks, DialogCancellationListener, NeutralButtonListener {
        private boolean backUpDialogShown = false;
        /**
         * Starts true, so a decision that arrives before either setter has run is read as the
         * close question.
         */
        public boolean abortProcessDialogShown = true;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            // Retained so the flags survive a configuration change while a dialog is open; the
            // activity's onCreate finds this instance again by its tag.
            setRetainInstance(true);
            super.onCreate(savedInstanceState);
        }

        @Override
        public void onPostLimitExceeded() {
            // Ends the scan activity once LimitManager reports that the limit was exceeded.
            if (getActivity() instanceof ScanDocumentActivity) {
                ((ScanDocumentActivity) getActivity()).finish();
            }
        }

        @Override
        public void acceptDecisionChanges() {
            // The close flag is tested first, so when both flags are set the answer counts as
            // closing. Accepting the close dialog ends the task and keeps the backup; accepting
            // the backup dialog restores it and rebuilds the screen with the camera suppressed.
            if (getActivity() instanceof ScanDocumentActivity) {
                ScanDocumentActivity activity = (ScanDocumentActivity) getActivity();
                if (abortProcessDialogShown) {
                    activity.overrideStartCamera = true;
                    activity.setResult(RESULT_OK);
                    activity.finishAndRemoveTask();
                } else if (backUpDialogShown) {
                    Log.d(LOG_TAG, "Decided to restore from backup.");
                    activity.recovery();
                    activity.overrideStartCamera = true;
                    activity.create();
                }
                resetFlags();
            }
        }

        @Override
        public void onNeutralButtonPressed() {
            // Only the backup dialog's neutral answer finishes the activity with RESULT_OK,
            // leaving the backup stored; for any other dialog it only resets the flags.
            if (getActivity() instanceof ScanDocumentActivity) {
                ScanDocumentActivity activity = (ScanDocumentActivity) getActivity();
                if (backUpDialogShown) {
                    activity.overrideStartCamera = true;
                    activity.setResult(RESULT_OK);
                    Log.d(LOG_TAG, "Decided to not restore from backup.");
                    activity.finish();
                }
                resetFlags();
            }
        }

        @Override
        public void discardDecisionChanges() {
            // Discarding the close dialog deletes the backup and the temporary files before ending
            // the task. Discarding the backup dialog deletes them in the opposite order, rebuilds
            // the screen and imports the intent's files; overrideStartCamera stays unset here, so
            // START_CAMERA still opens the camera.
            if (getActivity() instanceof ScanDocumentActivity) {
                ScanDocumentActivity activity = (ScanDocumentActivity) getActivity();
                if (abortProcessDialogShown) {
                    activity.overrideStartCamera = true;
                    activity.removeBackup();
                    activity.removeTemporaryFiles();
                    activity.setResult(RESULT_OK);
                    activity.finishAndRemoveTask();
                } else if (backUpDialogShown) {
                    Log.d(LOG_TAG, "Decided to not restore from backup.");
                    activity.removeTemporaryFiles();
                    activity.removeBackup();
                    activity.create();
                    activity.handleSendFiles(activity.getIntent());
                }
                resetFlags();
            }
        }

        @Override
        public void acceptPasswordChanges(final String enteredPassword, Object secretObject) {
            // Stores the password on the PdfFile and imports that file on its own through a new
            // single-thread executor. Without an attached activity the password is kept but no
            // import runs.
            PdfFile pdfFile = (PdfFile) secretObject;
            pdfFile.setPassword(enteredPassword);
            if (getActivity() != null) {
                final ScanRetainFragment retainFragment = RetainUtils.findRetainFragment(getActivity().getSupportFragmentManager(), ScanRetainFragment.class);
                final AddImageToScanProcessCommand addImageToScanProcessCommand = new AddImageToScanProcessCommand(retainFragment);
                final HandleEncryptedPdfCommand handleEncryptedPdfCommand = new HandleEncryptedPdfCommand(retainFragment);
                final ShowAlertCommand showAlertCommand = new ShowAlertCommand(retainFragment);
                final HandleEmptyStateCommand handleEmptyStateCommand = new HandleEmptyStateCommand(retainFragment);
                final HandleIncomingFilesTask handleIncomingFilesTask = new HandleIncomingFilesTask(pdfFile, addImageToScanProcessCommand, handleEncryptedPdfCommand, showAlertCommand, handleEmptyStateCommand);
                ExecutorService executor = Executors.newFixedThreadPool(1);
                handleIncomingFilesTask.executeOnExecutor(executor);
                executor.shutdown();
            }
        }

        @Override
        public void discardPasswordChanges() {
            // Discarding the password dialog ends the activity through handleEmptyState when no
            // images exist.
            if (getActivity() instanceof EmptyStateCallback) {
                EmptyStateCallback callback = (EmptyStateCallback) getActivity();
                final HandleEmptyStateCommand handleEmptyStateCommand = new HandleEmptyStateCommand(callback);
                ((EmptyStateCallback) getActivity()).handleEmptyState(handleEmptyStateCommand);
            }
        }

        @Override
        public void onDialogCancelled() {
            //no functionality needed
        }

        private void resetFlags() {
            abortProcessDialogShown = false;
            backUpDialogShown = false;
        }

        /**
         * Marks the pending dialog as the backup question and clears the close flag, which starts
         * out true.
         */
        public void setBackUpDialogShown() {
            backUpDialogShown = true;
            abortProcessDialogShown = false;
        }

        /**
         * Leaves backUpDialogShown as it is; acceptDecisionChanges and discardDecisionChanges test
         * the close flag first.
         */
        public void setAbortProcessDialogShown() {
            abortProcessDialogShown = true;
        }

        @Override
        public void onLimitExceeded() {
            //no action needed
        }
    }
}
