package de.torlalor.imageprocessing;

import android.graphics.Bitmap;
import android.graphics.Point;
import android.text.TextUtils;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.data.BorderDetectionResult;
import de.torlalor.doxisafe.android.common.enums.BorderDetectionMethod;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.DirectoryUtils;

import java.io.File;
import java.nio.charset.Charset;

import swig.jni.de.cib.ipl.IPLJob;

/**
 * Holds no instance state; each method creates and frees its own job handle, so calls share
 * nothing but the native library itself.
 */
public class CibIpl {
    /**
     * Tag used for every log line and console message written by this class.
     */
    private static final String LOG_TAG = "CibIpl";

    /**
     * Must run before any IPLJob call, because the IPLJob methods are backed by these native
     * libraries. The shared C++ runtime is loaded first so it is already in the process when the
     * processing library that follows it is loaded.
     */
    public static void load() {
        System.out.println(LOG_TAG + " Loading STL library...");
        // On a 64-bit build the suffix 64 is appended, giving "c++_shared64"; otherwise the
        // concatenated empty string leaves the base name unchanged.
        System.loadLibrary("c++_shared" + ((ContextProvidingApplication.is64bit) ? 64 : ""));
        System.out.println(LOG_TAG + " Loaded!");
        System.out.println(LOG_TAG + " Loading image processing library...");
        // Same suffix rule as above, so a 64-bit build loads "cibipltux64".
        System.loadLibrary("cibipltux" + ((ContextProvidingApplication.is64bit) ? 64 : ""));
        System.out.println(LOG_TAG + " Loaded!");
    }


    /**
     * Binarizes the image with a fixed XML algorithm whose window size depends on the image
     * diagonal. Returns null for a null or recycled input, or when the job fails.
     */
    public static Bitmap adaptiveThreshold(Bitmap p_pSbmp) {
        if (p_pSbmp == null || p_pSbmp.isRecycled()) {
            return null;
        }

        int iWidth = p_pSbmp.getWidth();
        int iHeight = p_pSbmp.getHeight();

        // The window grows with the diagonal. For a 3000×4000 bitmap the diagonal is 5000, 5000 /
        // 333 ≈ 15.02, and adding 7 and truncating gives 22.
        int blockSize = (int) (7 + Math.sqrt((iWidth * iWidth) + (iHeight * iHeight)) / 333);
        // Forces an odd window size so the window has a centre pixel. In the example, 22 becomes
        // 23; an already odd value is kept.
        if (blockSize % 2 == 0) {
            blockSize += 1;
        }

        // Concatenate profiles into DataSet
        String pDataSet = "<algorithms>" +
                "<algorithm name=\"AdaptiveThreshold\" >" +
                "<filter type=\"ColorSpaceConvertionFilter\" params=\"TargetColorspace:GRAY\" TracingEnabled=\"false\" />" +
                "<filter type=\"PureAdaptiveGaussianThresholdingFilter\" params=\"MaxValue:255.0" +
                "|" +
                "BlockSize:" + blockSize +
                "|" +
                "Shift:4.0" + "\" />" +

                "<filter type=\"BilateralFilter\" params=\"KernelSize:5|ColorSigma:100|SpaceSigma:100\" />" +
                "<filter type=\"ThresholdFilter\" params=\"ThresholdValues:128\" />" +

                "<filter type=\"ColorSpaceConvertionFilter\" params=\"TargetColorspace:RGB\" />" +
                "</algorithm></algorithms>";


        // Create job
        long[] pphJob = new long[1];
        // The job handle comes back through element 0 of this array, and every later call on the
        // job reads pphJob[0].
        IPLJob.CibImageProcessingJobCreate(pphJob);
        // The AlgorithmName value must equal the name attribute in the XML set below,
        // "AdaptiveThreshold". In that set the image is converted to gray, thresholded with the
        // computed BlockSize and Shift 4.0, smoothed with a bilateral filter, re-thresholded at
        // 128 and converted back to RGB.
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "AlgorithmName", "AdaptiveThreshold");
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "AlgorithmsSetData", pDataSet);

        // Set images to job

        IPLJob.CibImageProcessingJobAddInputImage(pphJob[0], p_pSbmp);

        // A return of 0 means success; any other value is treated as failure and is reported in
        // the log.
        long jErr = IPLJob.CibImageProcessingJobRun(pphJob[0]);
        if (jErr != 0) {
            // The error text is copied into a fixed 1024-byte buffer before the handle is freed,
            // because the text belongs to the job.
            byte[] bufferError = new byte[1024];
            IPLJob.CibImageProcessingJobGetErrorText(pphJob[0], bufferError);
            Log.e(LOG_TAG, "CibImageProcessingJobRun returns with error " + jErr + ": " + new String(bufferError));
            // Free receives the whole handle array, not pphJob[0], unlike every other job call
            // here.
            IPLJob.CibImageProcessingJobFree(pphJob);
            return null;
        }

        // Output index 0 is the single result image; it is created with the same Bitmap.Config as
        // the source, so the caller gets the source's pixel format back.
        Bitmap p_pDbmp = IPLJob.CibImageProcessingJobGetOutputImage(pphJob[0], 0, p_pSbmp.getConfig());
        IPLJob.CibImageProcessingJobFree(pphJob);
        return p_pDbmp;

    }


    /**
     * Runs the same three-stage chain as adaptiveThreshold, configured through per-operation
     * properties instead of XML. Here the caller's variable controls the threshold shift and the
     * window still follows the diagonal.
     */
    public static Bitmap adaptiveThresholdVariable(Bitmap p_pSbmp, int variable) {
        if (p_pSbmp == null || p_pSbmp.isRecycled()) {
            return null;
        }
        String pOperationName = "PureAdaptiveThresholdingFilter;BilateralFilter;ThresholdFilter";

        // Clamps variable into 62..192 so the mapping below stays within 1..16; out-of-range
        // values are silently replaced, not rejected.
        if (variable < 62) {
            variable = 62;
        } else if (variable > 192) {
            variable = 192;
        }

        // Integer arithmetic maps 62..192 linearly onto 1..16 before the float conversion. For
        // variable 127, 65 × 15 = 975, and 975 / 130 = 7, so the shift is 8 and is passed on as
        // the string "8.0".
        float _2xx = (int) (1 + (variable - 62) * (16 - 1) / (192 - 62));

        int iWidth = p_pSbmp.getWidth();
        int iHeight = p_pSbmp.getHeight();

        // Same odd window size as adaptiveThreshold; a 3000×4000 image again gives 23.
        int blockSize = (int) (7 + Math.sqrt((iWidth * iWidth) + (iHeight * iHeight)) / 333);
        if (blockSize % 2 == 0) {
            blockSize += 1;
        }

        long[] pphJob = new long[1];

        IPLJob.CibImageProcessingJobCreate(pphJob);
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "OperationName", pOperationName);

        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile" + ":" + "PureAdaptiveThresholdingFilter" + "/" + "MaxValue", "255.0");
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile" + ":" + "PureAdaptiveThresholdingFilter" + "/" + "BlockSize", "" + blockSize);
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile" + ":" + "PureAdaptiveThresholdingFilter" + "/" + "Shift", "" + _2xx);

        // The bilateral and final threshold settings are fixed; only Shift and BlockSize vary
        // between calls.
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile" + ":" + "BilateralFilter" + "/" + "KernelSize", "5");
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile" + ":" + "BilateralFilter" + "/" + "ColorSigma", "100");
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile" + ":" + "BilateralFilter" + "/" + "SpaceSigma", "100");

        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile" + ":" + "ThresholdFilter" + "/" + "ThresholdValues", "128");

        // Set images to job
        IPLJob.CibImageProcessingJobAddInputImage(pphJob[0], p_pSbmp);

        // Runs the whole chain on the single input; a failure in any stage comes back as one
        // nonzero code.
        long jErr = IPLJob.CibImageProcessingJobRun(pphJob[0]);

        if (jErr != 0) {
            byte[] bufferError = new byte[1024];
            IPLJob.CibImageProcessingJobGetErrorText(pphJob[0], bufferError);
            Log.e(LOG_TAG, "CibImageProcessingJobRun returns with error " + jErr + ": " + new String(bufferError));
            IPLJob.CibImageProcessingJobFree(pphJob);
            return null;
        }
        Bitmap p_pDbmp = IPLJob.CibImageProcessingJobGetOutputImage(pphJob[0], 0, p_pSbmp.getConfig());
        IPLJob.CibImageProcessingJobFree(pphJob);
        return p_pDbmp;
    }


    /**
     * Binarizes through the LocalOtsuBinarizer operation, with a blur kernel scaled by threshold
     * relative to the image diagonal. Returns null for a null or recycled input, or when the job
     * fails.
     */
    public static Bitmap localOtsuBinarizer(Bitmap p_pSbmp, float threshold) {
        if (p_pSbmp == null || p_pSbmp.isRecycled()) {
            return null;
        }
        // An out-of-range threshold is only logged. The value is still used, and the clamp to at
        // least 3 below keeps the kernel valid.
        if (threshold < 0.5f || threshold > 2.f) {
            Log.e(LOG_TAG, "Threshold should be between 0.5f and 2.f, now the value is " + threshold);
        }

        int iWidth = p_pSbmp.getWidth();
        int iHeight = p_pSbmp.getHeight();

        // Kept as a double here, unlike the truncated window size in adaptiveThreshold, so that
        // scaling by threshold does not lose the fraction.
        double baseKernelSize = 7 + Math.sqrt((iWidth * iWidth) + (iHeight * iHeight)) / 333;

        // The floor of 3 also covers zero or negative thresholds.
        double scaledKernelSize = Math.max(3, baseKernelSize * threshold);
        // Rounds to the nearest odd size. 23.1 rounds to 23, which is odd. 23.6 rounds to 24,
        // which is even, so the floor 23 is used. 22.015 rounds to 22, its floor is also 22, so it
        // becomes 23. Every path ends odd and at least 3.
        long kernelSize = Math.round(scaledKernelSize);
        if (kernelSize % 2 == 0) {
            kernelSize = (long) Math.floor(scaledKernelSize);
            if (kernelSize % 2 == 0) {
                kernelSize += 1;
            }
        }

        long[] pphJob = new long[1];
        IPLJob.CibImageProcessingJobCreate(pphJob);

        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "OperationName", "LocalOtsuBinarizer");

        // Only the kernel size depends on the input; the CLAHE, Canny and MaxValue settings are
        // constants.
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile:LocalOtsuBinarizer/CLAHEClipLimit", "0.0");
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile:LocalOtsuBinarizer/GaussianBlurKernelSize", "" + kernelSize);
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile:LocalOtsuBinarizer/CannyUpperThresholdCoeff", "0.15");
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile:LocalOtsuBinarizer/CannyLowerThresholdCoeff", "0.01");
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile:LocalOtsuBinarizer/CannyMorphIters", "1");
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile:LocalOtsuBinarizer/MaxValue", "255.0");
        IPLJob.CibImageProcessingJobAddInputImage(pphJob[0], p_pSbmp);
        long jErr = IPLJob.CibImageProcessingJobRun(pphJob[0]);

        if (jErr != 0) {
            byte[] bufferError = new byte[1024];
            IPLJob.CibImageProcessingJobGetErrorText(pphJob[0], bufferError);
            Log.e(LOG_TAG, "CibImageProcessingJobRun returns with error " + jErr + ": " + new String(bufferError));
            IPLJob.CibImageProcessingJobFree(pphJob);
            return null;
        }
        Bitmap p_pDbmp = IPLJob.CibImageProcessingJobGetOutputImage(pphJob[0], 0, p_pSbmp.getConfig());
        IPLJob.CibImageProcessingJobFree(pphJob);
        return p_pDbmp;

    }

    /**
     * Binarizes through the FBCITB_Binarizer operation; the caller's threshold becomes the
     * variance-map threshold and every other setting is fixed. Returns null for a null or recycled
     * input, or when the job fails.
     */
    public static Bitmap fbcitbBinarizer(Bitmap p_pSbmp, int threshold) {
        if (p_pSbmp == null || p_pSbmp.isRecycled()) {
            return null;
        }

        // Clamps threshold into 100..300; a value of 50 is sent as "100" and 400 as "300".
        if (threshold < 100) {
            threshold = 100;
        } else if (threshold > 300) {
            threshold = 300;
        }


        long[] pphJob = new long[1];
        IPLJob.CibImageProcessingJobCreate(pphJob);
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "OperationName", "FBCITB_Binarizer");

        // Flags are sent as "1"; the threshold is concatenated to a string, so 150 becomes "150".
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile:FBCITB_Binarizer/UseCanny", "1");
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile:FBCITB_Binarizer/UseVariancesMap", "1");
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile:FBCITB_Binarizer/VarianceMapThreshold", threshold + "");
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile:FBCITB_Binarizer/CLAHEClipLimit", "2.0");
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile:FBCITB_Binarizer/GaussianBlurKernelSize", "9.0");
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile:FBCITB_Binarizer/CannyUpperThresholdCoeff", "0.6");
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile:FBCITB_Binarizer/CannyLowerThresholdCoeff", "0.4");
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile:FBCITB_Binarizer/BoundingRectangleMaxArea", "0.3");

        IPLJob.CibImageProcessingJobAddInputImage(pphJob[0], p_pSbmp);
        long jErr = IPLJob.CibImageProcessingJobRun(pphJob[0]);

        if (jErr != 0) {
            byte[] bufferError = new byte[1024];
            IPLJob.CibImageProcessingJobGetErrorText(pphJob[0], bufferError);
            Log.e(LOG_TAG, "CibImageProcessingJobRun returns with error " + jErr + ": " + new String(bufferError));
            IPLJob.CibImageProcessingJobFree(pphJob);
            return null;
        }
        Bitmap p_pDbmp = IPLJob.CibImageProcessingJobGetOutputImage(pphJob[0], 0, p_pSbmp.getConfig());
        IPLJob.CibImageProcessingJobFree(pphJob);
        return p_pDbmp;

    }

    /**
     * Converts a file inside the given workspace using the named output pattern and page
     * selection, rather than a Bitmap. The arguments are passed to the job unchecked. Returns
     * output image 0 as RGB_565, or null when the run fails.
     */
    public static Bitmap convertToTiff(String pWorkingSpace, String pFileName, String pDestinationFileNameMask, String pDestinationPagesList) {
        long[] jobHandle = new long[1];
        IPLJob.CibImageProcessingJobCreate(jobHandle);

        IPLJob.CibImageProcessingJobSetProperty(jobHandle[0], "WorkSpace", pWorkingSpace);
        IPLJob.CibImageProcessingJobSetProperty(jobHandle[0], "AlgorithmName", "ImageConversion");
        IPLJob.CibImageProcessingJobSetProperty(jobHandle[0], "InputFilename", pFileName);
        IPLJob.CibImageProcessingJobSetProperty(jobHandle[0], "OutputFileNamePatterns", pDestinationFileNameMask);
        IPLJob.CibImageProcessingJobSetProperty(jobHandle[0], "PageSelection", pDestinationPagesList);
        // String.valueOf(true) sends the literal "true", so existing output files may be replaced.
        IPLJob.CibImageProcessingJobSetProperty(jobHandle[0], "Overwrite", String.valueOf(true));

        // Tracing is set up before the run call, so the trace file name is already on the job when
        // it executes.
        String logDir = DirectoryUtils.getLogDirectory(ContextProvidingApplication.context());
        trace(jobHandle[0], logDir);

        // Any nonzero code is logged and null is returned.
        long err = IPLJob.CibImageProcessingJobRun(jobHandle[0]);
        if (err != 0) {
            byte[] Error = new byte[1024];
            IPLJob.CibImageProcessingJobGetErrorText(jobHandle[0], Error);
            Log.e(LOG_TAG, "CibImageProcessingJobRun returns with error " + err + ": " + new String(Error));
            IPLJob.CibImageProcessingJobFree(jobHandle);
            return null;
        }

        // No source bitmap exists here to copy a config from, so the output is requested as
        // RGB_565.
        Bitmap p_pDbmp = IPLJob.CibImageProcessingJobGetOutputImage(jobHandle[0], 0, Bitmap.Config.RGB_565);
        IPLJob.CibImageProcessingJobFree(jobHandle);
        return p_pDbmp;

    }

    /**
     * Converts to gray through an XML algorithm, adds limit as the Shift of a ColorRangeConverter
     * with multiplier 1.0, and converts back to RGB. Returns null for a null or recycled input, or
     * when the job fails.
     */
    public static Bitmap convertToGrayscale(Bitmap p_pSbmp, int limit) {
        if (p_pSbmp == null || p_pSbmp.isRecycled()) {
            return null;
        }
        String pDataSet = "<algorithms>" +
                "<algorithm name=\"Gray\" TracingEnabled=\"false\" >" +
                "<filter type=\"ColorSpaceConvertionFilter\" params=\"TargetColorspace:GRAY\" />" +
                "<filter type=\"ColorRangeConverter\" params=\"Multiplier:1.0|Shift:" + limit + "\" />" +
                "<filter type=\"ColorSpaceConvertionFilter\" params=\"TargetColorspace:RGB\" />" +
                "</algorithm>" +
                "</algorithms>";

        long[] ppHandle = new long[1];
        IPLJob.CibImageProcessingJobCreate(ppHandle);
        // "Gray" must match the name attribute of the algorithm in pDataSet for the job to find
        // it.
        IPLJob.CibImageProcessingJobSetProperty(ppHandle[0], "AlgorithmName", "Gray");
        IPLJob.CibImageProcessingJobSetProperty(ppHandle[0], "AlgorithmsSetData", pDataSet);

        IPLJob.CibImageProcessingJobAddInputImage(ppHandle[0], p_pSbmp);
        long jErr = IPLJob.CibImageProcessingJobRun(ppHandle[0]);
        if (jErr != 0) {
            byte[] bufferError = new byte[1024];
            IPLJob.CibImageProcessingJobGetErrorText(ppHandle[0], bufferError);
            Log.e(LOG_TAG, "CibImageProcessingJobRun returns with error " + jErr + ": " + new String(bufferError));
            IPLJob.CibImageProcessingJobFree(ppHandle);
            return null;
        }

        Bitmap p_pDbmp = IPLJob.CibImageProcessingJobGetOutputImage(ppHandle[0], 0, p_pSbmp.getConfig());
        IPLJob.CibImageProcessingJobFree(ppHandle);
        return p_pDbmp;

    }

    /**
     * Converts to a gray colour space with a single operation and no shift, unlike the overload
     * above. Returns null for a null or recycled input, or when the job fails.
     */
    public static Bitmap convertToGrayscale(Bitmap p_pSbmp) {

        if (p_pSbmp == null || p_pSbmp.isRecycled()) {
            return null;
        }

        long[] pphJob = new long[1];

        IPLJob.CibImageProcessingJobCreate(pphJob);
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "OperationName", "ColorSpaceConvertionFilter");
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile:ColorSpaceConvertionFilter/TargetColorspace", "GRAY");
        IPLJob.CibImageProcessingJobAddInputImage(pphJob[0], p_pSbmp);

        long jErr = IPLJob.CibImageProcessingJobRun(pphJob[0]);
        if (jErr != 0) {
            byte[] bufferError = new byte[1024];
            IPLJob.CibImageProcessingJobGetErrorText(pphJob[0], bufferError);
            Log.e(LOG_TAG, "CibImageProcessingJobRun returns with error " + jErr + ": " + new String(bufferError));
            IPLJob.CibImageProcessingJobFree(pphJob);
            return null;
        }

        Bitmap p_pDbmp = IPLJob.CibImageProcessingJobGetOutputImage(pphJob[0], 0, p_pSbmp.getConfig());
        IPLJob.CibImageProcessingJobFree(pphJob);
        return p_pDbmp;
    }

    /**
     * Scales pixel values by rate with zero shift through ColorRangeConverter. A rate of 1.5 is
     * sent as "1.5". Returns null for a null or recycled input, or when the job fails.
     */
    public static Bitmap boostContrast(Bitmap p_pSbmp, float rate) {
        if (p_pSbmp == null || p_pSbmp.isRecycled()) {
            return null;
        }

        long[] pphJob = new long[1];

        IPLJob.CibImageProcessingJobCreate(pphJob);
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "OperationName", "ColorRangeConverter");

        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile:ColorRangeConverter/Multiplier", rate + "");
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile:ColorRangeConverter/Shift", "0.0");

        IPLJob.CibImageProcessingJobAddInputImage(pphJob[0], p_pSbmp);

        long jErr = IPLJob.CibImageProcessingJobRun(pphJob[0]);
        if (jErr != 0) {
            byte[] bufferError = new byte[1024];
            IPLJob.CibImageProcessingJobGetErrorText(pphJob[0], bufferError);
            Log.e(LOG_TAG, "CibImageProcessingJobRun returns with error " + jErr + ": " + new String(bufferError));
            IPLJob.CibImageProcessingJobFree(pphJob);
            return null;
        }
        Bitmap p_pDbmp = IPLJob.CibImageProcessingJobGetOutputImage(pphJob[0], 0, p_pSbmp.getConfig());
        IPLJob.CibImageProcessingJobFree(pphJob);
        return p_pDbmp;

    }

    /**
     * Scales only the saturation channel. The XML graph converts the input to HSV, splits it into
     * h, s and v, multiplies s by saturation into ss, merges h, ss and v back, and converts to RGB
     * as the output. Each layer reads the named outputs of the layer before it.
     */
    public static Bitmap boostSaturation(Bitmap p_pSbmp, float saturation) {

        if (p_pSbmp == null || p_pSbmp.isRecycled()) {
            return null;
        }

        String pDataSet = "<algorithms>" +
                "<algorithm name=\"Saturation\" inputs=\"in=$1\" outputs=\"out=$1\" TracingEnabled=\"false\">" +
                "<layer>" +
                "<processor type=\"ColorSpaceConvertionFilter\" params=\"TargetColorspace:HSV\" inputs=\"in\" outputs=\"hsv\" />" +
                "</layer>" +
                "<layer>" +
                "<processor type=\"SplitChannelsSegmenter\" inputs=\"hsv\" outputs=\"h|s|v\" />" +
                "</layer>" +
                "<layer>" +
                "<processor type=\"ColorRangeConverter\" params=\"Multiplier:" + saturation + "|Shift:0.0\" inputs=\"s\" outputs=\"ss\" />" +
                "</layer>" +
                "<layer>" +
                "<processor type=\"ImageChannelsMerger\" inputs=\"h|ss|v\" outputs=\"hsv\" />" +
                "</layer>" +
                "<layer>" +
                "<processor type=\"ColorSpaceConvertionFilter\" params=\"SourceColorspace:HSV|TargetColorspace:RGB\" inputs=\"hsv\" outputs=\"out\" />" +
                "</layer>" +
                "</algorithm>" +
                "</algorithms>";


        long[] ppHandle = new long[1];
        IPLJob.CibImageProcessingJobCreate(ppHandle);
        // The name "Saturation" must match the algorithm element in pDataSet. The algorithm's
        // in=$1 and out=$1 bind it to the first added input and the first output image.
        IPLJob.CibImageProcessingJobSetProperty(ppHandle[0], "AlgorithmName", "Saturation");
        IPLJob.CibImageProcessingJobSetProperty(ppHandle[0], "AlgorithmsSetData", pDataSet);

        IPLJob.CibImageProcessingJobAddInputImage(ppHandle[0], p_pSbmp);

        long jErr = IPLJob.CibImageProcessingJobRun(ppHandle[0]);
        if (jErr != 0) {
            byte[] bufferError = new byte[1024];
            IPLJob.CibImageProcessingJobGetErrorText(ppHandle[0], bufferError);
            Log.e(LOG_TAG, "CibImageProcessingJobRun returns with error " + jErr + ": " + new String(bufferError));
            IPLJob.CibImageProcessingJobFree(ppHandle);
            return null;
        }
        Bitmap p_pDbmp = IPLJob.CibImageProcessingJobGetOutputImage(ppHandle[0], 0, p_pSbmp.getConfig());
        IPLJob.CibImageProcessingJobFree(ppHandle);
        return p_pDbmp;
    }

    /**
     * Runs BalanceWhiteFilter with a fixed saturation threshold of 0.9 and zero shift; only the
     * multiplier comes from the caller. Returns null for a null or recycled input, or when the job
     * fails.
     */
    public static Bitmap whiteBalance(Bitmap p_pSbmp, float multiplier) {
        if (p_pSbmp == null || p_pSbmp.isRecycled()) {
            return null;
        }
        long[] pphJob = new long[1];


        IPLJob.CibImageProcessingJobCreate(pphJob);
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "OperationName", "BalanceWhiteFilter");
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile:BalanceWhiteFilter/SaturationThreshold", "0.9");
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile:BalanceWhiteFilter/Multiplier", multiplier + "");
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile:BalanceWhiteFilter/Shift", "0");

        IPLJob.CibImageProcessingJobAddInputImage(pphJob[0], p_pSbmp);

        long jErr = IPLJob.CibImageProcessingJobRun(pphJob[0]);
        if (jErr != 0) {
            byte[] bufferError = new byte[1024];
            IPLJob.CibImageProcessingJobGetErrorText(pphJob[0], bufferError);
            Log.e(LOG_TAG, "CibImageProcessingJobRun returns with error " + jErr + ": " + new String(bufferError));
            IPLJob.CibImageProcessingJobFree(pphJob);
            return null;
        }
        Bitmap p_pDbmp = IPLJob.CibImageProcessingJobGetOutputImage(pphJob[0], 0, p_pSbmp.getConfig());
        IPLJob.CibImageProcessingJobFree(pphJob);
        return p_pDbmp;

    }

    /**
     * Runs ColorBalanceFilter with SaturationGamma fixed at 1.0 and the caller's gamma as
     * ColorBalanceGamma. Returns null for a null or recycled input, or when the job fails.
     */
    public static Bitmap colorBalance(Bitmap p_pSbmp, float gamma) {
        if (p_pSbmp == null || p_pSbmp.isRecycled()) {
            return null;
        }
        long[] pphJob = new long[1];
        IPLJob.CibImageProcessingJobCreate(pphJob);
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "OperationName", "ColorBalanceFilter");
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile:ColorBalanceFilter/" + "SaturationGamma", "1.0");
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile:ColorBalanceFilter/" + "ColorBalanceGamma", gamma + "");
        IPLJob.CibImageProcessingJobAddInputImage(pphJob[0], p_pSbmp);

        long jErr = IPLJob.CibImageProcessingJobRun(pphJob[0]);
        if (jErr != 0) {
            byte[] bufferError = new byte[1024];
            IPLJob.CibImageProcessingJobGetErrorText(pphJob[0], bufferError);
            Log.e(LOG_TAG, "CibImageProcessingJobRun returns with error " + jErr + ": " + new String(bufferError));
            IPLJob.CibImageProcessingJobFree(pphJob);
            return null;
        }

        Bitmap p_pDbmp = IPLJob.CibImageProcessingJobGetOutputImage(pphJob[0], 0, p_pSbmp.getConfig());
        IPLJob.CibImageProcessingJobFree(pphJob);
        return p_pDbmp;

    }

    /**
     * Runs InvertFilter with no parameters. Returns null for a null or recycled input, or when the
     * job fails.
     */
    public static Bitmap invertColours(Bitmap p_pSbmp) {
        if (p_pSbmp == null || p_pSbmp.isRecycled()) {
            return null;
        }

        long[] jobhandle = new long[1];
        IPLJob.CibImageProcessingJobCreate(jobhandle);
        IPLJob.CibImageProcessingJobSetProperty(jobhandle[0], "OperationName", "InvertFilter");
        IPLJob.CibImageProcessingJobAddInputImage(jobhandle[0], p_pSbmp);

        long err = IPLJob.CibImageProcessingJobRun(jobhandle[0]);
        if (err != 0) {
            byte[] Error = new byte[1024];
            IPLJob.CibImageProcessingJobGetErrorText(jobhandle[0], Error);
            Log.e(LOG_TAG, "CibImageProcessingJobRun returns with error " + err + ": " + new String(Error));
            IPLJob.CibImageProcessingJobFree(jobhandle);
            return null;
        }
        Bitmap p_pDbmp = IPLJob.CibImageProcessingJobGetOutputImage(jobhandle[0], 0, p_pSbmp.getConfig());
        IPLJob.CibImageProcessingJobFree(jobhandle);
        return p_pDbmp;

    }

    /**
     * Returns the input converted to the RGB colour space through ColorSpaceConvertionFilter, with
     * no other processing. Returns null for a null or recycled input, or when the job fails.
     */
    public static Bitmap resetEnhancements(Bitmap p_pSbmp) {
        if (p_pSbmp == null || p_pSbmp.isRecycled()) {
            return null;
        }
        long[] jobhandle = new long[1];
        IPLJob.CibImageProcessingJobCreate(jobhandle);
        IPLJob.CibImageProcessingJobSetProperty(jobhandle[0], "OperationName", "ColorSpaceConvertionFilter");
        IPLJob.CibImageProcessingJobSetProperty(jobhandle[0], "Profile:ColorSpaceConvertionFilter/TargetColorspace", "RGB");
        IPLJob.CibImageProcessingJobAddInputImage(jobhandle[0], p_pSbmp);

        long err = IPLJob.CibImageProcessingJobRun(jobhandle[0]);
        if (err != 0) {
            byte[] Error = new byte[1024];
            IPLJob.CibImageProcessingJobGetErrorText(jobhandle[0], Error);
            Log.e(LOG_TAG, "CibImageProcessingJobRun returns with error " + err + ": " + new String(Error));
            IPLJob.CibImageProcessingJobFree(jobhandle);
            return null;
        }
        Bitmap p_pDbmp = IPLJob.CibImageProcessingJobGetOutputImage(jobhandle[0], 0, p_pSbmp.getConfig());
        IPLJob.CibImageProcessingJobFree(jobhandle);
        return p_pDbmp;

    }

    /**
     * Runs HistogramEqualizationFilter with TargetColorspace RGB. Returns null for a null or
     * recycled input, or when the job fails.
     */
    public static Bitmap histogramEqualization(Bitmap p_pSbmp) {
        if (p_pSbmp == null || p_pSbmp.isRecycled()) {
            return null;
        }
        long[] jobhandle = new long[1];
        IPLJob.CibImageProcessingJobCreate(jobhandle);
        IPLJob.CibImageProcessingJobSetProperty(jobhandle[0], "OperationName", "HistogramEqualizationFilter");
        IPLJob.CibImageProcessingJobSetProperty(jobhandle[0], "Profile:HistogramEqualizationFilter/TargetColorspace", "RGB");
        IPLJob.CibImageProcessingJobAddInputImage(jobhandle[0], p_pSbmp);

        long err = IPLJob.CibImageProcessingJobRun(jobhandle[0]);
        if (err != 0) {
            byte[] Error = new byte[1024];
            IPLJob.CibImageProcessingJobGetErrorText(jobhandle[0], Error);
            Log.e(LOG_TAG, "CibImageProcessingJobRun returns with error " + err + ": " + new String(Error));
            IPLJob.CibImageProcessingJobFree(jobhandle);
            return null;
        }
        Bitmap p_pDbmp = IPLJob.CibImageProcessingJobGetOutputImage(jobhandle[0], 0, p_pSbmp.getConfig());
        IPLJob.CibImageProcessingJobFree(jobhandle);
        return p_pDbmp;

    }


    /**
     * Equalizes the histogram on a gray version of the image and then converts it back to RGB, so
     * the result carries no colour. The XML is passed inline and its name must match
     * "AutoLevelsBW".
     */
    public static Bitmap histogramEqualizationGrayscale(Bitmap p_pSbmp) {
        if (p_pSbmp == null || p_pSbmp.isRecycled()) {
            return null;
        }

        long[] ppHandle = new long[1];
        IPLJob.CibImageProcessingJobCreate(ppHandle);
        IPLJob.CibImageProcessingJobSetProperty(ppHandle[0], "AlgorithmName", "AutoLevelsBW");
        IPLJob.CibImageProcessingJobSetProperty(ppHandle[0], "AlgorithmsSetData", "<algorithms>" +
                "<algorithm name=\"AutoLevelsBW\" TracingEnabled=\"false\" >" +
                "<filter type=\"ColorSpaceConvertionFilter\" params=\"TargetColorspace:GRAY\" />" +
                "<filter type=\"HistogramEqualizationFilter\" />" +
                "<filter type=\"ColorSpaceConvertionFilter\" params=\"TargetColorspace:RGB\" />" +
                "</algorithm>" +
                "</algorithms>");

        IPLJob.CibImageProcessingJobAddInputImage(ppHandle[0], p_pSbmp);
        long jErr = IPLJob.CibImageProcessingJobRun(ppHandle[0]);
        if (jErr != 0) {
            byte[] bufferError = new byte[1024];
            IPLJob.CibImageProcessingJobGetErrorText(ppHandle[0], bufferError);
            Log.e(LOG_TAG, "CibImageProcessingJobRun returns with error " + jErr + ": " + new String(bufferError));
            IPLJob.CibImageProcessingJobFree(ppHandle);
            return null;
        }

        Bitmap p_pDbmp = IPLJob.CibImageProcessingJobGetOutputImage(ppHandle[0], 0, p_pSbmp.getConfig());
        IPLJob.CibImageProcessingJobFree(ppHandle);
        return p_pDbmp;

    }

    /**
     * Runs DocumentCleaner on the image. Returns null for a null or recycled input, or when the
     * job fails.
     */
    public static Bitmap whiteboard(Bitmap p_pSbmp, boolean darkBackground) {
        if (p_pSbmp == null || p_pSbmp.isRecycled()) {
            return null;
        }
        long[] jobhandle = new long[1];

        IPLJob.CibImageProcessingJobCreate(jobhandle);
        IPLJob.CibImageProcessingJobSetProperty(jobhandle[0], "OperationName", "DocumentCleaner");
        // The boolean is sent as BrightSpots "1" when darkBackground is true and "0" otherwise.
        IPLJob.CibImageProcessingJobSetProperty(jobhandle[0], "Profile:DocumentCleaner/BrightSpots", (darkBackground) ? "1" : "0");

        IPLJob.CibImageProcessingJobAddInputImage(jobhandle[0], p_pSbmp);
        long err = IPLJob.CibImageProcessingJobRun(jobhandle[0]);

        if (err != 0) {
            byte[] Error = new byte[1024];
            IPLJob.CibImageProcessingJobGetErrorText(jobhandle[0], Error);
            Log.e(LOG_TAG, "CibImageProcessingJobRun returns with error " + err + ": " + new String(Error));
            IPLJob.CibImageProcessingJobFree(jobhandle);
            return null;
        }
        Bitmap p_pDbmp = IPLJob.CibImageProcessingJobGetOutputImage(jobhandle[0], 0, p_pSbmp.getConfig());
        IPLJob.CibImageProcessingJobFree(jobhandle);
        return p_pDbmp;

    }


    /**
     * Reads the detected corner points and the method code from the InfoGetBoundaries operation.
     * The same result object is returned whether or not the job succeeds; on failure its fields
     * are left unset.
     */
    public static BorderDetectionResult findLargestRectangle(Bitmap pDib, boolean p_fullyAutomaticMode) {
        // Created before the null check, so a null or recycled bitmap gives an empty result, not
        // null.
        BorderDetectionResult res = new BorderDetectionResult();
        if (pDib == null || pDib.isRecycled()) {
            return res;
        }
        long[] pphHandle = new long[1];
        IPLJob.CibImageProcessingJobCreate(pphHandle);

        IPLJob.CibImageProcessingJobSetProperty(pphHandle[0], "OperationName", "InfoGetBoundaries");
        IPLJob.CibImageProcessingJobSetProperty(pphHandle[0], "Profile:InfoGetBoundaries/Algorithm", "New");

        IPLJob.CibImageProcessingJobAddInputImage(pphHandle[0], pDib);
        long jErr = IPLJob.CibImageProcessingJobRun(pphHandle[0]);

        // On error nothing is copied into res, and control falls through to the Free call below.
        if (jErr != 0) {
            byte[] bufferError = new byte[1024];
            IPLJob.CibImageProcessingJobGetErrorText(pphHandle[0], bufferError);
            Log.e(LOG_TAG, "CibImageProcessingJobRun returns with error " + jErr + ": " + new String(bufferError));

        } else {
            byte[] pBuffer = new byte[1024];
            byte[] pMTDBuffer = new byte[1024];

            // Both values come back as zero-terminated text in 1024-byte buffers, which
            // propertyValue2String trims.
            IPLJob.CibImageProcessingJobGetProperty(pphHandle[0], "InfoGetBoundaries/Boundaries", pBuffer);
            IPLJob.CibImageProcessingJobGetProperty(pphHandle[0], "InfoGetBoundaries/Method", pMTDBuffer);

            // pt becomes null if the boundary text has an odd number of fields; a non-numeric
            // field throws NumberFormatException.
            res.pt = getPointsFromPropertyValue(pBuffer);
            String methodString = propertyValue2String(pMTDBuffer);
            // An empty method string leaves res.method at its default.
            if (!TextUtils.isEmpty(methodString)) {
                // Integer.valueOf throws NumberFormatException if the text is not a whole number.
                int method = Integer.valueOf(methodString);
                // Codes 1 and 3 share LOCAL_VARIANCES, and 4 and 5 share the combined method. 6
                // maps to LINES and 7 to FEATURE.
                switch (method) {
                    case 0:
                        res.method = BorderDetectionMethod.CANNY;
                        break;

                    case 1:
                    case 3:
                        res.method = BorderDetectionMethod.LOCAL_VARIANCES;
                        break;

                    case 4:
                    case 5:
                        res.method = BorderDetectionMethod.COMBINED_CANNY_AND_LOCAL_VARIANCES;
                        break;

                    case 7:
                        res.method = BorderDetectionMethod.FEATURE;
                        break;
                    case 6:
                        res.method = BorderDetectionMethod.LINES;
                        break;
                    // Every code not listed above, 2 included, maps to NO.
                    default:
                        res.method = BorderDetectionMethod.NO;
                        break;
                }
            }
        }

        IPLJob.CibImageProcessingJobFree(pphHandle);
        return res;
    }

    /**
     * Parses semicolon-separated integers as x;y pairs. "10;20;30;40" gives the points (10,20) and
     * (30,40).
     */
    private static Point[] getPointsFromPropertyValue(byte[] prop) {
        String str = propertyValue2String(prop);
        String[] numbers = str.split(";");
        Point[] res;
        // An empty buffer decodes to "", which split turns into one empty field; that count is
        // odd, so it also returns null.
        if (numbers.length % 2 != 0) {
            Log.w(LOG_TAG, "Property value not even. Value: " + str);
            return null;
        }
        res = new Point[numbers.length / 2];
        for (int i = 0; i < res.length; i++) {
            // Pair i takes fields 2i and 2i+1; Integer.parseInt throws on any non-numeric field.
            res[i] = new Point(Integer.parseInt(numbers[i * 2]), Integer.parseInt(numbers[i * 2 + 1]));
        }
        return res;
    }

    /**
     * Decodes a native property buffer as UTF-8 up to the first zero byte, or up to the full
     * buffer length when it has none.
     */
    private static String propertyValue2String(byte[] properyValue) {
        int length;
        for (length = 0; length < properyValue.length; length++) {
            byte b = properyValue[length];
            if (b == 0) {
                break;
            }
        }
        // Only the bytes before the terminator are decoded, so the trailing zero padding never
        // reaches the caller.
        String str = new String(properyValue, 0, length, Charset.forName("UTF-8"));
        return str;
    }


    /**
     * Warps the quadrilateral given by four corner points into the output through CroppingFilter,
     * optionally resizing it back to the source size. Returns null for a null or recycled input,
     * or when the job fails.
     */
    public static Bitmap warpCrop(Bitmap bitmap, int x1, int y1, int x2, int y2, int x3, int y3, int x4, int y4, boolean resize) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }

        // Corners are flattened in argument order into "x1;y1;x2;y2;x3;y3;x4;y4", for example
        // "0;0;100;0;100;50;0;50".
        String CroppingArea = x1 + ";" + y1 + ";" + x2 + ";" + y2 + ";" + x3 + ";" + y3 + ";" + x4 + ";" + y4;

        long[] pphJob = new long[1];

        IPLJob.CibImageProcessingJobCreate(pphJob);
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "OperationName", "CroppingFilter");

        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile:CroppingFilter/CroppingArea", CroppingArea);
        // resize is sent as "1" or "0", and areas outside the source are filled with the RGB
        // triple 255;255;255.
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile:CroppingFilter/IsResizingToSourceSizeRequired", (resize) ? "1" : "0");
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile:CroppingFilter/BackgroundColor", "255;255;255");

        IPLJob.CibImageProcessingJobAddInputImage(pphJob[0], bitmap);
        long jErr = IPLJob.CibImageProcessingJobRun(pphJob[0]);

        if (jErr != 0) {
            byte[] bufferError = new byte[1024];
            IPLJob.CibImageProcessingJobGetErrorText(pphJob[0], bufferError);
            Log.e(LOG_TAG, "CibImageProcessingJobRun returns with error " + jErr + ": " + new String(bufferError));
            IPLJob.CibImageProcessingJobFree(pphJob);
            return null;
        }
        Bitmap p_pDbmp = IPLJob.CibImageProcessingJobGetOutputImage(pphJob[0], 0, bitmap.getConfig());
        IPLJob.CibImageProcessingJobFree(pphJob);
        return p_pDbmp;

    }


    /**
     * Runs DocumentDeskewer with no parameters. Returns null for a null or recycled input, or when
     * the job fails.
     */
    public static Bitmap deskew(Bitmap bitmap) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }

        long[] jobHandle = new long[1];

        IPLJob.CibImageProcessingJobCreate(jobHandle);
        IPLJob.CibImageProcessingJobSetProperty(jobHandle[0], "OperationName", "DocumentDeskewer");

        IPLJob.CibImageProcessingJobAddInputImage(jobHandle[0], bitmap);
        long err = IPLJob.CibImageProcessingJobRun(jobHandle[0]);

        if (err != 0) {
            byte[] Error = new byte[1024];
            IPLJob.CibImageProcessingJobGetErrorText(jobHandle[0], Error);
            Log.e(LOG_TAG, "CibImageProcessingJobRun returns with error " + err + ": " + new String(Error));
            IPLJob.CibImageProcessingJobFree(jobHandle);
            return null;
        }

        Bitmap p_pDbmp = IPLJob.CibImageProcessingJobGetOutputImage(jobHandle[0], 0, bitmap.getConfig());
        IPLJob.CibImageProcessingJobFree(jobHandle);
        return p_pDbmp;

    }


    /**
     * Rotates without mirroring by passing false for hflip.
     */
    public static Bitmap rotate(Bitmap bitmap, int angle) {
        return rotate(bitmap, angle, false);
    }

    /**
     * Rotates by angle degrees and optionally mirrors through RotateAndMirrorFilter. Returns null
     * for a null or recycled input, or when the job fails.
     */
    public static Bitmap rotate(Bitmap bitmap, int angle, boolean hflip) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }

        long[] pphJob = new long[1];

        IPLJob.CibImageProcessingJobCreate(pphJob);
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "OperationName", "RotateAndMirrorFilter");

        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile:RotateAndMirrorFilter/Degrees", angle + "");
        // The boolean is concatenated as "true" or "false", unlike the "1"/"0" flags used by the
        // other operations.
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile:RotateAndMirrorFilter/Mirror", hflip + "");

        IPLJob.CibImageProcessingJobAddInputImage(pphJob[0], bitmap);
        long jErr = IPLJob.CibImageProcessingJobRun(pphJob[0]);

        if (jErr != 0) {
            byte[] bufferError = new byte[1024];
            IPLJob.CibImageProcessingJobGetErrorText(pphJob[0], bufferError);
            Log.e(LOG_TAG, "CibImageProcessingJobRun returns with error " + jErr + ": " + new String(bufferError));
            IPLJob.CibImageProcessingJobFree(pphJob);
            return null;
        }
        Bitmap p_pDbmp = IPLJob.CibImageProcessingJobGetOutputImage(pphJob[0], 0, bitmap.getConfig());
        IPLJob.CibImageProcessingJobFree(pphJob);
        return p_pDbmp;

    }

    /**
     * Swaps the named colour channels by percent through ColorSwapFilter. Returns null for a null
     * or recycled input, or when the job fails.
     */
    public static Bitmap swapColors(Bitmap bitmap, int percent, String colours) {
        if (bitmap == null || bitmap.isRecycled()) {
            return null;
        }

        // A null or empty channel list falls back to "RB".
        if (colours == null || colours.isEmpty()) {
            colours = "RB";
        }

        String profileName = "Profile:ColorSwapFilter";

        long[] pphJob = new long[1];

        IPLJob.CibImageProcessingJobCreate(pphJob);
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "OperationName", "ColorSwapFilter");

        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], profileName + "/SwappedChannels", colours);
        // percent is passed through unchecked as an integer string, so 50 becomes "50".
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], profileName + "/SwapPercent", percent + "");

        IPLJob.CibImageProcessingJobAddInputImage(pphJob[0], bitmap);
        long jErr = IPLJob.CibImageProcessingJobRun(pphJob[0]);

        if (jErr != 0) {
            byte[] bufferError = new byte[1024];
            IPLJob.CibImageProcessingJobGetErrorText(pphJob[0], bufferError);
            Log.e(LOG_TAG, "CibImageProcessingJobRun returns with error " + jErr + ": " + new String(bufferError));
            IPLJob.CibImageProcessingJobFree(pphJob);
            return null;
        }
        Bitmap p_pDbmp = IPLJob.CibImageProcessingJobGetOutputImage(pphJob[0], 0, bitmap.getConfig());
        IPLJob.CibImageProcessingJobFree(pphJob);
        return p_pDbmp;

    }

    /**
     * Measures the difference between two bitmaps with CompareDifference. The result is 0f for a
     * null or recycled input and for a failed run, so those cases cannot be told apart from a real
     * zero difference.
     */
    public static float getDiff(Bitmap bitmap, Bitmap other, float scalex, float scaley, float processedSize) {
        if (bitmap == null || bitmap.isRecycled() || other == null || other.isRecycled()) {
            return 0f;
        }

        long[] pphJob = new long[1];

        IPLJob.CibImageProcessingJobCreate(pphJob);
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "OperationName", "CompareDifference");

        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile:CompareDifference/ScaleX", scalex + "");
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile:CompareDifference/ScaleY", scaley + "");
        IPLJob.CibImageProcessingJobSetProperty(pphJob[0], "Profile:CompareDifference/nProcessedImageSize", processedSize + "");

        // The two images are added in argument order, bitmap first and other second, as inputs 0
        // and 1.
        IPLJob.CibImageProcessingJobAddInputImage(pphJob[0], bitmap);
        IPLJob.CibImageProcessingJobAddInputImage(pphJob[0], other);
        long jErr = IPLJob.CibImageProcessingJobRun(pphJob[0]);

        if (jErr != 0) {
            byte[] bufferError = new byte[1024];
            IPLJob.CibImageProcessingJobGetErrorText(pphJob[0], bufferError);
            Log.e(LOG_TAG, "CibImageProcessingJobRun returns with error " + jErr + ": " + new String(bufferError));
            IPLJob.CibImageProcessingJobFree(pphJob);
            return 0f;
        }
        byte[] bufferDiff = new byte[1024];
        // The result comes back as text in a 1024-byte buffer; the handle is freed only after it
        // has been read.
        IPLJob.CibImageProcessingJobGetProperty(pphJob[0], "CompareDifference/Difference", bufferDiff);
        IPLJob.CibImageProcessingJobFree(pphJob);

        // The whole buffer is decoded, zero padding included. Float.valueOf trims characters up to
        // the space character, which removes that padding. Non-numeric text throws
        // NumberFormatException.
        return Float.valueOf(new String(bufferDiff));

    }

    /**
     * Asks the job to write a trace log. The path argument is treated as a directory, which is
     * created when it does not exist.
     */
    public static void trace(long handle, String TraceXmlFilename) {
        // A zero handle means the job was never created, so nothing is set.
        if (handle != 0) { // after successful CibImageProcessingJobCreate

            File directory = new File(TraceXmlFilename);

            if (!directory.exists()) {
                // If the directory cannot be created, tracing is skipped without any error
                // reported.
                if (!directory.mkdirs()) return;
            }
            // The timestamp and "ipl.log" are appended directly to the path string. At millisecond
            // 12345 the path "/logs/" gives "/logs/12345ipl.log".
            IPLJob.CibImageProcessingJobSetProperty(handle, "TraceFilename", TraceXmlFilename + System.currentTimeMillis() + "ipl.log");
        }
    }

}
