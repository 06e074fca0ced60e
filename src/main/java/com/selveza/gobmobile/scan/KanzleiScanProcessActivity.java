/*
 * Runs the last stage of a scan session. Images added to the stream first get cached page previews
 * copied in and the configured default filter applied on a background thread. Finishing then names
 * the output with a timestamp, clones the stream against a fresh folder, and opens either an
 * upload screen or a document-creation screen, depending on whether the launching intent carries a
 * folder-id extra. A broadcast receiver is registered in onStart and removed in onStop; while
 * registered, it copies processed output files and a size-cache id from result broadcasts back
 * into the inherited scannedImageStream. When either follow-up screen returns OK, the content
 * screen opens and this one finishes.
 */
package com.selveza.gobmobile.scan;

import android.Manifest;
import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.res.Resources;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.view.Menu;

import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.FragmentManager;

import com.selveza.gobmobile.Extra;
import com.selveza.gobmobile.KanzleiCameraActivity;
import com.selveza.gobmobile.KanzleiThemesUtils;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.base.Document;
import com.selveza.gobmobile.base.DoxisafeCacheManager;
import com.selveza.gobmobile.base.DoxisafeDirectoryUtils;
import com.selveza.gobmobile.base.FileSizeEstimationService;
import com.selveza.gobmobile.documents.KanzleiContentActivity;
import com.selveza.gobmobile.doxigate.DoxigateUploadActivity;
import com.selveza.gobmobile.filepicker.FilePickerContract;
import com.selveza.gobmobile.filepicker.FilePickerDialog;
import com.selveza.gobmobile.filepicker.FilePickerListener;
import com.selveza.gobmobile.filepicker.FilePickerPresenter;
import com.selveza.gobmobile.filepicker.FilePickerResult;
import com.selveza.gobmobile.filepicker.FilePickerTarget;
import com.selveza.gobmobile.mycib.Customization;
import com.selveza.gobmobile.mycib.CustomizedResources;

import de.torlalor.doxisafe.android.common.data.FileSizeEstimation;
import de.torlalor.doxisafe.android.common.data.PdfPage;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.data.ScannedImageStream;
import de.torlalor.doxisafe.android.common.enums.SaveFormat;
import de.torlalor.doxisafe.android.common.exception.AndroidCheckedException;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.manager.ScanCacheManager;
import de.torlalor.doxisafe.android.common.operation.HandleIncomingFilesTask;
import de.torlalor.doxisafe.android.common.util.CameraUtils;
import de.torlalor.doxisafe.android.common.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.Date;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.apache.commons.io.FilenameUtils;

/**
 * The back-stack callback and both output-filename callbacks are overridden with empty bodies, so
 * only the file-picker, camera and size-estimation hooks do work here.
 */
public class KanzleiScanProcessActivity extends KanzleiScanDocumentActivity implements
    FragmentManager.OnBackStackChangedListener, FileSizeEstimation.Callbacks, FilePickerListener {

  public static final String LOG_TAG = "KanzleiScanProcessActivity";
  /**
   * Boolean extra read from the launching intent and forwarded to the create-document screen,
   * defaulting to false when absent.
   */
  public static final String EXTRA_EDIT_MODE = "EXTRA_EDIT_MODE";

  /**
   * Lazily built wrapper around the framework resources; every getResources call after the first
   * returns this same instance.
   */
  private CustomizedResources res;
  private BroadcastReceiver receiver;
  /**
   * Document from the launching intent, or null; when set, addScannedImage copies its cached page
   * previews into PDF-page images from the same file.
   */
  private Document document;
  private FilePickerPresenter filePickerPresenter;

  @Override
  public Resources getResources() {
    // Built on first use rather than in a field initializer, because super.getResources needs the
    // base context, which an activity receives only after construction.
    if (res == null) {
      res = new CustomizedResources(super.getResources());
    }
    return res;
  }

  public KanzleiScanProcessActivity() {
    // No permissions are listed up front; the camera permission is checked and requested in
    // startCameraActivity when the camera is opened.
    this.requiredPermissions = new String[]{};
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // The theme is applied ahead of super.onCreate so it is active before any view of the activity
    // is inflated.
    KanzleiThemesUtils.setThemeToActivity(KanzleiScanProcessActivity.class.getSimpleName(), this);
    super.onCreate(savedInstanceState);
    if (getIntent() != null && getIntent().hasExtra(Extra.ARG_DOCUMENT)) {
      document = (Document) getIntent().getSerializableExtra(Extra.ARG_DOCUMENT);
    }
    getSupportFragmentManager().addOnBackStackChangedListener(this);
    // A document id of -1, which is also the default when the extra is missing, makes the
    // broadcast a no-op. Processed images are matched to local ones by id, and local images with
    // no counterpart keep their current output file.
    receiver = new BroadcastReceiver() {

      @Override
      public void onReceive(Context context, Intent intent) {
        if (intent != null && intent.getAction() != null && intent.getAction()
            .equals("de.torlalor.doxisafe.android.intent.action.RESULT")) {
          long documentId = intent.getLongExtra("de.torlalor.doxisafe.android.intent.EXTRA_DOCUMENT_ID", -1);
          if (documentId != -1) {
            ScannedImageStream resultStream = intent
                .getParcelableExtra("EXTRA_SCANNED_IMAGE_STREAM");
            // Take over the output files of the processed images
            for (ScannedImage scannedImage : KanzleiScanProcessActivity.this.scannedImageStream.getStream()) {
              ScannedImage currentResult = resultStream
                  .findScannedImageById(scannedImage.getId());
              if (currentResult != null) {
                scannedImage.setOutputFile(currentResult.getOutputFile());
              }
            }
            // The cache key is derived from the result stream, and the id the result holds under
            // that key is copied onto the local stream, so later lookups with the same key succeed
            // there.
            String key = ScanCacheManager.guessScannedImageSizeCache().generateKey(resultStream);
            KanzleiScanProcessActivity.this.scannedImageStream.setId(key, resultStream.getId(key));
          }
        }
      }
    };
    // The camera route ignores the target and image count and uses request code 8, and the
    // file-manager route opens a multi-select content picker. Both picker callbacks are empty.
    filePickerPresenter = new FilePickerPresenter(new FilePickerContract.View() {

      @Override
      public Context getContext() {
        return KanzleiScanProcessActivity.this;
      }

      @Override
      public void showFilePicker() {

      }

      @Override
      public void openCamera(FilePickerTarget filePickerTarget, int numberOfImages) {
        KanzleiScanProcessActivity.this.startCameraActivity(8);
      }

      @Override
      public void openFileManager(String mimeType, int requestCode) {
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_GET_CONTENT);
        intent.setType(mimeType);
        // Results come back under the presenter's request code, which this class's switch does not
        // handle; it reaches the parent through super.onActivityResult.
        intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        intent.putExtra("EXTRA_HIDE_TEMP_FILES", false);
        startActivityForResult(intent, requestCode);
      }

      @Override
      public void onFilePickerSelected(FilePickerResult result, FilePickerTarget target) {

      }
    });
  }

  @Override
  public boolean onCreateOptionsMenu(Menu menu) {
    return super.onCreateOptionsMenu(menu);
  }

  @Override
  public void prepareScannedImagesForPdf() {
    // Proceeds only when an image is selected (index not -1) and the stream is non-empty. The name
    // is the current local time in yyyy-MM-dd_HH-mm-ss form, and finishScanProcess appends the PDF
    // extension if it is missing.
    if (currentIndex != -1) {
      if (scannedImageStream.getStream().size() > 0) {
        enteredOutputFilename = DateFormat.format("yyyy-MM-dd_HH-mm-ss", new Date()).toString();
        finishScanProcess();
      }
    }
  }

  /**
   * @return OutputFormat whose extension is appended to the entered output filename.
   */
  public static SaveFormat getPreferredOutputFormat() {

    // Fixed to PDF. Choosing searchable PDF in finishScanProcess does not change the extension
    // used for the filename.
    return SaveFormat.PDF;
  }

  @Override
  protected void finishScanProcess() {

    Intent intent = new Intent();
    String filenameExtension = getPreferredOutputFormat().getExtension();

    // Without a name nothing is launched; prepareScannedImagesForPdf sets one just before calling
    // this.
    if (enteredOutputFilename == null) {
      return;
    }

    String trimmedExtendedFileName = FileUtils
        .extendFilenameIfMissing(enteredOutputFilename, filenameExtension);
    if (TextUtils.isEmpty(trimmedExtendedFileName)) {
      return;
    }

    // The output path lies in the app's private files directory and is passed on as an absolute
    // path.
    File resultFile = new File(FilenameUtils.concat(
        getFilesDir().getAbsolutePath(), trimmedExtendedFileName));
    intent.putExtra("EXTRA_OUTPUT_FILENAME", resultFile.getAbsolutePath());

    // The folder is named by the current millisecond time under the scan service's internal path.
    // It is not created here; the stream is only cloned against it.
    String uniqueFolderName =
        KanzleiScanService.INTERNAL_FILE_PATH
            + File.separator
            + System.currentTimeMillis();

    File folder = new File(uniqueFolderName);
    intent.putExtra("EXTRA_FOLDER", folder.getAbsolutePath());
    intent.putExtra(
        "EXTRA_SCANNED_IMAGE_STREAM",
        scannedImageStream.clone(folder));

    Intent initialIntent = getIntent();
    FilePickerTarget filePickerTarget = initialIntent.hasExtra("EXTRA_DOXIGATE_FOLDER_ID")
        ? FilePickerTarget.DOXIGATE : FilePickerTarget.DATEV;
    // The OCR customization switches processing to searchable PDF.
    intent.putExtra("EXTRA_OUTPUT_FORMAT",
        Customization.getInstance().ocr(this) ? SaveFormat.SEARCHABLE_PDF : SaveFormat.PDF);

    // The upload path forwards the folder id and waits on request code 105. The other path
    // forwards edit mode and the document and waits on 205. Both codes are handled in
    // onActivityResult.
    if (filePickerTarget == FilePickerTarget.DOXIGATE) {
      intent.putExtra("EXTRA_DOXIGATE_FOLDER_ID", initialIntent
          .getStringExtra("EXTRA_DOXIGATE_FOLDER_ID"));
      intent.setClass(this, DoxigateUploadActivity.class);
      startActivityForResult(intent, 105);
    } else {
      intent.putExtra(EXTRA_EDIT_MODE, initialIntent.getBooleanExtra(EXTRA_EDIT_MODE, false));
      intent.putExtra(Extra.ARG_DOCUMENT, initialIntent.getSerializableExtra(Extra.ARG_DOCUMENT));
      // Sums cached per-page size estimates keyed by image and position. A page adds nothing if it
      // is null, has crop origin 0, or has no positive cached size. For example, cached sizes of
      // 120000 and 0 for two cropped pages give 120000.
      long estimatedDocumentSize = 0;
      for (int i = 0; i < scannedImageStream.getStream().size(); i++) {
        ScannedImage scannedImage = scannedImageStream.getStream().get(i);
        String key = ScanCacheManager.guessScannedImageSizeCache().generateKey(scannedImage, i);
        long size = ScanCacheManager.guessScannedImageSizeCache().get(key);
        if (scannedImage != null
            && scannedImage.getCropOrigin() != 0
            && size > 0) {
          estimatedDocumentSize += size;
        }
      }
      // Passed even when the total is 0, for example when no page had a cached size.
      intent.putExtra("EXTRA_ESTIMATED_DOCUMENT_SIZE", estimatedDocumentSize);
      intent.setClass(this, KanzleiCreateDocumentActivity.class);
      startActivityForResult(intent, 205);
    }

  }

  @Override
  protected void onStart() {
    super.onStart();
    IntentFilter intentFilter = new IntentFilter("de.torlalor.doxisafe.android.intent.action.RESULT");
    intentFilter.addCategory(Intent.CATEGORY_DEFAULT);
    // Not exported (before API 33, guarded by the app's own signature permission), so only
    // broadcasts from this app arrive. It is paired with the unregister in onStop, and both must
    // stay symmetric.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU) {
      registerReceiver(receiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
    } else {
      registerReceiver(receiver, intentFilter, getPackageName() + ".DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null);
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    unregisterReceiver(receiver);
  }

  @Override
  protected void onPostResume() {
    // Rebuilds the menu on every resume, so items reflect state that changed while another screen
    // was in front.
    invalidateOptionsMenu();
    super.onPostResume();
  }

  /**
   * Copies cached previews and applies the default filter before the images are added to the stream.
   */
  @Override
  public void addScannedImage(final List<ScannedImage> scannedImages) {
    // A single-thread executor is created per call and shut down right after submission. Shutdown
    // lets the queued task finish and then releases the thread.
    ExecutorService executor = Executors.newFixedThreadPool(1);
    new AsyncTask<Void, Void, Void>() {

      @Override
      protected Void doInBackground(Void... voids) {
        // Runs off the main thread. The images reach the parent only in onPostExecute, after every
        // one of them has been processed.
        for (ScannedImage scannedImage : scannedImages) {
          if (document != null) {
            // A preview is copied only for PDF pages from the same file as the intent's document.
            // The cache tag is the document's preview tag followed by the page number, and an
            // existing cached bitmap overwrites the page's original image file.
            if (scannedImage != null && scannedImage.isScannedPdfPage()) {
              PdfPage pdfPage = scannedImage.getPdfPage();
              if (document.getFile() != null && pdfPage.getAbsolutePath()
                  .equals(document.getFile().getAbsolutePath())) {
                String tag = DoxisafeCacheManager
                    .createPreviewTag(document);
                tag = tag + pdfPage.getPage();
                String bitmapPath = DoxisafeCacheManager.bitmapDiskCache().getAbsolutePath(tag);
                if (bitmapPath != null && new File(bitmapPath).exists()) {
                  try {
                    org.apache.commons.io.FileUtils.copyFile(new File(bitmapPath), scannedImage.getOriginalImage());
                  } catch (IOException e) {
                    Log.e(LOG_TAG, e.getMessage(), e);
                  }
                }
              }
            }
          }
          // The setting is read for each image and compared with localized setting labels. A match
          // adds one enhancement code; a null or unmatched value adds none.
          String defaultFilter = Customization.getInstance().filter(KanzleiScanProcessActivity.this);
          if (defaultFilter != null && scannedImage != null) {
            if (defaultFilter.equals(getString(R.string.kanzlei_settings_filter_greyscale))) {
              scannedImage.addEnhancement(1);
            } else if (defaultFilter
                .equals(getString(R.string.kanzlei_settings_filter_black_and_white_1))) {
              scannedImage.addEnhancement(18);
            } else if (defaultFilter
                .equals(getString(R.string.kanzlei_settings_filter_black_and_white_2))) {
              scannedImage.addEnhancement(11);
            } else if (defaultFilter.equals(getString(R.string.kanzlei_settings_filter_mrc))) {
              scannedImage.addEnhancement(16);
            } else if (defaultFilter.equals(getString(R.string.kanzlei_settings_filter_mrc_high))) {
              scannedImage.addEnhancement(17);
            }
          }
        }
        return null;
      }

      @Override
      protected void onPostExecute(Void aVoid) {
        // The parent's addScannedImage is reached through the outer class's super, so the stream
        // is changed on the main thread after background work ends.
        KanzleiScanProcessActivity.super.addScannedImage(scannedImages);
      }
    }.executeOnExecutor(executor);
    executor.shutdown();
  }

  @Override
  public void showFilePickerDialog() {
    // Offers camera, gallery and PDF as sources with no upload target.
    new FilePickerDialog(
        new FilePickerResult[]{FilePickerResult.CAMERA, FilePickerResult.GALLERY, FilePickerResult.PDF},
        FilePickerTarget.NONE)
        .show(getSupportFragmentManager(), FilePickerDialog.class.getSimpleName());
  }

  @Override
  public void startCameraActivity(int requestCode) {
    // With the camera permission granted, the camera screen opens and its file Uri is kept in
    // cameraFileUri. Otherwise the permission is requested with code 1 and an observer is
    // registered for that code. A disabled camera is only logged.
    if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA)== PackageManager.PERMISSION_GRANTED) {
      if (ContextCompat.checkSelfPermission(this, Manifest.permission.CAMERA) ==
            PackageManager.PERMISSION_GRANTED) {
          try {
            cameraFileUri = openCamera(requestCode);
          } catch (AndroidCheckedException e) {
            Log.e(LOG_TAG,
                getString(R.string.kanzlei_camera_intent_not_found_message));
          }
      } else {
        requestPermission(Manifest.permission.CAMERA, 1);
        registerRuntimePermissionObserver(1, this);
      }
    } else {
      requestPermission(Manifest.permission.CAMERA, 1);
      registerRuntimePermissionObserver(1, this);
    }
  }

  private Uri openCamera(int requestCode) throws AndroidCheckedException {
    File cameraFile = CameraUtils
        .createFileForCamera(this, HandleIncomingFilesTask.INTERNAL_FILE_PATH_FOR_CAMERA);
    // The file is exposed through the FileProvider authority made of the package name plus
    // ".file", so the camera screen can write to it.
    Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".file",
        cameraFile);
    if (CameraUtils.isCameraDisabled(this)) {
      throw new AndroidCheckedException("Camera is not available.");
    }
    Intent intent = new Intent(this, KanzleiCameraActivity.class);
    // From Lollipop the write grant travels with the intent flag. Before that, each activity
    // resolving the intent is granted write access to the Uri explicitly.
    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.LOLLIPOP) {
      intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
    } else {
      for (ResolveInfo resolveInfo : getPackageManager()
          .queryIntentActivities(intent, PackageManager.MATCH_DEFAULT_ONLY)) {
        grantUriPermission(resolveInfo.activityInfo.packageName, uri,
            Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      }
    }
    intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
    intent.putExtra("EXTRA_IS_DOXISAFE", true);
    startActivityForResult(intent, requestCode);
    return uri;
  }

  /**
   * Left empty; within this class the output name is set only in prepareScannedImagesForPdf.
   */
  @Override
  public void changeOutputFilename(int numberOfImages) {
  }

  @Override
  public void changeOutputFilename(String value, int numberOfImages) {

  }

  @Override
  protected void onActivityResult(int requestCode, int result, Intent data) {
    // The parent is called first, so codes not matched below, such as camera and picker results,
    // are still handled there.
    super.onActivityResult(requestCode, result, data);
    if (result == Activity.RESULT_OK) {
      switch (requestCode) {
        // Both upload paths open the content screen in a new task and end the scan: its backup
        // is removed and the scan screen finishes. Other codes and results other than OK are
        // ignored.
        case 205: {
          Intent doxis = new Intent(KanzleiScanProcessActivity.this, KanzleiContentActivity.class);
          doxis.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(doxis);
          removeBackup();
          finish();
        }
          break;
        case 105: {
          Intent doxis = new Intent(this, KanzleiContentActivity.class);
          doxis.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
          startActivity(doxis);
          removeBackup();
          finish();
        }
      }
    }
  }

  @Override
  public void onBackStackChanged() {
  }

  @Override
  public void startFileSizeEstimationService(ScannedImageStream scannedImageStream) {
    // Starts a PDF size-estimation job in a millisecond-named folder under the OCR-mode path. If
    // the folder neither exists nor can be created, no estimate is started. Originals are not
    // kept, and the output name is a second timestamp plus ".pdf", which can differ from the
    // folder's.
    String folderName =
        HandleIncomingFilesTask.INTERNAL_FILE_PATH_FOR_OCR_MODE
            + File.separator
            + System.currentTimeMillis();
    File folder = new File(folderName);
    if (folder.exists() || folder.mkdirs()) {
      Intent intent = new Intent(this, FileSizeEstimationService.class);
      intent.putExtra("EXTRA_FOLDER", folder.getAbsolutePath());
      intent.putExtra("EXTRA_SCANNED_IMAGE_STREAM", scannedImageStream);
      intent.putExtra("EXTRA_KEEP_ORIGINALS", false);
      intent.putExtra("EXTRA_DESTINATION_FOLDER_FOR_ORIGINALS",
          DoxisafeDirectoryUtils.createOriginalImagesDirectory().getAbsolutePath());
      intent.putExtra("EXTRA_OUTPUT_FORMAT", SaveFormat.PDF);
      File out = new File(folder, System.currentTimeMillis() + ".pdf");
      intent.putExtra("EXTRA_OUTPUT_FILENAME", out.getAbsolutePath());
      FileSizeEstimationService.enqueueWork(this, intent);
    }
  }

  @Override
  public void onFilePickerSelected(FilePickerResult result, FilePickerTarget target) {
    // The presenter then calls back into the view methods built in onCreate, such as openCamera or
    // openFileManager.
    filePickerPresenter.onFilePickerSelected(result, target);
  }

  @Override
  public boolean isMrcEnabled() {
    // True for either MRC setting label; a null setting gives false.
    String defaultFilter = Customization.getInstance().filter(KanzleiScanProcessActivity.this);
    return defaultFilter != null && (defaultFilter.equals(getString(R.string.kanzlei_settings_filter_mrc))
        || defaultFilter.equals(getString(R.string.kanzlei_settings_filter_mrc_high)));
  }

}
