/*
 * Declares the content-provider contract for documents: one authority, three collection URIs with
 * matching MIME types, the documents table and column names, and three projections. Callers query
 * a URI with one of the projections and read the cursor by position through the COL_ constants, so
 * those constants depend on the order of entries in the arrays. The upload-state names also serve
 * as SQL qualifiers inside the additional-info projection. FILE_ABSOLUTE_PATH is a computed alias
 * rather than a stored column.
 */
package com.selveza.gobmobile.base;

import android.content.ContentUris;
import android.net.Uri;
import android.provider.BaseColumns;

public class DocumentContract {

	/**
	 * The content resolver routes any URI carrying this authority to the provider registered for
	 * it, and it is also embedded in every MIME type below.
	 */
	public static final String CONTENT_AUTHORITY = "com.selveza.gobmobile";

	public static final Uri BASE_CONTENT_URI = Uri.parse("content://" + CONTENT_AUTHORITY);

	/**
	 * Each path segment yields one of the three collection URIs below.
	 */
	public static final String PATH_DOCUMENT = "document";
	public static final String PATH_DOCUMENT_SIMPLE = "document_without_additional_data";
	public static final String PATH_DOCUMENT_AND_METADATA = "document_and_metadata";

	public static final class DocumentEntry implements BaseColumns {

		/**
		 * Each URI appends its path as a single segment to BASE_CONTENT_URI, e.g.
		 * CONTENT_URI_SIMPLE ends in document_without_additional_data.
		 */
		public static final Uri CONTENT_URI_COMPLEX = BASE_CONTENT_URI.buildUpon().appendPath(PATH_DOCUMENT).build();
		public static final Uri CONTENT_URI_SIMPLE = BASE_CONTENT_URI.buildUpon().appendPath(PATH_DOCUMENT_SIMPLE)
				.build();
		public static final Uri CONTENT_URI_METADATA = BASE_CONTENT_URI.buildUpon()
				.appendPath(PATH_DOCUMENT_AND_METADATA).build();

		/**
		 * The vnd.android.cursor.dir/ prefix is the Android MIME form for a cursor of zero or more
		 * rows, followed here by authority and path.
		 */
		public static final String CONTENT_TYPE_COMPLEX = "vnd.android.cursor.dir/" + CONTENT_AUTHORITY + "/"
				+ PATH_DOCUMENT;
		public static final String CONTENT_TYPE_SIMPLE = "vnd.android.cursor.dir/" + CONTENT_AUTHORITY + "/"
				+ PATH_DOCUMENT_SIMPLE;
		public static final String CONTENT_TYPE_METADATA = "vnd.android.cursor.dir/" + CONTENT_AUTHORITY + "/"
				+ PATH_DOCUMENT_AND_METADATA;

		/* The name of the table that is queried */
		public static final String TABLE_NAME = "documents";

		/* + ALL COLUMN NAMES */
		public static final String COLUMN_ID = BaseColumns._ID;
		public static final String COLUMN_FILENAME = "filename";
		public static final String COLUMN_PATH = "path";
		public static final String COLUMN_EXTENSION = "extension";
		public static final String COLUMN_SIZE = "size";
		public static final String COLUMN_DATE = "date";
		public static final String COLUMN_THUMBNAIL_PRODUCIBLE = "thumbnail_producible";
		public static final String COLUMN_ENCRYPTION_STATE = "encryption_state";
		public static final String COLUMN_PASSWORD = "password";
		public static final String COLUMN_CHECKED_STATE = "checked_state";
		public static final String COLUMN_REMOTE_PATH = "remote_path";
		public static final String COLUMN_FILE_ID = "file_id";
		public static final String COLUMN_AVAILABLE_LOCALLY = "available_locally";
		public static final String COLUMN_DOCUMENT_STATE = "document_state";
		public static final String COLUMN_MRC_COMPRESSION_LEVEL = "mcr_compression_level";
		public static final String COLUMN_THUMBNAIL = "thumbnail";

		/**
		 * This is the alias given to the computed path expression in
		 * DOCUMENTS_COLUMNS_JOIN_ADDITIONAL_INFO.
		 */
		public static final String FILE_ABSOLUTE_PATH = "file_absolute_path";
		/**
		 * These names, like those from PDF_CONTAINS_OCR_TEXT to WAITING_FOR_WIFI, appear in the
		 * additional-info projection as qualifiers (name.column), so the query using it has to
		 * provide tables or aliases with exactly these names.
		 */
		public static final String DOCUMENT_CONTAINS_OCR_TEXT_IN_CACHE = "document_contains_ocr_text_in_cache";
		public static final String UPLOADED_TO_DOXISAFE = "uploaded_to_doxisafe";
		public static final String UPLOADED_TO_GOOGLE_DRIVE = "uploaded_to_google_drive";

		public static final String PDF_CONTAINS_OCR_TEXT = "pdf_contains_ocr_text";
		public static final String PDF_CONTAINS_TEXT = "pdf_contains_text";
		public static final String PDF_CONTAINS_OCR_AND_TEXT = "pdf_contains_text_and_ocr";

		public static final String DOXIGATE = "doxigate";

		public static final String UPLOADED_TO_DATEV = "uploaded_to_datev";
		public static final String UPLOAD_IN_QUEUE_TO_DATEV = "upload_in_queue_to_datev";
		public static final String UPLOADING_TO_DATEV = "uploading_to_datev";
		public static final String NOT_UPLOADED_TO_DATEV = "not_uploaded_to_datev";
		public static final String WAITING_FOR_LOGIN_TO_DATEV = "waiting_for_login_to_datev";
		public static final String WAITING_FOR_WIFI = "waiting_for_wifi";
		/* - ALL COLUMN NAMES */

		public static final int COL_ID = 0;
		/**
		 * COL_ values are zero-based positions in the projection arrays, and 0 to 6 and 8 to 10
		 * match in all three arrays. Inserting or reordering an entry there shifts every index
		 * after it.
		 */
		public static final int COL_FILENAME = 1;
		public static final int COL_PATH = 2;
		public static final int COL_EXTENSION = 3;
		public static final int COL_SIZE = 4;
		public static final int COL_DATE = 5;
		public static final int COL_THUMBNAIL_IS_PRODUCIBLE = 6;
		/**
		 * Position 7 holds the password column and 11 holds available_locally; neither has a
		 * constant.
		 */
		public static final int COL_CHECKED = 8;
		public static final int COL_ENCRYPTION = 9;
		public static final int COL_REMOTE_PATH = 10;
		/**
		 * 12 and 13 match file_id and document_state in DOCUMENTS_COLUMNS.
		 */
		public static final int COL_FILE_ID = 12;
		public static final int COL_DOCUMENT_STATE = 13;

		/**
		 * From 15 on, positions refer to DOCUMENTS_COLUMNS_JOIN_ADDITIONAL_INFO; 15 is
		 * pdf_document.number_of_pages there and in the metadata projection.
		 */
		public static final int COL_INFO_NUMBER_PAGES = 15;

		public static final int COL_PDF_CONTAINS_OCR_TEXT = 16;
		public static final int COL_PDF_CONTAINS_TEXT = 17;
		public static final int COL_PDF_CONTAINS_OCR_AND_TEXT = 18;

		public static final int COL_DOCUMENT_CONTAINS_OCR_TEXT_IN_CACHE = 19;
		public static final int COL_UPLOADED_TO_DOXISAFE = 20;
		public static final int COL_UPLOADED_TO_GOOGLE_DRIVE = 21;

		public static final int COL_THUMBNAIL = 22;

		/**
		 * 25 to 30 are the deposit_id columns of the six upload-state qualifiers, in array order;
		 * position 24 is the computed absolute path.
		 */
		public static final int COL_UPLOADED_TO_DATEV = 25;
		public static final int COL_UPLOAD_IN_QUEUE_TO_DATEV = 26;
		public static final int COL_UPLOADING_TO_DATEV = 27;
		public static final int COL_NOT_UPLOADED_TO_DATEV = 28;
		public static final int COL_WAITING_FOR_LOGIN_TO_DATEV = 29;
		public static final int COL_WAITING_FOR_WIFI = 30;

		/**
		 * Position 33 is the last entry of the additional-info projection.
		 */
		public static final int COL_UPLOADED_TO_DOXIGATE = 33;

		/**
		 * Appends the row id as a final path segment to CONTENT_URI_COMPLEX, e.g. id 42 gives
		 * .../document/42.
		 */
		public static Uri buildUri(long id) {
			return ContentUris.withAppendedId(CONTENT_URI_COMPLEX, id);
		}

		/**
		 * Columns are qualified with the table name so they stay unambiguous in queries that join
		 * other tables, and their order defines the COL_ positions.
		 */
		public static final String[] DOCUMENTS_COLUMNS = new String[] { TABLE_NAME + "." + COLUMN_ID,
				TABLE_NAME + "." + COLUMN_FILENAME, TABLE_NAME + "." + COLUMN_PATH,
				TABLE_NAME + "." + COLUMN_EXTENSION, TABLE_NAME + "." + COLUMN_SIZE, TABLE_NAME + "." + COLUMN_DATE,
				TABLE_NAME + "." + COLUMN_THUMBNAIL_PRODUCIBLE, TABLE_NAME + "." + COLUMN_PASSWORD,
				TABLE_NAME + "." + COLUMN_CHECKED_STATE, TABLE_NAME + "." + COLUMN_ENCRYPTION_STATE,
				TABLE_NAME + "." + COLUMN_REMOTE_PATH, TABLE_NAME + "." + COLUMN_AVAILABLE_LOCALLY,
				TABLE_NAME + "." + COLUMN_FILE_ID, TABLE_NAME + "." + COLUMN_DOCUMENT_STATE,
				TABLE_NAME + "." + COLUMN_MRC_COMPRESSION_LEVEL,

		};

		/**
		 * The computed entry at position 24 concatenates path, '/' and filename with SQL ||, which
		 * yields NULL if either part is NULL. ifnull then falls back to the row id, e.g. path
		 * /docs and filename a.pdf give /docs/a.pdf, while a NULL path gives the id.
		 */
		public static final String[] DOCUMENTS_COLUMNS_JOIN_ADDITIONAL_INFO = new String[] { TABLE_NAME + "." + COLUMN_ID,
				TABLE_NAME + "." + COLUMN_FILENAME, TABLE_NAME + "." + COLUMN_PATH,
				TABLE_NAME + "." + COLUMN_EXTENSION, TABLE_NAME + "." + COLUMN_SIZE, TABLE_NAME + "." + COLUMN_DATE,
				TABLE_NAME + "." + COLUMN_THUMBNAIL_PRODUCIBLE, TABLE_NAME + "." + COLUMN_PASSWORD,
				TABLE_NAME + "." + COLUMN_CHECKED_STATE, TABLE_NAME + "." + COLUMN_ENCRYPTION_STATE,
				TABLE_NAME + "." + COLUMN_REMOTE_PATH, TABLE_NAME + "." + COLUMN_AVAILABLE_LOCALLY,
				"pdf_document.version",
				"pdf_document.type",
				"pdf_document.subtype",
				"pdf_document.number_of_pages",

				PDF_CONTAINS_OCR_TEXT + ".text_origin",
				PDF_CONTAINS_TEXT + ".text_origin",
				PDF_CONTAINS_OCR_AND_TEXT + ".text_origin",

				DOCUMENT_CONTAINS_OCR_TEXT_IN_CACHE + ".page_text",

				UPLOADED_TO_DOXISAFE + ".deposit_id",
				UPLOADED_TO_GOOGLE_DRIVE + ".deposit_id",

				TABLE_NAME + "." + COLUMN_THUMBNAIL, TABLE_NAME + "." + COLUMN_DOCUMENT_STATE,

				"ifnull(" + TABLE_NAME + "." + COLUMN_PATH + " || '/' || " + TABLE_NAME + "." + COLUMN_FILENAME
						+ ", " + TABLE_NAME + "." + COLUMN_ID + ") AS " + FILE_ABSOLUTE_PATH,

				UPLOADED_TO_DATEV + ".deposit_id",
				UPLOAD_IN_QUEUE_TO_DATEV + ".deposit_id",
				UPLOADING_TO_DATEV + ".deposit_id",
				NOT_UPLOADED_TO_DATEV + ".deposit_id",
				WAITING_FOR_LOGIN_TO_DATEV + ".deposit_id",
				WAITING_FOR_WIFI + ".deposit_id",
				TABLE_NAME + "." + COLUMN_MRC_COMPRESSION_LEVEL,

				DOXIGATE + ".deposit_id",
				DOXIGATE + ".cloud_service_name",

		};

		/**
		 * Shares positions 0 to 15 with the additional-info projection and adds file_id at
		 * position 16.
		 */
		public static final String[] DOCUMENTS_COLUMNS_JOIN_METADATA = new String[] { TABLE_NAME + "." + COLUMN_ID,
				TABLE_NAME + "." + COLUMN_FILENAME, TABLE_NAME + "." + COLUMN_PATH,
				TABLE_NAME + "." + COLUMN_EXTENSION, TABLE_NAME + "." + COLUMN_SIZE, TABLE_NAME + "." + COLUMN_DATE,
				TABLE_NAME + "." + COLUMN_THUMBNAIL_PRODUCIBLE, TABLE_NAME + "." + COLUMN_PASSWORD,
				TABLE_NAME + "." + COLUMN_CHECKED_STATE, TABLE_NAME + "." + COLUMN_ENCRYPTION_STATE,
				TABLE_NAME + "." + COLUMN_REMOTE_PATH, TABLE_NAME + "." + COLUMN_AVAILABLE_LOCALLY,
				"pdf_document.version",
				"pdf_document.type",
				"pdf_document.subtype",
				"pdf_document.number_of_pages",

				TABLE_NAME + "." + COLUMN_FILE_ID,

		};

	}
}
