/*
 * Checks that TiffJob.convert turns a multi-page TIFF into one readable image file per page, in
 * page order. The test writes a two-page TIFF into a temporary folder with ImageIO, converts it
 * into a subfolder and reads each result back to compare sizes.
 */
package de.torlalor.imageconvertion;

import static org.junit.Assert.assertEquals;

import java.awt.image.BufferedImage;
import java.io.File;
import java.util.List;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TiffJobTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void aTwoPageTiffGivesTwoImages() throws Exception {
        File tiff = folder.newFile("scan.tif");
        ImageWriter writer = ImageIO.getImageWritersByFormatName("tiff").next();
        try (ImageOutputStream out = ImageIO.createImageOutputStream(tiff)) {
            writer.setOutput(out);
            // A write sequence puts several images into one TIFF; endWriteSequence must follow the
            // last page while the stream is still open.
            writer.prepareWriteSequence(null);
            writer.writeToSequence(new IIOImage(new BufferedImage(40, 30, BufferedImage.TYPE_INT_RGB), null, null), null);
            // The pages differ in size and pixel type (40 x 30 RGB, 20 x 50 one bit per pixel), so
            // the size checks below also prove page order.
            writer.writeToSequence(new IIOImage(new BufferedImage(20, 50, BufferedImage.TYPE_BYTE_BINARY), null, null), null);
            writer.endWriteSequence();
        }

        // The output folder lies under the temporary root, so JUnit deletes it afterwards.
        List<File> pages = TiffJob.convert(tiff, new File(folder.getRoot(), "pages"));

        assertEquals(2, pages.size());
        BufferedImage first = ImageIO.read(pages.get(0));
        BufferedImage second = ImageIO.read(pages.get(1));
        assertEquals(40, first.getWidth());
        assertEquals(30, first.getHeight());
        assertEquals(20, second.getWidth());
        assertEquals(50, second.getHeight());
    }
}
