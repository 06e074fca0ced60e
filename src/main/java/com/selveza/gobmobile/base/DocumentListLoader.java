/*
 * Loads the document list off the main thread by querying the content resolver with a stored URI,
 * projection, selection and sort order, binding a LIKE pattern built from the search query. The
 * cursor is wrapped in a DocumentListLoaderResult and watched by a ForceLoadContentObserver, so
 * data changes trigger a reload. deliverResult, onCanceled and onReset close the cursors that are
 * replaced or discarded.
 */
package com.selveza.gobmobile.base;

import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import androidx.loader.content.AsyncTaskLoader;
import androidx.loader.content.Loader;

public class DocumentListLoader extends AsyncTaskLoader<DocumentListLoaderResult> {

	public static String EXTRA_RESTART = "EXTRA_RESTART";

	public static String LOG_TAG = DocumentListLoader.class.getSimpleName();

	private final Uri uri;
	private final String[] projection;
	private String selection;
	private final String searchQuery;
	private final String sortOrder;
	private final boolean restarted;

	private final Loader<DocumentListLoaderResult>.ForceLoadContentObserver observer;
	private DocumentListLoaderResult result;

	public DocumentListLoader(Context context, Uri uri, String[] projection, String selection, String sortOrder,
			String searchQuery, boolean restarted) {
		super(context);
		this.uri = uri;
		this.projection = projection;
		this.selection = selection;
		this.sortOrder = sortOrder;
		this.observer = new ForceLoadContentObserver();
		this.searchQuery = searchQuery;
		this.restarted = restarted;
	}

	@Override
	public DocumentListLoaderResult loadInBackground() {
		// Searches with the stored query; a null query is treated as empty, so the pattern is "%%",
		// which LIKE matches against any non-NULL value.
		return new DocumentListLoaderResult(searchInDatabase(searchQuery == null ? "" : searchQuery));
	}

	/**
	 * One selection argument is always passed, so the selection is expected to contain one
	 * placeholder; e.g. query inv binds %inv%.
	 */
	private Cursor searchInDatabase(final String query) {
		// insert wildcards
		String[] searchQueryPattern = new String[] { "%" + query + "%" };

		// open a connection
		DatabaseHandler.getInstance(getContext()).getReadableDatabase();
		// query
		Cursor cursor = getContext().getContentResolver().query(uri, projection, selection, searchQueryPattern,
				sortOrder);
		// getCount runs the query on this background thread. On a failure the cursor is closed
		// before rethrowing so it does not leak.
		if (cursor != null) {
			try {
				// Ensure the cursor window is filled.
				cursor.getCount();

				cursor.registerContentObserver(observer);
			} catch (RuntimeException me) {
				cursor.close();
				throw me;
			}
		}
		return cursor;
	}

	@Override
	public void deliverResult(DocumentListLoaderResult result) {
		// A result arriving after reset is closed instead of stored.
		if (isReset()) {
			if (result != null && result.getCursor() != null)
				result.getCursor().close();
			return;
		}

		DocumentListLoaderResult oldResult = this.result;
		this.result = result;

		if (isStarted()) {
			super.deliverResult(result);
		}

		// The replaced cursor is closed only after the new result was delivered and only if it is
		// a different cursor, so the client is switched to the new cursor before the old one
		// closes.
		if (oldResult != null && result != null && oldResult.getCursor() != null
				&& oldResult.getCursor() != result.getCursor()) {
			if (!oldResult.getCursor().isClosed())
				oldResult.getCursor().close();
		}
	}

	@Override
	protected void onStartLoading() {
		if (this.result != null)
			deliverResult(this.result);

		// Reloads when a change arrived while stopped or when nothing is cached yet.
		if (takeContentChanged() || this.result == null)
			forceLoad();
	}

	@Override
	protected void onStopLoading() {
		cancelLoad();
	}

	@Override
	public void onCanceled(DocumentListLoaderResult result) {
		if (result != null && result.getCursor() != null) {
			if (!result.getCursor().isClosed())
				result.getCursor().close();
		}
	}

	@Override
	protected void onReset() {
		// Clearing the cached result makes the next onStartLoading load again.
		super.onReset();

		onStopLoading();

		if (this.result != null && this.result.getCursor() != null) {
			if (!this.result.getCursor().isClosed())
				this.result.getCursor().close();
		}
		this.result = null;
	}

}
