/*
 * Runs one OCR job end to end through CibOcrImpl's handle-based calls and checks that HocrParser
 * reads its hOCR output. The calls go create, set properties, start, read the error code, free,
 * each taking the handle from CreateJob.
 */
package de.torlalor.ocr;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Rect;

import de.torlalor.doxisafe.android.common.HocrParser;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import javax.imageio.ImageIO;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CibOcrImplTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void anOcrJobWritesAnHocrFileThatHocrParserReads() throws Exception {
        File image = folder.newFile("page.jpg");
        // A blank 120 x 80 JPEG: no text is needed, only the page size the hOCR must report.
        ImageIO.write(new BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB), "jpeg", image);
        File hocr = new File(folder.getRoot(), "page.hocr");

        long job = CibOcrImpl.CreateJob();
        assertNotEquals(0, job);
        CibOcrImpl.SetProperty(job, "OutputFormat", "FormatHocr");
        CibOcrImpl.SetProperty(job, "OCRLanguage", "deu+eng");
        CibOcrImpl.SetProperty(job, "InputFilename", image.getAbsolutePath());
        CibOcrImpl.SetProperty(job, "OutputFilename", hocr.getAbsolutePath());
        assertTrue(CibOcrImpl.Start(job));
        // Start returning true is not enough; the job's error code must also be FINISHED.
        assertEquals(CibOcrImpl.FINISHED, CibOcrImpl.GetErrorCode(job));
        assertTrue(CibOcrImpl.FreeJob(job));

        HocrParser parser = new HocrParser(new String(Files.readAllBytes(hocr.toPath()), StandardCharsets.UTF_8));
        // The page box spans (0,0) to the image's width and height, proving the output describes
        // this image.
        assertEquals(new Rect(0, 0, 120, 80), parser.getBbox());
    }
}
