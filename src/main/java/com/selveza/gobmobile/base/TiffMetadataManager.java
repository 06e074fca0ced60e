/*
 * Stores and reads TIFF page-count metadata through the app's content resolver, keyed by document
 * id, using one shared instance. create counts the pages of a file with TiffJob, and add writes
 * that count as an insert or update. get reads it back together with the document's file columns,
 * and delete removes the row.
 */
package com.selveza.gobmobile.base;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.selveza.gobmobile.base.MultiPageDocumentContract.TiffDocumentEntry;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.imageconvertion.TiffJob;

import java.io.File;

public class TiffMetadataManager implements MetadataManager<TiffMetadata> {

    protected static final String LOG_TAG = "TiffMetadataManager";

    private static TiffMetadataManager ourInstance = new TiffMetadataManager();

    public static TiffMetadataManager getInstance() {
        return ourInstance;
    }

    private TiffMetadataManager() {
    }

    @Override
    public void add(long documentId, TiffMetadata tiffMetadata) {
        ContentResolver contentResolver = ContextProvidingApplication.context().getContentResolver();
        ContentValues contentValues = new ContentValues();
        contentValues.put("document_key", documentId);

        // A page count of zero or less is stored as 1; for example, a count of 0 from create is
        // saved as 1.
        if (tiffMetadata.numberPages > 0) {
            contentValues.put("number_of_pages", tiffMetadata.numberPages);
        } else {
            contentValues.put("number_of_pages", 1);
        }
        // The row is queried first to choose between update and insert, so repeated add calls for
        // one id keep a single row.
        Cursor cursor = contentResolver.query(TiffDocumentEntry.buildUri(documentId), null, null, null, null);

        try {
            if (cursor != null && cursor.moveToFirst()) {
                contentResolver.update(TiffDocumentEntry.buildUri(documentId), contentValues, null, null);
            } else {
                contentResolver.insert(TiffDocumentEntry.CONTENT_URI, contentValues);
            }
        } finally {
            // The cursor is closed in finally, so it is released even if update or insert throws.
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public TiffMetadata get(long documentId) {
        ContentResolver contentResolver = ContextProvidingApplication.context().getContentResolver();
        Cursor cursor = contentResolver.query(TiffDocumentEntry.buildUri(documentId),
                TiffDocumentEntry.TIFF_DOCUMENT_COLUMNS_INNER_JOIN_DOCUMENTS_COLUMNS, null, null, null);

        // get returns null when no row matches or the query yields no cursor.
        TiffMetadata tiffMetadata = null;

        try {
            if (cursor != null && cursor.moveToFirst()) {
                tiffMetadata = new TiffMetadata();

                // Columns are read by position, so indexes 2 to 8 must follow the order of
                // TIFF_DOCUMENT_COLUMNS_INNER_JOIN_DOCUMENTS_COLUMNS.
                tiffMetadata.numberPages = cursor.getInt(2);
                tiffMetadata.filename = cursor.getString(3);
                tiffMetadata.path = cursor.getString(4);
                tiffMetadata.extension = cursor.getString(5);
                tiffMetadata.size = cursor.getInt(6);
                tiffMetadata.date = cursor.getLong(7);
                tiffMetadata.thumbnail_production_state = ThumbnailProductionState.valueOf(cursor.getInt(8));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return tiffMetadata;
    }

    @Override
    public void delete(long documentId) {
        ContextProvidingApplication.context().getContentResolver().delete(TiffDocumentEntry.buildUri(documentId), null, null);
    }

    @Override
    public TiffMetadata create(File file) {
        TiffMetadata tiffMetadata = new TiffMetadata();
        // Only the page count is filled in; the file name, path, size and other fields stay unset.
        tiffMetadata.numberPages = TiffJob.getPageNumber(file);

        return tiffMetadata;
    }
}
