/*
 * Gives the CibOcrJNI natives Java bodies for Robolectric tests: each job is a handle drawn from a
 * counter starting at 1 and mapped to a Job that holds its string properties, state, error text
 * and progress. CibOcrJobStart runs the whole job on the calling thread, so progress goes from
 * empty to "1 1 0" to "1 1 100" within that one call, and a caller that asks afterwards sees only
 * the last value. CibOcrJobFree removes the job from the map and sets the caller's handle to 0.
 * Calls on an unknown handle answer 0, except the two error calls, which answer 1 with error -4 or
 * the text "No such job".
 */
package stubs.shadows;

import de.torlalor.ocr.swig.CibOcrJNI;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native OCR engine cibocrux (CibOcrJNI), which can't be had here. A job keeps
 * its properties; Start reads the size of "InputFilename" and writes to "OutputFilename" an hOCR
 * file (OutputFormat FormatHocr) of one page of that size that holds no words: this stand-in
 * recognises no text. Licence, engine, language and Deeper properties are kept as given and not
 * used. The error code is the job's state as CibOcrImpl names them (-1 not started, -2 finished,
 * -3 cancelled, -4 error); calls answer non-zero for success.
 */
@Implements(value = CibOcrJNI.class, isInAndroidSdk = false)
public class ShadowCibOcrJNI {
    private static final String NAME = "Stand-in for cibocrux (recognises no text)";
    private static final int NOT_STARTED = -1;
    private static final int FINISHED = -2;
    private static final int CANCELED = -3;
    private static final int ERROR = -4;

    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);
    private static final Map<Long, Job> JOBS = new ConcurrentHashMap<>();

    private static final class Job {
        final Map<String, String> properties = new ConcurrentHashMap<>();
        volatile int state = NOT_STARTED;
        volatile String errorText = "";
        volatile String progress = "";

        boolean start() {
            state = NOT_STARTED;
            try {
                String format = properties.getOrDefault("OutputFormat", "FormatHocr");
                if (!format.equals("FormatHocr")) {
                    throw new IllegalArgumentException("OutputFormat " + format + " is not in this stand-in");
                }
                String input = properties.get("InputFilename");
                String output = properties.get("OutputFilename");
                if (output == null || output.isEmpty()) {
                    throw new IllegalArgumentException("OutputFilename is not set");
                }
                int[] size = imageSize(input);
                progress = "1 1 0";
                File outputFile = new File(output);
                if (outputFile.getParentFile() != null) {
                    outputFile.getParentFile().mkdirs();
                }
                Files.write(outputFile.toPath(), hocr(input, size[0], size[1]).getBytes(StandardCharsets.UTF_8));
                progress = "1 1 100";
                if (state != CANCELED) {
                    state = FINISHED;
                    errorText = "";
                }
                return state == FINISHED;
            } catch (Exception e) {
                state = ERROR;
                errorText = e.getMessage() == null ? e.toString() : e.getMessage();
                return false;
            }
        }

        private static int[] imageSize(String input) throws IOException {
            if (input == null || !new File(input).isFile()) {
                throw new IOException("Input file not found: " + input);
            }
            try (ImageInputStream stream = ImageIO.createImageInputStream(new File(input))) {
                Iterator<ImageReader> readers = stream == null ? null : ImageIO.getImageReaders(stream);
                if (readers == null || !readers.hasNext()) {
                    throw new IOException("Not an image this stand-in reads: " + input);
                }
                ImageReader reader = readers.next();
                try {
                    reader.setInput(stream);
                    return new int[]{reader.getWidth(0), reader.getHeight(0)};
                } finally {
                    reader.dispose();
                }
            }
        }

        private static String hocr(String input, int width, int height) {
            String image = input.replace("&", "&amp;").replace("<", "&lt;").replace("'", "&#39;");
            return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n"
                    + "<!DOCTYPE html PUBLIC \"-//W3C//DTD XHTML 1.0 Transitional//EN\"\n"
                    + "    \"http://www.w3.org/TR/xhtml1/DTD/xhtml1-transitional.dtd\">\n"
                    + "<html xmlns=\"http://www.w3.org/1999/xhtml\" xml:lang=\"en\" lang=\"en\">\n"
                    + " <head>\n"
                    + "  <title></title>\n"
                    + "  <meta http-equiv=\"Content-Type\" content=\"text/html;charset=utf-8\"/>\n"
                    + "  <meta name='ocr-system' content='" + NAME + "'/>\n"
                    + "  <meta name='ocr-capabilities' content='ocr_page ocr_carea ocr_par ocr_line ocrx_word'/>\n"
                    + " </head>\n"
                    + " <body>\n"
                    + "  <div class='ocr_page' id='page_1' title='image \"" + image + "\"; bbox 0 0 " + width + " " + height + "; ppageno 0'>\n"
                    + "  </div>\n"
                    + " </body>\n"
                    + "</html>\n";
        }
    }

    @Implementation
    public static int CibOcrJobCreate(long[] job) {
        long handle = NEXT_HANDLE.getAndIncrement();
        JOBS.put(handle, new Job());
        job[0] = handle;
        return 1;
    }

    @Implementation
    public static int CibOcrJobStart(long job) {
        Job j = JOBS.get(job);
        return j != null && j.start() ? 1 : 0;
    }

    @Implementation
    public static int CibOcrJobCancel(long job) {
        Job j = JOBS.get(job);
        if (j == null) {
            return 0;
        }
        j.state = CANCELED;
        return 1;
    }

    @Implementation
    public static int CibOcrJobReset(long job) {
        Job j = JOBS.get(job);
        if (j == null) {
            return 0;
        }
        j.state = NOT_STARTED;
        j.errorText = "";
        j.progress = "";
        return 1;
    }

    @Implementation
    public static int CibOcrJobFree(long[] job) {
        if (JOBS.remove(job[0]) == null) {
            return 0;
        }
        job[0] = 0;
        return 1;
    }

    @Implementation
    public static int CibOcrJobGetProperty(long job, String name, byte[] value) {
        Job j = JOBS.get(job);
        String text = j == null ? null : j.properties.get(name);
        CString.put(value, text);
        return text == null ? 0 : 1;
    }

    @Implementation
    public static int CibOcrJobSetProperty(long job, String name, String value) {
        Job j = JOBS.get(job);
        if (j == null || name == null) {
            return 0;
        }
        if (value == null) {
            j.properties.remove(name);
        } else {
            j.properties.put(name, value);
        }
        return 1;
    }

    /**
     * "page pages percent", empty before the job starts.
     */
    @Implementation
    public static int CibOcrJobGetProgress(long job, byte[] progress) {
        Job j = JOBS.get(job);
        if (j == null) {
            return 0;
        }
        CString.put(progress, j.progress);
        return 1;
    }

    @Implementation
    public static int CibOcrGetVersion(long[] version) {
        version[0] = 1;
        return 1;
    }

    @Implementation
    public static int CibOcrGetVersionText(byte[] version) {
        CString.put(version, NAME);
        return 1;
    }

    @Implementation
    public static int CibOcrJobGetError(long job, int[] error) {
        Job j = JOBS.get(job);
        error[0] = j == null ? ERROR : j.state;
        return 1;
    }

    @Implementation
    public static int CibOcrJobGetErrorText(long job, byte[] error) {
        Job j = JOBS.get(job);
        CString.put(error, j == null ? "No such job" : j.errorText);
        return 1;
    }
}
