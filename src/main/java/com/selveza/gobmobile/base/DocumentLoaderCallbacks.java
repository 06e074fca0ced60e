/*
 * Loads one document row by its id through a CursorLoader and hands the resulting Document to a
 * listener. initLoader registers these callbacks. onCreateLoader queries CONTENT_URI_SIMPLE for
 * the stored id. onLoadFinished builds a Document from the first row, keeps it in a field and
 * posts a message, so the listener runs from the handler rather than inside the loader callback.
 */
package com.selveza.gobmobile.base;

import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.loader.app.LoaderManager;
import androidx.loader.content.CursorLoader;
import androidx.loader.content.Loader;

public class DocumentLoaderCallbacks implements LoaderManager.LoaderCallbacks<Cursor> {

    public interface Listener {

        void onDocumentLoaded(Document document);

    }

    private final Context context;
    private final long id;

    private final Listener listener;
    private Document document;

    /**
     * Built with no explicit Looper, so it delivers on the thread that created this object; it
     * reads the document field, which holds the last loaded row.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            listener.onDocumentLoaded(document);
        }
    };

    public DocumentLoaderCallbacks(@NonNull Context context, long id, @NonNull Listener listener) {
        this.context = context;
        this.id = id;
        this.listener = listener;
    }

    public void initLoader(@NonNull LoaderManager loaderManager, int loaderId) {
        loaderManager.initLoader(loaderId, null, this);
    }

    @NonNull
    @Override
    public Loader<Cursor> onCreateLoader(int id, Bundle args) {
        return new CursorLoader(context, DocumentContract.DocumentEntry.CONTENT_URI_SIMPLE,
                DocumentContract.DocumentEntry.DOCUMENTS_COLUMNS, "documents._id="+this.id, null, null);
    }

    @Override
    public void onLoadFinished(@NonNull Loader<Cursor> loader, @Nullable Cursor cursor) {
        // A null or empty cursor produces no callback at all.
        if (cursor != null && cursor.moveToFirst()) {
            document = DocumentProviderHelper.createDocument(cursor, false);
            handler.sendEmptyMessage(0);
        }
    }

    @Override
    public void onLoaderReset(@NonNull Loader<Cursor> loader) {
    }

}
