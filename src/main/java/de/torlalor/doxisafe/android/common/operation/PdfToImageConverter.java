package de.torlalor.doxisafe.android.common.operation;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.data.PdfFile;
import de.torlalor.doxisafe.android.common.data.PdfToolboxStatus;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.DirectoryUtils;
import de.torlalor.doxisafe.android.common.util.ToolboxUtils;
import de.torlalor.pdf.toolbox.CibPdfToolbox;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Locale;

/**
 * Converter for conversion from PDF to image.
 */
public abstract class PdfToImageConverter {

    private static final String LOG_TAG = "PdfToImageConverter";
    private static boolean pdfLibraryLoaded;

    /**
     * Builds the per-page file name that the result lookup expects. The extension is cut from
     * outputFileName, then a dash, the page number padded to five digits, and suffix are added.
     * For example, "/cache/1234.png" with page 3 and ".png" gives "/cache/1234-00003.png".
     * outputFileName must contain a '.'; without one, substring(0, -1) throws
     * StringIndexOutOfBoundsException. Page numbers above 99999 are not cut off, only printed
     * wider.
     */
    private static String getGeneratedName(final String outputFileName, int pageNum,
            String suffix) {
        String outputFileNameNoExtension = outputFileName
                .substring(0, outputFileName.lastIndexOf('.'));
        String formatted = String.format("%05d", pageNum);
        return outputFileNameNoExtension + "-" + formatted + suffix;
    }

    /**
     * Converts pdf to images.
     *
     * @param inFile pdf file
     * @param status Status-object. To save status and error codes in it.
     * @param outFileDir directory for the created images.
     * @return - array of png files.
     * @throws FileNotFoundException Converted PDF file is not found.
     */
    public static File[] convert2Png(final File inFile,
            final PdfToolboxStatus status, String outFileDir)
            throws FileNotFoundException {
        if (null == inFile || !inFile.exists()) {
            throw new FileNotFoundException("PDF file not specified or not exists");
        }

        final String inpFilePath = ToolboxUtils.escapePath(inFile.getAbsolutePath());
        final long tsBegin = System.currentTimeMillis();

        // The start timestamp names the output. The per-page files looked up after the job are
        // derived from this path through getGeneratedName.
        String outFilePath = outFileDir + "/" + tsBegin + ".png";
        File outDir = new File(outFileDir);
        if (!outDir.exists()) {
            final boolean dirCreated = outDir.mkdirs();
            // A failed mkdirs is only logged; the job is still started with this output path.
            if (!dirCreated) {
                Log.e(LOG_TAG, "Output directory was not created.");
            }
        }

        // Libraries must be loaded before any job is created. They are loaded only once while the
        // flag stays set.
        loadLibraries();
        final long jobId = createJob();

        CibPdfToolbox.SetProperty(jobId, "InputFilename", inpFilePath);
        CibPdfToolbox.SetProperty(jobId, "OutputFilename", outFilePath);
        CibPdfToolbox.SetProperty(jobId, "OutputFormat", "FormatPng");

        // Only a PdfFile carries a password; a plain File is converted without one.
        if (inFile instanceof PdfFile) {
            PdfFile pdfFile = (PdfFile) inFile;
            CibPdfToolbox.SetProperty(jobId, "EncryptOwnerPassword", pdfFile.getPassword());
        }

            /* Execute the job */

        // start timer
        long t1 = System.currentTimeMillis();
        boolean success = CibPdfToolbox.Join(jobId);
        // end timer
        long diffms = (System.currentTimeMillis() - t1);

        /* check for exported data */

        String pageCountStr = CibPdfToolbox.GetProperty(jobId, "PageCount");
        File[] outFiles = null;
        if (success) {
            // PageCount is read even when the job fails, but it is parsed only on success. A value
            // that is not a decimal integer throws NumberFormatException here.
            int pageCount = Integer.valueOf(pageCountStr);
            // There is one entry per reported page, at index i - 1 for page i. Missing files are
            // still returned and only logged, so callers must check exists().
            outFiles = new File[pageCount];
            for (int i = 1; i <= pageCount; i++) {
                outFiles[i - 1] = new File(getGeneratedName(outFilePath, i, ".png"));
                if (!outFiles[i - 1].exists()) {
                    Log.e(LOG_TAG, "Image was not created successfully");
                } else {
                    Log.i(LOG_TAG, "Image created from pdf");
                }
            }
            // Prints seconds with three-digit milliseconds; for example, 1234 ms gives "1.234".
            String s = String.format(Locale.getDefault(), "%d.%03d", diffms / 1000, diffms % 1000);
            Log.i(LOG_TAG, "Image creation time:  " + s + " sec.");
            status.set(PdfToolboxStatus.Status.SUCCESS);
        } else {
            // On failure outFiles stays null, and handleError sets status to ENCRYPTED or ERROR.
            handleError(jobId, status);
        }
            /* release resources */

        CibPdfToolbox.FreeJob(jobId);

        return outFiles;
    }

    /**
     * @param inFile - pdf file
     * @param page - page number
     * @param status - to save status of work in it. Used for identifying is file
     *               encrypted/decrypted or not and terminating this activity.
     * @param maxWidth maximum width for saved png-file. Aspect ratio saving is respected.
     * @param maxHeight maximum height for saved png-file. Aspect ratio saving is respected.
     * @return png file converted from the pdf page.
     * @throws FileNotFoundException Converted PDF file is not found.
     */
    public static File convert2Png(final File inFile, int page,
            String password, final PdfToolboxStatus status, int maxWidth,
            int maxHeight)
            throws FileNotFoundException {

        if (null == inFile || !inFile.exists()) {
            throw new FileNotFoundException("PDF file not specified or not exists");
        }

        File outFile = null;

        // The "{page};" prefix before the escaped path selects the page to render; for example,
        // page 2 gives "{2};/data/doc.pdf". The single result is still looked up as page 1 below.
        final String inFilePath = "{" + page + "};" + ToolboxUtils
                .escapePath(inFile.getAbsolutePath());
        final long tsBegin = System.currentTimeMillis();

        // Single-page results always go to the application cache directory, named by the start
        // timestamp.
        String outFilePath =
                DirectoryUtils.getCacheDirectory(ContextProvidingApplication.context()) + "/"
                        + tsBegin
                        + ".png";
        loadLibraries();
        final long jobId = createJob();
        CibPdfToolbox.SetProperty(jobId, "InputFilename", inFilePath);
        CibPdfToolbox.SetProperty(jobId, "OutputFilename", outFilePath);
        CibPdfToolbox.SetProperty(jobId, "OutputFormat", "FormatPng");
        // Scaling is set only when both limits are positive, and the shorter overloads pass -1 to
        // skip it. Limits of 800 and 600 give "800px;600px".
        if (maxWidth > 0 && maxHeight > 0) {
            CibPdfToolbox
                    .SetProperty(jobId, "ImageScaling", maxWidth + "px;" + maxHeight + "px");
        }
        if (null != password) {
            CibPdfToolbox.SetProperty(jobId, "EncryptOwnerPassword", password);
        }
        // The PNG compression level is fixed at 4 for every call.
        CibPdfToolbox.SetProperty(jobId, "PngCompressLevel", "4");

            /* Execute the job */

        // start timer
        final long t1 = System.currentTimeMillis();
        boolean success = CibPdfToolbox.Join(jobId);
        // end timer
        final long diffms = System.currentTimeMillis() - t1;

        /* check for exported data and save conversion data */

        if (success) {
            // The result is looked up as page 1 whatever page was requested.
            outFile = new File(getGeneratedName(outFilePath, 1, ".png"));
            if (!outFile.exists()) {
                Log.e(LOG_TAG, "Image was not created successfully");
            }
            String s = String.format(Locale.getDefault(), "%d.%03d", diffms / 1000, diffms % 1000);
            Log.i(LOG_TAG, "Image creation time: " + s + " sec.");
            status.set(PdfToolboxStatus.Status.SUCCESS);
        } else {
            handleError(jobId, status);
        }

            /* release resources */

        CibPdfToolbox.FreeJob(jobId);

        // Returns null when the job failed. Otherwise it returns the file, which may not exist if
        // nothing was written.
        return outFile;
    }

    /**
     * Convert to png without password for PDF and scaling.
     *
     * @param inFile - pdf file
     * @param page - page number
     * @param status - to save status of work in it. Used for identifying is file
     *               encrypted/decrypted or not and terminating this activity.
     * @return png file converted from the pdf page.
     * @throws FileNotFoundException Converted PDF file is not found.
     */
    public static File convert2Png(final File inFile, int page,
            final PdfToolboxStatus status)
            throws FileNotFoundException {
        // Passing -1 for both limits disables scaling, and a null password means none is sent.
        return convert2Png(inFile, page, null, status, -1, -1);
    }

    /**
     * Convert to png with password for PDF and no scaling.
     *
     * @param inFile - pdf file
     * @param page - page number
     * @param status - to save status of work in it. Used for identifying is file
     *               encrypted/decrypted or not and terminating this activity.
     * @return png file converted from the pdf page.
     * @throws FileNotFoundException Converted PDF file is not found.
     */
    public static File convert2Png(final File inFile, int page,
            String pdfPassword,
            final PdfToolboxStatus status)
            throws FileNotFoundException {
        return convert2Png(inFile, page, pdfPassword, status, -1, -1);
    }

    /**
     * @param inFile - pdf file
     * @param page - page number
     * @param status - to save status of work in it. Used for identifying is file
     *               encrypted/decrypted or not and terminating this activity.
     * @param maxWidth maximum width for saved jpeg-file. Aspect ratio saving is respected.
     * @param maxHeight maximum height for saved jpeg-file. Aspect ratio saving is respected.
     * @return jpeg file converted from the pdf page.
     * @throws FileNotFoundException Converted PDF file is not found.
     */
    public static File convert2Jpeg(final File inFile, int page,
            String password,
            final PdfToolboxStatus status, int maxWidth, int maxHeight)
            throws FileNotFoundException {

        if (null == inFile || !inFile.exists()) {
            throw new FileNotFoundException("PDF file not specified or not exists");
        }

        File outFile = null;

        // Uses the same page selection as the PNG variant; the output is a .jpg in the cache
        // directory.
        final String inFilePath = "{" + page + "};" + ToolboxUtils
                .escapePath(inFile.getAbsolutePath());
        final long tsBegin = System.currentTimeMillis();

        String outFilePath =
                DirectoryUtils.getCacheDirectory(ContextProvidingApplication.context()) + "/"
                        + tsBegin
                        + ".jpg";
        loadLibraries();
        final long jobId = createJob();
        CibPdfToolbox.SetProperty(jobId, "InputFilename", inFilePath);
        CibPdfToolbox.SetProperty(jobId, "OutputFilename", outFilePath);
        CibPdfToolbox.SetProperty(jobId, "OutputFormat", "FormatJpeg");
        if (maxWidth > 0 && maxHeight > 0) {
            CibPdfToolbox
                    .SetProperty(jobId, "ImageScaling", maxWidth + "px;" + maxHeight + "px");
        }
        if (null != password) {
            CibPdfToolbox.SetProperty(jobId, "EncryptOwnerPassword", password);
        }
        // The JPEG quality is fixed at 70 for every call.
        CibPdfToolbox.SetProperty(jobId, "GraphicJpegQuality", "70");

            /* Execute the job */

        // start timer
        final long t1 = System.currentTimeMillis();
        boolean success = CibPdfToolbox.Join(jobId);
        // end timer
        final long diffms = System.currentTimeMillis() - t1;

        /* check for exported data and save conversion data */

        if (success) {
            outFile = new File(getGeneratedName(outFilePath, 1, ".jpg"));
            if (!outFile.exists()) {
                Log.e(LOG_TAG, "Image was not created successfully");
            }
            String s = String.format(Locale.getDefault(), "%d.%03d", diffms / 1000, diffms % 1000);
            Log.i(LOG_TAG, "Image creation time: " + s + " sec.");
            status.set(PdfToolboxStatus.Status.SUCCESS);
        } else {
            handleError(jobId, status);
        }

            /* release resources */

        CibPdfToolbox.FreeJob(jobId);

        return outFile;
    }

    /**
     * Create job for CibPdfToolbox
     *
     * @return initialized jobId
     */
    private static long createJob() {
        // A job id of 0 means no job was created; nothing is set on it then.
        final long jobId = CibPdfToolbox.CreateJob();
        if (jobId == 0) {
            throw new IllegalStateException("Job was not created.");
        }
        // Tracing, license, font and renderer settings are set here so every conversion job shares
        // them. Callers add only input, output and format.
        ToolboxUtils.trace(jobId, ContextProvidingApplication.context());
        Log.i(LOG_TAG, "Trace file: " + CibPdfToolbox.GetProperty(jobId, "TraceFilename"));
        final String licenseCompany = ToolboxUtils.getPdfToolboxLicenseCompany();
        final String licenseKey = ToolboxUtils.getPdfToolboxLicenseKey();
        CibPdfToolbox.SetProperty(jobId, "LicenseCompany", licenseCompany);
        CibPdfToolbox.SetProperty(jobId, "LicenseKey", licenseKey);
        CibPdfToolbox.SetProperty(jobId, "FontWorkSpace", "/system/fonts");
        CibPdfToolbox.SetProperty(jobId, "RenderingEngine", "CIBRenderer");
        return jobId;
    }

    private static void handleError(long jobId, PdfToolboxStatus status) {
        String errorText = CibPdfToolbox.GetErrorText(jobId);
        int errorCode = CibPdfToolbox.GetErrorCode(jobId);
        // Code 324 is treated as an encrypted PDF. Status becomes ENCRYPTED and the libraries stay
        // marked as loaded.
        if (errorCode == 324) {
            Log.i(LOG_TAG, "Pdf is encrypted.");
            status.set(PdfToolboxStatus.Status.ENCRYPTED);
        } else {
            Log.e(LOG_TAG, "Image from PDF create error: " + errorText + " : "
                    + errorCode);
            // Any other error clears the flag, so the next conversion runs all four library loads
            // again.
            pdfLibraryLoaded = false;
            status.set(PdfToolboxStatus.Status.ERROR);
        }
    }

    /**
     * Loads libraries of CIB-PDF-Toolbox one time for the whole lifetime of application.
     */
    private static void loadLibraries() {
            /*
             * Load CIB PDF-toolbox libraries one time for this process (application).
             */
        if (!pdfLibraryLoaded) {
            // The flag is set only after all four loads return. If one throws, the flag stays
            // false and the next call starts again from loadStl. Each of the three converter
            // classes keeps its own flag.
            CibPdfToolbox.loadStl();
            CibPdfToolbox.loadToolbox();
            CibPdfToolbox.loadToolboxRenderLibs();
            CibPdfToolbox.loadJbig2();
            pdfLibraryLoaded = true;
        }
    }

}
