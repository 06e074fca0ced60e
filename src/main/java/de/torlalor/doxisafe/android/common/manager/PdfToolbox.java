package de.torlalor.doxisafe.android.common.manager;

import android.text.TextUtils;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.exception.AndroidCheckedException;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.FileUtils;
import de.torlalor.doxisafe.android.common.util.ToolboxUtils;
import de.torlalor.doxisafe.android.common.util.Utils;
import de.torlalor.pdf.toolbox.exception.JobNotCreatedException;
import de.torlalor.pdf.toolbox.exception.UnknownLibraryException;
import de.torlalor.pdf.toolbox.swig.CibJBig2;
import de.torlalor.pdf.toolbox.swig.CibPdf;
import de.torlalor.pdf.toolbox.swig.CibRenderer;
import de.torlalor.pdf.toolbox.swig.CibXalan;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.apache.commons.io.FilenameUtils;
import org.apache.commons.lang.ArrayUtils;

public class PdfToolbox {

    private static final String LOG_TAG = PdfToolbox.class.getSimpleName();

    private static final int INPUT_BUFFER_SIZE = 2048;

    //prefixes
    private static final String OCR_PREFIX = "CibOcr";
    private static final String RENDERER_PREFIX = "CibRenderer";

    public enum Library {

        STL(),
        JBIG2(),
        TOOLBOX(),
        TOOLBOX_PARSER(),
        TOOLBOX_RENDER();

        private boolean isLoaded;

        Library() {
            isLoaded = false;
        }

        public boolean isLoaded() {
            return isLoaded;
        }

        public void setLoaded() {
            this.isLoaded = true;
        }

    }

    private long handlerId = 0;

    /**
     * was the pdf-job executed successfully
     */
    private boolean isSuccessful;

    public boolean isSuccessful() {
        return isSuccessful;
    }

    /**
     * Error code of pdf-job. Use the constants in {@link ErrorCode} for interpretation.
     */
    private int errorCode;

    /**
     * Language specific error description of current pdf-job.
     */
    private String errorMessage;

    public int getErrorCode() {
        return errorCode;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    private static void loadStl() {
        System.out.println(LOG_TAG + " Loading STL library...");
        System.loadLibrary("c++_shared" + (ContextProvidingApplication.is64bit ? "64" : ""));
        System.out.println(LOG_TAG + " Loaded!");
    }

    private static void loadToolboxParserLibs() {
        System.out.println(LOG_TAG + " Loading CIB xalan library...");
        System.out.println(LOG_TAG + " Loaded!");
    }

    private static void loadToolboxRenderLibs() {
        System.out.println(LOG_TAG + " Loading renderer library...");
        System.loadLibrary("cibrendererux" + (ContextProvidingApplication.is64bit ? "64" : ""));
        System.out.println(LOG_TAG + " Loaded!");
    }

    private static void loadJbig2() {
        System.out.println(LOG_TAG + " Loading Jbig2 library...");
        System.loadLibrary("cibjbig2ux" + (ContextProvidingApplication.is64bit ? "64" : ""));
        System.out.println(LOG_TAG + " Loaded!");
    }

    private static void loadToolbox() {
        System.out.println(LOG_TAG + " Loading toolbox library...");

        System.loadLibrary("cibpdfux" + (ContextProvidingApplication.is64bit ? "64" : ""));
        System.out.println(LOG_TAG + " Loaded!");
    }

    /**
     * Convenience method to get info about current pdf-file  as String.
     */
    private static String getProperty(long handlerId, String propertyName) {
        // The native call fills the buffer as a zero-terminated string of at most 2048 bytes; the
        // text ends at the first zero byte.
        byte[] buffer = new byte[INPUT_BUFFER_SIZE];
        CibPdf.CibPdfJobGetProperty(handlerId, propertyName, buffer);
        return new String(buffer, 0, ArrayUtils.indexOf(buffer, (byte) 0));
    }

    private static boolean setProperty(long handlerId, String key, String value) {
        // Returns false without calling the native library when there is no job or the value is
        // null. A null entry in the properties map is therefore skipped rather than sent.
        return handlerId != 0 && value != null
                && CibPdf.CibPdfJobSetProperty(handlerId, key, value, value.length()) != 0;
    }

    private static boolean setMetadata(long handlerId, String key, String value) {
        return setProperty(handlerId, "PdfDocProperty." + key, value);
    }

    private static boolean setMetadata(long handlerId, String key, int value) {
        return setProperty(handlerId, "PdfDocProperty." + key, String.valueOf(value));
    }

    private static boolean setMetadata(long handlerId, String key, double value) {
        return setProperty(handlerId, "PdfDocProperty." + key, String.valueOf(value));
    }

    private static long createJob() {
        // A one-element array is used as the out-parameter that receives the new job handle.
        long[] jobId = new long[]{0};
        // Creation counts only if the call reports success and also returns a nonzero handle. A
        // zero handle elsewhere means "no job".
        if (CibPdf.CibPdfJobCreate(jobId, null) != 0 && jobId[0] != 0) {
            System.out.println(LOG_TAG + " Job " + jobId[0] + " is created!");
            return jobId[0];
        } else {
            System.out.println(LOG_TAG + " Job is not created!");
            return 0;
        }
    }

    private static boolean executeJob(long handlerId) {
        return CibPdf.CibPdfJobJoin(handlerId) != 0;
    }

    private static boolean freeJob(long handlerId) {
        // The handle is passed inside an array, matching the native signature.
        return CibPdf.CibPdfJobFree(new long[]{handlerId}) != 0;
    }

    private static int getJobErrorCode(long handlerId) {
        int errorCode[] = {0};
        CibPdf.CibPdfJobGetError(handlerId, errorCode);
        return errorCode[0];
    }

    private static String getJobErrorText(long handlerId) {
        byte[] buffer = new byte[INPUT_BUFFER_SIZE];
        CibPdf.CibPdfJobGetErrorText(handlerId, buffer);
        return new String(buffer, 0, ArrayUtils.indexOf(buffer, (byte) 0));
    }

    public static void trace(long handlerId, String tempDir) {
        // Without a job there is nothing to attach trace files to.
        if (handlerId == 0) return;

        File fDir = new File(tempDir);
        // If the directory neither exists nor can be created, tracing is skipped silently.
        if ((!fDir.exists() && !fDir.mkdirs()))
            return;

        // The pdf trace uses one fixed file name for every job. Renderer and OCR traces get one
        // file per job handle, e.g. handle 42 gives "renderer-42.log".
        String pdfTraceFileName = tempDir + '/' + "pdf.log";
        String renderTraceFileName = tempDir + "/renderer-" + handlerId + ".log";
        String ocrTraceFileName = tempDir + "/ocr-" + handlerId + ".log";

        PdfToolbox.setProperty(handlerId, "TraceFilename", pdfTraceFileName);
        PdfToolbox.setProperty(handlerId, RENDERER_PREFIX + "TraceFilename", renderTraceFileName);
        PdfToolbox.setProperty(handlerId, OCR_PREFIX + "TraceFilename", ocrTraceFileName);
    }

    /**
     * @return CIB PDF Toolbox version number
     */
    public static int getVersionNumber() {
        int[] version = new int[]{0};
        CibPdf.CibPdfGetVersion(version);
        return version[0];
    }

    /**
     * @return CIB PDF Toolbox version name
     */
    public static String getVersionName() {
        byte[] buffer = new byte[INPUT_BUFFER_SIZE];
        CibPdf.CibPdfGetVersionText(buffer);
        return new String(buffer, 0, ArrayUtils.indexOf(buffer, (byte) 0));
    }

    /**
     * @return CIB Renderer Tool Library version name
     */
    public static String getVersionNameOfRendererLib() {
        byte[] buffer = new byte[INPUT_BUFFER_SIZE];
        CibRenderer.CibRendererGetVersionText(buffer);
        return new String(buffer, 0, ArrayUtils.indexOf(buffer, (byte) 0));
    }

    /**
     * @return CIB xalan library name
     */
    public static String getVersionNameOfXalanLib() {
        byte[] buffer = new byte[INPUT_BUFFER_SIZE];
        CibXalan.CibXalanGetVersionText(buffer);
        return new String(buffer, 0, ArrayUtils.indexOf(buffer, (byte) 0));
    }

    /**
     * @return CIB JBig2 Tool Library version name
     */
    public static String getVersionNameOfJbig2Lib() {
        byte[] buffer = new byte[INPUT_BUFFER_SIZE];
        CibJBig2.CibJbig2GetVersionText(buffer);
        return new String(buffer, 0, ArrayUtils.indexOf(buffer, (byte) 0));
    }

    public final static class ErrorCode {

        public static final int SUCCESS = 0;

        public static final int UNDEF = -100;

        public static final int PDF_ERROR_INVALID_PASSWORD = 324;

        public static final int PDF_ERROR_OWNER_PASSWORD_REQUIRED = 326;

    }

    private PdfToolbox() {

    }

    public static PdfToolbox.Builder createBuilder() {
        // Builder is an inner class, so every builder is bound to its own new PdfToolbox. build()
        // fills in and returns that instance.
        return new PdfToolbox().new Builder();
    }

    /**
     * Builds and processes a pdf-job.
     * Call {@link Builder#encrypt()} or {@link Builder#build()} at the end of the build chain to process (execute) the job.
     */
    public class Builder {

        private static final String ENCRYPT_PDF = "1";
        private boolean workOnCopy = false;
        private Map<String, String> propertiesMap = new HashMap<>();
        private Map<String, String> mapUserMetadata;

        public Builder() {

            String pdfLicense = ToolboxUtils.getPdfToolboxLicenseCompany();
            String pdfLicenseKey = ToolboxUtils.getPdfToolboxLicenseKey();

            propertiesMap.put("LicenseCompany", pdfLicense);
            propertiesMap.put("LicenseKey", pdfLicenseKey);
            propertiesMap.put("FontWorkSpace", "/system/fonts");
            propertiesMap.put("CallerApplicationname", Utils.getVersionStringQuietly(ContextProvidingApplication.context()));

            // Both keys always exist in the map, so build() can read "OutputFilename" even when
            // the caller never sets it.
            outputFilePath("");
            outputFormat("");
        }

        /**
         * Libraries load in the order of the arguments. The loaded flag lives on the enum
         * constant, so it holds for the whole process, and each library loads at most once.
         */
        public Builder load(Library... libraries) {
            for (Library library : libraries) {
                if (!library.isLoaded()) {
                    switch (library) {
                        case STL:
                            loadStl();
                            library.setLoaded();
                            break;

                        case JBIG2:
                            loadJbig2();
                            library.setLoaded();
                            break;

                        case TOOLBOX:
                            loadToolbox();
                            library.setLoaded();
                            break;

                        case TOOLBOX_PARSER:
                            loadToolboxParserLibs();
                            library.setLoaded();
                            break;

                        case TOOLBOX_RENDER:
                            loadToolboxRenderLibs();
                            library.setLoaded();
                            break;

                        default:
                            throw new UnknownLibraryException(library);
                    }
                }
            }
            return this;
        }

        /**
         * Creates an overlay pdf-file with the given content.
         *
         * @param overlay the content for the overlay formatted as JSON
         * @return {@link Builder}
         */
        public PdfToolbox.Builder overlay(String overlay) {

            propertiesMap.put("Overlay", overlay);
            return this;
        }

        /**
         * Requests information about the pages of the pdf-file.
         *
         * @return {@link Builder}
         */
        public PdfToolbox.Builder getPageInfo() {

            propertiesMap.put("GetPageInfo", "1");
            return this;
        }

        /**
         * Integrates the hOcr data defined in json format into the input document.
         *
         * @param hocrData hOcr data formatted as json
         * @return {@link Builder}
         */
        public PdfToolbox.Builder hocrInput(String hocrData) {

            propertiesMap.put("HocrInputData", hocrData);
            return this;
        }

        /**
         * Sets file path of input pdf-file.
         *
         * @param inputFilePath file path of input file
         * @return {@link Builder}
         */
        public PdfToolbox.Builder inputFilePath(String inputFilePath) {

            propertiesMap.put("InputFilename", inputFilePath);
            return this;
        }

        /**
         * Sets file path of output pdf-file.
         *
         * @param outputFilePath file path of output file
         * @return {@link Builder}
         */
        public PdfToolbox.Builder outputFilePath(String outputFilePath) {

            propertiesMap.put("OutputFilename", outputFilePath);
            return this;
        }

        /**
         * @param compressLevel compression level of compression
         * @return {@link Builder}
         */
        public PdfToolbox.Builder setCompressLevel(String compressLevel) {

            propertiesMap.put("CompressQuality", compressLevel);
            return this;
        }

        /**
         * Output format. An empty string is the default value.
         *
         * @return {@link Builder}
         */
        public PdfToolbox.Builder outputFormat(String outputFormat) {

            propertiesMap.put("OutputFormat", outputFormat);
            return this;
        }

        /**
         * Extracts embedded files from an input pdf-file
         *
         * @param outputDirectoryPath path of directory where the embedded files should be saved
         * @return {@link Builder}
         */
        public Builder extractFile(String outputDirectoryPath) {

            propertiesMap.put("ExtractEmbeddedFiles", outputDirectoryPath);
            return this;
        }

        /**
         * Sets the output filename.
         *
         * @param outputFileName output filename
         * @return {@link Builder}
         */
        public PdfToolbox.Builder outputFileName(String outputFileName) {

            // Writes the same key as outputFilePath(), so whichever of the two is called last
            // wins.
            propertiesMap.put("OutputFilename", outputFileName);
            return this;
        }

        public PdfToolbox.Builder outputPdfVersion(String pdfVersion) {

            propertiesMap.put("PdfVersion", pdfVersion);
            return this;
        }

        public PdfToolbox.Builder encryptInputPassword(String EncryptOwnerPasswordKeyWord) {

            propertiesMap.put("EncryptOwnerPassword", EncryptOwnerPasswordKeyWord);
            return this;
        }

        public PdfToolbox.Builder encryptOutputPassword(String OutputUserPasswordKeyword) {

            propertiesMap.put("OutputUserPassword", OutputUserPasswordKeyword);
            return this;
        }

        /**
         * Enables pdf-text-formatting into hocr-format for visible text only
         *
         * @return {@link Builder}
         */
        public PdfToolbox.Builder textFormattingOptionsOnlyVisible() {

            propertiesMap.put("IncludeInvisibleText", "0");
            propertiesMap.put("EnableTextFormatting", "1");
            propertiesMap.put("TextFormattingOptions", "{\"EnableTextFormatting\":true, \"OutputFormats\":[\"hocr\"],\"Options\":{\"SeparateTextBlocks\":true}}");

            return this;

        }

        public Builder filterInfo(String FilterInfo) {
            propertiesMap.put("FilterInfo", FilterInfo);
            propertiesMap.put("EmbeddedFilesInfoFilter", "EmbeddedFiles;Epdf");
            return this;
        }

        /**
         * Enables pdf-text-formatting into hocr-format for visible and invisible text
         *
         * @return {@link Builder}
         */
        public PdfToolbox.Builder textFormattingOptions() {

            propertiesMap.put("IncludeInvisibleText", "1");
            propertiesMap.put("EnableTextFormatting", "1");
            propertiesMap.put("TextFormattingOptions", "{\"EnableTextFormatting\":true, \"OutputFormats\":[\"hocr\"],\"Options\":{\"SeparateTextBlocks\":true}}");

            return this;

        }

        /**
         * Sets user defined metadata properties for output file
         *
         * @param userMetadata {@link UserMetadata}
         * @return {@link Builder}
         */
        public PdfToolbox.Builder metadata(UserMetadata userMetadata) {
            if (userMetadata != null) {
                mapUserMetadata = userMetadata.get();
                // Metadata keys go into the same map as all other properties. A key that is also
                // set by another builder call keeps whichever value was put last.
                propertiesMap.putAll(mapUserMetadata);
            }
            return this;
        }

        public Builder embeddedFiles(String embeddedFiles) {
            propertiesMap.put("EmbeddedFiles", embeddedFiles);
            return this;
        }

        /**
         * Groups pages by rotation into one property string; pages with rotation 0 are left out.
         * Example: {1:90, 2:90, 3:180} gives "{1,2};90;{3};180". Group order follows HashMap
         * iteration.
         */
        public Builder pageRotation(HashMap<Integer, Integer> pageRotations) {
            HashMap<Integer, String> sameRotationMap = new HashMap<>();

            for (Map.Entry<Integer, Integer> page : pageRotations.entrySet()) {
                int rotation = page.getValue();

                if (rotation == 0) {
                    continue;
                }

                if (sameRotationMap.get(rotation) != null) {
                    String pages = sameRotationMap.get(rotation);
                    pages += ("," + page.getKey());
                    sameRotationMap.put(rotation, pages);
                } else {
                    sameRotationMap.put(rotation, page.getKey().toString());
                }
            }

            String pageRotation = "";

            for (Map.Entry<Integer, String> rotationValues : sameRotationMap.entrySet()) {
                if (!TextUtils.isEmpty(pageRotation)) pageRotation += ";";
                pageRotation += "{" + rotationValues.getValue() + "};" + rotationValues.getKey();
            }
            // If every rotation is 0, "PageRotation" is not set at all.
            if (!TextUtils.isEmpty(pageRotation)) propertiesMap.put("PageRotation", pageRotation);

            return this;
        }

        /**
         * Enables metadata encryption and executes the pdf-operation (creates the job, maps all properties to the job and executes it)
         *
         * @return {@link PdfToolbox}
         */
        public PdfToolbox encrypt() {

            // Only adds the encryption flag; the job itself runs in build().
            propertiesMap.put("PdfDocProperty.EncryptMetadata", ENCRYPT_PDF);
            return build();
        }

        public Builder applyMrc() {
            // The job then reads from and writes to temporary copies. build() copies the result
            // back to the requested output path afterwards.
            this.workOnCopy = true;
            propertiesMap.put("API", "2");
            propertiesMap.put("Compress", "1");
            return this;
        }

        /**
         * Executes the pdf-operation (creates the job, maps all properties to the job and executes it)
         *
         * @return {@link PdfToolbox}
         */
        public PdfToolbox build() {

            // Read before the copy step rewrites both entries. outputFilePath keeps the caller's
            // destination for the copy back.
            String inputFilePath = propertiesMap.get("InputFilename");
            String outputFilePath = propertiesMap.get("OutputFilename");

            File originalInputFile = null;
            File tempOutputFile = null;
            if (this.workOnCopy) {
                try {
                    // Both temporary files take the extension of the input file.
                    originalInputFile = FileUtils.createTempFile("in." + FilenameUtils.getExtension(inputFilePath));
                    tempOutputFile = FileUtils.createTempFile("out." + FilenameUtils.getExtension(inputFilePath));
                    FileUtils.copyToFile(new File(inputFilePath), originalInputFile);
                    inputFilePath(originalInputFile.getAbsolutePath());
                    outputFilePath(tempOutputFile.getAbsolutePath());
                } catch (AndroidCheckedException | IOException e) {
                    Log.e(LOG_TAG, e);
                }
            }

            // Must come before applyProperties(), because setProperty ignores a zero handle.
            // Throws JobNotCreatedException if no job can be created.
            try {
                createJob();
            } catch (JobNotCreatedException e) {
                org.apache.commons.io.FileUtils.deleteQuietly(originalInputFile);
                org.apache.commons.io.FileUtils.deleteQuietly(tempOutputFile);
                throw e;
            }
            applyProperties();
            // The error code and error text are read after every run, whether or not it succeeded.
            PdfToolbox.this.isSuccessful = executeJob(PdfToolbox.this.handlerId);
            PdfToolbox.this.errorCode = getJobErrorCode(PdfToolbox.this.handlerId);
            PdfToolbox.this.errorMessage = getJobErrorText(PdfToolbox.this.handlerId);

            if (this.workOnCopy) {
                if (originalInputFile != null) {
                    org.apache.commons.io.FileUtils.deleteQuietly(originalInputFile);
                }
                if (tempOutputFile != null) {
                    // The temporary output is copied to the caller's path whether or not the job
                    // succeeded.
                    FileUtils.copyToFile(tempOutputFile, new File(outputFilePath));
                    org.apache.commons.io.FileUtils.deleteQuietly(tempOutputFile);
                }
            }

            // Every user metadata value that contains '/' is treated as a path from that '/'
            // onward, and the file is deleted if it exists. Example: "a:/x/y.png" deletes
            // "/x/y.png".
            if (mapUserMetadata != null) {
                for (Map.Entry<String, String> metadata : mapUserMetadata.entrySet()) {
                    int delPos = metadata.getValue().indexOf("/");
                    if (delPos >= 0) {
                        File file = new File(metadata.getValue().substring(delPos));
                        if (file.exists()) {
                            org.apache.commons.io.FileUtils.deleteQuietly(file);
                        }
                    }
                }
            }

            // The job stays open so results can be queried; the caller has to call close() to free
            // it.
            return PdfToolbox.this;
        }

        /**
         * Creates pdf-job and throws JobNotCreatedException if creation fails.
         */
        private void createJob() {
            PdfToolbox.this.handlerId = PdfToolbox.createJob();

            if (PdfToolbox.this.handlerId == 0) {
                throw new JobNotCreatedException();
            }

            // Tracing is set up before any other property is applied, so the trace file exists
            // before the job runs.
            ToolboxUtils.trace(PdfToolbox.this.handlerId, ContextProvidingApplication.context());
            // Reads back the trace path that was actually set on the job.
            Log.i(LOG_TAG, "Trace file: " + getProperty(PdfToolbox.this.handlerId, "TraceFilename"));
        }

        /**
         * Sets previously defined properties to pdf-job.
         */
        private void applyProperties() {
            // HashMap order is unspecified, so properties reach the job in no fixed order.
            Iterator it = this.propertiesMap.entrySet().iterator();

            while (it.hasNext()) {
                Map.Entry<String, String> entry = (Map.Entry) it.next();
                String key = entry.getKey();
                String value = entry.getValue();

                PdfToolbox.setProperty(PdfToolbox.this.handlerId, key, value);
            }
        }
    }

    /**
     * @return int: Number of pages of pdf-file
     */
    public int getPageCount() {

        // This check exists only in some getters. Those without it pass a zero handle to the
        // native call.
        if (this.handlerId == 0) {
            throw new IllegalStateException("Job not created or already closed.");
        }

        String pageCount = getProperty(this.handlerId, "PageCount");
        // An empty answer becomes 0. Text that is not an integer throws NumberFormatException.
        return pageCount.length() > 0 ? Integer.valueOf(pageCount) : 0;
    }

    /**
     * @return String: Version of pdf-file
     */
    public String getPdfVersion() {

        if (this.handlerId == 0) {
            throw new IllegalStateException("Job not created or already closed.");
        }

        return getProperty(this.handlerId, "PdfVersionInfo");
    }

    /**
     * Convenience method to get the value of a specific meta information from current pdf-file as String.
     *
     * @param metaInformation meta-information to get value for
     * @return String: value of given meta-information
     */
    public String getDocProperty(String metaInformation) {

        return getProperty(this.handlerId, "PdfDocProperty." + metaInformation);
    }

    /**
     * Convenience method to get the page information from current pdf-file as String.
     *
     * @param pageNumber page number of page for which the page information is queried
     * @return String: page information
     */
    public String getPageInformation(int pageNumber) {

        return getProperty(this.handlerId, "PageInfo." + Integer.toString((pageNumber)));
    }

    /**
     * Convenience method to get info about current pdf-file  as String.
     *
     * @return String: info of current pdf-file
     */
    public String getDocInfoProperty(String propertyName) {

        return getProperty(this.handlerId, propertyName);
    }

    /**
     * Convenience method to get all document properties of current pdf-file.
     *
     * @return String: document properties of current pdf-file
     */
    public String getDocProperties() {

        return getProperty(this.handlerId, "PdfDocProperties");
    }

    /**
     * Convenience method to get producer information of current pdf-file.
     *
     * @return String: producer information of current pdf-file
     */
    public String getProducer() {

        return getProperty(this.handlerId, "ModuleName");
    }

    /**
     * Convenience method to get compressProfile information of current pdf-file.
     *
     * @return String: compressProfile information of current pdf-file
     */
    public String getCompressProfile() {

        return getProperty(this.handlerId, "CompressProfile");
    }

    /**
     * Convenience method to get applicationName information of current pdf-file.
     *
     * @return String: applicationName information of current pdf-file
     */
    public String getCallerApplication() {

        return getProperty(this.handlerId, "CallerApplicationname");
    }

    /**
     * Convenience method to get restriction information of current pdf-file.
     *
     * @return String: restriction information of current pdf-file
     */
    public String getRestrictions() {

        if (this.handlerId == 0) {
            throw new IllegalStateException("Job not created or already closed.");
        }

        return getProperty(this.handlerId, "PdfPermissions");
    }

    /**
     * Convenience method to get text layer information of current pdf-file.
     *
     * @return String: text layer information of current pdf-file
     */
    public String getTextLayerInfo() {

        if (this.handlerId == 0) {
            throw new IllegalStateException("Job not created or already closed.");
        }

        return getProperty(this.handlerId, "TextLayerInfo");
    }

    public String getEmbeddedFiles() {

        return getProperty(this.handlerId, "EmbeddedFilesInfo");
    }

    /**
     * Closes pdf-toolbox job.
     */
    public void close() {

        // Resetting the handle makes a second close() do nothing, and later guarded getters throw
        // instead of using a freed job.
        if (this.handlerId != 0) {
            PdfToolbox.freeJob(this.handlerId);
            this.handlerId = 0;
        }
    }
}
