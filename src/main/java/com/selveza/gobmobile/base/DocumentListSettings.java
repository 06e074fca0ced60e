/*
 * Stores the document list's sort, filter, size filter, order direction and selected document id
 * in one private SharedPreferences file reached through the application context. A single eagerly
 * created instance is shared. Each getter reads the preference afresh, and each setter writes
 * through apply. getSort combines the stored option with the stored order into a DocumentsSortBy,
 * so both settings together decide the list ordering. Enums are stored as int codes and read back
 * through their value lookups.
 */
package com.selveza.gobmobile.base;

import android.content.Context;
import android.content.SharedPreferences;

import com.selveza.gobmobile.base.ListConfig.DocumentFilter;
import com.selveza.gobmobile.base.ListConfig.DocumentSizeFilter;
import com.selveza.gobmobile.base.ListConfig.DocumentsSortBy;
import com.selveza.gobmobile.base.ListConfig.OrderByOption;
import com.selveza.gobmobile.base.ListConfig.SortByOption;

import de.torlalor.doxisafe.android.ContextProvidingApplication;

public class DocumentListSettings {

	public static String LOG_TAG = DocumentListSettings.class.getSimpleName();

	/**
	 * These are the preference keys; the enum-backed ones hold int codes.
	 */
	public final static String SORT_SETTING = "SORT_SETTING";
	public final static String FILTER_SETTING = "FILTER_SETTING";
	public final static String FILTER_SIZE_MIN_SETTING = "FILTER_SIZE_MIN_SETTING";
	public final static String FILTER_SIZE_MAX_SETTING = "FILTER_SIZE_MAX_SETTING";
	public final static String FILTER_SIZE_STATUS_SETTING = "FILTER_SIZE_STATUS_SETTING";
	public final static String ORDER_SETTING = "ORDER_SETTING";
	public final static String SELECTED_DOCUMENT_ID = "SELECTED_DOCUMENT_ID";

	private final static String LIST_SETTINGS_PREFERENCES = "LIST_SETTINGS_PREFERENCES";

	/**
	 * Created eagerly; the protected constructor lets a subclass use another preferences file
	 * name.
	 */
	private static DocumentListSettings sInstance = new DocumentListSettings(LIST_SETTINGS_PREFERENCES);

	private final String preferences;

	protected DocumentListSettings(String preferences) {
		this.preferences = preferences;
	}

	public static DocumentListSettings getInstance() {
		return sInstance;
	}

	/*SORT*/

	public ListConfig.DocumentsSortBy getSort() {
		// With nothing stored the option is DATE and the order DESCENDING, so the result is
		// DATE_DESC.
		SharedPreferences prefs = ContextProvidingApplication.context().getSharedPreferences(preferences,
				Context.MODE_PRIVATE);
		return sortByOption2DocumentsSortBy(
				SortByOption.value(prefs.getInt(SORT_SETTING, ListConfig.SortByOption.DATE.code())));
	}

	public void saveSort(ListConfig.SortByOption sortBy) {
		SharedPreferences.Editor editor = ContextProvidingApplication.context()
				.getSharedPreferences(preferences, Context.MODE_PRIVATE).edit();
		editor.putInt(SORT_SETTING, sortBy.code());
		// apply updates the in-memory values at once and writes to disk asynchronously, so a
		// following getter already sees the new value.
		editor.apply();
	}

	/*FILTER*/

	public ListConfig.DocumentFilter getFilter() {
		SharedPreferences prefs = ContextProvidingApplication.context().getSharedPreferences(preferences,
				Context.MODE_PRIVATE);
		// Defaults to ALL when no filter was saved.
		return DocumentFilter.value(prefs.getInt(FILTER_SETTING, DocumentFilter.ALL.code()));
	}

	public void saveFilter(DocumentFilter fileType) {
		SharedPreferences.Editor editor = ContextProvidingApplication.context()
				.getSharedPreferences(preferences, Context.MODE_PRIVATE).edit();
		editor.putInt(FILTER_SETTING, fileType.code());
		editor.apply();
	}

	/*FILTER SIZE*/

	public ListConfig.DocumentSizeFilter getSizeFilter() {
		SharedPreferences prefs = ContextProvidingApplication.context().getSharedPreferences(preferences,
				Context.MODE_PRIVATE);
		// Defaults are min 0, max 10485760 (10 × 1024 × 1024) and disabled.
		int currentMin = prefs.getInt(FILTER_SIZE_MIN_SETTING, 0);
		int currentMax = prefs.getInt(FILTER_SIZE_MAX_SETTING, 10485760);
		boolean enabled = prefs.getBoolean(FILTER_SIZE_STATUS_SETTING, false);
		return new DocumentSizeFilter(enabled, currentMin, currentMax);
	}

	public void saveSizeFilter(ListConfig.DocumentSizeFilter filter) {
		SharedPreferences.Editor editor = ContextProvidingApplication.context()
				.getSharedPreferences(preferences, Context.MODE_PRIVATE).edit();
		// All three values go into one editor, so apply stores them together.
		editor.putInt(FILTER_SIZE_MIN_SETTING, filter.getCurrentMin());
		editor.putInt(FILTER_SIZE_MAX_SETTING, filter.getCurrentMax());
		editor.putBoolean(FILTER_SIZE_STATUS_SETTING, filter.isEnabled());
		editor.apply();
	}

	/*ORDER*/

	public ListConfig.OrderByOption getOrder() {
		SharedPreferences prefs = ContextProvidingApplication.context().getSharedPreferences(preferences,
				Context.MODE_PRIVATE);
		// Defaults to DESCENDING when unset.
		return OrderByOption.value(prefs.getInt(ORDER_SETTING, OrderByOption.DESCENDING.code()));
	}

	public void changeOrder() {
		// ASCENDING becomes DESCENDING and anything else becomes ASCENDING. With nothing stored
		// the default read is DESCENDING, so the first call yields ASCENDING.
		ListConfig.OrderByOption order = getOrder() == ListConfig.OrderByOption.ASCENDING
				? ListConfig.OrderByOption.DESCENDING : ListConfig.OrderByOption.ASCENDING;

		SharedPreferences.Editor editor = ContextProvidingApplication.context()
				.getSharedPreferences(preferences, Context.MODE_PRIVATE).edit();
		editor.putInt(ORDER_SETTING, order.code());
		editor.apply();
	}

	/**
	 * Sets the direction directly instead of toggling.
	 */
	public void changeOrder(ListConfig.OrderByOption orderByOption) {
		SharedPreferences.Editor editor = ContextProvidingApplication.context()
				.getSharedPreferences(preferences, Context.MODE_PRIVATE).edit();
		editor.putInt(ORDER_SETTING, orderByOption.code());
		editor.apply();
	}

	/*CONVERSION*/

	public DocumentsSortBy sortByOption2DocumentsSortBy(ListConfig.SortByOption sortByOption) {
		// Reads the stored direction again, so the result depends on both settings; e.g. SIZE with
		// ASCENDING gives SIZE_ASC.
		ListConfig.OrderByOption orderBy = getOrder();
		DocumentsSortBy documentsSortBy;

		switch (sortByOption) {
		case PATH:
			documentsSortBy = orderBy == OrderByOption.ASCENDING ? DocumentsSortBy.PATH_ASC : DocumentsSortBy.PATH_DESC;
			break;
		case SIZE:
			documentsSortBy = orderBy == OrderByOption.ASCENDING ? DocumentsSortBy.SIZE_ASC : DocumentsSortBy.SIZE_DESC;
			break;
		case DATE:
			documentsSortBy = orderBy == OrderByOption.ASCENDING ? DocumentsSortBy.DATE_ASC : DocumentsSortBy.DATE_DESC;
			break;
		case NAME:
			documentsSortBy = orderBy == OrderByOption.ASCENDING ? DocumentsSortBy.NAME_ASC : DocumentsSortBy.NAME_DESC;
			break;
		case TYPE:
			documentsSortBy = orderBy == OrderByOption.ASCENDING ? DocumentsSortBy.TYPE_ASC : DocumentsSortBy.TYPE_DESC;
			break;
		// Any option without its own case falls back to date, and a null option throws
		// NullPointerException at the switch.
		default:
			documentsSortBy = orderBy == OrderByOption.ASCENDING ? DocumentsSortBy.DATE_ASC : DocumentsSortBy.DATE_DESC;
			break;
		}
		return documentsSortBy;
	}

	/*DETAILS*/

	public long getSelectedDocumentId() {
		SharedPreferences prefs = ContextProvidingApplication.context().getSharedPreferences(preferences,
				Context.MODE_PRIVATE);
		// Returns -1 when no document id is stored.
		return prefs.getLong(SELECTED_DOCUMENT_ID, -1);
	}

	public void saveSelectedDocumentId(long id) {
		SharedPreferences.Editor editor = ContextProvidingApplication.context()
				.getSharedPreferences(preferences, Context.MODE_PRIVATE).edit();
		editor.putLong(SELECTED_DOCUMENT_ID, id);
		editor.apply();
	}

	/**
	 * Removes the key, so getSelectedDocumentId returns -1 again.
	 */
	public void removeSelectedDocumentId() {
		SharedPreferences.Editor editor = ContextProvidingApplication.context()
				.getSharedPreferences(preferences, Context.MODE_PRIVATE).edit();
		editor.remove(SELECTED_DOCUMENT_ID);
		editor.apply();
	}

}
