/*
 * Stores and reads PDF document and per-page metadata through a content provider, using one shared
 * instance reached via getInstance. Saving a document builds one batch: batchPrepareAdd yields an
 * insert-or-update operation per page, add appends the operation for the document row, and the
 * whole list is applied together under the contract authority. Compression level is written
 * separately through DatabaseHandler before the batch runs. Reading a document walks the joined
 * rows, filling document fields from the first row and one page object per row. Single pages can
 * also be read or upserted on their own, and delete removes document and page rows in two calls.
 */
package com.selveza.gobmobile.base;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.OperationApplicationException;
import android.database.Cursor;
import android.os.RemoteException;
import android.text.TextUtils;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.enums.EncryptionState;
import de.torlalor.doxisafe.android.common.log.Log;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles metadata-related operations for both multipage and single page PDF documents
 */
public class PdfMetadataManager implements MetadataManager<PdfMetadata> {

    protected static final String LOG_TAG = "PdfMetadataManager";

    /**
     * Created eagerly when the class loads; the private constructor keeps this the only instance.
     */
    private static PdfMetadataManager ourInstance = new PdfMetadataManager();

    public static PdfMetadataManager getInstance() {
        return ourInstance;
    }

    private PdfMetadataManager() {}

    @Override
    public void add(long id, PdfMetadata metadata) {

        Context context = ContextProvidingApplication.context();
        ContentResolver resolver = context.getContentResolver();

        // Page operations go first in the list, so the document row operation appended below runs
        // after them in the batch; an empty page list yields null, hence the fallback to a fresh
        // list.
        ArrayList<ContentProviderOperation> operations = batchPrepareAdd(id, metadata.pages);
        if (null == operations) {
            operations = new ArrayList<>();
        }

        // add main document metadata
        ContentValues values = new ContentValues();
        values.put("document_key", id);
        if (metadata.version != null) {
            values.put("version", metadata.version);
        }
        if (metadata.type != null) {
            values.put("type", metadata.type);
        }
        if (metadata.subtype != null) {
            values.put("subtype", metadata.subtype);
        }
        // A count of zero or less is stored as 1, so every saved document records at least one
        // page.
        if (metadata.numberPages > 0) {
            values.put("number_of_pages", metadata.numberPages);
        } else {
            values.put("number_of_pages", 1);
        }

        if (!TextUtils.isEmpty(metadata.compressProfile)) {
            // This update and the JBIG2 one below go straight to the database outside the batch,
            // so they take effect even if applyBatch later fails.
            DatabaseHandler.getInstance(context).updateDocumentCompressLevel(id, metadata.compressProfile, true);
        }

        if (!TextUtils.isEmpty(metadata.imageCompression)) {
            // if JBIG2Decode is found, we make a calculation and compare with number of pages
            boolean allPagesJBIG2 = false;
            if (null != metadata.imageCompression && metadata.imageCompression.contains("JBIG2Decode")) {
                try {
                    String mainJson = metadata.imageCompression;
                    JSONObject jsonObject = new JSONObject(mainJson);

                    // imageCompression is read as JSON whose Codecs object counts pages per codec;
                    // with numberPages 3, a JBIG2Decode count of 3 marks the document as JBIG2
                    // while a count of 2 leaves it alone. The comparison uses the raw numberPages,
                    // not the 1 substituted above, and a missing key or malformed JSON throws
                    // JSONException, which leaves allPagesJBIG2 false.
                    allPagesJBIG2 = jsonObject.getJSONObject("Codecs").getInt("JBIG2Decode") == metadata.numberPages;

                } catch (JSONException e) {
                    e.printStackTrace();
                }

            }
            if (allPagesJBIG2) {
                // Issued after the compressProfile update, so when both apply this is the later
                // call.
                DatabaseHandler.getInstance(context).updateDocumentCompressLevel(id, "JBIG2", true);
            }
        }

        // The lookup of an existing row for this key decides whether the document operation is an
        // update or an insert; it runs before the batch is applied.
        Cursor cursor = resolver.query(MultiPageDocumentContract.PdfDocumentEntry.buildUri(id),
                null, null, null, null);

        try {
            if (cursor != null && cursor.moveToFirst()) {
                // a document with this key already exists so update it
                operations.add(ContentProviderOperation.newUpdate(
                        MultiPageDocumentContract.PdfDocumentEntry.buildUri(id))
                        .withValues(values).build());
            } else {
                // no such key yet, so insert a new one
                operations.add(ContentProviderOperation.newInsert(
                        MultiPageDocumentContract.PdfDocumentEntry.CONTENT_URI)
                        .withValues(values).build());
            }
        } finally {
            if (null != cursor) {
                cursor.close(); // prevent memory leak!!
            }
        }

        try {
            // Failures are only logged, so callers cannot tell from this method whether the
            // metadata was stored.
            resolver.applyBatch(MultiPageDocumentContract.CONTENT_AUTHORITY, operations);
        } catch (RemoteException | OperationApplicationException e) {
            Log.w(LOG_TAG, "Error during batch apply: ", e);
        }
    }

    /**
     * Tests for the row of page 1 rather than for the document row, so a document saved without
     * any pages counts as absent.
     */
    public boolean exists(long id) {
        boolean exists = false;
        ContentResolver resolver = ContextProvidingApplication.context().getContentResolver();
        Cursor cursor = resolver.query(MultiPageDocumentContract.PdfPageEntry.buildUri(id, 1),
                    null /* projection */,
                    null /* selection */,
                    null /* selectionArgs */,
                    null /* sortOrder */);
        try {
            if (cursor != null) {
                exists = cursor.moveToFirst();
            }
        } finally {
            if (null != cursor && !cursor.isClosed()) {
                cursor.close(); // prevent memory leak!!
            }
        }
        return exists;
    }

    @Override
    public PdfMetadata get(long id) {
        Context context = ContextProvidingApplication.context();
        ContentResolver resolver = context.getContentResolver();
        // The index reads below depend on this projection's column order: 2 to 12 hold document
        // fields and 13 to 14 hold page fields, so reordering the projection breaks every read.
        Cursor cursor = resolver.query(MultiPageDocumentContract.PdfDocumentEntry.buildUri(id),
                MultiPageDocumentContract.PdfDocumentEntry.PAGES_AND_DOCUMENT_COLUMNS_INNER_JOIN_DOCUMENTS_COLUMNS,
                null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()){
                PdfMetadata pdfMetadata = new PdfMetadata();
                pdfMetadata.version = cursor.getString(2);
                pdfMetadata.type = cursor.getString(3);
                pdfMetadata.subtype = cursor.getString(4);
                pdfMetadata.numberPages = cursor.getInt(5);
                pdfMetadata.filename = cursor.getString(6);
                pdfMetadata.path = cursor.getString(7);
                pdfMetadata.extension = cursor.getString(8);
                pdfMetadata.size = cursor.getInt(9);
                pdfMetadata.date = cursor.getLong(10);
                pdfMetadata.thumbnail_production_state = ThumbnailProductionState.valueOf(cursor.getInt(11));
                pdfMetadata.encryption_state = EncryptionState.valueOf(cursor.getInt(12));
                // Every row, including the first, becomes one page, and all of them point to the
                // single document object filled once above.
                do {
                    PdfPageMetadata pdfPageMetadata = new PdfPageMetadata();
                    pdfPageMetadata.pageNumber = cursor.getInt(13);
                    pdfPageMetadata.textOrigin = PdfPageMetadata.valueTextOrigin(cursor.getString(14));
                    pdfPageMetadata.document = pdfMetadata; // just a convenience reference
                    pdfMetadata.pages.add(pdfPageMetadata);
                } while(cursor.moveToNext());
                return pdfMetadata;
            }
        } finally {
            if (null != cursor) {
                cursor.close(); // prevent memory leak!!
            }
        }
        // Reached when there is no cursor or the query yields no rows.
        return null;
    }

    /**
     * Upserts one page immediately, outside any batch; page numbers of zero or less are ignored
     * silently, matching the filter in batchPrepareAdd.
     */
    public void add(long id, PdfPageMetadata pdfPageMetadata) {

        if (pdfPageMetadata.pageNumber > 0) {
            Context context = ContextProvidingApplication.context();
            ContentResolver resolver = context.getContentResolver();

            ContentValues values = new ContentValues();
            values.put("document_key", id);
            values.put("page_number", pdfPageMetadata.pageNumber);
            if (pdfPageMetadata.textOrigin != null) {
                values.put("text_origin", pdfPageMetadata.textOrigin);
            }
            Cursor cursor = resolver.query(MultiPageDocumentContract.PdfPageEntry.buildUri(id, pdfPageMetadata.pageNumber),
                    null /* projection */,
                    null /* selection */,
                    null /* selectionArgs */,
                    null /* sortOrder */);

            try {
                if (cursor != null && cursor.moveToFirst()) {
                    // a document with this key already exists so update it
                    resolver.update(MultiPageDocumentContract.PdfPageEntry
                            .buildUri(id, pdfPageMetadata.pageNumber), values, null, null);
                } else {
                    // no such key yet, so insert a new one
                    resolver.insert(MultiPageDocumentContract.PdfPageEntry.CONTENT_URI,
                            values);
                }
            } finally {
                if (null != cursor) {
                    cursor.close(); // prevent memory leak!!
                }
            }
        }
    }

    /**
     * Returns null for an empty page list, and an empty list when every page number is zero or
     * less; each page costs one query to choose between update and insert.
     */
    private ArrayList<ContentProviderOperation> batchPrepareAdd(long id, List<PdfPageMetadata> pages) {
        ArrayList<ContentProviderOperation> operations = null;
        if (pages.size() > 0) {
            Context context = ContextProvidingApplication.context();
            ContentResolver resolver = context.getContentResolver();

            // add all page metadata
            operations = new ArrayList<>();
            for(PdfPageMetadata pdfPageMetadata : pages) {
                if (pdfPageMetadata.pageNumber > 0) {
                    ContentValues values = new ContentValues();
                    values.put("document_key", id);
                    values.put("page_number", pdfPageMetadata.pageNumber);
                    if (pdfPageMetadata.textOrigin != null) {
                        values.put("text_origin", pdfPageMetadata.textOrigin);
                    }

                    Cursor cursor = resolver.query(MultiPageDocumentContract.PdfPageEntry.buildUri(id, pdfPageMetadata.pageNumber),
                            null /* projection */,
                            null /* selection */,
                            null /* selectionArgs */,
                            null /* sortOrder */);

                    try {
                        if (cursor != null && cursor.moveToFirst()) {
                            // a document with this key already exists so update it
                            operations.add(ContentProviderOperation.newUpdate(
                                    MultiPageDocumentContract.PdfPageEntry
                                            .buildUri(id, pdfPageMetadata.pageNumber)).withValues(values).build());
                        } else {
                            // no such key yet, so insert a new one
                            operations.add(ContentProviderOperation.newInsert(
                                    MultiPageDocumentContract.PdfPageEntry.CONTENT_URI)
                                    .withValues(values).build());
                        }
                    } finally {
                        if (null != cursor) {
                            cursor.close(); // prevent memory leak!!
                        }
                    }

                }
            }
        }
        return operations;
    }

    /**
     * Reads one page and its document's fields from a single row into the PdfMetadata created with
     * the page, so version, type, subtype and page count stay unset; returns null when there is no
     * row.
     */
    public PdfPageMetadata get(long id, int pageNumber) {
        Context context = ContextProvidingApplication.context();
        ContentResolver resolver = context.getContentResolver();
        Cursor cursor = resolver.query(MultiPageDocumentContract.PdfPageEntry.buildUri(id, pageNumber),
                MultiPageDocumentContract.PdfPageEntry.PAGE_COLUMNS_INNER_JOIN_DOCUMENTS_COLUMNS,
                null, null, null);
        try {
            if (cursor != null && cursor.moveToFirst()){
                PdfPageMetadata pdfPageMetadata = new PdfPageMetadata();
                pdfPageMetadata.pageNumber = cursor.getInt(2);
                pdfPageMetadata.textOrigin = PdfPageMetadata.valueTextOrigin(cursor.getString(3));
                pdfPageMetadata.document.filename = cursor.getString(4);
                pdfPageMetadata.document.path = cursor.getString(5);
                pdfPageMetadata.document.extension = cursor.getString(6);
                pdfPageMetadata.document.size = cursor.getInt(7);
                pdfPageMetadata.document.date = cursor.getLong(8);
                pdfPageMetadata.document.thumbnail_production_state = ThumbnailProductionState.valueOf(cursor.getInt(9));
                pdfPageMetadata.document.encryption_state = EncryptionState.valueOf(cursor.getInt(10));
                return pdfPageMetadata;
            }
        } finally {
            if (null != cursor) {
                cursor.close(); // prevent memory leak!!
            }
        }
        return null;
    }

    @Override
    public void delete(long id) {
        ContentResolver resolver = ContextProvidingApplication.context().getContentResolver();
        // The document row is removed first, then the page rows keyed by the same id, as two
        // separate provider calls.
        resolver.delete(MultiPageDocumentContract.PdfDocumentEntry.buildUri(id), null, null);
        resolver.delete(MultiPageDocumentContract.PdfPageEntry.buildUri(id), null, null);
    }

    @Override
    public PdfMetadata create(File file) {
        // Delegates extraction from the file to PdfMetadataFetch; create itself writes nothing to
        // the provider.
        return PdfMetadataFetch.getPdfMetadata(file);
    }
}
