/*
 * Holds parsed PDF properties and page dimensions, and keeps per-file values (creation and
 * recognition durations, language, words left to review) in the default SharedPreferences. Each
 * preference key is a prefix plus the file's absolute path plus its lastModified time, so a stored
 * value applies only to that exact version of the file. parsePageInfo turns a space-separated
 * key=value string into page width and height in millimetres.
 */
package com.selveza.gobmobile.base;

import android.preference.PreferenceManager;

import com.google.android.gms.maps.model.LatLng;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.enums.EncryptionState;
import de.torlalor.doxisafe.android.common.log.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class PdfMetadata extends FileMetadata {

    private static final String LOG_TAG = "PdfMetadata";

    /**
     * Prefixes end in a space and are concatenated with path and modification time without a
     * separator, e.g. prefix + "/data/a.pdf" + "123".
     */
    private static final String KEY_PREFIX_PDF_CREATION_TIME = "pdf_creation_time ";
    private static final String KEY_PREFIX_OCR_TIME = "pdf_recognition_time ";
    private static final String KEY_PREFIX_OCR_LANGUAGE = "language ";
    private static final String KEY_PREFIX_WORDS_LEFT_TO_REVIEW = "words_left_to_review ";

    public static final String PROPERTY_PDF_CREATION_TIME = "PDFCreationTime";
    public static final String PROPERTY_OCR_DURATION_TIME = "OCRCreationTime";
    public static final String PROPERTY_PDF_COMPRESS_PROFILE = "CompressProfile";

    public String pdfCreationTime;

    public String ocrDuration;

    public String compressProfile;

    public String type;

    public String subtype;

    public String version;

    public String callerApplication;

    public String producer;

    public String imageCompression;

    public LatLng location;

    /**
     * Stays UNDEFINED until something assigns a real state.
     */
    public EncryptionState encryption_state = EncryptionState.UNDEFINED;

    public List<PdfPageMetadata> pages = new ArrayList<>();

    public float widthInMilimeters;

    public float heightInMilimeters;

    public int page = 0;

    /**
     * Returns 0 when nothing is stored, which includes any file modified since the value was
     * saved, because lastModified changes the key.
     */
    public static long getPdfCreationDuration(final File file) {
        return PreferenceManager.getDefaultSharedPreferences(ContextProvidingApplication.context()).getLong(KEY_PREFIX_PDF_CREATION_TIME + file.getAbsolutePath() + file.lastModified(), 0L);
    }

    public static long getOcrDuration(final File file) {
        return PreferenceManager.getDefaultSharedPreferences(ContextProvidingApplication.context()).getLong(KEY_PREFIX_OCR_TIME + file.getAbsolutePath() + file.lastModified(), 0L);
    }

    public static String getLanguage(final File file) {
        // Returns null rather than a default when no language was stored for this file version.
        return PreferenceManager.getDefaultSharedPreferences(ContextProvidingApplication.context()).getString(KEY_PREFIX_OCR_LANGUAGE + file.getAbsolutePath() + file.lastModified(), null);
    }

    public static void setPdfCreationTime(final File file, final long pdfCreationTime) {
        // apply() writes to disk asynchronously, but the in-memory preferences update immediately,
        // so a getter called right after sees the new value.
        PreferenceManager.getDefaultSharedPreferences(ContextProvidingApplication.context()).edit().putLong(KEY_PREFIX_PDF_CREATION_TIME + file.getAbsolutePath() + file.lastModified(), pdfCreationTime).apply();
    }

    public static void setRecognitionTime(final File file, final long recognitionTime) {
        PreferenceManager.getDefaultSharedPreferences(ContextProvidingApplication.context()).edit().putLong(KEY_PREFIX_OCR_TIME + file.getAbsolutePath() + file.lastModified(), recognitionTime).apply();
    }

    public static void setWordsLeftToReview(final File file, final int wordsLeftToReview) {
        PreferenceManager.getDefaultSharedPreferences(ContextProvidingApplication.context()).edit().putInt(KEY_PREFIX_WORDS_LEFT_TO_REVIEW + file.getAbsolutePath() + file.lastModified(), wordsLeftToReview).apply();
    }

    public static int getWordsLeftToReview(final File file) {
        return PreferenceManager.getDefaultSharedPreferences(ContextProvidingApplication.context()).getInt(KEY_PREFIX_WORDS_LEFT_TO_REVIEW + file.getAbsolutePath() + file.lastModified(), 0);
    }

    /**
     * True when any page's text origin is exactly "OCR" or "TEXT+OCR"; null pages and null origins
     * are skipped, and an empty page list gives false.
     */
    public boolean containsOcr() {
        for (PdfPageMetadata pdfPageMetadata : pages) {
            if (pdfPageMetadata != null && pdfPageMetadata.getTextOrigin() != null && (pdfPageMetadata.getTextOrigin().equals("OCR") || pdfPageMetadata.getTextOrigin().equals("TEXT+OCR"))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Tokens are matched case-insensitively by substring, with width checked before height before
     * rotate, and the value is the text after the first '=' (the whole token if there is none).
     * For example, "width=595 height=842 rotate=90" gives 209.9 by 297.0 mm, then swaps to 297.0
     * by 209.9.
     */
    public void parsePageInfo(String pageInfo) {
        boolean rotate90 = false;
        try {
            String[] splitPageInfo = pageInfo.split(" ");
            for (String currentSplitPageInfo : splitPageInfo) {
                String value = currentSplitPageInfo.substring(currentSplitPageInfo.indexOf("=") + 1);
                if (currentSplitPageInfo.toLowerCase().contains("width")) {
                    setWidthInMillimeters(value);
                } else if (currentSplitPageInfo.toLowerCase().contains("height")) {
                    setHeightInMillimeters(value);
                } else if (currentSplitPageInfo.toLowerCase().contains("rotate")) {
                    float rotation = valueInFloat(value);
                    // A later rotate token overwrites an earlier one; only 90 and 270 swap the
                    // dimensions, so 180 leaves them unchanged.
                    rotate90 = rotation == 270 || rotation == 90;
                }
            }
            // The swap happens after the loop, so the dimensions are swapped correctly whatever
            // order the tokens come in.
            if (rotate90) {
                float tmp = widthInMilimeters;
                widthInMilimeters = heightInMilimeters;
                heightInMilimeters = tmp;
            }
        } catch (RuntimeException e) {
            Log.e(LOG_TAG, "pageInfo=" + pageInfo, e);
            widthInMilimeters = 0;
            heightInMilimeters = 0;
        }
    }

    /**
     * 1 Point = 0.352778 Millimeters
     */
    private void setWidthInMillimeters(String value) {
        widthInMilimeters = toMillimeters(valueInFloat(value));
    }

    /**
     * 1 Point = 0.352778 Millimeters
     */
    private void setHeightInMillimeters(String value) {
        heightInMilimeters = toMillimeters(valueInFloat(value));
    }

    private float valueInFloat(String value) {
        return Float.parseFloat(value);
    }

    private float toMillimeters(float value) {
        // 0.352778 is 25.4 / 72, the millimetres in one PostScript point; 595 points gives about
        // 209.9 mm.
        return value * 0.352778F;
    }
}
