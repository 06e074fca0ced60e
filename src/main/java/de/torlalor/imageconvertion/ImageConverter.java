package de.torlalor.imageconvertion;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.DirectoryUtils;
import de.torlalor.imageconvertion.swig.CibImageFormatConvertionLibrary;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.apache.commons.lang.ArrayUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Java wrapper around a single native conversion job. The Builder configures and runs the job in
 * build(). Callers must close() it to free the native handle.
 */
public class ImageConverter {

    private static final String LOG_TAG = "ImageConverter";
    private static final int INPUT_BUFFER_SIZE = 8192;
    /**
     * The JPEG format.
     */
    public static final String JPEG = "jpeg";

    /**
     * An Portable Network Graphics format.
     */
    public static final String PNG = "png";

    /**
     * This value is for set the property of 'bmp' format in IPL.
     */
    public static final String BMP = "bmp";

    /**
     * This value is for set the property of 'tif' format in IPL.
     */
    public static final String TIFF = "tif";

    /**
     * The job handle.
     */
    private long handle = 0;

    /**
     * The job status.
     */
    private boolean isSuccessful = false;

    /**
     * The job errorCode.
     */
    private int errorCode;

    /**
     * The error message.
     */
    private String errorMessage;

    /**
     * Load the native image conversion library.
     *
     * @Throws UnsatisfiedLinkError - if the library cannot be loaded.
     */
    private static void load() {
        System.out.println(LOG_TAG + " Loading STL library...");
        // Loads the "64"-suffixed libraries on 64-bit builds. The shared C++ runtime is loaded
        // before the image processing library.
        System.loadLibrary("c++_shared" + (ContextProvidingApplication.is64bit ? "64" : ""));
        System.out.println(LOG_TAG + " Loaded!");
        System.out.println(LOG_TAG + " Loading image processing library...");
        System.loadLibrary("cibipltux" + (ContextProvidingApplication.is64bit ? "64" : ""));
        System.out.println(LOG_TAG + " Loaded!");

    }

    private ImageConverter() {

    }

    /**
     * Create the builder object for configuring a conversion job.
     *
     * @return the builder
     * @Throws UnsatisfiedLinkError - if the library cannot be loaded.
     */
    public static Builder createBuilder() {
        // Builder is an inner class. Each builder is bound to a new converter, which build() fills
        // in and returns.
        return (new ImageConverter()).new Builder();

    }

    /**
     * Get the status of the conversion.
     *
     * @return the status.
     */
    public boolean isSuccessful() {
        return isSuccessful;
    }

    /**
     * Get the error code
     *
     * @return the error code
     */
    public int getErrorCode() {
        return errorCode;
    }

    /**
     * Get the error text.
     *
     * @return the string with error text
     */
    public String getErrorMessage() {
        return this.errorMessage;
    }

    /**
     * Get the pattern of result filenames
     *
     * @return the string with filename
     */
    public String getResultPattern() {
        // A handle of 0 means the job was never created or has already been closed.
        if (handle != 0) {
            return getProperty(handle, "ResultFileNamePatterns");
        } else {
            throw new IllegalStateException("Job not created or already closed.");
        }
    }

    /**
     * Get the pages number of image
     *
     * @return the int with pages number
     */
    public int getPageCount() {
        if (handle != 0) {
            String count = getProperty(handle, "OriginPageCount");

            // An empty property gives 0 pages. Text that is not a number throws
            // NumberFormatException.
            if (count.length() > 0) {
                return Integer.valueOf(count);
            }
        } else {
            throw new IllegalStateException("Job not created or already closed.");
        }
        return 0;
    }

    /**
     * Get the metadata
     *
     * @return the JSON-string with metadata
     */
    public String getMetadata() {
        if (handle != 0) {
            return getProperty(handle, "OriginImagePageInfo");
        } else {
            throw new IllegalStateException("Job not created or already closed.");
        }
    }

    /**
     * Free the converter.
     */
    public void close() {
        // Calling this again is a no-op. The getters throw afterwards.
        if (handle != 0) {
            freeJob(handle);
            handle = 0;
        }
    }

    /**
     * Creates the native job.
     *
     * @return the job handle
     */
    private static long createJob() {
        // The native call returns the handle through a one-element out array. 0 means creation
        // failed.
        long[] jobHandle = new long[]{0};
        CibImageFormatConvertionLibrary.CibPreviewCreationJobCreate(jobHandle);
        if (jobHandle[0] == 0) {
            Log.e(LOG_TAG, "Job is not created");
            return 0;
        }
        return jobHandle[0];
    }

    /**
     * Frees the native job.
     *
     * @return the status
     */
    private static boolean freeJob(long jobHandle) {
        long[] jobHandles = new long[]{jobHandle};
        long errorCode = CibImageFormatConvertionLibrary.CibPreviewCreationJobFree(jobHandles);
        // Returns true when the native free call returns nonzero.
        return errorCode != 0;
    }

    /**
     * Set the property to the native job.
     *
     * @param handle:  the native job
     * @param name:    the name of property
     * @param value:   the value of property
     */
    private static boolean setProperty(long handle, String name, String value) {
        // Null values are never sent to the native job, so unset options keep the native defaults.
        if (value == null) {
            return false;
        }
        return CibImageFormatConvertionLibrary.CibPreviewCreationJobSetProperty(handle, name, value) != 0;
    }

    /**
     * Get the property from the native job.
     *
     * @param handle: the native job
     * @param name:   the name of property
     */
    private static String getProperty(long handle, String name) {
        // The native side writes a zero-terminated string into a fixed 8192-byte buffer. Only the
        // bytes before the first zero are decoded, using the platform charset.
        byte[] property = new byte[INPUT_BUFFER_SIZE];
        CibImageFormatConvertionLibrary.CibPreviewCreationJobGetProperty(handle, name, property);
        return new String(property, 0, ArrayUtils.indexOf(property, (byte) 0));
    }

    /**
     * Run job in the native.
     *
     * @param handle: the job
     * @return the status is true if successful, otherwise false
     */
    private static boolean executeJob(long handle) {
        // A run result of 0 means success. setProperty instead treats nonzero as success.
        return CibImageFormatConvertionLibrary.CibPreviewCreationJobRun(handle) == 0;
    }

    /**
     * Get job error.
     *
     * @param handle: the job
     * @return a code of last error
     */
    private static int getJobErrorCode(long handle) {
        int[] errorcode = new int[]{0};
        CibImageFormatConvertionLibrary.CibPreviewCreationJobGetError(handle, errorcode);
        return errorcode[0];
    }

    /**
     * Get a message of job error.
     *
     * @param handle: the job
     * @return the string with including error message
     */
    private static String getJobErrorText(long handle) {
        byte[] errorText = new byte[INPUT_BUFFER_SIZE];
        CibImageFormatConvertionLibrary.CibPreviewCreationJobGetErrorText(handle, errorText);
        return new String(errorText, 0, ArrayUtils.indexOf(errorText, (byte) 0));
    }

    /**
     * Get the version number of library
     *
     * @return the version number (DWORD number)
     */
    public static int getVersionNumber() {
        int[] version = new int[]{0};
        CibImageFormatConvertionLibrary.CibPreviewCreationGetVersion(version);
        return version[0];
    }

    /**
     * Get the version name of library
     *
     * @return the string with version name
     */
    public static String getVersionName() {
        byte[] version = new byte[INPUT_BUFFER_SIZE];
        CibImageFormatConvertionLibrary.CibPreviewCreationGetVersionText(version);
        return new String(version, 0, ArrayUtils.indexOf(version, (byte) 0));
    }

    /**
     * Traces converting operations into a file in log directory.
     * @param handle: the job handle
     * @param path: directory for log file
     */
    private static void trace(long handle, String path) {
        // If the log directory cannot be created, tracing stays off and the job still runs.
        File dir = new File(path);
        if (!dir.exists()) {
            if (!dir.mkdirs()) {
                return;
            }
        }
        setProperty(handle, "TraceFilename", path + "/IPL_convertion.log");
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Encoding {}

    public class Builder {
        /**
         * Keys of each page selection JSON object.
         */
        static final String ENCODING = "Encoding";
        static final String COMPRESSION_LEVEL = "CompressionLevel";
        static final String QUALITY = "Quality";
        static final String MAX_WIDTH = "MaxWidth";
        static final String MAX_HEIGHT = "MaxHeight";
        static final String WIDTH = "Width";
        static final String HEIGHT = "Height";
        private static final String KEEP_ASPECT_RATIO = "KeepAspectRatio";
        static final String ALL = "All";
        static final String PAGE_RANGE = "PageRange";
        /**
         * The default quality for the JPEG encoding.
         */
        static final int JPEG_DEFAULT_QUALITY = 80;

        /**
         * The compression level for the PNG encoding.
         * An integer between 0 and 9.
         * The value 0 means no compression, and 9 means best compression.
         */
        static final int PNG_DEFAULT_COMPRESSION = 0;

        /**
         * The properties for conversion job.
         */
        private Map<String, String> propertiesMap = new HashMap<>();

        private List<JSONObject> json = new ArrayList<>();
        private String format;
        private int height = 0;
        private int width = 0;
        private int quality = JPEG_DEFAULT_QUALITY;
        private int compression = PNG_DEFAULT_COMPRESSION;
        private String pattern;
        private boolean keepAspectRatio = false;

        public Builder() {
            ImageConverter.load();
            // Every job gets these two properties. with() and to() add the input and output.
            propertiesMap.put("ErrorBehavior", "continue");
            propertiesMap.put("Overwrite", "true");
        }

        public Builder with(String filePath) {
            propertiesMap.put("InputFilename", filePath);
            return this;
        }

        public Builder to(String directory) {
            propertiesMap.put("OutputDirectory", directory);
            return this;
        }

        public Builder pattern(String pattern) {
            this.pattern = pattern;
            return this;
        }

        public Builder as(@Encoding String format) {
            this.format = format;
            return this;
        }

        public Builder quality(int quality) {
            this.quality = quality;
            return this;
        }

        public Builder compression(int compression) {
            this.compression = compression;
            return this;
        }

        public Builder maxWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder maxHeight(int height) {
            this.height = height;
            return this;
        }

        /**
         * Each selection copies the format, quality, compression, size and fit values current at
         * call time. Set those options before page(), pages() or all().
         */
        public Builder page(int page) {
            return addSelection(String.valueOf(page));
        }

        public Builder pages(int first, int last) {
            // Page numbers below 1 are ignored silently. A reversed range is normalised, so
            // pages(5, 2) gives "2-5".
            if (first < 1 || last < 1) {
                return this;
            }
            String pages;
            if (first > last) {
                pages = String.valueOf(last) + "-" + String.valueOf(first);
            } else {
                pages = String.valueOf(first) + "-" + String.valueOf(last);
            }
            return addSelection(pages);
        }

        public Builder all() {
            return addSelection(ALL);
        }

        public Builder fit() {
            keepAspectRatio = true;
            return this;
        }

        private Builder addSelection(String pages) {
            JSONObject object = new JSONObject();
            try {
                object.put(PAGE_RANGE, pages);
                // Quality is sent only for "jpeg" within 1..100, and compression only for "png"
                // within 0..9. Both checks are case-sensitive. Out-of-range values fall back to
                // native defaults. With no format, JPEG at quality 80 is used.
                if (format != null && !format.isEmpty()) {
                    object.put(ENCODING, format);
                    if (format.equals(JPEG) &&
                            quality > 0 && quality <= 100) {
                        object.put(QUALITY, quality);
                    } else if (format.equals(PNG) &&
                            compression >= 0 && compression <= 9) {
                        object.put(COMPRESSION_LEVEL, compression);
                    }
                } else {
                    object.put(ENCODING, JPEG);
                    object.put(QUALITY, JPEG_DEFAULT_QUALITY);
                }
                if (width > 0) {
                    object.put(MAX_WIDTH, width);
                }
                if (height > 0) {
                    object.put(MAX_HEIGHT, height);
                }
                if (keepAspectRatio) {
                    object.put(KEEP_ASPECT_RATIO, true);
                }
                // A JSON failure drops only this selection. The builder continues.
                json.add(object);
            } catch (JSONException e) {
                Log.e(LOG_TAG, "Error in create page selection JSON", e);
            }
            return this;
        }


        /**
         * Steps in order: create the job (throws JobNotCreatedException), set the output pattern
         * and selection, apply properties, run. The converter is returned even if the run failed,
         * so check isSuccessful().
         */
        public ImageConverter build() throws JobNotCreatedException {
            createJob();
            assembleSelectionJson();
            applyProperties();

            isSuccessful = executeJob(handle);
            errorCode = getJobErrorCode(handle);
            errorMessage = getJobErrorText(handle);
            return ImageConverter.this;
        }

        private void createJob() throws JobNotCreatedException {
            handle = ImageConverter.createJob();
            if (handle == 0) {
                throw new JobNotCreatedException();
            }
            // Tracing is set right after creation, before the other properties.
            trace(handle, DirectoryUtils.getLogDirectory(ContextProvidingApplication.context()));
        }

        private void assembleSelectionJson() {
            if (pattern == null || pattern.isEmpty()) {
                // The default output pattern is the input file name, or else the current time in
                // milliseconds.
                pattern = propertiesMap.get("InputFilename");
                if (pattern == null || pattern.isEmpty()) {
                    pattern = String.valueOf(System.currentTimeMillis());
                }
            }
            propertiesMap.put("OutputFileNamePatterns", pattern);
            StringBuilder builder = new StringBuilder();
            for (JSONObject object : json) {
                builder.append(object.toString());
                // With several selections, each one is followed by ";", trailing one included:
                // "{..};{..};". A single selection gets no separator.
                if (json.size() > 1) {
                    builder.append(";");
                }
            }
            String selection = builder.toString();
            // With no selection, PageSelection is not set, leaving the choice to the native job.
            if (!selection.isEmpty()) {
                propertiesMap.put("PageSelection", selection);
            }
        }

        private void applyProperties() {
            // HashMap order: properties are applied in no defined order.
            for (Map.Entry<String, String> entry : propertiesMap.entrySet()) {
                String name = entry.getKey();
                String value = entry.getValue();
                setProperty(handle, name, value);
            }
        }
    }
}
