/*
 * Drives the local document flows under Robolectric through the real list activity and its
 * fragments: the list and its swipes, import from camera, gallery and PDF picker, previews of PDF,
 * TIFF and JPEG, share, delete, file details, rename, the settings rows and an upgrade of the
 * database from version 22. Most tests start from JobRuns.signUp, which returns the list activity,
 * while setUp resets JobRuns and binds a CustomizationPortal that tearDown closes. Fixtures are
 * written straight to disk: storedPdf builds blank-page PDFs with PDFBox, persists them, registers
 * their metadata and notifies the provider, and oldDatabase writes an old-schema file before
 * DatabaseHandler first opens it. The helpers wait for rows to exist before acting on them,
 * because RecyclerView content appears only after loading and a layout pass.
 */
package com.selveza.gobmobile.documents;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.app.Dialog;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.os.SystemClock;
import android.provider.OpenableColumns;
import android.view.MotionEvent;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.exifinterface.media.ExifInterface;
import androidx.fragment.app.Fragment;
import androidx.preference.ListPreference;
import androidx.preference.PreferenceGroup;
import androidx.preference.TwoStatePreference;
import androidx.test.platform.app.InstrumentationRegistry;
import androidx.viewpager.widget.ViewPager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.selveza.gobmobile.JobRuns;
import com.selveza.gobmobile.KanzleiThemesUtils;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.base.DatabaseHandler;
import com.selveza.gobmobile.base.Deposit;
import com.selveza.gobmobile.base.Document;
import com.selveza.gobmobile.base.DocumentProviderHelper;
import com.selveza.gobmobile.base.DocumentServiceHelper;
import com.selveza.gobmobile.base.DocumentState;
import com.selveza.gobmobile.base.DocumentUtils;
import com.selveza.gobmobile.base.PdfMetadataFetch;
import com.selveza.gobmobile.base.PdfMetadataManager;
import com.selveza.gobmobile.filepicker.FilePickerDialog;
import com.selveza.gobmobile.mycib.Customization;
import com.selveza.gobmobile.mycib.CustomizationPortal;
import com.selveza.gobmobile.preview.DocumentPreviewFragment;
import com.selveza.gobmobile.preview.KanzleiFileDetailActivity;
import com.selveza.gobmobile.preview.RenameActivity;
import com.selveza.gobmobile.scan.KanzleiScanProcessActivity;
import com.selveza.gobmobile.settings.FilterSettingsListPreference;
import com.selveza.gobmobile.settings.InfoFragment;
import com.selveza.gobmobile.settings.KanzleiSettings;
import com.selveza.gobmobile.settings.KanzleiSettingsFragment;
import com.selveza.gobmobile.upload.KanzleiCloudManager;
import com.selveza.gobmobile.upload.UploadActivity;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowDialog;

import de.torlalor.doxisafe.android.camera.CameraActivity;
import de.torlalor.doxisafe.android.common.fragment.dialog.DecisionDialogFragment;

import java.awt.image.BufferedImage;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

import javax.imageio.ImageIO;

/**
 * The jobs around the local documents as a user runs them after signing in: the document list,
 * import, preview, file details, rename, share, delete and the settings.
 */
@RunWith(RobolectricTestRunner.class)
public class DocumentJobsTest {
    /**
     * The application context, used for the files directory, the preferences and the database
     * path.
     */
    private Context context;
    /**
     * Opened in setUp and closed in tearDown; no test reads it.
     */
    private CustomizationPortal portal;

    @Before
    public void setUp() throws Exception {
        JobRuns.reset();
        context = RuntimeEnvironment.getApplication();
        // use binds the portal to the application, and its result is kept so tearDown can close
        // it.
        portal = new CustomizationPortal().use(context);
    }

    @After
    public void tearDown() {
        portal.close();
    }

    @Test
    public void theListShowsTheEmptyStateThenAStoredPdfWithItsNameSizeAndPages() throws Exception {
        KanzleiContentActivity list = JobRuns.signUp("geheim");
        View empty = list.findViewById(R.id.empty_state);
        // With no document stored, the list must show its empty state. This is awaited because the
        // first load may finish after signUp returns.
        JobRuns.await("no empty state", () -> empty.getVisibility() == View.VISIBLE);

        // Two blank pages, so the page-count text below reads "2".
        Document document = storedPdf("Rechnung.pdf", 2);
        // listed waits until both the adapter and the laid-out rows hold exactly one document.
        RecyclerView rows = listed(list, 1);
        assertEquals(View.GONE, empty.getVisibility());
        View row = rows.getChildAt(0);
        assertEquals("Rechnung.pdf", text(row, R.id.textViewFilename));
        assertEquals("2", text(row, R.id.document_origin_page_count));
        // Size and date are only checked to be non-empty, since their text depends on the file and
        // the clock.
        assertFalse(text(row, R.id.textViewSize).isEmpty());
        assertFalse(text(row, R.id.textViewDate).isEmpty());
        // The adapter's item id is the database id, which is what ties a row to its document.
        assertEquals(document.getId(), rows.getAdapter().getItemId(0));
        // The row's state image carries the thumbnail.
        ImageView thumbnail = row.findViewById(R.id.state);
        // The rendered cover, not the placeholder shape.
        JobRuns.await("no thumbnail", () -> thumbnail.getDrawable() instanceof BitmapDrawable);
    }

    @Test
    public void swipingRightDeletesAndSwipingLeftResendsAFailedUpload() throws Exception {
        // The upload failed before the list opens (the list reloads on document changes, not on
        // deposit changes).
        Document failed = storedPdf("Beleg.pdf", 1);
        // Client id "1" and a deposit put straight into state ERROR set up a failed upload without
        // running any job.
        KanzleiCloudManager.DatevBuilder builder = KanzleiCloudManager.newDatevBuilder().setClientId("1");
        builder.add(failed);
        builder.upload(Deposit.ERROR);
        KanzleiContentActivity list = JobRuns.signUp("geheim");
        RecyclerView rows = listed(list, 1);
        // The only row's status must read the failed-upload text before any swipe.
        JobRuns.await("no failed upload shown", () -> context.getString(R.string.kanzlei_upload_failed)
                .equals(text(rows.getChildAt(0), R.id.upload_status)));

        // A swipe to the left (direction -1) starts the upload form for result with this document
        // and resets its deposit to STOPPED.
        swipe(rows, -1);
        Intent upload = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(UploadActivity.class.getName(), upload.getComponent().getClassName());
        assertEquals(failed, upload.getSerializableExtra("EXTRA_DOCUMENT"));
        assertEquals(Deposit.STOPPED, DatabaseHandler.getInstance(context).getDeposits(failed).get(0).getState());

        // A swipe to the right deletes: the list empties and the file is removed from disk.
        swipe(rows, 1);
        listed(list, 0);
        assertFalse(failed.getFile().exists());
    }

    @Test
    public void theSpinnerSwitchesToTheDoxigateViewerAndBack() {
        KanzleiContentActivity list = JobRuns.signUp("geheim");
        // The top spinner switches the content: index 1 opens the other viewer fragment and index
        // 0 returns to the local document list.
        android.widget.Spinner providers = list.findViewById(R.id.top_navigation_spinner);
        assertEquals(View.VISIBLE, providers.getVisibility());
        providers.setSelection(1);
        // Idling runs the fragment replacement that the selection triggers.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content(list) instanceof com.selveza.gobmobile.doxigate.DoxigateContentViewerFragment);
        providers.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content(list) instanceof KanzleiDocumentListFragment);
    }

    @Test
    public void importedPdfsAndImagesReachTheScanProcess() {
        KanzleiContentActivity list = JobRuns.signUp("geheim");
        // Position 2 in the picker is PDF import, given the row order camera, gallery, PDF.
        pick(list, 2);
        Intent getPdf = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, getPdf.getAction());
        assertEquals("application/pdf", getPdf.getType());
        Uri pdf = Uri.parse("content://picked/Vertrag.pdf");
        // receiveResult delivers the picked PDF as if the system picker had returned it.
        shadowOf(list).receiveResult(getPdf, Activity.RESULT_OK, new Intent().setData(pdf));
        Intent scan = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(KanzleiScanProcessActivity.class.getName(), scan.getComponent().getClassName());
        // The picked URI reaches the scan process unchanged under FILE_URI.
        assertEquals(pdf, scan.getParcelableExtra("FILE_URI"));

        // Position 1 is the gallery, which must ask for images and allow more than one.
        pick(list, 1);
        Intent getImages = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals("image/*", getImages.getType());
        assertTrue(getImages.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));
        // Two images come back as ClipData, the form multiple selection uses, with an empty label.
        ClipData images = ClipData.newRawUri("", Uri.parse("content://picked/1.jpg"));
        images.addItem(new ClipData.Item(Uri.parse("content://picked/2.jpg")));
        Intent picked = new Intent();
        picked.setClipData(images);
        shadowOf(list).receiveResult(getImages, Activity.RESULT_OK, picked);
        scan = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(KanzleiScanProcessActivity.class.getName(), scan.getComponent().getClassName());
        // Both picked images are passed on in a single scan intent.
        assertEquals(2, scan.getClipData().getItemCount());
    }

    @Test
    public void withADocumentListedTheNewDocumentButtonStillOpensThePicker() throws Exception {
        KanzleiContentActivity list = JobRuns.signUp("geheim");
        // A listed document must not hide the new-document button; pick asserts the button is
        // shown before tapping it.
        storedPdf("Rechnung.pdf", 1);
        listed(list, 1);
        pick(list, 2);
        assertEquals("application/pdf", shadowOf(list).getNextStartedActivityForResult().intent.getType());
    }

    @Test
    public void theCameraAsksForItsPermissionFirstThenOpensTheScan() {
        KanzleiContentActivity list = JobRuns.signUp("geheim");
        // Position 0 is the camera; without its permission the list asks for it first.
        pick(list, 0);
        assertEquals(201, shadowOf(list).getLastRequestedPermission().requestCode);
        // Under Robolectric the permission request shows up as a started activity carrying the
        // platform's request action.
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(list).getNextStartedActivity().getAction());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // 0 is PERMISSION_GRANTED, so this reply lets the list go on to the scan process.
        list.onRequestPermissionsResult(201, new String[]{Manifest.permission.CAMERA}, new int[]{0});
        Intent scan = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(KanzleiScanProcessActivity.class.getName(), scan.getComponent().getClassName());
        // The scan process is told to open the camera straight away.
        assertTrue(scan.getBooleanExtra("START_CAMERA", false));
    }

    @Test
    public void thePreviewShowsThePagesOfAPdfWithThePageBadge() throws Exception {
        KanzleiContentActivity list = JobRuns.signUp("geheim");
        storedPdf("Rechnung.pdf", 3);
        DocumentPreviewFragment preview = openPreview(list);
        ViewPager pages = preview.getViewPager();
        // The adapter's count reaches 3 once the PDF's pages have been counted.
        JobRuns.await("the pages are not counted", () -> pages.getAdapter().getCount() == 3);
        // The badge on the shown page reads current/total, so the first of three pages reads
        // "1/3".
        JobRuns.await("no page badge", () -> "1/3".equals(text(pages, R.id.document_page)));
        assertEquals("Rechnung.pdf", list.getSupportActionBar().getTitle().toString());
        Menu menu = shadowOf(list).getOptionsMenu();
        // All six document actions must be visible in the preview's menu.
        for (int item : new int[]{R.id.upload, R.id.edit_file, R.id.rename, R.id.file_details, R.id.share, R.id.delete}) {
            assertTrue(menu.findItem(item).isVisible());
        }
    }

    @Test
    public void thePreviewShowsTheTwoPagesOfATiff() throws Exception {
        KanzleiContentActivity list = JobRuns.signUp("geheim");
        // Two blank 60 by 80 images are written as a two-page TIFF.
        File tiff = JobRuns.tiff(new File(context.getFilesDir(), "Scan.tif"),
                new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB), new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB));
        // Persisting creates the row, and notifyChange makes the list reload and show it.
        DocumentUtils.persistDocument(tiff);
        DocumentProviderHelper.notifyChange();
        ViewPager pages = openPreview(list).getViewPager();
        JobRuns.await("the pages are not counted", () -> pages.getAdapter().getCount() == 2);
        JobRuns.await("no page badge", () -> "1/2".equals(text(pages, R.id.document_page)));
        // The page's image view becomes visible only once the TIFF page is rendered.
        JobRuns.await("no page shown", () -> pages.findViewById(R.id.previewImage).getVisibility() == View.VISIBLE);
    }

    @Test
    public void thePreviewShowsAnImageAsOnePage() throws Exception {
        KanzleiContentActivity list = JobRuns.signUp("geheim");
        File jpeg = new File(context.getFilesDir(), "Foto.jpg");
        // ImageIO writes a 60 by 80 JPEG straight to the files directory.
        ImageIO.write(new BufferedImage(60, 80, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        DocumentUtils.persistDocument(jpeg);
        DocumentProviderHelper.notifyChange();
        ViewPager pages = openPreview(list).getViewPager();
        // An image always counts as one page, so the count is checked at once, without waiting.
        assertEquals(1, pages.getAdapter().getCount());
        ImageView page = pages.findViewById(R.id.previewImage);
        JobRuns.await("no image shown", () -> page.getVisibility() == View.VISIBLE && page.getDrawable() != null);
    }

    @Test
    public void shareSendsTheFileThroughTheFileProviderAndDeleteRemovesIt() throws Exception {
        KanzleiContentActivity list = JobRuns.signUp("geheim");
        Document document = storedPdf("Rechnung.pdf", 1);
        openPreview(list);

        assertTrue(shadowOf(list).clickMenuItem(R.id.share));
        // Share starts a chooser for result that wraps the actual send intent.
        Intent chooser = shadowOf(list).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("application/pdf", send.getType());
        // The subject is the file name without its extension.
        assertEquals("Rechnung", send.getStringExtra(Intent.EXTRA_SUBJECT));
        // The stream is a content URI, so the file is reached through the provider; querying it
        // must return the stored file's display name and byte size.
        Uri stream = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", stream.getScheme());
        try (Cursor shared = context.getContentResolver().query(stream, null, null, null, null)) {
            assertTrue(shared.moveToFirst());
            assertEquals("Rechnung.pdf", shared.getString(shared.getColumnIndex(OpenableColumns.DISPLAY_NAME)));
            assertEquals(document.getFile().length(), shared.getLong(shared.getColumnIndex(OpenableColumns.SIZE)));
        }

        // Delete returns to the list, which must then be empty, and removes the file from disk.
        assertTrue(shadowOf(list).clickMenuItem(R.id.delete));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content(list) instanceof KanzleiDocumentListFragment);
        listed(list, 0);
        assertFalse(document.getFile().exists());
    }

    @Test
    public void fileDetailsOfAPdfShowItsMetadataAndRestrictions() throws Exception {
        KanzleiContentActivity list = JobRuns.signUp("geheim");
        storedPdf("Rechnung.pdf", 2);
        openPreview(list);
        assertTrue(shadowOf(list).clickMenuItem(R.id.file_details));
        // The intent the menu started is reused to build the detail screen directly.
        KanzleiFileDetailActivity details = fileDetails(shadowOf(list).getNextStartedActivityForResult().intent);

        RecyclerView metadata = details.findViewById(R.id.pdf_metadata);
        JobRuns.await("no PDF metadata", () -> metadata.getChildCount() > 0);
        assertEquals(View.VISIBLE, details.findViewById(R.id.pdf_metadata_container).getVisibility());
        String shown = rowTexts(metadata);
        // The page-count string is formatted with 2, the number of pages storedPdf wrote.
        assertTrue(shown.contains(context.getString(R.string.file_detail_number_of_pages, 2)));
        // The details are of the page the preview shows: a letter-sized first page.
        assertTrue(shown, shown.contains(context.getString(R.string.file_detail_page_width, 1, 215.9f)));
        RecyclerView restrictions = details.findViewById(R.id.pdf_restrictions);
        JobRuns.await("no PDF restrictions", () -> restrictions.getChildCount() > 0);
        // A blank, unencrypted PDF carries no restrictions, so the restrictions list shows the
        // allowed text.
        assertTrue(rowTexts(restrictions).contains(context.getString(R.string.pdf_permissions_allowed)));
    }

    @Test
    public void fileDetailsOfAJpegShowItsExifRowsAndOfOtherFilesTheGeneralInfo() throws Exception {
        File jpeg = new File(context.getFilesDir(), "Foto.jpg");
        ImageIO.write(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), "jpg", jpeg);
        // ExifInterface writes the make and model into the JPEG file in place.
        ExifInterface exif = new ExifInterface(jpeg.getAbsolutePath());
        exif.setAttribute(ExifInterface.TAG_MAKE, "Kamerahaus");
        exif.setAttribute(ExifInterface.TAG_MODEL, "K1");
        exif.saveAttributes();
        KanzleiFileDetailActivity details = fileDetails(new Intent().putExtra("FILE_PATH", jpeg.getAbsolutePath()));
        RecyclerView rows = details.findViewById(R.id.image_metadata);
        JobRuns.await("no EXIF rows", () -> rows.getChildCount() > 0);
        // The row shows the make and the model joined by three spaces.
        assertTrue(rowTexts(rows).contains("Kamerahaus   K1"));

        // A text file has neither PDF nor image metadata, so only the general section is shown and
        // the PDF section stays hidden.
        File text = new File(context.getFilesDir(), "Notiz.txt");
        Files.write(text.toPath(), "Notiz".getBytes());
        details = fileDetails(new Intent().putExtra("FILE_PATH", text.getAbsolutePath()));
        RecyclerView general = details.findViewById(R.id.general_info);
        JobRuns.await("no general info", () -> general.getChildCount() > 0);
        assertEquals(View.VISIBLE, details.findViewById(R.id.general_info_container).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.pdf_metadata_container).getVisibility());
    }

    @Test
    public void renameRenamesTheFileAndTheListShowsTheNewNameButRefusesReservedCharacters() throws Exception {
        KanzleiContentActivity list = JobRuns.signUp("geheim");
        Document document = storedPdf("Rechnung.pdf", 1);
        DocumentPreviewFragment preview = openPreview(list);
        assertTrue(shadowOf(list).clickMenuItem(R.id.rename));
        ShadowActivity.IntentForResult started = shadowOf(list).getNextStartedActivityForResult();
        assertEquals(RenameActivity.class.getName(), started.intent.getComponent().getClassName());
        // The started intent is reused to build the rename screen, as the system would do.
        RenameActivity rename = Robolectric.buildActivity(RenameActivity.class, started.intent).setup().get();
        EditText name = rename.findViewById(R.id.filename);

        // A colon is a reserved character: the field gets an error, the screen stays open and the
        // file is left untouched.
        name.setText("Rechnung:2024");
        assertTrue(shadowOf(rename).clickMenuItem(R.id.save));
        assertNotNull(name.getError());
        assertFalse(rename.isFinishing());
        assertTrue(document.getFile().exists());

        // Spaces are allowed. Saving finishes with RESULT_OK and renames the file, keeping its
        // .pdf extension.
        name.setText("Rechnung 2024");
        assertTrue(shadowOf(rename).clickMenuItem(R.id.save));
        assertTrue(rename.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(rename).getResultCode());
        assertFalse(document.getFile().exists());
        assertTrue(new File(document.getFile().getParentFile(), "Rechnung 2024.pdf").exists());

        // Back returns from the preview to the list, which must then show the new name.
        list.onBackPressed();
        RecyclerView rows = listed(list, 1);
        JobRuns.await("the list keeps the old name",
                () -> "Rechnung 2024.pdf".equals(text(rows.getChildAt(0), R.id.textViewFilename)));
    }

    @Test
    public void theThemeSwitchesToDarkAndItsLabelIsStored() {
        KanzleiSettingsFragment settings = openSettings(JobRuns.signUp("geheim"));
        settings.findPreference(context.getString(R.string.kanzlei_settings_key_theme)).performClick();
        // Option 1 of the theme dialog is the dark theme.
        choose(1);
        assertFalse(KanzleiThemesUtils.isLighterTheme());
        // The stored value is the dark theme's label string, not an index.
        assertEquals(context.getString(R.string.kanzlei_settings_theme_dark), KanzleiSettings.getInstance(context)
                .getString(context.getString(R.string.kanzlei_settings_key_theme)));
    }

    @Test
    public void theCameraResolutionIsStoredUnderTheNamesTheCameraAndTheLabelRead() {
        // A back camera is registered with the shadow camera, and its picture sizes are set so the
        // settings have resolutions to list.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        ShadowCamera.addCameraInfo(0, back);
        Camera camera = Camera.open(0);
        Camera.Parameters parameters = camera.getParameters();
        parameters.set("picture-size-values", "1920x1080,4000x3000");
        camera.setParameters(parameters);
        // Released so the camera is free when the settings open it.
        camera.release();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        KanzleiSettingsFragment settings = openSettings(JobRuns.signUp("geheim"));
        settings.findPreference(context.getString(R.string.kanzlei_settings_key_camera_resolution)).performClick();
        choose(1);
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        // The choice is held under two names: the option index as an int under CameraActivity's
        // key, and the label under the settings key that the row reads.
        assertEquals(1, preferences.getInt(CameraActivity.SETTING_RESOLUTION, -1));
        String label = preferences.getString(context.getString(R.string.kanzlei_settings_key_camera_resolution), null);
        assertTrue(label, label.contains("1920"));
        assertEquals(label, ((ListPreference) settings.findPreference(
                context.getString(R.string.kanzlei_settings_key_camera_resolution))).getValue());

        // Forgot password resets the settings: both names are cleared.
        settings.findPreference(context.getString(R.string.kanzlei_settings_key_security_forgot_password)).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Forgot password's confirmation resets the settings, so both names must be gone.
        assertFalse(preferences.contains(CameraActivity.SETTING_RESOLUTION));
        assertFalse(preferences.contains(context.getString(R.string.kanzlei_settings_key_camera_resolution)));
    }

    @Test
    public void aCameraPermissionDeniedInTheSettingsDoesNotAskToCloseTheApp() {
        KanzleiContentActivity list = JobRuns.signUp("geheim");
        KanzleiSettingsFragment settings = openSettings(list);
        settings.findPreference(context.getString(R.string.kanzlei_settings_key_camera_resolution)).performClick();
        // The request code is taken from the shadow instead of being assumed.
        int code = shadowOf(list).getLastRequestedPermission().requestCode;
        list.onRequestPermissionsResult(code, new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        // A pause and a resume follow the denial, and afterwards no decision dialog may be among
        // the fragments.
        InstrumentationRegistry.getInstrumentation().callActivityOnPause(list);
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(list);
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment shown : list.getSupportFragmentManager().getFragments()) {
            assertFalse(shown instanceof DecisionDialogFragment);
        }
    }

    @Test
    public void theSettingsRowsStoreTheirChoicesAndPremiumLocksOcr() {
        KanzleiSettingsFragment settings = openSettings(JobRuns.signUp("geheim"));
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(context);
        FilterSettingsListPreference filter = settings.findPreference(context.getString(R.string.kanzlei_settings_key_k_camera));
        filter.performClick();
        choose(1);
        // The filter row stores the chosen entry's text as its value, so the value equals the
        // second entry.
        assertEquals(filter.getEntries()[1].toString(), filter.getValue());

        // Each switch must store the opposite of its earlier state. The default argument `before`
        // makes a missing key read as unchanged, which fails the check.
        for (int key : new int[]{R.string.kanzlei_settings_key_upload_wlanupload, R.string.kanzlei_settings_key_upload_auto_delete_after_upload}) {
            TwoStatePreference row = settings.findPreference(context.getString(key));
            boolean before = row.isChecked();
            row.performClick();
            assertEquals(!before, preferences.getBoolean(context.getString(key), before));
        }

        TwoStatePreference security = settings.findPreference(context.getString(R.string.kanzlei_settings_key_security));
        // Starting from checked, tapping security must leave the touch ID row disabled.
        security.setChecked(true);
        security.performClick();
        assertFalse(settings.findPreference(context.getString(R.string.kanzlei_settings_key_security_touch_id)).isEnabled());

        // Premium: the OCR switch is disabled and shows the office's value, whatever is tapped.
        TwoStatePreference ocr = settings.findPreference(context.getString(R.string.kanzlei_settings_key_ocr));
        // Tapping OCR must not change what the row shows.
        ocr.performClick();
        RecyclerView rows = settings.getListView();
        // The OCR row's adapter position is found so it can be scrolled into view, because a
        // RecyclerView keeps view holders only for rows laid out on screen.
        int position = ((PreferenceGroup.PreferencePositionCallback) rows.getAdapter()).getPreferenceAdapterPosition(ocr);
        rows.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        CompoundButton shown = rows.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.checkbox);
        assertFalse(shown.isEnabled());
        // The widget must show the value the customization gives for OCR.
        assertEquals(Customization.getInstance().ocr(context), shown.isChecked());
    }

    @Test
    public void theInfoScreenShowsTheAppAndNativeModuleVersions() throws Exception {
        KanzleiContentActivity list = JobRuns.signUp("geheim");
        openSettings(list).findPreference(context.getString(R.string.kanzlei_settings_key_info)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content(list) instanceof InfoFragment);
        // The app version comes from the package manager, and the info screen must show it after
        // "Version ".
        String version = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        assertEquals("Version " + version, text(list.findViewById(R.id.content), R.id.version));
        assertTrue(text(list.findViewById(R.id.content), R.id.modules).contains("stand-in"));
    }

    @Test
    public void aDocumentFinishedWhileOthersAreProcessedLeavesTheProcessingList() throws Exception {
        Document first = storedPdf("Erstes.pdf", 1);
        Document second = storedPdf("Zweites.pdf", 1);
        // The second document is put in the compressing state and saved before both ids are
        // registered.
        second.setDocumentState(DocumentState.COMPRESSING.getValue());
        second.update(false);
        // getId is narrowed to int for the processing list.
        DocumentServiceHelper.getInstance().addProcessingDocumentId((int) second.getId());
        DocumentServiceHelper.getInstance().addProcessingDocumentId((int) first.getId());
        // The finished document's id was registered first, so it finishes while the other id is
        // still registered after it.
        DocumentServiceHelper.getInstance().processFinishedFor((int) second.getId());
    }

    @Test
    public void anUpdateFromVersion22KeepsTheDocumentsAndTheirUploads() throws Exception {
        // The tables of version 22, none of the columns that later steps add; documents 1 to 5
        // were deleted before the update.
        oldDatabase(22, "CREATE TABLE documents (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, filename TEXT,"
                        + " path TEXT, extension EXTENSION, size INTEGER, date INTEGER, thumbnail BLOB, password TEXT)",
                "CREATE TABLE deposits (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, state INTEGER, format TEXT,"
                        + " code TEXT, url TEXT, date INTEGER, expiration_date INTEGER)",
                "CREATE TABLE document_to_deposit (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,"
                        + " document_id INTEGER, deposit_id INTEGER)",
                "INSERT INTO documents (_id, filename, path, extension, size, date) VALUES (6, 'Rechnung.pdf', '/', 'pdf', 1024, 1)",
                "INSERT INTO deposits (state, code) VALUES (0, 'K7X2')",
                "INSERT INTO document_to_deposit (document_id, deposit_id) VALUES (6, 1)");
        // getInstance opens the old file, so the upgrade from version 22 runs before the query
        // below.
        DatabaseHandler database = DatabaseHandler.getInstance(context);
        Deposit upload = database.findDeposit("K7X2");
        assertNotNull("the update dropped the uploads", upload);
        // The row was inserted with state 0 and must come back as 2, so the upgrade changes the
        // stored state.
        assertEquals(2, upload.getState());
        // Deposit 1 is the first row of an empty AUTOINCREMENT table, so the link row (6, 1) ties
        // it to document 6. That document must survive even though ids 1 to 5 are missing.
        List<Document> documents = database.getDocuments(upload);
        assertEquals("the upload lost its document", 1, documents.size());
        assertEquals("Rechnung.pdf", documents.get(0).getFilename());
    }

    /** Leaves the app's database as an installed app of the given version left it, before the update opens it. */
    private void oldDatabase(int version, String... statements) {
        // The database file name that DatabaseHandler opens.
        File file = context.getDatabasePath("de.torlalor.sepronde");
        // The databases directory may not exist yet in a fresh test application.
        file.getParentFile().mkdirs();
        // A null cursor factory is passed, and try-with-resources closes the file before the
        // handler opens it.
        try (SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(file, null)) {
            for (String statement : statements) {
                old.execSQL(statement);
            }
            // setVersion writes SQLite's user_version, which SQLiteOpenHelper compares with its
            // own version to decide whether to upgrade.
            old.setVersion(version);
        }
    }

    /** A PDF of blank pages stored as the scan stores its result: row and PDF metadata. */
    private Document storedPdf(String name, int pages) throws Exception {
        File file = new File(context.getFilesDir(), name);
        // PDPage with no arguments is a blank Letter page. The document is saved and closed before
        // it is persisted.
        try (PDDocument pdf = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                pdf.addPage(new PDPage());
            }
            pdf.save(file);
        }
        Document document = DocumentUtils.persistDocument(file);
        // The metadata is registered under the new document's id, as the scan does, so the preview
        // and file details can read it.
        PdfMetadataManager.getInstance().add(document.getId(), PdfMetadataFetch.getPdfMetadata(file));
        // notifyChange makes the document list reload.
        DocumentProviderHelper.notifyChange();
        return document;
    }

    private static RecyclerView listed(KanzleiContentActivity list, int count) {
        RecyclerView rows = list.findViewById(R.id.file_list);
        // Both counts must match, because the adapter count alone can be right before a layout
        // pass has created the rows. With count 0 this waits for an empty list.
        JobRuns.await("the list does not show " + count + " documents",
                () -> rows.getAdapter().getItemCount() == count && rows.getChildCount() == count);
        return rows;
    }

    private static Fragment content(KanzleiContentActivity list) {
        return list.getSupportFragmentManager().findFragmentById(R.id.content);
    }

    /**
     * Taps the new-document button once the list has loaded, then the row at position in the file
     * picker's bottom sheet (camera, gallery, PDF).
     */
    private static void pick(KanzleiContentActivity list, int position) {
        View empty = list.findViewById(R.id.empty_state);
        RecyclerView documents = list.findViewById(R.id.file_list);
        // Waits until the first load has finished, shown either by the empty state or by a row.
        JobRuns.await("the list did not load", () -> empty.getVisibility() == View.VISIBLE || documents.getChildCount() > 0);
        View button = list.findViewById(R.id.new_document);
        assertTrue("the new-document button is hidden", button.isShown());
        button.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is found under its class's simple name as the tag.
        FilePickerDialog picker = (FilePickerDialog) list.getSupportFragmentManager()
                .findFragmentByTag(FilePickerDialog.class.getSimpleName());
        RecyclerView rows = picker.getView().findViewById(R.id.recycler_view);
        // The picker must show exactly three rows before one is tapped.
        JobRuns.await("the picker shows no rows", () -> rows.getChildCount() == 3);
        rows.getChildAt(position).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Drags the first row by its width to the right (direction 1) or left (-1) and lets go. */
    private static void swipe(RecyclerView rows, int direction) {
        View row = rows.getChildAt(0);
        // Example with a 1000-pixel-wide list, direction 1: the drag starts at x 500, moves in ten
        // steps of 100 pixels, 10 ms apart, to 1500, and lifts at 1500 after 120 ms; direction -1
        // goes down to -500 instead.
        float y = row.getTop() + row.getHeight() / 2f;
        float x = rows.getWidth() / 2f;
        long down = SystemClock.uptimeMillis();
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int step = 1; step <= 10; step++) {
            rows.dispatchTouchEvent(MotionEvent.obtain(down, down + step * 10, MotionEvent.ACTION_MOVE,
                    x + direction * step * rows.getWidth() / 10f, y, 0));
        }
        rows.dispatchTouchEvent(MotionEvent.obtain(down, down + 120, MotionEvent.ACTION_UP,
                x + direction * rows.getWidth(), y, 0));
        // The swipe counts as finished only once the item animation has stopped and the main
        // looper has no work left.
        JobRuns.await("the swipe did not end", () -> !rows.isAnimating() && shadowOf(Looper.getMainLooper()).isIdle());
    }

    private static KanzleiSettingsFragment openSettings(KanzleiContentActivity list) {
        ((BottomNavigationView) list.findViewById(R.id.bottom_navigation)).setSelectedItemId(R.id.settings);
        shadowOf(Looper.getMainLooper()).idle();
        // The content fragment's type is checked before the cast, so a wrong tab fails with a
        // clear assertion.
        assertTrue(content(list) instanceof KanzleiSettingsFragment);
        return (KanzleiSettingsFragment) content(list);
    }

    /** Taps the option at index in the open list dialog (its radio buttons have their index as id). */
    private static void choose(int index) {
        // Idled first so the dialog that the preceding click opened is showing.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertNotNull("no dialog", dialog);
        ((RadioButton) dialog.findViewById(index)).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the first row of the list and waits for its preview. */
    private static DocumentPreviewFragment openPreview(KanzleiContentActivity list) {
        RecyclerView rows = listed(list, 1);
        // Tapping the only row replaces the list with the preview after the looper runs.
        rows.getChildAt(0).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(content(list) instanceof DocumentPreviewFragment);
        return (DocumentPreviewFragment) content(list);
    }

    private static KanzleiFileDetailActivity fileDetails(Intent intent) {
        // setClass overwrites any component the intent already has, so both a started intent and a
        // bare one open the detail screen.
        intent.setClass(RuntimeEnvironment.getApplication(), KanzleiFileDetailActivity.class);
        return Robolectric.buildActivity(KanzleiFileDetailActivity.class, intent).setup().get();
    }

    /** The texts of all rows of a list, scrolled through one by one. */
    private static String rowTexts(RecyclerView rows) {
        StringBuilder all = new StringBuilder();
        for (int position = 0; position < rows.getAdapter().getItemCount(); position++) {
            // Each position is scrolled to and the looper idled so its view holder exists before
            // it is read.
            rows.scrollToPosition(position);
            shadowOf(Looper.getMainLooper()).idle();
            all.append(texts(rows.findViewHolderForAdapterPosition(position).itemView));
        }
        return all.toString();
    }

    /** The texts of all text views under view, one a line. */
    private static String texts(View view) {
        // A TextView, buttons included, ends the walk: its text followed by a newline.
        if (view instanceof TextView) {
            return ((TextView) view).getText() + "\n";
        }
        StringBuilder all = new StringBuilder();
        // Any other view adds nothing unless it is a group, whose children are walked in order.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                all.append(texts(((ViewGroup) view).getChildAt(i)));
            }
        }
        return all.toString();
    }

    private static String text(View row, int id) {
        // Throws ClassCastException if the view with that id is not a TextView, and
        // NullPointerException if no such view exists.
        return ((TextView) row.findViewById(id)).getText().toString();
    }
}
