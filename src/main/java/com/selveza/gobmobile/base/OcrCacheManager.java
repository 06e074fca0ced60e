/*
 * Stores and reads per-page OCR results through the Android ContentResolver, with one row per page
 * keyed by document key and page number. Most writers follow one pattern: they query the page URI
 * only to learn whether a row exists, then update by page_document_key and page_number or insert a
 * new row, and notify observers of the page URI, the document URI, or both. Each row holds
 * parallel column groups: page_text and page_plain_text for recognized output, unsaved_* columns
 * for pending edits, saved_* columns as a snapshot, and state, ocr_progress and statistics.
 * saveOcrCorrectionChanges copies unsaved to saved and revertOcrCorrectionChanges copies saved
 * back to unsaved. add and delete(Document, int) run on the AsyncTask thread pool; every other
 * method makes its provider calls on the calling thread.
 */
package com.selveza.gobmobile.base;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.AsyncTask;
import android.text.TextUtils;

import com.selveza.gobmobile.base.OcrCachePageContract.OcrCachePageEntry;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.HocrParser;
import de.torlalor.doxisafe.android.common.data.PdfFile;
import de.torlalor.doxisafe.android.common.log.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class OcrCacheManager {

    /**
     * Instance field used as the tag when addSynchronously and addHocrFile log errors.
     */
    public final String LOG_TAG = OcrCacheManager.class.getSimpleName();
    /**
     * Prefix of the selection clause built by getSqlConditionOfExcludedPages, which also compares
     * against it to tell whether a comma is needed. The leading space and AND let it be appended
     * straight after "page_document_key = ?".
     */
    public static final String SQL_CONDITION_EXCLUDED_PAGE_WITH_OCR = " AND page_number NOT IN (";

    /**
     * Package-private, so instances can only be created inside com.selveza.gobmobile.base. The
     * class keeps no per-instance data besides LOG_TAG, so every call goes straight to the
     * provider.
     */
    OcrCacheManager() {

    }

    /**
     * Delegates using the document's id as the row key.
     */
    public void addUnsavedHocrSynchronously(Document document, int pageNumber, String text, String plainText, String textPlusVisibleText, String plainTextPlusVisibleText) {
        addUnsavedHocrSynchronously(document.getId(), pageNumber, text, plainText, textPlusVisibleText, plainTextPlusVisibleText);
    }

    /**
     * Writes the pending OCR columns for one page and creates the row if it is missing.
     * unsaved_hocr and unsaved_corrected_hocr get the same value, and likewise the two text
     * columns, so a new recognition replaces any pending correction. Null inputs are stored as
     * empty strings.
     */
    private void addUnsavedHocrSynchronously(long documentKey, int pageNumber, String unsavedHocr, String unsavedText, String unsavedHocrPlusVisibleText, String unsavedTextPlusVisibleText) {
        Uri uri = OcrCachePageEntry.buildUri(documentKey);
        Context context = ContextProvidingApplication.context();
        ContentResolver contentResolver = context.getContentResolver();
        if (unsavedText != null) {
            // Strips line breaks and spaces only to test for blank text. For example, " \n \r\n "
            // becomes "" and the text is cleared, while "a b" becomes "ab" and the original "a b"
            // is kept. Unlike addSynchronously, the HOCR is kept even when the text is blank.
            String normalizedText = unsavedText.replaceAll("(\r\n|\n)", " ").replaceAll(" ", "");
            if (normalizedText.isEmpty()) {
                unsavedText = null;
            }
        }
        // Empty strings rather than NULL end up in the row. containsUnsavedHocr treats both as
        // having no unsaved HOCR.
        if (unsavedText == null) {
            unsavedText = "";
        }
        if (unsavedHocr == null) {
            unsavedHocr = "";
        }

        if(unsavedTextPlusVisibleText == null) {
            unsavedTextPlusVisibleText = "";
        }

        if(unsavedHocrPlusVisibleText == null) {
            unsavedHocrPlusVisibleText = "";
        }

        // This query only tests whether the page row exists; the projected column is never read.
        Cursor cursor = contentResolver.query(OcrCachePageEntry.buildUri(documentKey, pageNumber), new String[]{"page_text"
        }, null, null, null);
        try {
            ContentValues values = new ContentValues();
            // The update branch leaves page_text, page_plain_text, visible_hocr, state and the
            // saved_* columns untouched.
            if (cursor != null && cursor.moveToFirst()) { //do update
                values.put("unsaved_hocr", unsavedHocr);
                values.put("unsaved_text", unsavedText);
                values.put("unsaved_corrected_hocr", unsavedHocr);
                values.put("unsaved_corrected_text", unsavedText);

                values.put("unsaved_hocr_plus_visible_text", unsavedHocrPlusVisibleText);
                values.put("unsaved_text_plus_visible_text", unsavedTextPlusVisibleText);

                int updatedRows = contentResolver.update(OcrCachePageEntry.CONTENT_URI, values, "page_document_key = ? AND page_number = ?", new String[]{
                        String.valueOf(documentKey),
                        String.valueOf(pageNumber)});
                // Only the document-wide URI is notified. The insert branch below sends no
                // notification from this method.
                if (updatedRows != 0) {
                    context.getContentResolver().notifyChange(uri, null);
                }
            } else { //do insert
                values.put("page_document_key", documentKey);
                values.put("page_number", pageNumber);
                values.put("unsaved_hocr", unsavedHocr);
                values.put("unsaved_text", unsavedText);
                values.put("unsaved_corrected_hocr", unsavedHocr);
                values.put("unsaved_corrected_text", unsavedText);
                // Rows created here start with empty output columns, so getText and getHocr return
                // "" rather than null for them.
                values.put("page_text", "");
                values.put("page_plain_text", "");
                values.put("unsaved_hocr_plus_visible_text", unsavedHocrPlusVisibleText);
                values.put("unsaved_text_plus_visible_text", unsavedTextPlusVisibleText);
                contentResolver.insert(OcrCachePageEntry.CONTENT_URI, values);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Delegates with notification of the document URI enabled.
     */
    public void addSynchronously(Document document, int pageNumber, String hocr, String text) {
        addSynchronously(document.getId(), pageNumber, hocr, text, true);
    }

    /**
     * Updates the unsaved_corrected_hocr and unsaved_corrected_text of an existing page
     *
     * @param document The associated document
     * @param pageNumber The page which should be updated
     * @param newPageText The unsaved_corrected_hocr to update with
     * @param newPlainText The unsaved_corrected_text to update with
     */
    public void updateCorrectedHocrSynchronously(Document document, int pageNumber, String newPageText, String newPlainText) {
        // Replaces only the two corrected columns. If no row exists for the page, nothing is
        // written, because this method has no insert fallback.
        Context context = ContextProvidingApplication.context();
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = OcrCachePageEntry.buildUri(document.getId(), pageNumber);
        Cursor cursor = contentResolver.query(OcrCachePageEntry.buildUri(document.getId(), pageNumber), new String[]{"page_text",
                "page_plain_text"
        }, null, null, null);

        try {
            if (cursor != null && cursor.moveToFirst()) { //do update
                ContentValues values = new ContentValues();
                values.put("unsaved_corrected_text", newPlainText);
                values.put("unsaved_corrected_hocr", newPageText);
                int updatedRows = contentResolver.update(OcrCachePageEntry.CONTENT_URI, values, "page_document_key = ? AND page_number = ?", new String[]{
                        String.valueOf(document.getId()),
                        String.valueOf(pageNumber)});
                if (updatedRows != 0) {
                    context.getContentResolver().notifyChange(uri, null);
                }
            }
        }finally {
            if(cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Writes the plus-visible-text columns of an existing row, and does nothing if the row is
     * missing. Values are stored as given, so null arguments become NULL. This differs from
     * addUnsavedHocrSynchronously, which maps null to "".
     */
    public void updateHocrWithVisibleAndRecognizedTextSynchronously(Document document, int pageNumber, String newPageText, String newPlainText) {
        Context context = ContextProvidingApplication.context();
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = OcrCachePageEntry.buildUri(document.getId(), pageNumber);
        Cursor cursor = contentResolver.query(OcrCachePageEntry.buildUri(document.getId(), pageNumber), new String[]{"page_text",
                "page_plain_text"
        }, null, null, null);

        try {
            if (cursor != null && cursor.moveToFirst()) { //do update
                ContentValues values = new ContentValues();
                values.put("unsaved_hocr_plus_visible_text", newPageText);
                values.put("unsaved_text_plus_visible_text", newPlainText);
                int updatedRows = contentResolver.update(OcrCachePageEntry.CONTENT_URI, values, "page_document_key = ? AND page_number = ?", new String[]{
                        String.valueOf(document.getId()),
                        String.valueOf(pageNumber)});
                if (updatedRows != 0) {
                    context.getContentResolver().notifyChange(uri, null);
                }
            }
        }finally {
            if(cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Sets visible_hocr on an existing row. Unlike the other updaters it sends no change
     * notification, so observers learn of this write only through a later notification.
     */
    public void updateVisibleHocrSynchronously(long documentKey, int pageNumber, String newPageVisibleText) {
        ContentResolver contentResolver = ContextProvidingApplication.context().getContentResolver();
        Cursor cursor = contentResolver.query(OcrCachePageEntry.buildUri(documentKey, pageNumber), new String[]{
                "page_text",
                "page_plain_text"
        }, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) { //do update
                ContentValues values = new ContentValues();
                values.put("visible_hocr", newPageVisibleText);
                contentResolver.update(OcrCachePageEntry.CONTENT_URI, values, "page_document_key = ? AND page_number = ?", new String[]{
                        String.valueOf(documentKey),
                        String.valueOf(pageNumber)});
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Delegates with notification enabled.
     */
    public void addSynchronously(long documentKey, int pageNumber, String hocr, String text) {
        addSynchronously(documentKey, pageNumber, hocr, text, true);
    }

    /**
     * Writes the recognized output columns, page_text for HOCR and page_plain_text for text,
     * updating the row or inserting one. notifyChangeToUri controls only the update branch's
     * notification of the document URI. Any exception from the provider is logged and swallowed,
     * so callers get no failure signal.
     */
    public void addSynchronously(long documentKey, int pageNumber, String hocr, String text, boolean notifyChangeToUri) {
        Uri uri = OcrCachePageEntry.buildUri(documentKey);
        Context context = ContextProvidingApplication.context();
        ContentResolver contentResolver = context.getContentResolver();
        if (text != null) {
            // For example, text "\n  \n" normalizes to "", and then both text and hocr are
            // cleared. A page whose markup has no recognized characters is therefore stored with
            // an empty page_text as well.
            String normalizedText = text.replaceAll("(\r\n|\n)", " ").replaceAll(" ", "");
            if (normalizedText.isEmpty()) {
                hocr = null;
                text = null;
            }
        }
        if (text == null) {
            text = "";
        }
        if (hocr == null) {
            hocr = "";
        }
        // The values are built before the query so both branches share them. On update they
        // rewrite page_document_key and page_number with the values they already hold.
        ContentValues values = new ContentValues();
        values.put("page_document_key", documentKey);
        values.put("page_number", pageNumber);
        values.put("page_text", hocr);
        values.put("page_plain_text", text);
        Cursor cursor = null;
        try {
            cursor = contentResolver.query(OcrCachePageEntry.buildUri(documentKey, pageNumber), new String[]{"page_text"
            }, null, null, null);
            if (cursor != null && cursor.moveToFirst()) { //do update
                int updatedRows = contentResolver.update(OcrCachePageEntry.CONTENT_URI, values, "page_document_key = ? AND page_number = ?", new String[]{
                        String.valueOf(documentKey),
                        String.valueOf(pageNumber)});
                if (updatedRows != 0 && notifyChangeToUri) {
                    context.getContentResolver().notifyChange(uri, null);
                }
            } else { //do insert
                contentResolver.insert(OcrCachePageEntry.CONTENT_URI, values);
            }
        } catch (Exception exception) {
            Log.e(LOG_TAG, exception);
        } finally {
            // Unlike the other methods, the cursor is declared outside the try, so it may still be
            // null here if the query itself threw.
            if (cursor != null && !cursor.isClosed()) {
                cursor.close();
            }
        }


    }

    /**
     * Fire-and-forget wrapper around addSynchronously. THREAD_POOL_EXECUTOR runs tasks in
     * parallel, so two add calls for the same page have no guaranteed order.
     */
    public void add(final Document document, final int pageNumber, final String hocr, final String text) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                addSynchronously(document, pageNumber, hocr, text);
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    public String getText(Document document, int pageNumber) {
        return getText(document.getId(), pageNumber);
    }

    /**
     * Returns page_plain_text. The result is null when the query yields no cursor or no row, and
     * "" when the row exists but holds blank text.
     */
    public String getText(long documentKey, long pageNumber) {
        Context context = ContextProvidingApplication.context();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(OcrCachePageEntry.buildUri(documentKey, pageNumber), new String[]{"page_plain_text"
        }, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Returns page_text, the HOCR column, with the same null and empty rules as getText.
     */
    public String getHocr(long documentKey, long pageNumber) {
        Context context = ContextProvidingApplication.context();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(OcrCachePageEntry.buildUri(documentKey, pageNumber), new String[]{"page_text"
        }, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Returns -1 when no row exists; any other value is whatever the state column holds.
     */
    public int getState(Document document, int pageNumber) {
        Context context = ContextProvidingApplication.context();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(OcrCachePageEntry.buildUri(document.getId(), pageNumber), new String[]{"state"
        }, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return -1;
    }

    /**
     * Public entry that always notifies observers.
     */
    public void setOcrProgress(long documentKey, int pageNumber, int ocrProgress) {
        setOcrProgress(documentKey, pageNumber, ocrProgress, true);
    }

    /**
     * Updates ocr_progress only on an existing row. When notifying, it signals both the page URI
     * and the document URI, so both page-level and document-level observers refresh.
     */
    private void setOcrProgress(long documentKey, int pageNumber, int ocrProgress, boolean notifyUri) {
        Context context = ContextProvidingApplication.context();
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = OcrCachePageEntry.buildUri(documentKey, pageNumber);
        Cursor cursor = contentResolver.query(uri, new String[]{
                "page_text"
        }, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) { //do update
                ContentValues values = new ContentValues();
                values.put("ocr_progress", ocrProgress);
                int updatedRows = contentResolver.update(OcrCachePageEntry.CONTENT_URI, values, "page_document_key = ? AND page_number = ?", new String[]{
                        String.valueOf(documentKey),
                        String.valueOf(pageNumber)});
                if (updatedRows != 0 && notifyUri) {
                    context.getContentResolver().notifyChange(uri, null);
                    context.getContentResolver().notifyChange(OcrCachePageEntry.buildUri(documentKey), null);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Stores the word-recognizer HOCR, the statistics string, the OCR time and the OCR language on
     * an existing row. Nothing is written if the page row is missing.
     */
    public void saveWordStatistics(Document document, final int pageNumber, String hocr, String statisticsString, long ocrTime, String ocrLanguage) {
        long documentKey = document.getId();
        Context context = ContextProvidingApplication.context();
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = OcrCachePageEntry.buildUri(document.getId(), pageNumber);
        Cursor cursor = contentResolver.query(uri, new String[]{
                "page_text"
        }, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) { //do update
                ContentValues values = new ContentValues();
                values.put("hocr_wordrecognizer", hocr);
                values.put("statistics", statisticsString);
                values.put("ocrtime", ocrTime);
                values.put("ocrlanguage", ocrLanguage);
                int updatedRows = contentResolver.update(OcrCachePageEntry.CONTENT_URI, values, "page_document_key = ? AND page_number = ?", new String[]{
                        String.valueOf(documentKey),
                        String.valueOf(pageNumber)});
                if (updatedRows != 0) {
                    context.getContentResolver().notifyChange(uri, null);
                    context.getContentResolver().notifyChange(OcrCachePageEntry.buildUri(documentKey), null);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Sets state, falling back to creating an empty row when none exists.
     */
    public void updateState(long documentKey, int pageNumber, int ocrState) {
        Context context = ContextProvidingApplication.context();
        ContentResolver contentResolver = context.getContentResolver();
        Uri uri = OcrCachePageEntry.buildUri(documentKey, pageNumber);
        Cursor cursor = contentResolver.query(uri, new String[]{"page_text"
        }, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) { //do update
                ContentValues values = new ContentValues();
                values.put("state", ocrState);
                int updatedRows = contentResolver.update(OcrCachePageEntry.CONTENT_URI, values, "page_document_key = ? AND page_number = ?", new String[]{
                        String.valueOf(documentKey),
                        String.valueOf(pageNumber)});
                if (updatedRows != 0) {
                    context.getContentResolver().notifyChange(uri, null);
                    context.getContentResolver().notifyChange(OcrCachePageEntry.buildUri(documentKey), null);
                }
            } else {
                // create the missing row, then set its state
                addUnsavedHocrSynchronously(documentKey, pageNumber, null, null, null, null);
                // The second pass re-queries, now finds the row created by
                // addUnsavedHocrSynchronously, and takes the update branch, which sends the page
                // and document notifications.
                updateState(documentKey, pageNumber, ocrState);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Deletes every page row of the document through the document URI. No notification is sent
     * from this method.
     */
    public void delete(long documentKey) {
        Context context = ContextProvidingApplication.context();
        ContentResolver contentResolver = context.getContentResolver();
        contentResolver.delete(OcrCachePageEntry.buildUri(documentKey), null, null);
    }

    /**
     * Deletes a single page row through its page URI.
     */
    public void delete(long documentKey, int pageNumber) {
        Context context = ContextProvidingApplication.context();
        ContentResolver contentResolver = context.getContentResolver();
        contentResolver.delete(OcrCachePageEntry.buildUri(documentKey, pageNumber), null, null);
    }

    /**
     * Asynchronous variant that deletes through CONTENT_URI with an explicit selection instead of
     * the page URI. It gives no result and sends no notification.
     */
    public void delete(final Document document, final int pageNumber) {
        new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                Context context = ContextProvidingApplication.context();
                ContentResolver contentResolver = context.getContentResolver();
                contentResolver.delete(OcrCachePageEntry.CONTENT_URI, "page_document_key = ? AND page_number = ?", new String[]{
                        String.valueOf(document.getId()),
                        String.valueOf(pageNumber)});
                return null;
            }
        }.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR);
    }

    /**
     * Lets callers signal page observers after changes made outside this class; only the page URI
     * is notified.
     */
    public void notifyChange(Document document, int page) {
        Context context = ContextProvidingApplication.context();
        ContentResolver contentResolver = context.getContentResolver();
        contentResolver.notifyChange(OcrCachePageEntry.buildUri(document.getId(), page), null);
    }

    /**
     * Collects the page numbers of rows whose unsaved_hocr is neither NULL nor empty, in cursor
     * order. The contains check drops repeated page numbers. The result is an empty list when no
     * cursor or no matching row comes back.
     */
    public List<Integer> containsUnsavedHocr(long documentKey) {
        List<Integer> unsavedPages = new ArrayList<>();
        Context context = ContextProvidingApplication.context();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(OcrCachePageEntry.buildUri(documentKey), new String[]{"page_number"
        }, "unsaved_hocr IS NOT NULL AND unsaved_hocr != ''", null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        int unsavedPage = cursor.getInt(0);
                        if (!unsavedPages.contains(unsavedPage)) {
                            unsavedPages.add(unsavedPage);
                        }
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return unsavedPages;
    }

    /**
     * Returns unsaved_corrected_hocr, the pending corrected HOCR, or null if the row is missing.
     */
    public String getCorrectedHocr(Document document, int pageNumber) {
        Context context = ContextProvidingApplication.context();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(OcrCachePageEntry.buildUri(document.getId(), pageNumber), new String[]{"unsaved_corrected_hocr"
        }, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Returns saved_corrected_hocr, the snapshot written by saveOcrCorrectionChanges, or null if
     * the row is missing.
     */
    public String getSavedCorrectedHocr(Document document, int pageNumber) {
        Context context = ContextProvidingApplication.context();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(OcrCachePageEntry.buildUri(document.getId(), pageNumber), new String[]{"saved_corrected_hocr"
        }, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Reads page_plain_text, the same column getText reads, so both return the same value for a
     * page.
     */
    public String getSavedText(Document document, int pageNumber) {
        Context context = ContextProvidingApplication.context();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(OcrCachePageEntry.buildUri(document.getId(), pageNumber), new String[]{"page_plain_text"
        }, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    /**
     * Returns unsaved_corrected_text, or null if the row is missing.
     */
    public String getCorrectedText(Document document, int pageNumber) {
        Context context = ContextProvidingApplication.context();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(OcrCachePageEntry.buildUri(document.getId(), pageNumber), new String[]{"unsaved_corrected_text"
        }, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }


    /**
     * Joins the plain text of pages 1 to the page count with spaces, running one query per page. A
     * space is added before each page once the result is non-empty, even if that page is empty.
     * For example, pages "a", "", "b" give "a  b" with two spaces, while leading empty pages add
     * nothing.
     */
    public String getText(Document doc) {
        // Adding 1 turns the page count into the exclusive loop bound. For example, 3 pages give
        // pages = 4, so i runs over 1, 2 and 3.
        int pages = new PdfFile(doc.getFile()).getPagesUsingToolbox() + 1;
        String result = "";
        for (int i = 1; i < pages; i++) {
            if (!TextUtils.isEmpty(result)) {
                result += " ";
            }
            String text = getText(doc, i);
            if (!TextUtils.isEmpty(text)) {
                result += text;
            }
        }
        return result;
    }

    /**
     * Checks if each page is existing in the cache and creates the cache row if necessary.
     * Then updates the state of the document's pages.
     *
     * @param documentKey The key of the document
     * @param newState    The new state
     * @param pageCount   The total number of pages of the document
     * @param pagesWithOcr The pages excluded from the state update (may be null)
     */
    public void updateStateAndCreateEntryIfMissing(long documentKey, int newState, int pageCount, List<Integer> pagesWithOcr) {
        // With a pageCount of 0 no rows are created, but the update below still applies to every
        // existing row of the document.
        Context context = ContextProvidingApplication.context();
        ContentResolver contentResolver = context.getContentResolver();

        // Update the cache for each page so when we fetch for each page we get the new state
        for (int pageIdx = 1; pageIdx <= pageCount; pageIdx++) {
            // check if page is exist in cache and create if necessary
            Cursor cursor = contentResolver.query(OcrCachePageEntry.buildUri(documentKey, pageIdx), new String[]{"page_text"
            }, null, null, null);
            // The cursor is closed in both branches before the next page is probed, so only one
            // cursor is open at a time.
            if (cursor == null || !cursor.moveToFirst()) {
                if (cursor != null) {
                    cursor.close();
                }
                addUnsavedHocrSynchronously(documentKey, pageIdx, null, null, null, null);
            } else {
                cursor.close();
            }
        }
        // update the state of the document's pages
        Uri uri = OcrCachePageEntry.buildUri(documentKey);
        // Starting a new state also resets progress to 0 on every affected page.
        ContentValues values = new ContentValues();
        values.put("state", newState);
        values.put("ocr_progress", 0);

        String sqlConditionOfExcludedPages="";
        if(pagesWithOcr != null && !pagesWithOcr.isEmpty()) {
            sqlConditionOfExcludedPages= getSqlConditionOfExcludedPages(pagesWithOcr);
        }

        // For example, documentKey 7 and pagesWithOcr [2, 5] give the selection "page_document_key
        // = ? AND page_number NOT IN ('2','5')" with argument "7". The update covers all of the
        // document's rows, including any outside 1..pageCount.
        int updatedRows = contentResolver.update(OcrCachePageEntry.CONTENT_URI, values, "page_document_key = ?" + sqlConditionOfExcludedPages, new String[]{String.valueOf(documentKey)});
        if (updatedRows != 0) {
            // Only the document URI is notified, not each page URI.
            context.getContentResolver().notifyChange(uri, null);
        }
    }

    /**
     * Returns "" for a null or empty list. A comma is appended only once the string differs from
     * the bare prefix, that is, after the first page. Each page number is written as a quoted
     * literal, for example [3] gives " AND page_number NOT IN ('3')".
     */
    private String getSqlConditionOfExcludedPages(List<Integer> pagesWithOcr) {
        String sqlConditionOfExcludedPages="";
        if(pagesWithOcr != null && !pagesWithOcr.isEmpty()) {
            sqlConditionOfExcludedPages=SQL_CONDITION_EXCLUDED_PAGE_WITH_OCR;
            for(Integer page : pagesWithOcr) {
                if(!sqlConditionOfExcludedPages.equals(SQL_CONDITION_EXCLUDED_PAGE_WITH_OCR)) {
                    sqlConditionOfExcludedPages += ",";
                }
                sqlConditionOfExcludedPages = sqlConditionOfExcludedPages + "'" + page.toString() + "'";
            }
            sqlConditionOfExcludedPages += ")";
        }
        return sqlConditionOfExcludedPages;
    }

    /**
     * Transfers the unsaved changes to the saved column
     *
     * @param documentKey The record Id
     * @param page        The page which belongs to the record id which changes should be saved
     */
    public void saveOcrCorrectionChanges(long documentKey, int page) {
        // Uses the same key as both source and target.
        saveOcrCorrectionChanges(documentKey, documentKey, page);
    }

    /**
     * Transfers the unsaved changes to the saved column
     *
     * @param documentKeyFirst The record Id to fetch the unsaved changes
     * @param documentKeySecond The record Id to save the unsaved changes
     * @param page             The page which belongs to the record id which changes should be saved
     */
    public void saveOcrCorrectionChanges(long documentKeyFirst, long documentKeySecond, int page) {
        // Reads the six unsaved columns from the source document's page and writes them into the
        // saved columns of the target document's page with the same number. If either row is
        // missing, nothing changes. No notification is sent.
        ContentResolver contentResolver = ContextProvidingApplication.context().getContentResolver();
        Cursor cursor = contentResolver.query(OcrCachePageEntry.buildUri(documentKeyFirst, page), new String[]{
                "unsaved_corrected_hocr",
                "unsaved_corrected_text",
                "unsaved_hocr",
                "unsaved_text",
                "unsaved_hocr_plus_visible_text",
                "unsaved_text_plus_visible_text"
        }, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                String unsavedCorrectedHocr = cursor.getString(0);
                String unsavedCorrectedText = cursor.getString(1);
                String unsavedHocr = cursor.getString(2);
                String unsavedText = cursor.getString(3);
                String unsavedHocrPlusVisibleText = cursor.getString(4);
                String unsavedTextPlusVisibleText = cursor.getString(5);

                // The getString indexes follow the projection order above, so reordering the
                // projection requires changing the indexes too.
                ContentValues valuesToSave = new ContentValues();
                valuesToSave.put("saved_corrected_hocr", unsavedCorrectedHocr);
                valuesToSave.put("saved_corrected_text", unsavedCorrectedText);
                valuesToSave.put("saved_hocr", unsavedHocr);
                valuesToSave.put("saved_text", unsavedText);
                valuesToSave.put("saved_hocr_plus_visible_text", unsavedHocrPlusVisibleText);
                valuesToSave.put("saved_text_plus_visible_text", unsavedTextPlusVisibleText);
                contentResolver.update(OcrCachePageEntry.CONTENT_URI, valuesToSave, "page_document_key = ? AND page_number = ?", new String[]{
                        String.valueOf(documentKeySecond),
                        String.valueOf(page)});
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Transfers the saved changes to the unsaved columns (undo)
     *
     * @param documentKey The record Id
     * @param page        The page which belongs to the record id
     */
    public void revertOcrCorrectionChanges(long documentKey, int page) {
        // Restores the unsaved columns from the saved snapshot and clears visible_hocr to "". The
        // notifications are sent even when no row was found, because they sit outside the if.
        Context context = ContextProvidingApplication.context();
        ContentResolver contentResolver = context.getContentResolver();
        Cursor cursor = contentResolver.query(OcrCachePageEntry.buildUri(documentKey, page), new String[]{
                "saved_corrected_hocr",
                "saved_corrected_text",
                "saved_hocr",
                "saved_text",
                "saved_hocr_plus_visible_text",
                "saved_text_plus_visible_text"
        }, null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()) {
                String savedCorrectedHocr = cursor.getString(0);
                String savedCorrectedText = cursor.getString(1);
                String savedHocr = cursor.getString(2);
                String savedText = cursor.getString(3);
                String savedHocrPlusVisibleText = cursor.getString(4);
                String savedTextPlusVisibleText = cursor.getString(5);

                ContentValues valuesToSave = new ContentValues();
                valuesToSave.put("unsaved_corrected_hocr", savedCorrectedHocr);
                valuesToSave.put("unsaved_corrected_text", savedCorrectedText);
                valuesToSave.put("unsaved_hocr", savedHocr);
                valuesToSave.put("unsaved_text", savedText);
                valuesToSave.put("unsaved_hocr_plus_visible_text", savedHocrPlusVisibleText);
                valuesToSave.put("unsaved_text_plus_visible_text", savedTextPlusVisibleText);
                // This discards the visible_hocr set by updateVisibleHocrSynchronously.
                valuesToSave.put("visible_hocr", "");

                contentResolver.update(OcrCachePageEntry.CONTENT_URI, valuesToSave, "page_document_key = ? AND page_number = ?", new String[]{
                        String.valueOf(documentKey),
                        String.valueOf(page)});
            }
            context.getContentResolver().notifyChange(OcrCachePageEntry.buildUri(documentKey), null);
            context.getContentResolver().notifyChange(OcrCachePageEntry.buildUri(documentKey, page), null);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * Reads the HOCR file as UTF-8 and derives plain text with HocrParser.toText(true). It stores
     * both as unsaved columns, nulls the plus-visible columns, then commits the unsaved values to
     * the saved columns. A null path or a missing file makes it do nothing, and an IOException is
     * logged and swallowed.
     */
    public void addHocrFile(Document document, int pageNumber, String tesseractOutputFilePath) {
        if (tesseractOutputFilePath != null) {
            File tesseractOutputFile = new File(tesseractOutputFilePath);
            if (tesseractOutputFile.exists()) {
                try {
                    String hocr = FileUtils.readFileToString(tesseractOutputFile, "UTF-8");
                    String text = new HocrParser(hocr).toText(true);
                    addUnsavedHocrSynchronously(document, pageNumber, hocr, text, null, null);
                    // This call and the save that follows only touch an existing row, so they must
                    // run after addUnsavedHocrSynchronously, which creates the row when it is
                    // missing.
                    updateHocrWithVisibleAndRecognizedTextSynchronously(document, pageNumber, null, null);
                    saveOcrCorrectionChanges(document.getId(), pageNumber);
                } catch (IOException e) {
                    Log.e(LOG_TAG, e.getMessage(), e);
                }
            }
        }
    }
}
