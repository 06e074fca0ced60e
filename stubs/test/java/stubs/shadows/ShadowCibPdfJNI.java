package stubs.shadows;

import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import org.apache.pdfbox.util.Version;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import de.torlalor.pdf.toolbox.swig.CibPdfJNI;

/**
 * Stand-in for the native PDF toolbox library cibpdfux, which can't be had here. A Robolectric
 * shadow gives the job functions of CibPdfJNI Java bodies: a job is a handle into a map of jobs,
 * each holding the properties set on it; CibPdfJobJoin runs the job with Apache PDFBox (see
 * ToolboxJob). Strings go out as zero-terminated UTF-8, as the wrappers read them. The event
 * notifier and struct natives, Merge and ShowPrintDialog have no body here: nothing in the app
 * reaches them.
 */
@Implements(value = CibPdfJNI.class, isInAndroidSdk = false)
public class ShadowCibPdfJNI {

    static final String PDFBOX = "Apache PDFBox " + Version.getVersion();

    static final String VERSION_TEXT = "PDF toolbox stand-in (" + PDFBOX + ")";

    private static final Map<Long, ToolboxJob> JOBS = new ConcurrentHashMap<>();

    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    @Implementation
    public static int CibPdfJobCreate(long[] jobHandle, String options) {
        long handle = NEXT_HANDLE.getAndIncrement();
        JOBS.put(handle, new ToolboxJob(handle));
        jobHandle[0] = handle;
        return 1;
    }

    @Implementation
    public static int CibPdfJobFree(long[] jobHandle) {
        return JOBS.remove(jobHandle[0]) != null ? 1 : 0;
    }

    @Implementation
    public static int CibPdfJobJoin(long jobHandle) {
        ToolboxJob job = JOBS.get(jobHandle);
        return job != null && job.run() ? 1 : 0;
    }

    @Implementation
    public static int CibPdfJobSetProperty(long jobHandle, String name, String value, long valueLength) {
        ToolboxJob job = JOBS.get(jobHandle);
        if (job == null || name == null || value == null) {
            return 0;
        }
        job.properties.put(name, value);
        return 1;
    }

    @Implementation
    public static int CibPdfJobGetProperty(long jobHandle, String name, byte[] value) {
        ToolboxJob job = JOBS.get(jobHandle);
        String text = job != null && name != null ? job.get(name) : null;
        writeText(value, text != null ? text : "");
        return text != null ? 1 : 0;
    }

    @Implementation
    public static int CibPdfJobGetError(long jobHandle, int[] errorCode) {
        ToolboxJob job = JOBS.get(jobHandle);
        if (job == null) {
            return 0;
        }
        errorCode[0] = job.errorCode;
        return 1;
    }

    @Implementation
    public static int CibPdfJobGetErrorText(long jobHandle, byte[] errorText) {
        ToolboxJob job = JOBS.get(jobHandle);
        writeText(errorText, job != null ? job.errorText : "");
        return job != null ? 1 : 0;
    }

    @Implementation
    public static int CibPdfJobCancel(long jobHandle) {
        ToolboxJob job = JOBS.get(jobHandle);
        if (job == null) {
            return 0;
        }
        job.cancelled = true;
        return 1;
    }

    @Implementation
    public static int CibPdfGetVersionText(byte[] versionText) {
        writeText(versionText, VERSION_TEXT);
        return 1;
    }

    /**
     * Writes text as UTF-8 with a closing zero byte, cut to fit the buffer.
     */
    static void writeText(byte[] buffer, String text) {
        if (buffer == null || buffer.length == 0) {
            return;
        }
        byte[] bytes = text.getBytes(StandardCharsets.UTF_8);
        int length = Math.min(bytes.length, buffer.length - 1);
        System.arraycopy(bytes, 0, buffer, 0, length);
        buffer[length] = 0;
    }
}
