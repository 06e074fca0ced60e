/*
 * Runs library entry points directly: the PDF tasks (create, merge, metadata, text extraction,
 * hOCR update), the OCR manager and HOcrActivity, and the download service against a loopback
 * HttpServer. Each asynchronous test hands the task the command objects held by one Caller, then
 * polls with await until a command records its result or an alert string is set; awaitFinished
 * turns an alert into a test failure. Inputs are generated per test in a TemporaryFolder by the
 * jpeg and pdf helpers, and results are checked with PDFBox. The server started by downloadsFrom
 * is kept in a field so stopServer can shut it after every test, including failing ones.
 */
package de.torlalor.doxisafe.android.common.operation;

import static com.selveza.gobmobile.JobRuns.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDPageContentStream;
import org.apache.pdfbox.pdmodel.encryption.AccessPermission;
import org.apache.pdfbox.pdmodel.encryption.StandardProtectionPolicy;
import org.apache.pdfbox.pdmodel.font.PDType1Font;
import org.apache.pdfbox.text.PDFTextStripper;
import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import de.torlalor.doxisafe.android.common.activity.HOcrActivity;
import de.torlalor.doxisafe.android.common.callback.AlertCallbacks;
import de.torlalor.doxisafe.android.common.callback.EditDialogCallback;
import de.torlalor.doxisafe.android.common.callback.PasswordDialogCallback;
import de.torlalor.doxisafe.android.common.callback.ToastCallback;
import de.torlalor.doxisafe.android.common.command.FinishOcrCommand;
import de.torlalor.doxisafe.android.common.command.FinishPdfJobCommand;
import de.torlalor.doxisafe.android.common.command.FinishPdfJobsCommand;
import de.torlalor.doxisafe.android.common.command.HandleInvalidPasswordCommand;
import de.torlalor.doxisafe.android.common.command.ShowAlertCommand;
import de.torlalor.doxisafe.android.common.command.ShowEditDialogCommand;
import de.torlalor.doxisafe.android.common.command.ShowPasswordDialogCommand;
import de.torlalor.doxisafe.android.common.command.ShowToastCommand;
import de.torlalor.doxisafe.android.common.data.PdfFile;
import de.torlalor.doxisafe.android.common.job.PdfCreateJob;
import de.torlalor.doxisafe.android.common.job.PdfJob;
import de.torlalor.doxisafe.android.common.job.PdfMergeJob;
import de.torlalor.doxisafe.android.common.job.PdfMetadataJob;
import de.torlalor.doxisafe.android.common.job.PdfToTextJob;
import de.torlalor.doxisafe.android.common.listener.OcrListener;
import de.torlalor.doxisafe.android.common.manager.OcrManager;
import de.torlalor.doxisafe.android.common.service.download.DownloadIntentService;
import de.torlalor.doxisafe.android.common.service.download.DownloadIntentService.DownloadState;
import stubs.shadows.ShadowRunningJobScheduler;

/**
 * The library's public calls that no screen of the app makes, called as written: the PDF tasks on
 * the PDF toolbox stand-in, OCR on the OCR engine stand-in, downloads from a file server on
 * loopback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowRunningJobScheduler.class)
public class LibraryCallsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /**
     * JUnit 4 builds a new instance per test, so each test gets a fresh Caller; its command fields
     * double as result slots, e.g. finished.job being set means the task finished.
     */
    private final Caller caller = new Caller();

    /**
     * Set only by downloadsFrom; tests that serve nothing leave it null, hence the check in
     * stopServer.
     */
    private HttpServer server;

    @After
    public void stopServer() {
        if (server != null) {
            // A delay of 0 closes the server at once without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void createJoinsImagesIntoOnePdf() throws IOException {
        File pdf = new File(folder.getRoot(), "created.pdf");
        // Three images in portrait, landscape and a third size; whatever the orientation, each
        // image should become one page.
        PdfCreateJob job = PdfJob.createConvertPdfJob(Arrays.asList(jpeg("a.jpg", 300, 400), jpeg("b.jpg", 400, 300),
                jpeg("a4.jpg", 210, 297)), true, false, null, null);
        job.setOutputPath(pdf.getAbsolutePath());

        // The Caller's commands serve as the task's callbacks; the null arguments are slots left
        // empty in this test.
        PdfCreatorTask.createAndExecute(job, caller.password, caller.invalidPassword, caller.finished, caller.alert,
                null, caller.toast, null, null);

        awaitFinished();
        // Three images in, three pages out: one page per image.
        assertEquals(3, pageCount(pdf));
    }

    @Test
    public void mergeOpensEncryptedInputsWithTheirPasswords() throws IOException {
        // The locked file has 2 pages and the open one 1, so a 3-page result shows the encrypted
        // input was opened with its password and not skipped.
        PdfFile locked = new PdfFile(pdf("locked.pdf", "secret", 2, "locked"));
        locked.setPassword("secret");
        PdfMergeJob job = PdfJob.createMergePdfJob(new ArrayList<>(Arrays.asList(locked,
                new PdfFile(pdf("open.pdf", null, 1, "open")))));
        File merged = new File(folder.getRoot(), "merged.pdf");
        job.setOutputPath(merged.getAbsolutePath());

        // The merge task takes no password commands, so the password has to be set on the PdfFile
        // beforehand.
        PdfMergerTask.createAndExecute(job, caller.finished, caller.alert, null, caller.toast, null, null);

        awaitFinished();
        assertEquals(3, pageCount(merged));
    }

    @Test
    public void metadataCountsThePages() throws IOException {
        PdfFile input = new PdfFile(pdf("three.pdf", null, 3, "three"));

        PdfMetadataTask.createAndExecute(PdfJob.createMetadataPdfJob(input), caller.password, caller.invalidPassword,
                caller.finished, caller.alert, null, caller.toast, null, caller.edit);

        awaitFinished();
        // The task writes the page count back onto the same PdfFile object it was given, so the
        // test reads it from input.
        assertEquals(3, input.getPages());
    }

    @Test
    public void anEncryptedInputWithoutPasswordAsksForIt() throws IOException {
        PdfFile input = new PdfFile(pdf("locked.pdf", "secret", 2, "locked"));

        PdfMetadataTask.createAndExecute(PdfJob.createMetadataPdfJob(input), caller.password, caller.invalidPassword,
                caller.finished, caller.alert, null, caller.toast, null, caller.edit);

        // Without a password the task executes the password command instead of finishing; the
        // command's object is what gets passed back in acceptPasswordChanges below.
        await("no password asked for", () -> caller.password.object != null);
        // The invalid-password command carries the job whose input file is the one passed in.
        assertEquals(input, caller.invalidPassword.job.getInputFile());
        // Nothing has finished yet: the task is waiting for the dialog's answer.
        assertNull(caller.finished.job);
        // Answers the dialog as a user would; the task then continues and should finish like an
        // unencrypted run.
        caller.password.callbacks.acceptPasswordChanges("secret", caller.password.object);
        awaitFinished();
        assertEquals(2, input.getPages());
        // The accepted password is stored on the PdfFile.
        assertEquals("secret", input.getPassword());
    }

    @Test
    public void mergeRefusesAnEncryptedInputWithoutPassword() throws IOException {
        PdfMergeJob job = PdfJob.createMergePdfJob(new PdfFile(pdf("locked.pdf", "secret", 2, "locked")));
        File merged = new File(folder.getRoot(), "merged.pdf");
        job.setOutputPath(merged.getAbsolutePath());

        PdfMergerTask.createAndExecute(job, caller.finished, caller.alert, null, caller.toast, null, null);

        // With no password dialog in the merge path, an encrypted input without password ends in
        // an alert; only the trailing return code of the alert text is checked, plus that no
        // output file appeared.
        await("no alert", () -> caller.alerted != null);
        assertTrue(caller.alerted, caller.alerted.endsWith("Return code: 324"));
        assertFalse(merged.exists());
        assertNull(caller.finished.job);
    }

    @Test
    public void toTextGivesTheTextOfThePdf() throws IOException {
        PdfToTextJob job = new PdfToTextJob();
        job.setInputPath(pdf("letter.pdf", null, 1, "Steuerbescheid").getAbsolutePath());

        // The argument order differs from the other tasks: finish and alert commands come first,
        // the password commands last.
        PdfToTextConverter.createAndExecute(job, caller.finished, caller.alert, null, null, caller.password,
                caller.invalidPassword);

        awaitFinished();
        // The text drawn by the pdf helper must come back in the extracted text; the message shows
        // the actual text on failure.
        assertTrue(job.getOutputText(), job.getOutputText().contains("Steuerbescheid"));
    }

    @Test
    public void updateWritesTheHocrTextIntoThePdf() throws IOException {
        // Empty text gives a page without text, so any word found afterwards came from the hOCR
        // file.
        File pdf = pdf("scan.pdf", null, 1, "");
        File hocr = new File(folder.getRoot(), "page1.hocr");
        // Minimal hOCR: the page bbox 0 0 612 792 matches PDFBox's default page size in points,
        // with one word box inside it.
        Files.write(hocr.toPath(), ("<html><body><div class='ocr_page' title='bbox 0 0 612 792'>"
                + "<span class='ocrx_word' title='bbox 100 100 300 130'>Einspruch</span></div></body></html>")
                .getBytes(StandardCharsets.UTF_8));

        // Synchronous; the map ties page 1 of this one-page PDF to its hOCR file, and the returned
        // code 0 is what the test takes as success.
        int result = PdfUpdateTask.update(pdf, null, Collections.singletonMap(1, hocr.getAbsolutePath()), null);

        assertEquals(0, result);
        assertTrue(text(pdf).contains("Einspruch"));
    }

    @Test
    public void ocrManagerWritesHocrFilesAndBroadcastsTheStates() throws IOException {
        // Synchronized because broadcasts add to the list while await's condition reads it.
        List<Integer> states = Collections.synchronizedList(new ArrayList<>());
        LocalBroadcastManager.getInstance(RuntimeEnvironment.getApplication()).registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Each broadcast carries one state; 0 is returned when the extra is absent.
                states.add(intent.getIntExtra(OcrManager.EXTRA_OCR_PROCRESS_STATE, 0));
            }
        }, new IntentFilter(OcrManager.OCR_MANAGER_STATE));
        OcrTaskBundle bundle = new OcrTaskBundle();
        bundle.addTask(jpeg("a.jpg", 300, 400).getAbsolutePath(), "deu", OcrManager.OCR_ENGINE_TESSERACT_3);
        bundle.addTask(jpeg("b.jpg", 400, 300).getAbsolutePath(), "deu", OcrManager.OCR_ENGINE_TESSERACT_3);
        bundle.setFinishOcrCommand(new FinishOcrCommand(caller));

        OcrManager.getInstance().startOcr(bundle);

        // Both conditions are awaited because the finish command and the state broadcasts arrive
        // by separate paths; two COMPLETED states match the two tasks.
        await("OCR not finished", () -> caller.ocr != null && Collections.frequency(states, OcrRunnable.COMPLETED) == 2);
        assertTrue(caller.ocr.isFinishedSuccesfully);
        // outputStream holds one hOCR path per task, and each file must contain an ocr_page
        // element.
        for (String hocr : caller.ocr.outputStream) {
            assertTrue(hocr, new String(Files.readAllBytes(new File(hocr).toPath()), StandardCharsets.UTF_8).contains("ocr_page"));
        }
        // Two tasks give exactly two STARTED states, one per image.
        assertEquals(2, Collections.frequency(states, OcrRunnable.STARTED));
    }

    @Test
    public void ocrBundleWithAFailedPageStillFinishes() throws IOException {
        File broken = new File(folder.getRoot(), "kaputt.jpg");
        // A file with a .jpg name but text content, so recognition fails on this page.
        Files.write(broken.toPath(), "kein Bild".getBytes(StandardCharsets.UTF_8));
        OcrTaskBundle bundle = new OcrTaskBundle();
        bundle.addTask(jpeg("a.jpg", 300, 400).getAbsolutePath(), "deu", OcrManager.OCR_ENGINE_TESSERACT_3);
        bundle.addTask(broken.getAbsolutePath(), "deu", OcrManager.OCR_ENGINE_TESSERACT_3);
        bundle.setFinishOcrCommand(new FinishOcrCommand(caller));

        OcrManager.getInstance().startOcr(bundle);

        await("the bundle with the failed page never finished", () -> caller.ocr != null);
        // The failed second task leaves null at index 1, yet the bundle still reaches its finish
        // command.
        assertNull(caller.ocr.outputStream.get(1));
    }

    @Test
    public void hocrActivityRecognisesTheGivenFile() throws IOException {
        File output = new File(folder.getRoot(), "page.hocr");
        // Extras are keyed by literal strings; an explicit output path is given here.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HOcrActivity.class)
                .putExtra("Language", "deu")
                .putExtra("INPUT_FILE_PATH", jpeg("page.jpg", 300, 400).getAbsolutePath())
                .putExtra("OUTPUT_FILE_PATH", output.getAbsolutePath());

        // setup drives the activity through create, start and resume, which starts recognition.
        HOcrActivity activity = Robolectric.buildActivity(HOcrActivity.class, intent).setup().get();

        // The activity finishes itself once OCR is done; await polls isFinishing.
        await("OCR activity not finished", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        // The result list holds exactly the output path that was requested.
        assertEquals(Collections.singletonList(output.getAbsolutePath()),
                shadowOf(activity).getResultIntent().getStringArrayListExtra("OUTPUT_URI_LIST"));
        assertTrue(output.isFile());
    }

    @Test
    public void hocrActivityRecognisesAUriList() throws IOException {
        File image = jpeg("page.jpg", 300, 400);
        // Only a URI list and no output path, so the activity derives the output name itself.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HOcrActivity.class)
                .putParcelableArrayListExtra("INPUT_URI_LIST", new ArrayList<>(Collections.singletonList(Uri.fromFile(image))));

        HOcrActivity activity = Robolectric.buildActivity(HOcrActivity.class, intent).setup().get();

        await("OCR activity not finished", activity::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(activity).getResultCode());
        List<String> hocrFiles = shadowOf(activity).getResultIntent().getStringArrayListExtra("OUTPUT_URI_LIST");
        // The derived name is the image path with ".xml" appended, e.g. .../page.jpg becomes
        // .../page.jpg.xml.
        assertEquals(Collections.singletonList(image.getAbsolutePath() + ".xml"), hocrFiles);
        assertTrue(new File(hocrFiles.get(0)).isFile());
    }

    @Test
    public void downloadSavesTheFileUnderTheServersNameAndUnzipsOnRequest() throws IOException {
        // Two served files: plain "letter", and "deposit", a zip with one entry, receipt.txt.
        File served = folder.newFolder("served");
        Files.write(new File(served, "letter").toPath(), "Bescheid".getBytes(StandardCharsets.UTF_8));
        try (ZipOutputStream zip = new ZipOutputStream(Files.newOutputStream(new File(served, "deposit").toPath()))) {
            zip.putNextEntry(new ZipEntry("receipt.txt"));
            zip.write("Beleg".getBytes(StandardCharsets.UTF_8));
        }
        File target = new File(folder.getRoot(), "downloads");
        // Varargs triples of (id, file, unzip): id "1" fetches letter as is, id "2" fetches
        // deposit and unzips it.
        Map<String, Intent> answers = downloadsFrom(served, "1", "letter", false, "2", "deposit", true);

        File letter = new File(answers.get("1").getStringExtra(DownloadIntentService.EXTRA_DOWNLOADED_FILE_PATH));
        // The saved name comes from Content-Disposition, not the URL: the server sends letter.pdf
        // for the path /letter, so the file is downloads/letter.pdf.
        assertEquals(new File(target, "letter.pdf"), letter);
        assertEquals("Bescheid", new String(Files.readAllBytes(letter.toPath()), StandardCharsets.UTF_8));
        // For the unzipped job the reported path is a directory that holds the zip's entries.
        File unzipped = new File(answers.get("2").getStringExtra(DownloadIntentService.EXTRA_DOWNLOADED_FILE_PATH));
        assertEquals("Beleg", new String(Files.readAllBytes(new File(unzipped, "receipt.txt").toPath()), StandardCharsets.UTF_8));
    }

    @Test
    public void downloadTakesAnUnquotedFileNameAsIs() throws IOException {
        File served = folder.newFolder("served");
        Files.write(new File(served, "bare").toPath(), "Bescheid".getBytes(StandardCharsets.UTF_8));

        // For the file "bare" the server sends filename=bare.pdf without quotes.
        Map<String, Intent> answers = downloadsFrom(served, "1", "bare", false);

        assertEquals(new File(folder.getRoot(), "downloads/bare.pdf").getAbsolutePath(),
                answers.get("1").getStringExtra(DownloadIntentService.EXTRA_DOWNLOADED_FILE_PATH));
    }

    @Test
    public void aFailedDownloadIsBroadcastAndSavesNothing() throws IOException {
        File served = folder.newFolder("served");

        // served is empty, so the server answers 404 for this request.
        Map<String, Intent> answers = downloadsFrom(served, "3", "missing", false);

        // detachFrom reads the state from the last non-progress broadcast; the 404 ends as FAILED.
        assertEquals(DownloadState.FAILED, DownloadState.detachFrom(answers.get("3")));
        // Not even the target directory is created.
        assertFalse(new File(folder.getRoot(), "downloads").exists());
    }

    /** Waits for the task's finish command, failing on an alert instead. */
    private void awaitFinished() {
        // Also stops on an alert so a failing task does not run into await's timeout; the next
        // line then fails with the alert text as message.
        await("the task did not finish", () -> caller.finished.job != null || caller.alerted != null);
        assertNull(caller.alerted, caller.alerted);
    }

    /**
     * Serves the files of folder served on loopback (404 for others), enqueues one download per
     * (id, file name, unzip) triple into the folder "downloads", and waits for each job's last
     * broadcast. The file name is sent quoted, except for the file "bare".
     */
    private Map<String, Intent> downloadsFrom(File served, Object... jobs) throws IOException {
        // Port 0 lets the system pick a free port, read back below via getAddress().getPort() when
        // the URLs are built.
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", exchange -> {
            // The request path without its leading slash is the file name inside served.
            File file = new File(served, exchange.getRequestURI().getPath().substring(1));
            byte[] body = file.isFile() ? Files.readAllBytes(file.toPath()) : "not found".getBytes(StandardCharsets.UTF_8);
            // deposit is announced as .zip, all others as .pdf; the header is sent even for a 404.
            String type = file.getName().equals("deposit") ? "zip" : "pdf";
            String quote = file.getName().equals("bare") ? "" : "\"";
            exchange.getResponseHeaders().add("Content-Disposition", "attachment; filename=" + quote + file.getName() + "." + type + quote);
            // Status and body length have to be sent before the body is written.
            exchange.sendResponseHeaders(file.isFile() ? 200 : 404, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        Map<String, Intent> answers = new HashMap<>();
        Context context = RuntimeEnvironment.getApplication();
        IntentFilter filter = new IntentFilter(DownloadIntentService.PROCESS_RESPONSE);
        // The filter requires the category each job sets through EXTRA_BROADCAST_CATEGORY, so only
        // these download broadcasts match.
        filter.addCategory(DownloadIntentService.DOWNLOAD_DOCUMENT);
        context.registerReceiver(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // Progress broadcasts are skipped, so each id keeps its latest non-progress
                // broadcast.
                if (DownloadState.detachFrom(intent) != DownloadState.UPDATE_PROGRESS) {
                    answers.put(intent.getStringExtra(DownloadIntentService.EXTRA_ID), intent);
                }
            }
        }, filter, Context.RECEIVER_NOT_EXPORTED);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Steps through the varargs three at a time, so jobs must hold complete triples.
        for (int i = 0; i < jobs.length; i += 3) {
            String id = (String) jobs[i];
            DownloadIntentService.markAsQueued(id);
            DownloadIntentService.enqueueWork(activity, new Intent()
                    .putExtra(DownloadIntentService.EXTRA_ID, id)
                    .putExtra(DownloadIntentService.EXTRA_URL, "http://127.0.0.1:" + server.getAddress().getPort() + "/" + jobs[i + 1])
                    .putExtra(DownloadIntentService.EXTRA_DIRECTORY, new File(folder.getRoot(), "downloads"))
                    .putExtra(DownloadIntentService.EXTRA_UNZIP, (boolean) jobs[i + 2])
                    .putExtra(DownloadIntentService.EXTRA_DRAWABLE_ID, android.R.drawable.stat_sys_download)
                    .putExtra(DownloadIntentService.EXTRA_BROADCAST_CATEGORY, DownloadIntentService.DOWNLOAD_DOCUMENT));
        }
        // One answer per triple, e.g. 6 arguments give 2 answers; a repeated id would collapse
        // into one key and the count would never be reached.
        await("downloads not answered", () -> answers.size() == jobs.length / 3);
        return answers;
    }

    private File jpeg(String name, int width, int height) throws IOException {
        // RGB without alpha, which the JPEG writer accepts.
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(Color.ORANGE);
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        File file = new File(folder.getRoot(), name);
        ImageIO.write(image, "jpg", file);
        return file;
    }

    /** A PDF of pages pages, each showing text, encrypted with password unless it is null. */
    private File pdf(String name, String password, int pages, String text) throws IOException {
        File file = new File(folder.getRoot(), name);
        // try-with-resources closes the document after it is saved.
        try (PDDocument doc = new PDDocument()) {
            for (int i = 0; i < pages; i++) {
                PDPage page = new PDPage();
                doc.addPage(page);
                try (PDPageContentStream content = new PDPageContentStream(doc, page)) {
                    content.beginText();
                    content.setFont(PDType1Font.HELVETICA, 20);
                    // Text starts at 72,700 from the bottom-left corner, inside the default 612 by
                    // 792 page.
                    content.newLineAtOffset(72, 700);
                    content.showText(text);
                    content.endText();
                }
            }
            if (password != null) {
                // The same password serves as owner and user password; a default AccessPermission
                // grants every permission.
                doc.protect(new StandardProtectionPolicy(password, password, new AccessPermission()));
            }
            // Saved after protect so the encryption is applied to the written file.
            doc.save(file);
        }
        return file;
    }

    private static int pageCount(File pdf) throws IOException {
        try (PDDocument doc = PDDocument.load(pdf)) {
            return doc.getNumberOfPages();
        }
    }

    private static String text(File pdf) throws IOException {
        try (PDDocument doc = PDDocument.load(pdf)) {
            // Extracts the text of every page in order.
            return new PDFTextStripper().getText(doc);
        }
    }

    /** The caller of the library: receives the commands that the tasks execute. */
    private static final class Caller implements PdfJobExecutorListener, PasswordDialogCallback, AlertCallbacks,
            ToastCallback, EditDialogCallback, OcrListener {
        /**
         * Each command is built on this Caller, so a task executing it calls back into the
         * listener methods below; the tests read the command fields afterwards.
         */
        final FinishPdfJobCommand finished = new FinishPdfJobCommand(this);
        final HandleInvalidPasswordCommand invalidPassword = new HandleInvalidPasswordCommand(this);
        final ShowPasswordDialogCommand password = new ShowPasswordDialogCommand(this);
        final ShowAlertCommand alert = new ShowAlertCommand(this);
        final ShowToastCommand toast = new ShowToastCommand(this);
        final ShowEditDialogCommand edit = new ShowEditDialogCommand(this);
        /**
         * Set from onOcrFinished; null means no OCR bundle has finished yet.
         */
        FinishOcrCommand ocr;
        /**
         * volatile so the value written by an alert callback is visible to the polling in await.
         */
        volatile String alerted;

        /**
         * No-op: the tests inspect the command objects themselves instead.
         */
        @Override
        public void finishedPdfJob(FinishPdfJobCommand command) {
        }

        @Override
        public void finishedPdfJobs(FinishPdfJobsCommand command) {
        }

        @Override
        public void handleInvalidPassword(HandleInvalidPasswordCommand command) {
        }

        @Override
        public void showPasswordDialog(ShowPasswordDialogCommand command) {
        }

        @Override
        public void showExceptionDialog(int title, String message, String exceptionMessage) {
            // Message and exception text are concatenated, so an endsWith check targets the
            // exception part.
            alerted = message + exceptionMessage;
        }

        @Override
        public void showExceptionDialog(int title, int messageId, String exceptionMessage) {
            // Only the exception text is kept, since the message here is a resource id.
            alerted = exceptionMessage;
        }

        @Override
        public void makeText(ShowToastCommand command) {
        }

        @Override
        public void showEditDialog(ShowEditDialogCommand command) {
        }

        @Override
        public void onOcrFinished(FinishOcrCommand command) {
            ocr = command;
        }
    }
}
