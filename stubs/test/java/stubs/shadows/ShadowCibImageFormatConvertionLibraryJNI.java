/*
 * Under Robolectric, these static methods take the place of the JNI class's native calls, keeping
 * each job as a property map in a shared static table keyed by a handle counted up from 1. A
 * caller creates a job, sets its properties, runs it, reads result properties or the error code
 * and text, and then frees it. An unknown handle makes Free, SetProperty and GetProperty answer 0,
 * while Run answers FAILED and GetError reports FAILED. Run reads the input through the first
 * javax.imageio reader found for it and records the page sizes; it writes pages only when a
 * non-blank page selection was set, and any exception becomes the job's error text. Text answers
 * are copied into the caller's buffer as zero-terminated UTF-8, cut short when the buffer is too
 * small.
 */
package stubs.shadows;

import de.torlalor.imageconvertion.swig.CibImageFormatConvertionLibraryJNI;

import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.IIOImage;
import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.ImageWriteParam;
import javax.imageio.ImageWriter;
import javax.imageio.stream.ImageInputStream;
import javax.imageio.stream.ImageOutputStream;

import org.json.JSONArray;
import org.json.JSONObject;
import org.json.JSONTokener;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the image format conversion part of the native library cibipltux
 * (CibImageFormatConvertionLibraryJNI), which can't be had here. A job reads "InputFilename"
 * with javax.imageio (which reads TIFF on Java 9 and later) and answers "OriginPageCount" and
 * "OriginImagePageInfo" ([{"Width":w,"Height":h},...]); with a "PageSelection" (JSON objects
 * separated by ';': PageRange "All", "n" or "a-b", Encoding, Quality, MaxWidth, MaxHeight,
 * KeepAspectRatio) it writes the selected pages into "OutputDirectory", named after
 * "OutputFileNamePatterns" with the run of '#' turned into the page number, and answers that name
 * as a String.format pattern in "ResultFileNamePatterns". Run answers 0 for success and the other
 * calls non-zero, as ImageConverter reads them. PNG's CompressionLevel is not used.
 */
@Implements(value = CibImageFormatConvertionLibraryJNI.class, isInAndroidSdk = false)
public class ShadowCibImageFormatConvertionLibraryJNI {
    private static final String NAME = "Stand-in for cibipltux (TIFF pages through javax.imageio)";
    private static final long DONE = 1;
    private static final long RUN_OK = 0;
    private static final int FAILED = 1;

    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static final Map<Long, Job> JOBS = new ConcurrentHashMap<>();

    private static final class Job {
        final Map<String, String> properties = new HashMap<>();
        int error;
        String errorText = "";

        void run() throws Exception {
            String input = properties.get("InputFilename");
            if (input == null || !new File(input).isFile()) {
                throw new IllegalStateException("Input file not found: " + input);
            }
            try (ImageInputStream stream = ImageIO.createImageInputStream(new File(input))) {
                Iterator<ImageReader> readers = stream == null ? null : ImageIO.getImageReaders(stream);
                if (readers == null || !readers.hasNext()) {
                    throw new IllegalStateException("Not an image format this stand-in reads: " + input);
                }
                ImageReader reader = readers.next();
                try {
                    reader.setInput(stream);
                    int count = reader.getNumImages(true);
                    JSONArray info = new JSONArray();
                    for (int i = 0; i < count; i++) {
                        info.put(new JSONObject().put("Width", reader.getWidth(i)).put("Height", reader.getHeight(i)));
                    }
                    properties.put("OriginPageCount", String.valueOf(count));
                    properties.put("OriginImagePageInfo", info.toString());
                    String selection = properties.get("PageSelection");
                    if (selection != null && !selection.trim().isEmpty()) {
                        write(reader, count, selection);
                    }
                } finally {
                    reader.dispose();
                }
            }
        }

        private void write(ImageReader reader, int count, String selection) throws Exception {
            String directory = properties.get("OutputDirectory");
            if (directory == null || !new File(directory).isDirectory()) {
                throw new IllegalStateException("Output directory not found: " + directory);
            }
            String base = properties.get("OutputFileNamePatterns");
            if (base == null || base.isEmpty()) {
                base = new File(properties.get("InputFilename")).getName();
            }
            JSONTokener tokens = new JSONTokener(selection);
            String resultPattern = null;
            while (tokens.more()) {
                JSONObject page = (JSONObject) tokens.nextValue();
                String encoding = page.optString("Encoding", "jpeg").toLowerCase(Locale.ROOT);
                String pattern = pattern(base, extension(encoding));
                if (resultPattern == null) {
                    resultPattern = pattern;
                }
                int[] range = range(page.optString("PageRange", "All"), count);
                for (int number = range[0]; number <= range[1]; number++) {
                    BufferedImage image = fit(reader.read(number - 1), page.optInt("MaxWidth", 0),
                            page.optInt("MaxHeight", 0), page.optBoolean("KeepAspectRatio", false));
                    save(image, encoding, page.optInt("Quality", 0), new File(directory, String.format(Locale.ROOT, pattern, number)));
                }
                if (tokens.more() && tokens.nextClean() != ';') {
                    tokens.back();
                }
            }
            properties.put("ResultFileNamePatterns", resultPattern);
        }

        /**
         * "base.###" gives "base.%03d.jpg"; a pattern without '#' gets ".%d" added.
         */
        private static String pattern(String base, String extension) {
            String escaped = base.replace("%", "%%");
            int first = escaped.indexOf('#');
            if (first < 0) {
                return escaped + ".%d." + extension;
            }
            int last = first;
            while (last + 1 < escaped.length() && escaped.charAt(last + 1) == '#') {
                last++;
            }
            return escaped.substring(0, first) + "%0" + (last - first + 1) + "d" + escaped.substring(last + 1) + "." + extension;
        }

        private static String extension(String encoding) {
            switch (encoding) {
                case "jpeg":
                case "jpg":
                    return "jpg";
                case "png":
                case "bmp":
                    return encoding;
                case "tif":
                case "tiff":
                    return "tif";
                default:
                    throw new IllegalArgumentException("Encoding " + encoding + " is not in this stand-in");
            }
        }

        private static int[] range(String pages, int count) {
            int first;
            int last;
            if (pages.equalsIgnoreCase("All")) {
                first = 1;
                last = count;
            } else if (pages.contains("-")) {
                first = Integer.parseInt(pages.substring(0, pages.indexOf('-')).trim());
                last = Integer.parseInt(pages.substring(pages.indexOf('-') + 1).trim());
            } else {
                first = Integer.parseInt(pages.trim());
                last = first;
            }
            if (first < 1 || last > count || first > last) {
                throw new IllegalArgumentException("Pages " + pages + " not in 1.." + count);
            }
            return new int[]{first, last};
        }

        /**
         * Shrinks to at most maxWidth x maxHeight (0 means no limit), keeping the proportions if
         * asked; always gives an RGB image, which every writer takes.
         */
        private static BufferedImage fit(BufferedImage image, int maxWidth, int maxHeight, boolean keepAspectRatio) {
            int width = image.getWidth();
            int height = image.getHeight();
            double sx = maxWidth > 0 ? Math.min(1, maxWidth / (double) width) : 1;
            double sy = maxHeight > 0 ? Math.min(1, maxHeight / (double) height) : 1;
            if (keepAspectRatio) {
                sx = Math.min(sx, sy);
                sy = sx;
            }
            int w = Math.max(1, (int) Math.round(width * sx));
            int h = Math.max(1, (int) Math.round(height * sy));
            BufferedImage rgb = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D graphics = rgb.createGraphics();
            graphics.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
            graphics.drawImage(image, 0, 0, w, h, java.awt.Color.WHITE, null);
            graphics.dispose();
            return rgb;
        }

        private static void save(BufferedImage image, String encoding, int quality, File file) throws Exception {
            String format = extension(encoding).equals("jpg") ? "jpeg" : extension(encoding).equals("tif") ? "tiff" : encoding;
            ImageWriter writer = ImageIO.getImageWritersByFormatName(format).next();
            ImageWriteParam param = writer.getDefaultWriteParam();
            if (format.equals("jpeg") && quality > 0 && quality <= 100) {
                param.setCompressionMode(ImageWriteParam.MODE_EXPLICIT);
                param.setCompressionQuality(quality / 100f);
            }
            file.delete();
            try (ImageOutputStream out = ImageIO.createImageOutputStream(file)) {
                writer.setOutput(out);
                writer.write(null, new IIOImage(image, null, null), param);
            } finally {
                writer.dispose();
            }
        }
    }

    @Implementation
    public static long CibPreviewCreationGetVersion(int[] majorMinorBugfixBuild) {
        majorMinorBugfixBuild[0] = 1;
        return DONE;
    }

    @Implementation
    public static long CibPreviewCreationGetVersionText(byte[] version) {
        CString.put(version, NAME);
        return DONE;
    }

    @Implementation
    public static long CibPreviewCreationJobCreate(long[] job) {
        long handle = NEXT_HANDLE.getAndIncrement();
        JOBS.put(handle, new Job());
        job[0] = handle;
        return DONE;
    }

    @Implementation
    public static long CibPreviewCreationJobFree(long[] job) {
        if (JOBS.remove(job[0]) == null) {
            return 0;
        }
        job[0] = 0;
        return DONE;
    }

    @Implementation
    public static long CibPreviewCreationJobRun(long job) {
        Job j = JOBS.get(job);
        if (j == null) {
            return FAILED;
        }
        try {
            j.run();
            j.error = 0;
            j.errorText = "";
            return RUN_OK;
        } catch (Exception e) {
            j.error = FAILED;
            j.errorText = e.getMessage() == null ? e.toString() : e.getMessage();
            return FAILED;
        }
    }

    @Implementation
    public static long CibPreviewCreationJobSetProperty(long job, String property, String value) {
        Job j = JOBS.get(job);
        if (j == null) {
            return 0;
        }
        j.properties.put(property, value);
        return DONE;
    }

    @Implementation
    public static long CibPreviewCreationJobGetProperty(long job, String property, byte[] value) {
        Job j = JOBS.get(job);
        String text = j == null ? null : j.properties.get(property);
        CString.put(value, text);
        return text == null ? 0 : DONE;
    }

    @Implementation
    public static long CibPreviewCreationJobGetError(long job, int[] error) {
        Job j = JOBS.get(job);
        error[0] = j == null ? FAILED : j.error;
        return DONE;
    }

    @Implementation
    public static long CibPreviewCreationJobGetErrorText(long job, byte[] error) {
        Job j = JOBS.get(job);
        CString.put(error, j == null ? "No such job" : j.errorText);
        return DONE;
    }
}
