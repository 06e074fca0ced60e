/*
 * Runs the PDF jobs through PdfToolbox the way the app builds them: joining images into a PDF,
 * merging with page intervals, checking passwords and rendering a page. Inputs are generated in a
 * TemporaryFolder, as solid-colour JPEGs or as PDFs whose pages differ only in width, so results
 * can be checked with PDFBox by page count, page widths or pixel colour. Each PdfToolbox built
 * here is closed after its result is checked.
 */
package de.torlalor.doxisafe.android.common.operation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.common.PDRectangle;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import de.torlalor.doxisafe.android.common.data.ImageDocument;
import de.torlalor.doxisafe.android.common.data.PdfFile;
import de.torlalor.doxisafe.android.common.data.PdfJoin;
import de.torlalor.doxisafe.android.common.data.PdfToolboxStatus;
import de.torlalor.doxisafe.android.common.job.PdfJob;
import de.torlalor.doxisafe.android.common.job.PdfMergeJob;
import de.torlalor.doxisafe.android.common.manager.PdfToolbox;
import de.torlalor.doxisafe.android.common.util.ToolboxUtils;

/**
 * The PDF jobs as the app runs them, on the PDF toolbox stand-in (stubs/test/java/stubs/shadows).
 */
@RunWith(RobolectricTestRunner.class)
public class PdfJobsTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void twoJpegsGiveATwoPagePdf() throws IOException {
        File pdf = pdfFromJpegs(jpeg("red.jpg", Color.RED, 300, 400), jpeg("blue.jpg", Color.BLUE, 400, 300));

        // The page count is read through the toolbox rather than PDFBox: two JPEGs give two pages.
        assertEquals(2, new PdfFile(pdf).getPagesUsingToolbox());
    }

    @Test
    public void mergeKeepsThePagesInTheOrderGiven() throws IOException {
        PdfFile first = new PdfFile(pdfWithPageWidths("first.pdf", 100, 200, 300));
        // Only pages 2 to 3 of first are taken, widths 200 and 300; its first page, width 100,
        // drops out.
        first.setPages(3);
        first.addPageInterval(2, 3);
        PdfFile second = new PdfFile(pdfWithPageWidths("second.pdf", 400));
        // second is listed before first, so the expected order is 400, then 200 and 300.
        PdfMergeJob job = PdfJob.createMergePdfJob(new ArrayList<>(Arrays.asList(second, first)));
        File merged = new File(folder.getRoot(), "merged.pdf");
        job.setOutputPath(merged.getAbsolutePath());

        // merge runs synchronously and returns 0 on success.
        assertEquals(0, PdfMergerTask.merge(job));
        assertEquals(Arrays.asList(400, 200, 300), pageWidths(merged));
    }

    @Test
    public void aWrongPasswordIsRefused() {
        File encrypted = new File(folder.getRoot(), "secret.pdf");
        // Builds a one-page file encrypted with the password "secret".
        PdfToolbox created = PdfToolbox.createBuilder()
                .load(PdfToolbox.Library.STL, PdfToolbox.Library.TOOLBOX)
                .inputFilePath("EMPTY:210,297")
                .outputFilePath(encrypted.getAbsolutePath())
                .encryptOutputPassword("secret")
                .build();
        assertTrue(created.isSuccessful());
        created.close();

        PdfToolbox wrong = PdfToolbox.createBuilder()
                .load(PdfToolbox.Library.STL, PdfToolbox.Library.TOOLBOX)
                .inputFilePath(ToolboxUtils.escapePath(encrypted.getAbsolutePath()))
                .encryptInputPassword("wrong")
                .outputFormat("FormatInfo")
                .build();
        assertFalse(wrong.isSuccessful());
        // The failure is reported with the invalid-password code specifically.
        assertEquals(PdfToolbox.ErrorCode.PDF_ERROR_INVALID_PASSWORD, wrong.getErrorCode());
        wrong.close();

        PdfFile right = new PdfFile(encrypted);
        right.setPassword("secret");
        // The same file opens once the right password is set on the PdfFile, showing its single
        // page.
        assertEquals(1, right.getPagesUsingToolbox());
    }

    @Test
    public void renderingAPageGivesItsImage() throws IOException {
        File pdf = pdfFromJpegs(jpeg("red.jpg", Color.RED, 300, 400), jpeg("blue.jpg", Color.BLUE, 400, 300));
        PdfToolboxStatus status = new PdfToolboxStatus();

        // Renders page 2 to a PNG; the status object reports the outcome.
        File png = PdfToImageConverter.convert2Png(pdf, 2, status);

        assertEquals(PdfToolboxStatus.Status.SUCCESS, status.get());
        BufferedImage image = ImageIO.read(png);
        assertNotNull(image);
        // Samples the centre pixel; the thresholds leave room for JPEG compression and scaling
        // while still telling blue from red.
        Color middle = new Color(image.getRGB(image.getWidth() / 2, image.getHeight() / 2));
        assertTrue("page 2 shows the blue JPEG, not " + middle, middle.getBlue() > 200 && middle.getRed() < 60);
    }

    /**
     * As the scan's save does it: one blank A4 page per image, each image scaled onto its page.
     */
    private File pdfFromJpegs(File... jpegs) {
        ImageDocument images = new ImageDocument();
        for (File jpeg : jpegs) {
            // Each image path is escaped the same way as other toolbox input paths.
            images.addImage(ToolboxUtils.escapePath(jpeg.getAbsolutePath()));
        }
        PdfJoin join = new PdfJoin();
        // The join takes the image document's input, while the images themselves go in through the
        // overlay below.
        join.addDocument(images.getInput());
        File pdf = new File(folder.getRoot(), "images.pdf");
        PdfToolbox toolbox = PdfToolbox.createBuilder()
                .load(PdfToolbox.Library.STL, PdfToolbox.Library.TOOLBOX, PdfToolbox.Library.TOOLBOX_PARSER)
                .inputFilePath(join.getInput())
                .overlay(images.getOverlay())
                .outputFilePath(pdf.getAbsolutePath())
                .outputPdfVersion("PDF/A-3b")
                .build();
        // The toolbox's error message becomes the assertion message on failure.
        assertTrue(toolbox.getErrorMessage(), toolbox.isSuccessful());
        toolbox.close();
        return pdf;
    }

    private File jpeg(String name, Color colour, int width, int height) throws IOException {
        BufferedImage image = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics2D graphics = image.createGraphics();
        graphics.setColor(colour);
        graphics.fillRect(0, 0, width, height);
        graphics.dispose();
        File file = new File(folder.getRoot(), name);
        ImageIO.write(image, "jpg", file);
        return file;
    }

    private File pdfWithPageWidths(String name, int... widths) throws IOException {
        File file = new File(folder.getRoot(), name);
        try (PDDocument doc = new PDDocument()) {
            for (int width : widths) {
                // The height is fixed at 500, so the width alone identifies each page after
                // merging.
                doc.addPage(new PDPage(new PDRectangle(width, 500)));
            }
            doc.save(file);
        }
        return file;
    }

    private static List<Integer> pageWidths(File pdf) throws IOException {
        List<Integer> widths = new ArrayList<>();
        try (PDDocument doc = PDDocument.load(pdf)) {
            for (PDPage page : doc.getPages()) {
                // Rounded because media box widths are floats.
                widths.add(Math.round(page.getMediaBox().getWidth()));
            }
        }
        return widths;
    }
}
