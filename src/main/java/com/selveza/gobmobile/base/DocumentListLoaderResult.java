/*
 * Holds the cursor produced by one DocumentListLoader query; only same-package code can create it.
 */
package com.selveza.gobmobile.base;

import android.database.Cursor;

public class DocumentListLoaderResult {

	private Cursor cursor;

	DocumentListLoaderResult(Cursor cursor) {
		this.cursor = cursor;
	}

	public Cursor getCursor() {
		return cursor;
	}
}
