/*
 * Serves the page table through the platform content-provider API. A static UriMatcher sorts
 * requests into the whole table, one document (page/#) or one page (page/#/#). For the last two
 * shapes, the numeric path segments become equality clauses that addSelection ANDs onto the
 * caller's selection. Queries read pages inner-joined with their documents, while insert, update
 * and delete touch only the page table, and each successful change notifies observers of the
 * request URI. onCreate must run first, since it fetches the shared DatabaseHandler that every
 * other method uses.
 */
package com.selveza.gobmobile.base;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

import com.selveza.gobmobile.base.OcrCachePageContract.OcrCachePageEntry;

import de.torlalor.doxisafe.android.common.log.Log;

import java.util.List;

public class OcrCachePageProvider extends ContentProvider
{
	private static final String LOG_TAG = OcrCachePageProvider.class.getSimpleName();

	private static final UriMatcher uriMatcher = buildUriMatcher();
	/**
	 * Built once for the class and reused by every query; only query uses it.
	 */
	private static final SQLiteQueryBuilder pagesByDocumentsQueryBuilder;

	static
	{
		pagesByDocumentsQueryBuilder = new SQLiteQueryBuilder();
		// Produces "page INNER JOIN documents ON page.page_document_key = documents._id". Pages
		// whose document row is missing are therefore left out of query results.
		pagesByDocumentsQueryBuilder.setTables(OcrCachePageContract.OcrCachePageEntry.TABLE_NAME
				+ " INNER JOIN "
				+ "documents"
				+ " ON "
				+ OcrCachePageContract.OcrCachePageEntry.TABLE_NAME
				+ "."
				+ OcrCachePageContract.OcrCachePageEntry.COLUMN_DOCUMENT_KEY
				+ " = "
				+ "documents"
				+ "."
				+ "_id");
	}

	private DatabaseHandler databaseHelper;

	/**
	 * Codes returned by the matcher; an unmatched URI yields UriMatcher.NO_MATCH (-1) and goes to
	 * the default branches.
	 */
	private static final int URI_CODE_PAGE = 200;
	private static final int URI_CODE_PAGE_SINGLE_PAGE = 201;
	private static final int URI_CODE_PAGE_SINGLE_DOCUMENT = 202;

	private static UriMatcher buildUriMatcher()
	{
		// Each "#" matches one numeric segment: .../page gives 200, .../page/5/3 gives 201,
		// .../page/5 gives 202, and .../page/abc matches nothing.
		final UriMatcher matcher = new UriMatcher(UriMatcher.NO_MATCH);
		String authority = OcrCachePageContract.CONTENT_AUTHORITY;
		matcher.addURI(authority, OcrCachePageContract.PATH_PAGE, URI_CODE_PAGE);
		matcher.addURI(
				authority,
				OcrCachePageContract.PATH_PAGE + "/#/#",
				URI_CODE_PAGE_SINGLE_PAGE);
		matcher.addURI(
				authority,
				OcrCachePageContract.PATH_PAGE + "/#",
				URI_CODE_PAGE_SINGLE_DOCUMENT);
		return matcher;
	}

	@Override
	public boolean onCreate()
	{
		databaseHelper = DatabaseHandler.getInstance(getContext());
		return true;
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder)
	{
		List<String> list;
		switch (uriMatcher.match(uri))
		{
			case URI_CODE_PAGE:
				break;
			case URI_CODE_PAGE_SINGLE_PAGE:
				// For .../page/5/3 the segments are [page, 5, 3], so the entry at size-2 is the
				// document key and the last entry is the page number.
				list = uri.getPathSegments();
				// With a caller selection "state = 1", the two calls produce "((state = 1) AND
				// page_document_key = 5) AND page_number = 3". Caller selectionArgs still bind
				// only to the caller's own placeholders.
				selection = addSelection(selection,
						OcrCachePageEntry.COLUMN_DOCUMENT_KEY + " = " + list.get(list.size() - 2));
				selection = addSelection(selection,
						OcrCachePageEntry.COLUMN_NUMBER + " = " + list.get(list.size() - 1));
				break;
			case URI_CODE_PAGE_SINGLE_DOCUMENT:
				list = uri.getPathSegments();
				selection = addSelection(selection,
						OcrCachePageEntry.COLUMN_DOCUMENT_KEY + " = " + list.get(list.size() - 1));
				break;
			default:
				// Unknown URIs are logged, with an exception attached only for its stack trace,
				// and return null instead of throwing.
				Log.e(LOG_TAG, "Unknown uri: " + uri, new UnsupportedOperationException());
				return null;
		}

		SQLiteDatabase database = databaseHelper.getReadableDatabase();
		// No GROUP BY or HAVING. A null projection selects every column of both joined tables.
		Cursor retCursor = pagesByDocumentsQueryBuilder.query(database, projection, selection, selectionArgs, null, null,
				sortOrder);
		if (getContext() != null)
		{
			// Registers the cursor for the request URI, so notifyChange calls on that URI from
			// insert, update or delete tell holders of the cursor to requery.
			retCursor.setNotificationUri(getContext().getContentResolver(), uri);
		}
		return retCursor;
	}

	@Override
	public String getType(Uri uri)
	{
		// Only the directory URI has a type; single-document and single-page URIs throw here, even
		// though query accepts them.
		int uriType = uriMatcher.match(uri);
		switch (uriType)
		{
			case URI_CODE_PAGE:
				return OcrCachePageContract.OcrCachePageEntry.CONTENT_TYPE;
			default:
				throw new UnsupportedOperationException("Unknown uri: " + uri);
		}
	}

	@Override
	public Uri insert(Uri uri, ContentValues values)
	{
		final SQLiteDatabase database = databaseHelper.getWritableDatabase();
		Uri ret;
		switch (uriMatcher.match(uri))
		{
			case URI_CODE_PAGE:
				// database.insert returns the new row id or -1, so any non-positive key is raised
				// as an SQLException rather than returned as a URI.
				long key = database.insert(OcrCachePageEntry.TABLE_NAME, null, values);
				if (key > 0)
				{
					ret = OcrCachePageEntry.buildUri(key);
				}
				else
				{
					throw new SQLException("Failed to insert row into " + uri);
				}
				break;
			default:
				Log.e(LOG_TAG, "Unknown uri: " + uri, new UnsupportedOperationException());
				return null;
		}
		if (getContext() != null)
		{
			// Notifies on the request URI, the directory, not on the returned row URI.
			getContext().getContentResolver().notifyChange(uri, null);
		}
		return ret;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs)
	{
		final SQLiteDatabase database = databaseHelper.getWritableDatabase();
		// Stays 0 for unknown URIs, so callers get "nothing deleted" rather than an error.
		int count = 0;
		List<String> list;
		switch (uriMatcher.match(uri))
		{
			case URI_CODE_PAGE:
				break;
			case URI_CODE_PAGE_SINGLE_PAGE:
				list = uri.getPathSegments();
				selection = addSelection(selection,
						OcrCachePageEntry.COLUMN_DOCUMENT_KEY + " = " + list.get(list.size() - 2));
				selection = addSelection(selection,
						OcrCachePageEntry.COLUMN_NUMBER + " = " + list.get(list.size() - 1));
				break;
			case URI_CODE_PAGE_SINGLE_DOCUMENT:
				list = uri.getPathSegments();
				selection = addSelection(selection,
						OcrCachePageEntry.COLUMN_DOCUMENT_KEY + " = " + list.get(list.size() - 1));
				break;
			default:
				Log.e(LOG_TAG, "Unknown uri: " + uri, new UnsupportedOperationException());
				return count;
		}

		// Deletes from the page table alone, using the same segment-to-clause mapping as query. A
		// null selection on the directory URI removes every page.
		count = database.delete(OcrCachePageEntry.TABLE_NAME, selection, selectionArgs);
		// Observers are notified only when at least one row was removed.
		if (count != 0 && getContext() != null)
		{
			getContext().getContentResolver().notifyChange(uri, null);
		}
		return count;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs)
	{
		final SQLiteDatabase database = databaseHelper.getWritableDatabase();
		int count = 0;
		// Only the directory URI is accepted. Document and page URIs log and return 0, so targeted
		// updates must pass their own selection on the directory URI.
		switch (uriMatcher.match(uri))
		{
			case URI_CODE_PAGE:
				count = database.update(OcrCachePageEntry.TABLE_NAME, values, selection, selectionArgs);
				break;
			default:
				Log.e(LOG_TAG, "Unknown uri: " + uri, new UnsupportedOperationException());
				return count;
		}
		if (count != 0 && getContext() != null)
		{
			getContext().getContentResolver().notifyChange(uri, null);
		}
		return count;
	}

	/**
	 * Appends a clause with AND. A null or empty oldSelection yields just the new clause. For
	 * example, ("state = 1", "page_number = 3") gives "(state = 1) AND page_number = 3".
	 */
	private String addSelection(String oldSelection, String selection)
	{
		if (oldSelection == null)
		{
			oldSelection = "";
		}
		if (!oldSelection.isEmpty())
		{
			oldSelection = "(" + oldSelection + ") AND ";
		}
		oldSelection += selection;
		return oldSelection;
	}
}
