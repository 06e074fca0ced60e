/*
 * Reads metadata from a PDF file with a PdfToolbox session, and in two methods a CibPdfModule as
 * well, to fill a PdfMetadata or to tell whether a page carries OCR text. Each toolbox session
 * gets the escaped file path and an optional password taken from a PdfFile or an argument. Text
 * queries also get a uniquely named cache file that is deleted before and after use. Text-layer
 * results come back as JSON whose "groups" array is matched against marker names. The PDF version
 * is read from the file header or, in getExtendedVersion, from the toolbox's version JSON.
 */
package com.selveza.gobmobile.base;

import android.content.Context;
import android.text.TextUtils;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.DoxisafeOcrApplication;
import de.torlalor.doxisafe.android.common.data.PdfFile;
import de.torlalor.doxisafe.android.common.exception.AndroidUncheckedException;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.manager.PdfToolbox;
import de.torlalor.doxisafe.android.common.util.DirectoryUtils;
import de.torlalor.doxisafe.android.common.util.ToolboxUtils;
import de.torlalor.pdf.module.CibPdfModule;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.FileUtils;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PdfMetadataFetch {

    public static final String LOG_TAG = "PdfMetadataFetch";

    /**
     * Group name in the text-layer JSON that marks an invisible OCR text layer.
     */
    private static final String CIBOCR_INVISIBLE = "cibocr_invisible";
    /**
     * Group name that marks visible text in the document.
     */
    private static final String ANY_VISIBLE = "any_visible";
    private static final String GROUPS = "groups";

    /**
     * Returns true when any entry in the page's text-layer "groups" array equals the OCR marker; a
     * missing file returns false before any toolbox work.
     */
    public static boolean containsOcrText(File readableFile, int page, final String password) {
        PdfMetadata pdfMetadata = new PdfMetadata();
        boolean isOcred = false;
        if (!readableFile.exists()) {
            return false;
        }

        Context context = ContextProvidingApplication.context();
        // Limits the query to one page by putting the page number in braces and a ';' before the
        // escaped path.
        String inputFilePath = "{" + page + "}" + ";" + ToolboxUtils.escapePath(readableFile.getAbsolutePath());
        // The file name, current time and page make the cache name unique per call, so parallel
        // queries on the same file don't share an output file.
        String cacheFilePath = DirectoryUtils.getCacheDirectory(context) + File.separator
                + readableFile.getName() + "@" + System.currentTimeMillis() + "@" + page + "@" + ".txt";

        File toolBoxPdfJsonFile = new File(cacheFilePath);
        if (toolBoxPdfJsonFile.exists()) {
            FileUtils.deleteQuietly(toolBoxPdfJsonFile);
        }

        PdfToolbox.Builder builder = PdfToolbox.createBuilder()
                .load(PdfToolbox.Library.STL, PdfToolbox.Library.TOOLBOX)
                .inputFilePath(inputFilePath)
                .outputFilePath(cacheFilePath)
                .outputFormat("FormatText");

        if (password != null) {
            builder.encryptInputPassword(password);
        }
        PdfToolbox pdfToolbox = builder.build();
        // The JSON is taken before close, because the session is no longer used after that.
        String textJsonInfo = pdfToolbox.getTextLayerInfo();
        pdfToolbox.close();

        if (textJsonInfo.length() > 0) {
            try {
                JSONObject jsonObject = new JSONObject(textJsonInfo);
                JSONArray arrGroups = jsonObject.optJSONArray(GROUPS);

                for (int i = 0; i < arrGroups.length(); i++) {
                    String strCurr = arrGroups.getString(i);

                    if (strCurr.equals(CIBOCR_INVISIBLE)) {
                        isOcred = true;
                    }
                }
            } catch (JSONException jsonExp) {
                Log.w(LOG_TAG, jsonExp);
            }
        } else if (!pdfMetadata.pages.isEmpty()) {
            pdfMetadata.pages.get(0).setTextOrigin("NONE");
        }
        // The cache output is deleted on every path, including after a JSON parse failure.
        FileUtils.deleteQuietly(new File(cacheFilePath));
        return isOcred;
    }

    /**
     * A missing file returns an empty PdfMetadata with no pages, which callers such as the adapter
     * show as size only.
     */
    public static PdfMetadata getPdfMetadata(File readableFile) {
        PdfMetadata pdfMetadata = new PdfMetadata();

        if (!readableFile.exists()) {
            return pdfMetadata;
        }

        String cacheFilePath = DirectoryUtils.getCacheDirectory(ContextProvidingApplication.context()) + File.separator
                + readableFile.getName() + "@" + System.currentTimeMillis() + "@" + ".txt";

        File toolBoxPdfJsonFile = new File(cacheFilePath);
        if (toolBoxPdfJsonFile.exists()) {
            FileUtils.deleteQuietly(toolBoxPdfJsonFile);
        }

        final String escapedToolboxPath = ToolboxUtils.escapePath(readableFile.getAbsolutePath());
        PdfToolbox.Builder builder = PdfToolbox.createBuilder()
                .load(PdfToolbox.Library.STL, PdfToolbox.Library.TOOLBOX)
                .inputFilePath(escapedToolboxPath)
                .outputFilePath(cacheFilePath)
                .outputFormat("FormatText");

        if (readableFile instanceof PdfFile) {
            PdfFile inputFile = (PdfFile) readableFile;
            if (inputFile.getPassword() != null) {
                builder.encryptInputPassword(inputFile.getPassword());
            }
        }
        PdfToolbox pdfToolbox = builder.build();

        String filePath = readableFile.getAbsolutePath();
        // Runs a second module on the unescaped path to read the compression profile and image
        // info, which the toolbox reads are not used for.
        CibPdfModule cibPdfModule = new CibPdfModule()
                .inputFilePath(filePath)
                .trace(DoxisafeOcrApplication.context())
                .execute();

        // Every property is read before the toolbox is closed and the module deleted below;
        // reordering these calls would read from released sessions.
        pdfMetadata.numberPages = pdfToolbox.getPageCount();
        String textJsonInfo = pdfToolbox.getTextLayerInfo();
        String latitude = pdfToolbox.getDocProperty("GPSLatitude");
        String longitude = pdfToolbox.getDocProperty("GPSLongitude");
        try {
            // A failed coordinate conversion is logged and leaves location unset, so the rest of
            // the metadata is still filled.
            pdfMetadata.location = LocationUtils.convert(latitude, longitude);
        } catch (AndroidUncheckedException exception) {
            Log.e(LOG_TAG, exception.getMessage(), exception);
        }
        pdfMetadata.pdfCreationTime = pdfToolbox.getDocProperty("PDFCreationTime");
        pdfMetadata.ocrDuration = pdfToolbox.getDocProperty("OCRCreationTime");
        pdfMetadata.compressProfile = cibPdfModule.getProperty("DocInfo.CompressProfile");
        pdfMetadata.imageCompression = cibPdfModule.getImageInfo();
        pdfMetadata.producer = pdfToolbox.getProducer();
        pdfMetadata.callerApplication = pdfToolbox.getCallerApplication();
        pdfToolbox.close();
        cibPdfModule.delete();

        if (pdfMetadata.numberPages == 0) {
            Log.w(LOG_TAG, "PDF number of pages is zero!");
        }

        // Builds one entry per page with 1-based page numbers, e.g. 3 pages give pageNumber 1, 2
        // and 3.
        for (int page = 0; page < pdfMetadata.numberPages; page++) {
            pdfMetadata.pages.add(new PdfPageMetadata());
            PdfPageMetadata pageMetadata = pdfMetadata.pages.get(page);
            pageMetadata.pageNumber = page + 1;
        }
        if (pdfMetadata.numberPages > 0) {
            // The text origin is stored only on the first page. Each matching group overwrites the
            // last, so groups ["any_visible", "cibocr_invisible"] end as "OCR".
            if (textJsonInfo.length() > 0) {
                try {
                    JSONObject jsonObject = new JSONObject(textJsonInfo);
                    JSONArray arrGroups = jsonObject.optJSONArray(GROUPS);
                    for (int i = 0; i < arrGroups.length(); i++) {
                        String strCurr = arrGroups.getString(i);
                        if (strCurr.equals(ANY_VISIBLE)) {
                            pdfMetadata.pages.get(0).setTextOrigin("TEXT");
                        } else if (strCurr.equals(CIBOCR_INVISIBLE)) {
                            pdfMetadata.pages.get(0).setTextOrigin("OCR");
                        }
                    }
                } catch (JSONException jsonExp) {
                    Log.w(LOG_TAG, jsonExp);
                }
            } else {
                pdfMetadata.pages.get(0).setTextOrigin("NONE");
            }
        }
        FileUtils.deleteQuietly(new File(cacheFilePath));
        // The version comes from the file header, not from the toolbox, so it is available even
        // though the session is already closed.
        String pdfVersion = getVersion(readableFile);
        pdfMetadata.version = pdfVersion;
        return pdfMetadata;
    }

    /**
     * We need to parse '%PDF-1.3' from the beginning of the file and
     * return 1.3
     */
    private static String getVersion(File fileName) {
        // The first eight bytes hold "%PDF", the dash and a three-character version. Bytes 0 to 3
        // are checked, byte 4 is skipped and bytes 5 to 7 are returned.
        int bytesToRead = 8;
        byte[] readData = new byte[bytesToRead];
        String version = null;

        InputStream is;
        try {
            is = new FileInputStream(fileName);
        } catch (FileNotFoundException e) {
            Log.e(LOG_TAG, "Get PDF file version failed.", e);
            return null;
        }
        try {
            // A short read or a header without "%PDF" leaves the version null.
            if (is.read(readData) == bytesToRead) {
                String tmp = new String(readData, 0, 4);
                if (tmp.equals("%PDF")) {
                    version = new String(readData, 5, 3);
                }
            }
            is.close();
        } catch (IOException ignored) {
            // version stays null if the file can't be read
        }
        return version;
    }


    /**
     * Fills page-specific details and a richer version into an existing PdfMetadata; the page is
     * 1-based, so page 1 asks the toolbox for index 0.
     */
    public static void getExtendedVersion(File readableFile, PdfMetadata pdfMetadata, int page) {
        final String escapedToolBoxPath = ToolboxUtils.escapePath(readableFile.getAbsolutePath());
        PdfToolbox.Builder builder = PdfToolbox.createBuilder()
                .load(PdfToolbox.Library.STL, PdfToolbox.Library.TOOLBOX).getPageInfo()
                .inputFilePath(escapedToolBoxPath)
                .outputFormat("FormatInfo");

        if (readableFile instanceof PdfFile) {
            PdfFile inputFile = (PdfFile) readableFile;
            if (inputFile.getPassword() != null) {
                builder.encryptInputPassword(inputFile.getPassword());
            }
        }

        PdfToolbox pdfToolbox = builder.build();

        CibPdfModule cibPdfModule = new CibPdfModule()
                .inputFilePath(readableFile.getAbsolutePath())
                .trace(DoxisafeOcrApplication.context())
                .execute();

        String extraInfoJson;
        // The finally block releases both sessions even when a read throws; an exception from the
        // location conversion is not caught here and escapes after the cleanup.
        try {
            extraInfoJson = pdfToolbox.getPdfVersion();
            String latitude = pdfToolbox.getDocProperty("GPSLatitude");
            String longitude = pdfToolbox.getDocProperty("GPSLongitude");
            pdfMetadata.location = LocationUtils.convert(latitude, longitude);
            String pageInfoJson = pdfToolbox.getPageInformation(page - 1);
            pdfMetadata.producer = pdfToolbox.getProducer();
            pdfMetadata.page = page;
            pdfMetadata.callerApplication = pdfToolbox.getCallerApplication();
            pdfMetadata.parsePageInfo(pageInfoJson);
            pdfMetadata.compressProfile = cibPdfModule.getProperty("DocInfo.CompressProfile");
        } finally {
            pdfToolbox.close();
            cibPdfModule.delete();
        }

        // Overwrites the version only when the first "SpecialVersions" entry is non-empty, e.g.
        // "1.7" with ["PDF/A-2b"] gives "1.7 (PDF/A-2b)". A missing key raises a JSONException,
        // which is logged and leaves the earlier version unchanged.
        try {
            JSONObject jsonObject = new JSONObject(extraInfoJson);
            JSONArray arrVersions = jsonObject.getJSONArray("SpecialVersions");
            if (arrVersions.length() > 0) {
                String firstSpecialVersion = arrVersions.getString(0);
                if (!TextUtils.isEmpty(firstSpecialVersion)) {
                    pdfMetadata.version = jsonObject.getString("Version") + " (" + firstSpecialVersion + ")";
                }
            }
        } catch (JSONException jsonExp) {
            Log.e(LOG_TAG, jsonExp.getMessage(), jsonExp);
        }
    }
}
