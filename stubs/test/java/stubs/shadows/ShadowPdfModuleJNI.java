/*
 * Property maps live in one static concurrent map, keyed by pointers that an atomic counter hands
 * out from 1. Only that pointer is used; the job object passed alongside it is ignored.
 * setProperty drops null names and values, and getProperty gives "" for anything unknown. execute
 * writes its findings into the same map, so they are read back with getProperty and overwrite any
 * property of the same name.
 */
package stubs.shadows;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

import com.google.gson.JsonObject;

import org.apache.pdfbox.cos.COSName;
import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.pdmodel.PDDocumentInformation;
import org.apache.pdfbox.pdmodel.PDPage;
import org.apache.pdfbox.pdmodel.PDResources;
import org.apache.pdfbox.pdmodel.encryption.InvalidPasswordException;
import org.apache.pdfbox.pdmodel.graphics.PDXObject;
import org.apache.pdfbox.pdmodel.graphics.image.PDImageXObject;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import de.torlalor.pdf.toolbox.swig.CibPdfConstants;
import swig.jni.de.cib.pdf.CibPdfModuleJobInterface;
import swig.jni.de.cib.pdf.pdfModuleJNI;

/**
 * Stand-in for the native PDF module library cibpdfmodule, which can't be had here. A Robolectric
 * shadow gives the job-object natives of pdfModuleJNI Java bodies: each object is a handle into a
 * map of property maps; execute reads InputFilename with Apache PDFBox and answers
 * "DocInfo.&lt;key&gt;" (the document information entries, e.g. DocInfo.CompressProfile) and
 * "ImageInfo" ({"Codecs":{"DCTDecode":2}}: how many page images use each codec). An encrypted
 * file that needs a password fails with 324 (the module takes none). The handle-based
 * CibPdfJob* functions have no body here: nothing in the app reaches them.
 */
@Implements(value = pdfModuleJNI.class, isInAndroidSdk = false)
public class ShadowPdfModuleJNI {

    private static final String VERSION_TEXT = "PDF module stand-in (" + ShadowCibPdfJNI.PDFBOX + ")";

    private static final Map<Long, Map<String, String>> JOBS = new ConcurrentHashMap<>();

    private static final AtomicLong NEXT_HANDLE = new AtomicLong(1);

    @Implementation
    public static long new_CibPdfModuleJobInterface() {
        long handle = NEXT_HANDLE.getAndIncrement();
        JOBS.put(handle, new ConcurrentHashMap<>());
        return handle;
    }

    @Implementation
    public static void delete_CibPdfModuleJobInterface(long jobPointer) {
        JOBS.remove(jobPointer);
    }

    @Implementation
    public static void CibPdfModuleJobInterface_setProperty(long jobPointer, CibPdfModuleJobInterface job,
                                                            String name, String value) {
        Map<String, String> properties = JOBS.get(jobPointer);
        if (properties != null && name != null && value != null) {
            properties.put(name, value);
        }
    }

    @Implementation
    public static String CibPdfModuleJobInterface_getProperty(long jobPointer, CibPdfModuleJobInterface job,
                                                              String name) {
        Map<String, String> properties = JOBS.get(jobPointer);
        String value = properties != null && name != null ? properties.get(name) : null;
        return value != null ? value : "";
    }

    /**
     * Returns 0 when the file was read, else an error code of CibPdfConstants.
     */
    @Implementation
    public static long CibPdfModuleJobInterface_execute(long jobPointer, CibPdfModuleJobInterface job) {
        Map<String, String> properties = JOBS.get(jobPointer);
        if (properties == null) {
            return CibPdfConstants.CIBPDF_ERROR_PDFMODULE;
        }
        File file = new File(properties.getOrDefault("InputFilename", ""));
        if (!file.isFile()) {
            return CibPdfConstants.CIBPDF_ERROR_PATH_NOT_FOUND;
        }
        try (PDDocument doc = PDDocument.load(file)) {
            PDDocumentInformation info = doc.getDocumentInformation();
            for (String key : info.getMetadataKeys()) {
                String value = info.getCustomMetadataValue(key);
                if (value != null) {
                    properties.put("DocInfo." + key, value);
                }
            }
            Map<String, Integer> codecs = new TreeMap<>();
            for (PDPage page : doc.getPages()) {
                PDResources resources = page.getResources();
                if (resources == null) {
                    continue;
                }
                for (COSName name : resources.getXObjectNames()) {
                    PDXObject object = resources.getXObject(name);
                    if (object instanceof PDImageXObject) {
                        java.util.List<COSName> filters = ((PDImageXObject) object).getStream().getFilters();
                        if (!filters.isEmpty()) {
                            codecs.merge(filters.get(filters.size() - 1).getName(), 1, Integer::sum);
                        }
                    }
                }
            }
            JsonObject counts = new JsonObject();
            codecs.forEach(counts::addProperty);
            JsonObject imageInfo = new JsonObject();
            imageInfo.add("Codecs", counts);
            properties.put("ImageInfo", imageInfo.toString());
            return 0;
        } catch (InvalidPasswordException e) {
            return CibPdfConstants.CIBPDF_ERROR_INVALIDPASSWORD;
        } catch (IOException e) {
            return CibPdfConstants.CIBPDF_ERROR_PARSE;
        }
    }

    @Implementation
    public static String CibPdfModuleJobInterface_getVersionText(long jobPointer, CibPdfModuleJobInterface job) {
        return VERSION_TEXT;
    }

    @Implementation
    public static long CibPdfGetVersionText(byte[] versionText) {
        ShadowCibPdfJNI.writeText(versionText, VERSION_TEXT);
        return 1;
    }
}
