/*
 * Declares the names that callers and the page provider share for the page table: the authority
 * and URIs, the table and column names, the directory MIME type and two column projections. The
 * two buildUri overloads produce the URI shapes that the provider's matcher recognises, and the
 * qualified projection fits the join of pages with documents that the provider's query runs.
 */
package com.selveza.gobmobile.base;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

public class OcrCachePageContract
{
	public static final String CONTENT_AUTHORITY = "com.selveza.gobmobile.page";
	public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);
	public static final String PATH_PAGE = "page";

	public static final class OcrCachePageEntry implements BaseColumns
	{
		public static final String TABLE_NAME = "page";
		public static final String COLUMN_DOCUMENT_KEY = "page_document_key";
		public static final String COLUMN_NUMBER = "page_number";
		// OCR DATA
		public static final String COLUMN_HOCR = "page_text";
		public static final String COLUMN_TEXT = "page_plain_text";
		public static final String COLUMN_VISIBLE_HOCR = "visible_hocr";
		public static final String COLUMN_WORD_RECOGNIZER_HOCR = "hocr_wordrecognizer";
		public static final String COLUMN_WORD_RECOGNIZER_STATISTICS = "statistics";
		public static final String COLUMN_OCR_LANGUAGE = "ocrlanguage";
		public static final String COLUMN_OCR_TIME = "ocrtime";
		public static final String COLUMN_OCR_PROGRESS = "ocr_progress";
		/**
		 * The unsaved and saved groups below pair each hOCR column with a plain-text column, in
		 * variants with and without visible text.
		 */
		public static final String COLUMN_UNSAVED_HOCR_AFTER_OCR = "unsaved_hocr";
		public static final String COLUMN_UNSAVED_TEXT_AFTER_OCR = "unsaved_text";
		public static final String COLUMN_UNSAVED_HOCR_AFTER_OCR_PLUS_VISIBLE_TEXT = "unsaved_hocr_plus_visible_text";
		public static final String COLUMN_UNSAVED_TEXT_AFTER_OCR_PLUS_VISIBLE_TEXT = "unsaved_text_plus_visible_text";
		public static final String COLUMN_SAVED_HOCR_AFTER_OCR = "saved_hocr";
		public static final String COLUMN_SAVED_TEXT_AFTER_OCR = "saved_text";
		public static final String COLUMN_SAVED_HOCR_AFTER_OCR_PLUS_VISIBLE_TEXT = "saved_hocr_plus_visible_text";
		public static final String COLUMN_SAVED_TEXT_AFTER_OCR_PLUS_VISIBLE_TEXT = "saved_text_plus_visible_text";
		public static final String COLUMN_UNSAVED_CORRECTED_HOCR = "unsaved_corrected_hocr";
		public static final String COLUMN_UNSAVED_CORRECTED_TEXT = "unsaved_corrected_text";
		public static final String COLUMN_SAVED_CORRECTED_HOCR = "saved_corrected_hocr";
		public static final String COLUMN_SAVED_CORRECTED_TEXT = "saved_corrected_text";
		public static final String COLUMN_MODIFIED_TEXT = "page_modified_text";
		public static final String COLUMN_STATE = "state";

		public static final Uri CONTENT_URI = BASE_CONTENT_URI.buildUpon().appendPath(PATH_PAGE).build();

		/**
		 * Combines the platform's cursor directory prefix with the authority and path. The
		 * provider returns it only for the directory URI.
		 */
		public static final String CONTENT_TYPE = ContentResolver.CURSOR_DIR_BASE_TYPE + "/" + CONTENT_AUTHORITY + "/" + PATH_PAGE;

		/**
		 * Appends the id as one segment, for example .../page/17. The provider's matcher reads a
		 * single numeric segment as a document key, so query or delete on this URI filter by
		 * page_document_key = 17.
		 */
		public static Uri buildUri(long _id)
		{
			return ContentUris.withAppendedId(CONTENT_URI, _id);
		}

		/**
		 * For document 5 and page 3 this gives .../page/5/3, which the provider matches as a
		 * single page and turns into two equality clauses.
		 */
		public static Uri buildUri(long documentKey, long pageNumber)
		{
			Uri uriPage = ContentUris.withAppendedId(OcrCachePageEntry.CONTENT_URI, documentKey);
			return ContentUris.withAppendedId(uriPage, pageNumber);
		}

		/**
		 * Unqualified names, in the same order as the first five entries of the joined projection
		 * below.
		 */
		public static final String[] PAGE_COLUMNS = { _ID, COLUMN_DOCUMENT_KEY, COLUMN_NUMBER, COLUMN_HOCR, COLUMN_TEXT };

		/**
		 * Qualified with the table name, because the provider's query joins documents on
		 * documents._id, and an unqualified _id would be ambiguous there. The documents.* entries
		 * read columns of the joined document row.
		 */
		public static final String[] PAGE_COLUMNS_INNER_JOIN_DOCUMENTS_COLUMNS = {
				OcrCachePageEntry.TABLE_NAME + "." + OcrCachePageEntry._ID,
				OcrCachePageEntry.TABLE_NAME + "." + OcrCachePageEntry.COLUMN_DOCUMENT_KEY,
				OcrCachePageEntry.TABLE_NAME + "." + OcrCachePageEntry.COLUMN_NUMBER,
				OcrCachePageEntry.TABLE_NAME + "." + OcrCachePageEntry.COLUMN_HOCR,
				OcrCachePageEntry.TABLE_NAME + "." + OcrCachePageEntry.COLUMN_TEXT,

				"documents.filename",
				"documents.path",
				"documents.extension",
				"documents.size",
				"documents.date",
				"documents.thumbnail_producible",
				"documents.encryption_state",
		};
	}
}
