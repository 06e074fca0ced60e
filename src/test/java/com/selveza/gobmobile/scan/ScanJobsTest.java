/*
 * Robolectric tests that run the scan flow the way a user would, and check what lands in the
 * database and in the saved PDF. Most tests sign up through JobRuns and pick a file from the
 * document list's picker by feeding the picker a result. The scan screen that the list then starts
 * is built, and the tests wait, polling through await, until its page count is reached. Saving
 * goes through the document form, hands the form's result back to the scan, checks the job
 * scheduler's queue and then runs KanzleiScanService on a worker thread. The finished PDF is then
 * read back with PDFBox. setUp clears the static state that Robolectric's fresh app for each test
 * would otherwise inherit, and each test writes its photos, TIFFs and PDFs into the current app's
 * cache folder.
 */
package com.selveza.gobmobile.scan;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.app.JobIntentService;
import androidx.core.content.FileProvider;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selveza.gobmobile.JobRuns;
import com.selveza.gobmobile.KanzleiApplication;
import com.selveza.gobmobile.KanzleiCameraActivity;
import com.selveza.gobmobile.R;
import com.selveza.gobmobile.base.Deposit;
import com.selveza.gobmobile.base.Document;
import com.selveza.gobmobile.base.DocumentProviderHelper;
import com.selveza.gobmobile.base.DocumentUtils;
import com.selveza.gobmobile.base.PdfMetadataFetch;
import com.selveza.gobmobile.base.PdfMetadataManager;
import com.selveza.gobmobile.base.FileSizeEstimationService;
import com.selveza.gobmobile.dcal.DatevSyncService;
import com.selveza.gobmobile.documents.KanzleiContentActivity;
import com.selveza.gobmobile.doxigate.DoxigateUploadActivity;
import com.selveza.gobmobile.filepicker.FilePickerResult;
import com.selveza.gobmobile.filepicker.FilePickerTarget;
import com.selveza.gobmobile.mycib.CustomizationPortal;
import com.selveza.gobmobile.mycib.CustomizationSyncService;
import com.selveza.gobmobile.settings.KanzleiSettings;

import de.torlalor.doxisafe.android.common.ComplexPreferences;
import de.torlalor.doxisafe.android.common.data.CropParameters;
import de.torlalor.doxisafe.android.common.data.ScannedImageStream;
import de.torlalor.doxisafe.android.common.operation.HandleIncomingFilesTask;
import de.torlalor.doxisafe.android.common.operation.UniversalImageLoader;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowCamera;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;
import java.util.stream.IntStream;

import javax.imageio.ImageIO;

import stubs.shadows.ShadowCameraDevice;

/**
 * The scan jobs as a user runs them from the document list: pages from the camera or picked
 * files, review, crop, filters, and the save into a PDF with its deposit queued.
 */
@RunWith(RobolectricTestRunner.class)
public class ScanJobsTest {
    /**
     * The current test's Robolectric application, set in setUp only after the statics are cleared;
     * every fixture file is written under its cache folder.
     */
    private Context context;
    /**
     * Opened on the context in setUp and closed in tearDown, so each test works on its own portal.
     */
    private CustomizationPortal portal;

    @Before
    public void setUp() throws Exception {
        // Runs before anything else so no run state from the previous test is seen by the statics
        // cleared below or by signUp.
        JobRuns.reset();
        // The scan backup's preferences, the file provider's folders and the job queues are kept
        // in statics from the last test's app.
        forget(ComplexPreferences.class, "complexPreferences");
        // FileProvider's cache is a map, so forget empties it in place instead of setting it to
        // null.
        forget(FileProvider.class, "sCache");
        forget(JobIntentService.class, "sClassWorkEnqueuer");
        // Fetched after the resets so the folders and portal below are tied to this test's app.
        context = RuntimeEnvironment.getApplication();
        // The scan folders are fixed when their class loads, in the first test's app.
        File scanFolder = new File(context.getFilesDir(), "scan");
        // Both folders are set again on every test, because otherwise camera shots and rendered
        // pages would go into the first test's files folder.
        HandleIncomingFilesTask.INTERNAL_FILE_PATH_FOR_CAMERA = new File(scanFolder, "camera");
        HandleIncomingFilesTask.INTERNAL_FILE_PATH_FOR_RENDERED_IMAGES = new File(scanFolder, "rendered");
        portal = new CustomizationPortal().use(context);
    }

    @After
    public void tearDown() {
        // The portal is closed before the loader is cancelled; both run even when the test failed.
        portal.close();
        // The screens stay open when a test ends; the shared thumbnail loader is stopped as a
        // paused screen stops it, so no late thumbnail reaches the next test's app.
        UniversalImageLoader.cancelLoading();
    }

    @Test
    public void pickedImageIsSavedAsPdfWithItsDepositQueued() throws Exception {
        // Every scan in this class starts from a signed-up user whose document list is returned
        // here.
        KanzleiContentActivity list = JobRuns.signUp("geheim");
        KanzleiScanProcessActivity scan = pick(list, FilePickerResult.GALLERY, photo("beleg.jpg"));
        await("the picked image is no page", () -> scan.getSize() == 1);

        save(scan);
        // The list's first entry is taken as the deposit this save queued; exactly one is expected
        // after a single save.
        List<Deposit> deposits = KanzleiApplication.dbh().findLastestDeposit();
        assertEquals(1, deposits.size());
        // The pick in this test targets DATEV, so the queued deposit names that cloud service.
        assertEquals("datev", deposits.get(0).getCloudServiceName());
        Document document = KanzleiApplication.dbh().getDocuments(deposits.get(0)).get(0);
        assertTrue(document.getFile().getName().endsWith(".pdf"));
        // try-with-resources closes the PDFBox document even when the page count assertion fails.
        try (PDDocument pdf = PDDocument.load(document.getFile())) {
            assertEquals(1, pdf.getNumberOfPages());
        }
    }

    /** The pages are drawn on canvases on their way into the PDF, which only native graphics paints. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void defaultFilterGreysThePagesOfTheSavedPdf() throws Exception {
        KanzleiContentActivity list = JobRuns.signUp("geheim");
        // The camera filter setting is written before the pick, so the page built from the picked
        // image already carries the greyscale filter.
        KanzleiSettings.getInstance(context).setString(context.getString(R.string.kanzlei_settings_key_k_camera),
                context.getString(R.string.kanzlei_settings_filter_greyscale));
        KanzleiScanProcessActivity scan = pick(list, FilePickerResult.GALLERY, photo("beleg.jpg"));
        await("the picked image is no page", () -> scan.getSize() == 1);
        // The filter setting is expected to show up as enhancement 1 on the only page.
        assertTrue(scan.getScannedImage(0).containsEnhancement(1));

        save(scan);
        try (PDDocument pdf = PDDocument.load(savedFile())) {
            Color table = pageColour(pdf, 0);
            // The corner pixel of the photo is table blue, (40, 90, 160), so red and blue differ
            // by 120 before filtering; after greying they must lie within 8 of each other.
            assertEquals(table.getRed(), table.getBlue(), 8);
        }
    }

    @Test
    public void savedScanEndsAndTheNextImportHasOnlyItsOwnPages() throws Exception {
        KanzleiContentActivity list = JobRuns.signUp("geheim");
        KanzleiScanProcessActivity scan = pick(list, FilePickerResult.GALLERY, photo("beleg.jpg"));
        await("the picked image is no page", () -> scan.getSize() == 1);
        save(scan);
        // The scan screen closes itself once the form's result comes back.
        assertTrue(scan.isFinishing());

        // A second import from the same list must start a new scan; it should not pick up the
        // finished one.
        KanzleiScanProcessActivity next = pick(list, FilePickerResult.PDF, pdf("zwei.pdf", 2, null));
        // An empty string means no dialog, such as an offer to continue an earlier scan, came up
        // within the 100 ms shownText waits.
        assertEquals("", shownText(next));
        // Two pages, not three: the page saved in the first scan is not carried into the next one.
        await("the PDF pages are missing", () -> next.getSize() == 2);
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void twoPageTiffIsSavedWithTwoDifferentPages() throws Exception {
        // The second TIFF page is a fresh TYPE_INT_RGB image, whose pixels all start at zero, so
        // it is black while the first page shows the blue table.
        File tiff = JobRuns.tiff(new File(context.getCacheDir(), "zwei.tif"),
                ImageIO.read(photo("seite.jpg")), new BufferedImage(400, 560, BufferedImage.TYPE_INT_RGB));
        KanzleiScanProcessActivity scan = pick(JobRuns.signUp("geheim"), FilePickerResult.GALLERY, tiff);
        await("the TIFF pages are missing", () -> scan.getSize() == 2);
        save(scan);
        try (PDDocument pdf = PDDocument.load(savedFile())) {
            assertEquals(2, pdf.getNumberOfPages());
            // Pixel (2, 2) is blue on page one and black on page two; equal colours would mean one
            // TIFF frame was written twice.
            assertFalse("the PDF holds one page twice", pageColour(pdf, 0).equals(pageColour(pdf, 1)));
        }
    }

    /** The file of the document that the last save queued. */
    private static File savedFile() {
        // Throws if no deposit or no document exists, which fails the calling test.
        return KanzleiApplication.dbh().getDocuments(KanzleiApplication.dbh().findLastestDeposit().get(0)).get(0).getFile();
    }

    /** The colour near the top left corner of the image on page index of pdf. */
    private static Color pageColour(PDDocument pdf, int index) throws IOException {
        PDResources resources = pdf.getPage(index).getResources();
        // The page's first XObject is assumed to be an image; the cast fails for any other kind of
        // XObject.
        BufferedImage page = ((PDImageXObject) resources.getXObject(resources.getXObjectNames().iterator().next())).getImage();
        // getRGB returns packed ARGB; Color keeps only the RGB part.
        return new Color(page.getRGB(2, 2));
    }

    @Test
    public void scanForADoxigateFolderIsSavedWithItsDepositQueued() throws Exception {
        KanzleiContentActivity list = JobRuns.signUp("geheim");
        // The picker is opened with the DATEV target like the list does, and the folder id added
        // below is what turns the save toward Doxigate.
        list.onFilePickerSelected(FilePickerResult.GALLERY, FilePickerTarget.DATEV);
        Intent picker = shadowOf(list).getNextStartedActivity();
        shadowOf(list).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo("beleg.jpg"))));
        // The Doxigate tab starts the scan as the list does, for the folder picked there.
        Intent start = shadowOf(list).getNextStartedActivity().putExtra("EXTRA_DOXIGATE_FOLDER_ID", "slot-7");
        KanzleiScanProcessActivity scan = Robolectric.buildActivity(KanzleiScanProcessActivity.class, start).setup().get();
        await("the picked image is no page", () -> scan.getSize() == 1);

        // With a Doxigate folder set, saving opens the Doxigate upload form rather than the
        // document form that save() expects.
        shadowOf(scan).clickMenuItem(R.id.save);
        Intent form = shadowOf(scan).getNextStartedActivity();
        assertEquals(DoxigateUploadActivity.class.getName(), form.getComponent().getClassName());
        DoxigateUploadActivity upload = Robolectric.buildActivity(DoxigateUploadActivity.class, form).setup().get();
        ((EditText) upload.findViewById(R.id.filename)).setText("Lohn Mai");
        shadowOf(upload).clickMenuItem(R.id.upload);
        assertEquals(Activity.RESULT_OK, shadowOf(upload).getResultCode());
        assertNull(scan.getScannedImage(0).getOutputFile());
        // The service gets the upload screen's own starting intent, which carries the work.
        runScanService(upload.getIntent());

        Deposit deposit = KanzleiApplication.dbh().findLastestDeposit().get(0);
        assertEquals(Deposit.CLOUD_SERVICE_DOXIGATE, deposit.getCloudServiceName());
        assertEquals("Lohn Mai.pdf", KanzleiApplication.dbh().getDocuments(deposit).get(0).getFile().getName());
        await("the scan got no result", () -> scan.getScannedImage(0).getOutputFile() != null);
    }

    @Test
    public void withTextRecognitionOnTheScanIsSavedAsSearchablePdf() throws Exception {
        KanzleiContentActivity list = JobRuns.signUp("geheim");
        // The office is premium, so its own OCR switch decides.
        KanzleiSettings.getInstance(context).setBoolean(context.getString(R.string.kanzlei_settings_premium_ocr), true);
        KanzleiScanProcessActivity scan = pick(list, FilePickerResult.GALLERY, photo("beleg.jpg"));
        await("the picked image is no page", () -> scan.getSize() == 1);
        save(scan);
        try (PDDocument pdf = PDDocument.load(savedFile())) {
            // The custom "OCRCreationTime" entry in the PDF's document information is the sign of
            // recognition checked here; its value is not checked.
            assertNotNull("the PDF went through no text recognition",
                    pdf.getDocumentInformation().getCustomMetadataValue("OCRCreationTime"));
        }
    }

    @Test
    public void sizeEstimateIsQueuedBesideTheCustomisationSync() throws Exception {
        KanzleiScanProcessActivity scan = pick(JobRuns.signUp("geheim"), FilePickerResult.GALLERY, photo("beleg.jpg"));
        await("the picked image is no page", () -> scan.getSize() == 1);
        // The scan's pages are copied into a new stream; the scan's own list is not handed over.
        ScannedImageStream pages = new ScannedImageStream();
        pages.getStream().addAll(scan.getScannedImages());
        scan.startFileSizeEstimationService(pages);
        // queued() is called again for the message, so a failure prints what was actually pending.
        assertTrue(queued().toString(), queued().contains(FileSizeEstimationService.class.getName()));
        // The sync job must still be pending after the estimate job is scheduled; if scheduling
        // the estimate replaced it, this assertion fails.
        assertTrue("the estimate dropped the customisation sync: " + queued(),
                queued().contains(CustomizationSyncService.class.getName()));
    }

    @Test
    public void photoTakenWithTheCameraBecomesAPage() throws Exception {
        KanzleiScanProcessActivity scan = scanWithCamera();
        // The scan started from the camera entry opens the camera screen at once, so the next
        // started activity is the camera.
        Intent shot = shadowOf(scan).getNextStartedActivity();
        KanzleiCameraActivity camera = openCamera(shot);
        camera.findViewById(R.id.button_capture).performClick();
        // The camera screen finishes once the photo is stored.
        await("the photo was not saved", camera::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(camera).getResultCode());
        // The camera's result intent is passed back to the scan, as the system would do when the
        // camera screen closes.
        shadowOf(scan).receiveResult(shot, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        await("the photo is no page", () -> scan.getSize() == 1);
    }

    @Test
    public void batchOfPhotosBecomesPages() throws Exception {
        KanzleiScanProcessActivity scan = scanWithCamera();
        Intent shot = shadowOf(scan).getNextStartedActivity();
        KanzleiCameraActivity camera = openCamera(shot);
        // Batch mode keeps the camera open after each capture, so several shots go into one
        // result.
        camera.findViewById(R.id.mode_batch).performClick();
        for (int i = 0; i < 2; i++) {
            camera.findViewById(R.id.button_capture).performClick();
            // A second capture is only clicked once the button is enabled again after the first.
            await("the camera is not ready again", () -> camera.findViewById(R.id.button_capture).isEnabled());
        }
        // Ends the batch, which sets the result intent that holds both shots.
        camera.findViewById(R.id.button_batch_mode).performClick();
        shadowOf(scan).receiveResult(shot, Activity.RESULT_OK, shadowOf(camera).getResultIntent());
        await("the photos are no pages", () -> scan.getSize() == 2);
        // The two pages must not share one original image.
        assertFalse("two photos in one file", scan.getScannedImage(0).getOriginalImage().equals(scan.getScannedImage(1).getOriginalImage()));
    }

    /** A scan started from the list's camera entry, on a device with a back camera. */
    private KanzleiScanProcessActivity scanWithCamera() throws IOException {
        KanzleiContentActivity list = JobRuns.signUp("geheim");
        // Both the permission and the camera feature are set before the camera entry is chosen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        shadowOf(context.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA, true);
        Camera.CameraInfo back = new Camera.CameraInfo();
        // A single back camera is registered as id 0, mounted at 90 degrees.
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        // The shadow camera device is given a JPEG photo's bytes for captures.
        ShadowCameraDevice.supply(Files.readAllBytes(photo("foto.jpg").toPath()));
        list.onFilePickerSelected(FilePickerResult.CAMERA, FilePickerTarget.DATEV);
        // setup() runs the scan through create, start and resume, after which it has started the
        // camera.
        return Robolectric.buildActivity(KanzleiScanProcessActivity.class,
                shadowOf(list).getNextStartedActivity()).setup().get();
    }

    /** Opens the camera that shot starts, once it is ready to take a photo. */
    private static KanzleiCameraActivity openCamera(Intent shot) {
        // Fails early if the scan started anything other than the camera screen.
        assertEquals(KanzleiCameraActivity.class.getName(), shot.getComponent().getClassName());
        KanzleiCameraActivity camera = Robolectric.buildActivity(KanzleiCameraActivity.class, shot).setup().get();
        // An enabled capture button is taken as the sign that the camera has opened.
        await("the camera did not open", () -> camera.findViewById(R.id.button_capture).isEnabled());
        return camera;
    }

    @Test
    public void pagesAreAddedFromTiffAndPdf() throws Exception {
        // A TIFF first: its pages go into the scan's folder before anything else has made it.
        File tiff = new File(context.getCacheDir(), "seite.tif");
        // ImageIO writes the single-page TIFF from the JPEG photo; it needs a TIFF writer, which
        // Java's ImageIO includes.
        ImageIO.write(ImageIO.read(photo("seite.jpg")), "tiff", tiff);
        KanzleiScanProcessActivity scan = pick(JobRuns.signUp("geheim"), FilePickerResult.GALLERY, tiff);
        await("the TIFF page is missing", () -> scan.getSize() == 1);

        // More pages are picked from within the scan with target NONE, and these pages are added
        // to the open scan.
        scan.onFilePickerSelected(FilePickerResult.PDF, FilePickerTarget.NONE);
        Intent picker = shadowOf(scan).getNextStartedActivity();
        shadowOf(scan).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(pdf("zwei.pdf", 2, null))));
        // One TIFF page plus two PDF pages gives three.
        await("the PDF pages are missing", () -> scan.getSize() == 3);
    }

    @Test
    public void selectedPagesAreRotatedAndDeletedInTheGrid() throws Exception {
        KanzleiScanProcessActivity scan = pick(JobRuns.signUp("geheim"), FilePickerResult.PDF, pdf("drei.pdf", 3, null));
        await("the PDF pages are missing", () -> scan.getSize() == 3);
        RecyclerView grid = scan.findViewById(R.id.recycler_view);
        // A long click on the first page starts selection, so the plain click that follows adds
        // the second page to it.
        grid.getChildAt(0).performLongClick();
        grid.getChildAt(1).performClick();
        shadowOf(scan).clickMenuItem(R.id.action_rotate);
        // Only a rotation that is not a whole number of turns counts as rotated, so 360 or 0 would
        // fail.
        assertTrue(scan.getScannedImage(1).getRotation() % 360 != 0);
        // The third page was never selected, so its rotation stays at zero.
        assertEquals(0f, scan.getScannedImage(2).getRotation(), 0);

        scan.findViewById(R.id.action_discard).performClick();
        // Discarding removes both selected pages, which leaves one of three.
        assertEquals(1, scan.getSize());
        // PDF page numbers are 1-based here: pages 1 and 2 were removed, so the page left is page
        // 3.
        assertEquals(3, scan.getScannedImage(0).getPdfPage().getPage());
    }

    @Test
    public void pageOpenedFromTheGridIsRemovedInThePager() throws Exception {
        KanzleiScanProcessActivity scan = pick(JobRuns.signUp("geheim"), FilePickerResult.PDF, pdf("drei.pdf", 3, null));
        await("the PDF pages are missing", () -> scan.getSize() == 3);
        ((RecyclerView) scan.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        await("the pager did not open", () -> scan.findViewById(R.id.preview_pager_view) != null);
        ViewPager pager = scan.findViewById(R.id.preview_pager_view);
        // The pager opens at the clicked page, index 1.
        assertEquals(1, pager.getCurrentItem());
        // The user looks at the page before removing it.
        await("the page is not shown", () -> IntStream.range(0, pager.getChildCount()).anyMatch(i ->
                ((ImageView) pager.getChildAt(i).findViewById(R.id.enhance_image_view)).getDrawable() != null));
        // Discarding from the pager asks first; the positive answer confirms it.
        shadowOf(scan).clickMenuItem(R.id.action_discard);
        answer(scan, DialogInterface.BUTTON_POSITIVE);
        assertEquals(2, scan.getSize());
        // With page 2 gone, index 1 now holds PDF page 3.
        assertEquals(3, scan.getScannedImage(1).getPdfPage().getPage());
    }

    @Test
    public void pageIsDraggedToAnotherPlaceInTheGrid() throws Exception {
        KanzleiScanProcessActivity scan = pick(JobRuns.signUp("geheim"), FilePickerResult.PDF, pdf("drei.pdf", 3, null));
        await("the PDF pages are missing", () -> scan.getSize() == 3);
        RecyclerView grid = scan.findViewById(R.id.recycler_view);
        // The first page is held, then dragged right past the middle of the second, within the row
        // the grid shows whole (over the grid's edge the drag would scroll it on every frame).
        View first = grid.getChildAt(0);
        View second = grid.getChildAt(1);
        // The drag runs along the vertical middle of the first cell.
        float y = first.getTop() + first.getHeight() / 2f;
        float from = first.getLeft() + first.getWidth() / 2f;
        // With cells 100 px wide starting at x 0, from is 50 and to is 175, so each of the ten
        // moves below covers 12.5 px.
        float to = second.getLeft() + second.getWidth() * 3 / 4f;
        long down = touch(grid, 0, MotionEvent.ACTION_DOWN, from, y);
        // Waiting twice the long-press timeout lets the long press fire and pick up the page
        // before it moves.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() * 2L));
        for (int step = 1; step <= 10; step++) {
            // All moves pass the same down time, which keeps them in one gesture.
            touch(grid, down, MotionEvent.ACTION_MOVE, from + (to - from) * step / 10, y);
        }
        // Lifting the finger at the target drops the page there.
        touch(grid, down, MotionEvent.ACTION_UP, to, y);
        // The first page has moved to index 1, so the order is now 2, 1, 3.
        assertEquals(2, scan.getScannedImage(0).getPdfPage().getPage());
        assertEquals(1, scan.getScannedImage(1).getPdfPage().getPage());
        assertEquals(3, scan.getScannedImage(2).getPdfPage().getPage());
    }

    /** Touches view at x, y as a finger does (down at down, or now if 0), lets a frame pass, and returns down. */
    private static long touch(View view, long down, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // A down time of 0 starts a new gesture whose down time is now, and later events reuse it;
        // the last argument, 0, is the meta state.
        MotionEvent event = MotionEvent.obtain(down == 0 ? now : down, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        // The event is handed back to MotionEvent's pool after dispatch, as obtain requires.
        event.recycle();
        // Moving the main looper's clock 20 ms runs what the event posted, as a frame would.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        // Callers keep the returned time and pass it to the rest of the gesture.
        return down == 0 ? now : down;
    }

    @Test
    public void pageIsCroppedToTheDetectedCorners() throws Exception {
        KanzleiScanProcessActivity scan = pick(JobRuns.signUp("geheim"), FilePickerResult.GALLERY, photo("beleg.jpg"));
        await("the picked image is no page", () -> scan.getSize() == 1);
        // The crop action opens the crop fragment over the scan.
        shadowOf(scan).clickMenuItem(R.id.action_crop);
        View crop = awaitCropPreview(scan);
        ((Toolbar) crop.findViewById(R.id.toolbar_bottom)).getMenu().performIdentifierAction(R.id.action_auto_crop, 0);
        // Auto crop loads the preview again, so the test waits a second time before drawing.
        awaitCropPreview(scan);
        // Without this draw, the markers would not be placed before the crop is confirmed.
        draw(scan);
        shadowOf(scan).clickMenuItem(R.id.action_done);
        // The crop view is gone from the scan once the fragment is closed.
        await("the crop screen stayed", () -> scan.findViewById(R.id.crop_image_view) == null);
        CropParameters cropped = scan.getScannedImage(0).getCropParameters();
        // An automatic crop confirmed with done is recorded as a user setting.
        assertEquals(CropParameters.SET_USER, cropped.origin);
        // The stand-in detects the photo's own corners; the markers hold them to a few pixels.
        assertEquals(400, cropped.fx2 - cropped.fx0, 5);
        assertEquals(560, cropped.fy2 - cropped.fy0, 5);
    }

    /** Waits until the crop screen has loaded its preview, and returns the screen. */
    private static View awaitCropPreview(FragmentActivity scan) {
        // The crop screen counts as loaded only when its progress view exists and is hidden; a
        // missing view means it is not open yet.
        await("the crop screen shows no page", () -> scan.findViewById(R.id.crop_image_progress) != null
                && scan.findViewById(R.id.crop_image_progress).getVisibility() == View.GONE);
        // The fragment is found by its class name as tag; it is this fragment's view that holds
        // the bottom toolbar.
        return scan.getSupportFragmentManager().findFragmentByTag(KanzleiCropImageFragment.class.getName()).getView();
    }

    /** Draws activity's window once, as the screen does; the crop markers are placed while drawn. */
    private static void draw(Activity activity) {
        View window = activity.getWindow().getDecorView();
        // The decor view has to be laid out already, because a bitmap with zero width or height
        // cannot be created.
        window.draw(new Canvas(Bitmap.createBitmap(window.getWidth(), window.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void pagesOfAStoredPdfAreEditedFromItsPreviewOverAnUnfinishedScan() throws Exception {
        KanzleiContentActivity list = JobRuns.signUp("geheim");
        // This scan is never saved, so it stays open while the stored PDF is edited.
        KanzleiScanProcessActivity unfinished = pick(list, FilePickerResult.GALLERY, photo("beleg.jpg"));
        await("the picked image is no page", () -> unfinished.getSize() == 1);
        File stored = pdf("alt.pdf", 2, null);
        // The PDF is stored as a document, its metadata is registered under the document's id, and
        // the list is told to reload.
        Document document = DocumentUtils.persistDocument(stored);
        PdfMetadataManager.getInstance().add(document.getId(), PdfMetadataFetch.getPdfMetadata(stored));
        DocumentProviderHelper.notifyChange();
        RecyclerView rows = list.findViewById(R.id.file_list);
        // Only the stored PDF is listed; the open scan has no row.
        await("the PDF is not listed", () -> rows.getChildCount() == 1);
        rows.getChildAt(0).performClick();
        // Running the main looper lets the click's selection take effect before the menu is used.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(list).clickMenuItem(R.id.edit_file);
        Intent edit = shadowOf(list).getNextStartedActivity();
        // The edit intent must ask the scan to open in edit mode.
        assertTrue(edit.getBooleanExtra(KanzleiScanProcessActivity.EXTRA_EDIT_MODE, false));
        KanzleiScanProcessActivity scan = Robolectric.buildActivity(KanzleiScanProcessActivity.class, edit).setup().get();
        // The new scan finds the earlier unfinished one and offers to continue it.
        await("the unfinished scan is not offered", () -> shownText(scan).equals(
                scan.getString(R.string.enhance_continue_dialog_message)));
        // Declining keeps the unfinished scan out, so the screen holds only the stored PDF's two
        // pages.
        answer(scan, DialogInterface.BUTTON_NEGATIVE);
        await("the PDF pages are missing", () -> scan.getSize() == 2);
        // Declining does not close the edit screen.
        assertFalse(scan.isFinishing());
    }

    @Test
    public void filesPastThePageLimitOfAnotherTypeOrThatMayNotBeReadAreRefused() throws Exception {
        KanzleiContentActivity list = JobRuns.signUp("geheim");
        // 21 pages is one over the limit of 20 that the message reports, so the whole PDF is
        // refused.
        KanzleiScanProcessActivity scan = pick(list, FilePickerResult.PDF, pdf("dick.pdf", 21, null));
        await("no limit message", () -> shownText(scan).contains(
                scan.getString(R.string.limit_message, 20)));
        assertEquals(0, scan.getSize());

        File text = new File(context.getCacheDir(), "notiz.txt");
        Files.write(text.toPath(), "keine Seite".getBytes());
        // A text file picked through the gallery is refused for its type and gives no page.
        KanzleiScanProcessActivity other = pick(list, FilePickerResult.GALLERY, text);
        await("no type message", () -> shownText(other).contains(
                other.getString(R.string.file_type_not_supported_message)));
        assertEquals(0, other.getSize());

        // Registers the provider under the authority "refusing", so the content Uri below resolves
        // to it.
        Robolectric.setupContentProvider(Refusing.class, "refusing");
        // The Uri overload is used because this file exists only behind the provider.
        KanzleiScanProcessActivity refused = pick(list, FilePickerResult.GALLERY, Uri.parse("content://refusing/beleg.jpg"));
        await("no failure message for a file that may not be read", () -> shownText(refused).equals(
                refused.getString(R.string.adding_failure_message)));
        assertEquals(0, refused.getSize());
    }

    /** A provider whose files this app may not read, as when the sharing app took its grant back. */
    public static class Refusing extends ContentProvider {
        @Override
        public boolean onCreate() {
            // Returning true marks the provider as loaded.
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] arguments, String order) {
            // Any query throws SecurityException, the way a provider refuses a caller that holds
            // no grant.
            throw new SecurityException("no grant for " + uri);
        }

        @Override
        public String getType(Uri uri) {
            // Reports a JPEG type, so the file is not turned away for its type and the failure has
            // to come from reading it.
            return "image/jpeg";
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            // Writes are never made by the code under test, so insert, delete and update do
            // nothing.
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] arguments) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] arguments) {
            return 0;
        }
    }

    @Test
    public void protectedPdfOpensOnlyWithItsPassword() throws Exception {
        // The PDF is protected with a password, and the dialog asking for it names the file.
        KanzleiScanProcessActivity scan = pick(JobRuns.signUp("geheim"), FilePickerResult.PDF, pdf("geschuetzt.pdf", 2, "richtig"));
        await("no password asked", () -> shownText(scan).contains("geschuetzt.pdf"));
        // A password other than the protecting one must give the not-valid message and leave the
        // scan empty.
        enterPassword(scan, "falsch");
        await("a wrong password passed", () -> shownText(scan).equals(
                scan.getString(R.string.password_dialog_not_valid_message)));
        assertEquals(0, scan.getSize());
        // The dialog is shown again after the wrong try, so the right password can be entered into
        // it.
        enterPassword(scan, "richtig");
        await("the password did not open the PDF", () -> scan.getSize() == 2);
    }

    private static void enterPassword(FragmentActivity activity, String password) {
        ((EditText) shownDialog(activity).findViewById(R.id.edit_text_for_password)).setText(password);
        answer(activity, DialogInterface.BUTTON_POSITIVE);
    }

    /** Taps button of the dialog that activity shows. */
    private static void answer(FragmentActivity activity, int button) {
        // Looks up the dialog again at the time of the click, so a dialog that has replaced an
        // earlier one is the one answered.
        shownDialog(activity).getButton(button).performClick();
        // Running the looper lets the work posted by the click finish before the caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static android.app.AlertDialog shownDialog(FragmentActivity activity) {
        // Pending main-thread work is run first so that a dialog about to be shown is found.
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            // Fragments are searched in manager order and the first DialogFragment with a live
            // dialog wins; the cast fails if that dialog is not an android.app.AlertDialog.
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                return (android.app.AlertDialog) ((DialogFragment) fragment).getDialog();
            }
        }
        // Tests that expect a dialog fail here when none is open.
        throw new AssertionError("no dialog");
    }

    /** The message of the dialog that activity shows, or ""; dialogs shown after a delay come up. */
    private static String shownText(FragmentActivity activity) {
        // The looper clock is moved 100 ms forward each call, so repeated polling by await also
        // lets delayed dialogs appear.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment && ((DialogFragment) fragment).getDialog() != null) {
                TextView message = ((DialogFragment) fragment).getDialog().findViewById(android.R.id.message);
                // A dialog without a standard message view counts as showing "".
                return message == null ? "" : message.getText().toString();
            }
        }
        return "";
    }

    /** A PDF of blank pages, encrypted with password where one is given. */
    private File pdf(String name, int pages, String password) throws IOException {
        File file = new File(context.getCacheDir(), name);
        try (PDDocument pdf = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                // Each new PDPage is blank and uses PDFBox's default page size.
                pdf.addPage(new PDPage());
            }
            if (password != null) {
                // The same password serves as owner and user password, with default permissions,
                // and the file is encrypted only when saved below.
                pdf.protect(new StandardProtectionPolicy(password, password, new AccessPermission()));
            }
            // The file is overwritten if it exists, so fixtures with the same name in one test
            // replace each other.
            pdf.save(file);
        }
        return file;
    }

    /** JobRuns.await, with room (up to a minute) for a cold first run on a busy machine. */
    private static void await(String what, BooleanSupplier done) {
        // The deadline is wall-clock time from the first call, independent of the looper clock
        // that the polling moves.
        long end = System.currentTimeMillis() + 60_000;
        while (true) {
            try {
                // Returns as soon as one call succeeds; a failed call is retried until the
                // deadline.
                JobRuns.await(what, done);
                return;
            } catch (AssertionError slow) {
                if (System.currentTimeMillis() > end) {
                    // After 60 000 ms the latest failure is rethrown with its message.
                    throw slow;
                }
            }
        }
    }

    private static void forget(Class<?> type, String name) throws ReflectiveOperationException {
        Field field = type.getDeclaredField(name);
        // setAccessible lets private static fields be read and written; the null receiver works
        // only for static fields.
        field.setAccessible(true);
        // A map is emptied in place, so the same instance stays in the field; any other value,
        // including null, is set to null.
        if (field.get(null) instanceof Map) {
            ((Map<?, ?>) field.get(null)).clear();
        } else {
            field.set(null, null);
        }
    }

    /** The services of the jobs waiting in the job scheduler. */
    private List<String> queued() {
        List<String> queued = new ArrayList<>();
        // Only pending jobs are listed; a job that has already run or been cancelled is gone.
        for (JobInfo job : context.getSystemService(JobScheduler.class).getAllPendingJobs()) {
            // Service class names are collected in scheduler order, duplicates included, and the
            // list is empty when nothing is pending.
            queued.add(job.getService().getClassName());
        }
        return queued;
    }

    /** Saves the scan with the upload form's values and runs the scan service on it. */
    private void save(KanzleiScanProcessActivity scan) throws InterruptedException {
        // Clicking save in the scan opens the document form, which is expected as the next started
        // activity.
        shadowOf(scan).clickMenuItem(R.id.save);
        Intent form = shadowOf(scan).getNextStartedActivity();
        assertEquals(KanzleiCreateDocumentActivity.class.getName(), form.getComponent().getClassName());
        // The form is built from a copy of the intent, while the original form intent is kept to
        // match the result below.
        KanzleiCreateDocumentActivity create = Robolectric.buildActivity(KanzleiCreateDocumentActivity.class, new Intent(form)).setup().get();
        shadowOf(create).clickMenuItem(R.id.save);
        // Saving the form finishes it with its result set.
        assertTrue(create.isFinishing());
        // The form's answer reaches the scan while the scan service has yet to run, as on a device.
        shadowOf(scan).receiveResult(form, shadowOf(create).getResultCode(), shadowOf(create).getResultIntent());
        // Both jobs must be pending before the service runs, which shows that handing back the
        // result has queued the scan work.
        assertTrue(queued().toString(), queued().contains(KanzleiScanService.class.getName()));
        assertTrue("the scan dropped the DATEV sync: " + queued(), queued().contains(DatevSyncService.class.getName()));
        // The form's starting intent carries the work handed to the service.
        runScanService(create.getIntent());
    }

    /** Runs the enqueued work on a worker thread, as JobIntentService does. */
    private void runScanService(Intent work) throws InterruptedException {
        // Only create is run on the service; the work is given to onHandleWork directly, not
        // through the job queue.
        KanzleiScanService service = Robolectric.buildService(KanzleiScanService.class).create().get();
        Thread worker = new Thread(() -> service.onHandleWork(work));
        worker.start();
        // If onHandleWork throws, the thread ends, this wait passes, and the later assertions
        // report the missing result.
        await("the scan service did not finish", () -> !worker.isAlive());
    }

    /** Picks file from the list's file picker (as kind) and opens the scan it starts. */
    private KanzleiScanProcessActivity pick(KanzleiContentActivity list, FilePickerResult kind, File file) {
        // The file is turned into a file Uri, as a picker would return.
        return pick(list, kind, Uri.fromFile(file));
    }

    private KanzleiScanProcessActivity pick(KanzleiContentActivity list, FilePickerResult kind, Uri file) {
        // Always targets DATEV, the target the deposits in these tests are expected to carry.
        list.onFilePickerSelected(kind, FilePickerTarget.DATEV);
        Intent picker = shadowOf(list).getNextStartedActivity();
        // Every list picker must be a GET_CONTENT request; any other started activity fails here.
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        // The picked file arrives as the data Uri of an OK result.
        shadowOf(list).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(file));
        Intent scan = shadowOf(list).getNextStartedActivity();
        assertEquals(KanzleiScanProcessActivity.class.getName(), scan.getComponent().getClassName());
        // setup() takes the scan through create, start and resume, and the pages load
        // asynchronously after that.
        return Robolectric.buildActivity(KanzleiScanProcessActivity.class, scan).setup().get();
    }

    /** A JPEG photo of a page: a white sheet on a blue table. */
    private File photo(String name) throws IOException {
        // TYPE_INT_RGB has no alpha, so the saved JPEG has none either.
        BufferedImage image = new BufferedImage(400, 560, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = image.createGraphics();
        g.setColor(new Color(40, 90, 160));
        // The whole 400 by 560 image is first filled with table blue (40, 90, 160).
        g.fillRect(0, 0, 400, 560);
        g.setColor(Color.WHITE);
        // The white sheet starts at (40, 40) and is 320 by 480, leaving a 40 px blue margin on
        // every side: 40 + 320 + 40 = 400 and 40 + 480 + 40 = 560.
        g.fillRect(40, 40, 320, 480);
        g.dispose();
        File file = new File(context.getCacheDir(), name);
        // JPEG is lossy, so read-back colours are only close to the drawn ones.
        ImageIO.write(image, "jpg", file);
        return file;
    }
}
