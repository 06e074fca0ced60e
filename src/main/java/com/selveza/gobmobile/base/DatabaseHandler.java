/*
 * Stores documents, deposits and the links between them in one SQLite database, and migrates older
 * schemas to the current one. One process-wide helper comes from getInstance. The platform calls
 * onCreate on a new database and onUpgrade on an older one, where each numbered step runs when its
 * version range covers the stored version. onUpgradeDefault drops and rebuilds the main tables
 * when the final flag is false or a RuntimeException escapes. Documents and deposits are written
 * through the fillValues overloads and read back by fixed positions that must match
 * DOCUMENT_COLUMNS and DEPOSIT_COLUMNS, while connect links them in document_to_deposit and most
 * writes then call a provider helper's notifyChange.
 */
package com.selveza.gobmobile.base;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;

import com.selveza.gobmobile.R;
import com.selveza.gobmobile.settings.KanzleiSettings;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.enums.EncryptionState;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.Utils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import org.apache.commons.lang.ArrayUtils;

/**
 * Reads and writes open the database through getReadableDatabase or getWritableDatabase. The first
 * such call on the shared instance runs onCreate or onUpgrade when the stored version requires it.
 */
public class DatabaseHandler extends SQLiteOpenHelper {

    private static final String LOG_TAG = DatabaseHandler.class.getSimpleName();
    private static final String DATABASE_NAME = "de.torlalor.sepronde";
    /**
     * Lowest stored version the upgrade path accepts. Every range check in onUpgrade requires
     * oldVersion to be at least this value, so a database older than 22 runs no numbered step.
     */
    private static final int BASE_VERSION = 22;
    /**
     * Handed to SQLiteOpenHelper. When it exceeds the stored version, the platform calls onUpgrade
     * with the stored value as oldVersion and this one as newVersion. Raising it needs a matching
     * range check in onUpgrade, or the new schema work never runs on existing databases.
     */
    private static final int DATABASE_VERSION = 62;
    /**
     * Set once by getInstance and kept for the life of the process.
     */
    private static DatabaseHandler instance;

    /**
     * Prefix that getDocumentColumns puts before each column, so joined queries read the documents
     * table's _id rather than the join table's.
     */
    private static final String DOCUMENTS_TABLE_ALIAS = "doc";
    static final String FILENAME = "filename";
    static final String PATH = "path";
    public static final String EXTENSION = "extension";
    static final String SIZE = "size";
    /**
     * The documents and deposits tables share this name, so one constant names both date columns.
     */
    public static final String DATE = "date";
    /**
     * Holds the integer value of a ThumbnailProductionState; createDocument maps it back with
     * ThumbnailProductionState.valueOf.
     */
    static final String THUMBNAIL_PRODUCIBLE = "thumbnail_producible";
    /**
     * The column is still created, copied by the rebuild queries and blanked by the 30-to-31 step.
     * Neither fillValues overload writes it, and createDocument does not read its position, 7.
     */
    @Deprecated
    private static final String PASSWORD = "password";
    private static final String CHECKED_STATE = "checked_state";
    /**
     * Holds EncryptionState.getValue(); createDocument maps the integer back through
     * EncryptionState.valueOf.
     */
    static final String ENCRYPTION_STATE = "encryption_state";
    /**
     * New rows hold NULL here unless fillValues supplies a remote path.
     */
    private static final String REMOTE_PATH = "remote_path";
    /**
     * Integer file id of the documents table, separate from the TEXT FILE_ID column of the join
     * table.
     */
    private static final String DOCUMENTS_TABLE_FILE_ID_COLUMN = "file_id";
    /**
     * Defaults to 'none' when a row is inserted without it.
     */
    private static final String DOCUMENT_STATE = "document_state";
    private static final String DOCUMENT_MRC_COMPRESSION_LEVEL_COLUMN = "mcr_compression_level";

    private static final String DOCUMENT_WITHOUT_AVAILABLE_LOCALLY_COLUMN = "filename, path, extension, size, date, thumbnail, thumbnail_producible, password, checked_state, encryption_state";

    private static final String DOCUMENTS_TABLE = "documents";

    /**
     * Primary key of every table here, assigned by AUTOINCREMENT; ID holds the same string.
     */
    private static final String DATABASE_ID = "_id";

    /**
     * Query to create documents table
     */
    private static final String DOCUMENTS_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS documents (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, filename TEXT, path TEXT, extension EXTENSION, size INTEGER, date INTEGER, thumbnail BLOB, thumbnail_producible INTEGER, password TEXT, checked_state BOOLEAN, encryption_state INTEGER, available_locally BOOLEAN DEFAULT 1, remote_path TEXT DEFAULT NULL, file_id INTEGER, document_state TEXT DEFAULT 'none', mcr_compression_level TEXT DEFAULT NULL);";

    /**
     * The blob is kept out of DOCUMENT_COLUMNS, so list queries never load thumbnails.
     * reloadThumbnail reads it for one document by id, and fillValues writes it on every insert
     * and update.
     */
    private static final String THUMBNAIL = "thumbnail";
    /**
     * Column of document_to_deposit holding a TEXT id per link. connect and setFileId write it and
     * getFileId reads it; it is unrelated to the documents file_id column.
     */
    private static final String FILE_ID = "FILE_ID";

    // Temporary table used while recreating the documents table
    private static final String TMP_DOCUMENTS_TABLE = "TMP_documents";
    /**
     * First statement of each documents rebuild: rename, create the current schema, copy the old
     * rows, then drop the temporary table. The rename must come first, because
     * DOCUMENTS_TABLE_CREATE uses IF NOT EXISTS and would otherwise leave the old table in place.
     */
    private static final String QUERY_RENAME_DOCUMENTS_TABLE_TO_TEMP = "ALTER TABLE " + DOCUMENTS_TABLE
            + " RENAME TO " + TMP_DOCUMENTS_TABLE;

    private static final String DOCUMENT_WITHOUT_ID_AND_ENCRYPTION_STATE_COLUMNS = "filename, path, extension, size, date, thumbnail, "
            + "thumbnail_producible, password, checked_state";

    // Table deposits
    static final String DEPOSITS_TABLE = "deposits";

    static final String STATE = "state";
    private static final String CODE = "code";
    private static final String URL = "url";
    private static final String MANAGE_URL = "manage_url";
    private static final String DELETE_URL = "delete_url";
    private static final String BUNDLE_VIEW_URL = "bundleViewUrl";
    private static final String EXPIRATION_DATE = "expiration_date";
    @Deprecated
    private static final String FORMAT = "format";
    private static final String EMAIL = "email";
    private static final String BUNDLE_NAME = "bundle_name";
    public static final String CLOUD_SERVICE_NAME = "cloud_service_name";
    private static final String CLOUD_SERVICE_FILE_ID = "cloud_service_file_id";
    private static final String VIEW_USER = "view_user";
    private static final String SHARE_ID = "share_id";

    /**
     * Deposit reads depend only on the order of DEPOSIT_COLUMNS, which every deposit query uses as
     * its select list, not on the column order written here.
     */
    private static final String DEPOSITS_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS " + DEPOSITS_TABLE + " ("
            + DATABASE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + STATE + " INTEGER, "
            + FORMAT + " TEXT, "
            + CODE + " TEXT, "
            + URL + " TEXT, "
            + BUNDLE_VIEW_URL + " TEXT, "
            + MANAGE_URL + " TEXT, "
            + DELETE_URL + " TEXT, "
            + DATE + " INTEGER, "
            + EXPIRATION_DATE + " INTEGER, "
            + EMAIL + " TEXT, "
            + BUNDLE_NAME + " TEXT, "
            + CLOUD_SERVICE_NAME + " TEXT, "
            + CLOUD_SERVICE_FILE_ID + " TEXT, "
            + VIEW_USER + " TEXT, "
            + SHARE_ID + " TEXT"
            + ");";

    /**
     * ADD COLUMN throws an SQLException when the column already exists, so each of these ALTER
     * statements can succeed only once per database. The steps that may meet an existing column
     * look for it first.
     */
    private static final String QUERY_ADD_MANAGE_URL_COLUMN = "ALTER TABLE " + DEPOSITS_TABLE
            + " ADD COLUMN " + MANAGE_URL + " TEXT";

    private static final String QUERY_ADD_DELETE_URL_COLUMN = "ALTER TABLE " + DEPOSITS_TABLE
            + " ADD COLUMN " + DELETE_URL + " TEXT";

    private static final String QUERY_ADD_BUNDLE_VIEW_URL_COLUMN = "ALTER TABLE " + DEPOSITS_TABLE
            + " ADD COLUMN " + BUNDLE_VIEW_URL + " TEXT";

    private static final String QUERY_ADD_EMAIL_COLUMN = "ALTER TABLE " + DEPOSITS_TABLE
            + " ADD COLUMN " + EMAIL + " TEXT";

    private static final String QUERY_ADD_BUNDLE_NAME_COLUMN = "ALTER TABLE " + DEPOSITS_TABLE
            + " ADD COLUMN " + BUNDLE_NAME + " TEXT";

    /**
     * Existing deposits receive the literal default given here, and so do later inserts that leave
     * the column out.
     */
    private static final String QUERY_ADD_CLOUD_SERVICE_NAME_COLUMN = "ALTER TABLE " + DEPOSITS_TABLE
            + " ADD COLUMN " + CLOUD_SERVICE_NAME + " TEXT DEFAULT 'doxisafe'";

    private static final String QUERY_ADD_CLOUD_SERVICE_FILE_ID_COLUMN = "ALTER TABLE " +
            DEPOSITS_TABLE + " ADD COLUMN " + CLOUD_SERVICE_FILE_ID + " TEXT";

    /**
     * The column is added as TEXT with no default, so existing rows hold NULL in it.
     */
    private static final String QUERY_ADD_AVAILABLE_LOCALLY_COLUMN = "ALTER TABLE " + DOCUMENTS_TABLE +
            " ADD COLUMN " + "available_locally TEXT";

    /**
     * In every copy query, columns left out of the INSERT list take their defaults from
     * DOCUMENTS_TABLE_CREATE. _id is copied as well, so the copied rows keep their _id values.
     */
    private static final String QUERY_POPULATE_DOCUMENTS_TABLE_FROM_TEMP_WITHOUT_ENCRYPTION_STATE = "INSERT INTO " +
            DOCUMENTS_TABLE + " (" + DATABASE_ID + ", " + FILENAME + ", " + PATH + ", " + EXTENSION + ", " + SIZE + ", " +
            DATE + ", " + THUMBNAIL + ", " + THUMBNAIL_PRODUCIBLE + ", " + PASSWORD + ", " + CHECKED_STATE + ") SELECT " +
            DATABASE_ID + ", " + FILENAME + ", " + PATH + ", " + EXTENSION + ", " + SIZE + ", " + DATE + ", " + THUMBNAIL + ", " +
            THUMBNAIL_PRODUCIBLE + ", " + PASSWORD + ", " + CHECKED_STATE + " FROM " + TMP_DOCUMENTS_TABLE;

    /**
     * Used by the 43-to-44 rebuild. Columns after encryption_state are not copied, so each row
     * gets available_locally 1, remote_path NULL, file_id NULL, document_state 'none' and
     * mcr_compression_level NULL from the create statement.
     */
    private static final String QUERY_POPULATE_DOCUMENTS_TABLE_FROM_TEMP_WITHOUT_AVAILABLE_LOCALLY = "INSERT INTO " +
            DOCUMENTS_TABLE + " (" + DATABASE_ID + ", " + FILENAME + ", " + PATH + ", " + EXTENSION + ", " + SIZE + ", " +
            DATE + ", " + THUMBNAIL + ", " + THUMBNAIL_PRODUCIBLE + ", " + PASSWORD + ", " + CHECKED_STATE + ", " + ENCRYPTION_STATE + ") SELECT " +
            DATABASE_ID + ", " + FILENAME + ", " + PATH + ", " + EXTENSION + ", " + SIZE + ", " + DATE + ", " + THUMBNAIL + ", " +
            THUMBNAIL_PRODUCIBLE + ", " + PASSWORD + ", " + CHECKED_STATE + ", " + ENCRYPTION_STATE +  " FROM " + TMP_DOCUMENTS_TABLE;

    /**
     * Column list for the 28-to-29 copy; thumbnail_producible is left out so the step can
     * recompute it.
     */
    private static final String DOCUMENT_WITHOUT_ID_AND_THUMBNAILS_PRODUCIBLE_COLUMNS = "filename, path, extension, size, date, thumbnail, password, checked_state";
    private static final String DOCUMENT_WITHOUT_REMOTE_PATH_COLUMN = "filename, path, extension, size, date, thumbnail, thumbnail_producible, password, checked_state, encryption_state, available_locally";
    private static final String DOCUMENT_WITHOUT_FILE_ID_COLUMN = "filename, path, extension, size, date, thumbnail, thumbnail_producible, password, checked_state, encryption_state, available_locally, remote_path";

    /**
     * thumbnail_producible has no default in DOCUMENTS_TABLE_CREATE, so after this copy every row
     * holds NULL there until the 28-to-29 step sets it.
     */
    private static final String QUERY_POPULATE_DOCUMENTS_TABLE_FROM_TEMP_WITHOUT_ID_AND_THUMBNAILS_PRODUCIBLE = "INSERT INTO " +
            DOCUMENTS_TABLE + " (" + DATABASE_ID + ", " + DOCUMENT_WITHOUT_ID_AND_THUMBNAILS_PRODUCIBLE_COLUMNS + ") SELECT " +
            DATABASE_ID + ", " + DOCUMENT_WITHOUT_ID_AND_THUMBNAILS_PRODUCIBLE_COLUMNS + " FROM " + TMP_DOCUMENTS_TABLE;

    /**
     * Used by 45-to-46. The copy runs through available_locally, so remote_path and the columns
     * after it take their create defaults.
     */
    private static final String QUERY_POPULATE_DOCUMENTS_TABLE_FROM_TEMP_WITHOUT_REMOTE_PATH = "INSERT INTO " +
            DOCUMENTS_TABLE + " (" + DATABASE_ID + ", " + DOCUMENT_WITHOUT_REMOTE_PATH_COLUMN + ") SELECT " +
            DATABASE_ID + ", " + DOCUMENT_WITHOUT_REMOTE_PATH_COLUMN + " FROM " + TMP_DOCUMENTS_TABLE;

    /**
     * Used by 46-to-47. The copy runs through remote_path, so file_id starts as NULL for every
     * row.
     */
    private static final String QUERY_POPULATE_DOCUMENTS_TABLE_FROM_TEMP_WITHOUT_FILE_ID = "INSERT INTO " +
            DOCUMENTS_TABLE + " (" + DATABASE_ID + ", " + DOCUMENT_WITHOUT_FILE_ID_COLUMN + ") SELECT " +
            DATABASE_ID + ", " + DOCUMENT_WITHOUT_FILE_ID_COLUMN + " FROM " + TMP_DOCUMENTS_TABLE;

    /**
     * Last statement of each rebuild. It is reached only after the copy succeeded, because an
     * SQLException earlier leaves the try block.
     */
    private static final String QUERY_DROP_TEMP_DOCUMENTS_TABLE = "DROP TABLE " + TMP_DOCUMENTS_TABLE;

    // Columns of the documents table
    private static final String[] DOCUMENT_COLUMNS = {DATABASE_ID, FILENAME, PATH, EXTENSION, SIZE,
            DATE, THUMBNAIL_PRODUCIBLE, PASSWORD, CHECKED_STATE, ENCRYPTION_STATE, REMOTE_PATH, "available_locally", DOCUMENTS_TABLE_FILE_ID_COLUMN, "document_state", "mcr_compression_level"};

    /**
     * Select list for every deposit read. The DEPOSIT_*_INDEX constants are positions in this
     * array, so inserting or reordering a name shifts every index after it. Example: CODE sits at
     * 3 because FORMAT occupies 2.
     */
    private static final String[] DEPOSIT_COLUMNS = {DATABASE_ID, STATE, FORMAT,
            CODE, URL, BUNDLE_VIEW_URL, MANAGE_URL, DELETE_URL, DATE, EXPIRATION_DATE,
            EMAIL, BUNDLE_NAME, CLOUD_SERVICE_NAME, CLOUD_SERVICE_FILE_ID, VIEW_USER, SHARE_ID};

    /**
     * Prefix that getDepositColumns puts before each deposit column in joined queries, e.g.
     * "dep._id".
     */
    public static final String DEPOSIT_TABLE_ALIAS = "dep";
    /**
     * Positions 2 and 4 to 7 (format, url, bundleViewUrl, manage_url, delete_url) have no index,
     * because createDeposit does not read them.
     */
    private static final int DEPOSIT_ID_INDEX = 0;
    private static final int DEPOSIT_STATE_INDEX = 1;
    private static final int DEPOSIT_CODE_INDEX = 3;
    private static final int DEPOSIT_DATE_INDEX = 8;
    private static final int DEPOSIT_EXPIRATION_DATE_INDEX = 9;
    private static final int DEPOSIT_EMAIL_INDEX = 10;
    private static final int DEPOSIT_BUNDLE_NAME_INDEX = 11;
    private static final int DEPOSIT_CLOUD_SERVICE_NAME_INDEX = 12;
    private static final int DEPOSIT_CLOUD_SERVICE_FILE_ID_INDEX = 13;
    private static final int DEPOSIT_VIEW_USER_INDEX = 14;
    private static final int DEPOSIT_SHARE_ID_INDEX = 15;

    /**
     * Positions in DOCUMENT_COLUMNS that createDocument reads. Plain queries and the
     * "doc."-prefixed joins both use that order, so these constants must change together with the
     * array. Position 7 (password) and 11 (available_locally) are not read.
     */
    private static final int DOCUMENT_ID_INDEX = 0;
    private static final int DOCUMENT_FILENAME_INDEX = 1;
    private static final int DOCUMENT_PATH_INDEX = 2;
    private static final int DOCUMENT_EXTENSION_INDEX = 3;
    private static final int DOCUMENT_SIZE_INDEX = 4;
    private static final int DOCUMENT_DATE_INDEX = 5;
    private static final int DOCUMENT_THUMBNAIL_IS_PRODUCIBLE_INDEX = 6;
    /**
     * Position 13 of DOCUMENT_COLUMNS is document_state.
     */
    public static final int DOCUMENT_STATE_INDEX = 13;

    private static final int DOCUMENT_CHECKED_INDEX = 8;
    private static final int DOCUMENT_ENCRYPTION_INDEX = 9;
    private static final int DOCUMENT_REMOTE_PATH_INDEX = 10;
    private static final int DOCUMENT_FILE_ID_INDEX = 12;
    /**
     * Position 14, the last entry of DOCUMENT_COLUMNS.
     */
    public static final int DOCUMENT_MRC_COMPRESSION_LEVEL_INDEX = 14;

    // Deposit to Document mapping table
    public static final String DOCUMENT_TO_DEPOSIT_TABLE = "document_to_deposit";
    /**
     * Alias of the join table in the joined queries of getDeposits, findLastestDeposit and
     * getDocuments.
     */
    public static final String DOCUMENT_TO_DEPOSIT_TABLE_ALIAS = "d2d";
    /**
     * One row per link between a document and a deposit, so a document can have many deposits and
     * a deposit many documents. The schema sets no uniqueness on the pair. Older databases get the
     * FILE_ID column from the 48-to-49 step.
     */
    private static final String DOCUMENT_TO_DEPOSIT_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS document_to_deposit (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, document_id INTEGER, deposit_id INTEGER,FILE_ID TEXT,   FOREIGN KEY(document_id) REFERENCES documents(_id), FOREIGN KEY(deposit_id) REFERENCES deposits(_id));";

    /**
     * Query to create settings table
     */
    private static final String DOCUMENT_LIST_SETTINGS_TABLE = "document_list_settings";
    /**
     * Columns of the document list settings table; this class only creates, alters and drops that
     * table and never reads or writes its rows.
     */
    private static final String SORT = "sorted_by";
    private static final String ORDER = "ordered_by";
    private static final String FILTER = "filtered_by";
    private static final String FILTER_SIZE = "filtered_by_size";
    private static final String FILTER_SIZE_STATUS = "filtered_by_size_status";

    /**
     * filtered_by_size_status defaults to 0, so rows inserted without it hold false.
     */
    private static final String DOCUMENT_LIST_SETTINGS_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS "
            + DOCUMENT_LIST_SETTINGS_TABLE + " ("
            + DATABASE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + SORT + " INTEGER, "
            + ORDER + " INTEGER, "
            + FILTER + " INTEGER,"
            + FILTER_SIZE + " TEXT,"
            + FILTER_SIZE_STATUS + " BOOLEAN DEFAULT 0"
            + ");";

    /**
     * Existing documents get 0, which createDocument reads as unchecked because it tests getInt >
     * 0.
     */
    private static final String QUERY_ADD_CHECKED_STATE_COLUMN = "ALTER TABLE "
            + DOCUMENTS_TABLE + " ADD COLUMN " + CHECKED_STATE + " BOOLEAN DEFAULT 0";
    /**
     * Marks every document WAITING. It must run before the next query, which lifts rows that
     * already have a thumbnail to SUCCESS; in the reverse order this update would overwrite those
     * successes.
     */
    private static final String QUERY_SET_THUMBNAIL_PRODUCIBLE_TO_INITIAL_STATE_DOCUMENTS =
            "UPDATE " + DOCUMENTS_TABLE + " SET " + THUMBNAIL_PRODUCIBLE + "='"+ ThumbnailProductionState.WAITING.getValue() + "'";
    /**
     * A NULL thumbnail makes the comparison NULL rather than true, so rows without a blob stay
     * WAITING, and so do rows with an empty one.
     */
    private static final String QUERY_SET_THUMBNAIL_PRODUCIBLE_TO_SUCCESS_STATE_IF_THUMBNAIL_CREATED =
            "UPDATE " + DOCUMENTS_TABLE + " SET " + THUMBNAIL_PRODUCIBLE + "='"+ ThumbnailProductionState.SUCCESS.getValue() + "' WHERE " + THUMBNAIL + "!='' ";
    /**
     * No WHERE clause, so every document ends up UNDEFINED whatever it held before.
     */
    private static final String QUERY_SET_ENCRYPTION_STATE_TO_INITIAL =
            "UPDATE " + DOCUMENTS_TABLE + " SET " + ENCRYPTION_STATE + "='" + EncryptionState.UNDEFINED.getValue() + "'";

    /**
     * Blanks the password of every document in one statement.
     */
    private static final String QUERY_CLEAR_PASSWORD_COLUMN_IN_DOCUMENTS =
            "UPDATE " + DOCUMENTS_TABLE +" SET password=''";

    /**
     * Returns one row per column of deposits; the result column called "name" carries each
     * column's name.
     */
    private static final String QUERY_PRAGMA_TABLE_INFO_DEPOSITS = "PRAGMA table_info(deposits)";
    private static final String PRAGMA_TABLE_INFO_NAME = "name";

    private static final String BIN_TABLE = "bin";
    private static final String OCR_CACHE_PAGE_TABLE = "page";
    private static final String PAGE_STATISTICS = "statistics";
    private static final String PAGE_HOCR_WORDRECOGNIZER = "hocr_wordrecognizer";
    private static final String PAGE_OCR_TIME = "ocrtime";
    private static final String OCR_LANGUAGE = "ocrlanguage";

    /**
     * Each row points to a document through bin_document_key, and all three data columns are NOT
     * NULL.
     */
    private static final String BIN_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS bin (_id INTEGER PRIMARY KEY AUTOINCREMENT,bin_document_key INTEGER NOT NULL, bin_date INTEGER NOT NULL, bin_path TEXT NOT NULL,  FOREIGN KEY (bin_document_key) REFERENCES documents (_id)  );";

    /**
     * OCR text per document page, keyed by page_document_key and page_number. The 55-to-56 and
     * 58-to-59 steps check for the later columns statistics, hocr_wordrecognizer, ocrtime and
     * ocrlanguage before adding them to older tables.
     */
    private static final String OCR_CACHE_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS page (_id INTEGER PRIMARY KEY AUTOINCREMENT,page_document_key INTEGER NOT NULL, page_number INTEGER NOT NULL, page_text TEXT NOT NULL, page_plain_text TEXT NOT NULL, page_modified_text TEXT, unsaved_hocr TEXT, unsaved_text TEXT, unsaved_corrected_hocr TEXT, unsaved_corrected_text TEXT, visible_hocr TEXT, unsaved_hocr_plus_visible_text TEXT, unsaved_text_plus_visible_text TEXT, state INTEGER, ocr_progress INTEGER, saved_hocr TEXT, saved_text TEXT, saved_corrected_hocr TEXT, saved_corrected_text TEXT, saved_hocr_plus_visible_text TEXT, saved_text_plus_visible_text TEXT, statistics TEXT, hocr_wordrecognizer TEXT, ocrtime INTEGER, ocrlanguage TEXT,  FOREIGN KEY (page_document_key) REFERENCES documents (_id)  );";

    /**
     * Deletes every cached page row but keeps the table and its schema.
     */
    private static final String OCR_PAGE_TABLE_CLEAR = "DELETE FROM " + OCR_CACHE_PAGE_TABLE;

    private static final String QUERY_ADD_OCR_TIME_COLUMN = "ALTER TABLE " +
            OCR_CACHE_PAGE_TABLE + " ADD COLUMN " + PAGE_OCR_TIME + " INTEGER";

    private static final String QUERY_ADD_WORD_RECOGNIZER_STATISTICS_COLUMN = "ALTER TABLE " +
            OCR_CACHE_PAGE_TABLE + " ADD COLUMN " + PAGE_STATISTICS + " TEXT" + PAGE_HOCR_WORDRECOGNIZER + " TEXT";

    /**
     * Used by 58-to-59, and only when hocr_wordrecognizer is missing.
     */
    private static final String QUERY_ADD_WORD_RECOGNIZER_HOCR_COLUMN = "ALTER TABLE " +
            OCR_CACHE_PAGE_TABLE + " ADD COLUMN " + PAGE_HOCR_WORDRECOGNIZER + " TEXT";

    private static final String QUERY_ADD_OCR_LANGUAGE_COLUMN = "ALTER TABLE " +
            OCR_CACHE_PAGE_TABLE + " ADD COLUMN " + OCR_LANGUAGE + " TEXT";

    /**
     * One row per PDF document, linked through document_key, with its page count.
     */
    private static final String PDF_DOCUMENT_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS pdf_document (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,document_key INTEGER NOT NULL, version TEXT, type TEXT, subtype TEXT, number_of_pages INTEGER NOT NULL,  FOREIGN KEY (document_key) REFERENCES documents (_id)  );";

    /**
     * One row per page of a PDF document, recording where its text came from.
     */
    private static final String PDF_DOCUMENT_PAGE_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS pdf_document_page (_id INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL,document_key INTEGER NOT NULL, page_number INTEGER NOT NULL, text_origin TEXT,  FOREIGN KEY (document_key) REFERENCES documents (_id)  );";

    /**
     * Empties the PDF tables; used only after 42-to-43 has made sure both exist.
     */
    private static final String PDF_DOCUMENT_TABLE_CLEAR = "DELETE FROM pdf_document";
    private static final String PDF_DOCUMENT_PAGE_TABLE_CLEAR = "DELETE FROM pdf_document_page";


    /**
     * Query to create profile table
     * @deprecated shared preferences are used for these now
     */
    @Deprecated
    private static final String PROFILE_TABLE = "profile";
    @Deprecated
    private static final String DEFAULT_EXPIRATION_PERIOD = "default_expiration_period";
    @Deprecated
    private static final String DEFAULT_EXPIRATION_PERIOD_UNITS = "default_expiration_period_units";
    /**
     * Created only by the 27-to-28 step, where email must be unique. The 31-to-32 step and
     * onUpgradeDefault drop it again, and onCreate does not build it.
     */
    @Deprecated
    private static final String PROFILE_TABLE_CREATE = "CREATE TABLE IF NOT EXISTS "
            + PROFILE_TABLE + " ("
            + DATABASE_ID + " INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, "
            + EMAIL + " TEXT NOT NULL UNIQUE, "
            + DEFAULT_EXPIRATION_PERIOD + " INTEGER NOT NULL, "
            + DEFAULT_EXPIRATION_PERIOD_UNITS + " INTEGER"
            + ");";

    /**
     * IF EXISTS lets this run on databases that never had the table, as happens when
     * onUpgradeDefault runs on a newer database.
     */
    @Deprecated
    private static final String QUERY_DROP_PROFILE_TABLE = "DROP TABLE IF EXISTS " + PROFILE_TABLE;

    @Deprecated
    private static final String[] PROFILE_COLUMNS = {DATABASE_ID, EMAIL,
            DEFAULT_EXPIRATION_PERIOD, DEFAULT_EXPIRATION_PERIOD_UNITS};

    @Deprecated
    private static final int PROFILE_DEFAULT_EXPIRATION_INDEX = 2;
    @Deprecated
    private static final int PROFILE_DEFAULT_EXPIRATION_UNITS_INDEX = 3;

    /**
     * Same string as DATABASE_ID; used in WHERE clauses for documents, deposits and join rows.
     */
    public static final String ID = "_id";
    public static final String DOCUMENT_ID = "document_id";
    public static final String DEPOSIT_ID = "deposit_id";

    /**
     * For the 48-to-49 step; databases created from DOCUMENT_TO_DEPOSIT_TABLE_CREATE already have
     * FILE_ID.
     */
    private static final String QUERY_ADD_FILE_COLUMN = "ALTER TABLE " + DOCUMENT_TO_DEPOSIT_TABLE +
            " ADD COLUMN " + FILE_ID + " TEXT";
    /**
     * The view user and share id columns are added together by the 47-to-48 step.
     */
    private static final String QUERY_ADD_VIEW_USER_COLUMN = "ALTER TABLE " + DEPOSITS_TABLE
            + " ADD COLUMN " + VIEW_USER + " TEXT";
    private static final String QUERY_ADD_SHARE_ID_COLUMN = "ALTER TABLE " + DEPOSITS_TABLE
            + " ADD COLUMN " + SHARE_ID + " TEXT";
    private static final String QUERY_ADD_DOCUMENT_STATE_COLUMN = "ALTER TABLE " + DOCUMENTS_TABLE
            + " ADD COLUMN " + DOCUMENT_STATE + " TEXT";
    /**
     * Used by 35-to-36 only when filtered_by_size is missing; the status column is added right
     * after it.
     */
    private static final String QUERY_ADD_FILTER_SIZE_COLUMN = "ALTER TABLE " + DOCUMENT_LIST_SETTINGS_TABLE
            + " ADD COLUMN " + FILTER_SIZE + " TEXT";
    private static final String QUERY_ADD_FILTER_SIZE_STATUS_COLUMN = "ALTER TABLE " + DOCUMENT_LIST_SETTINGS_TABLE
            + " ADD COLUMN " + FILTER_SIZE_STATUS + " BOOLEAN DEFAULT 0";
    private static final String QUERY_ADD_DOCUMENT_MRC_COMPRESSION_LEVEL_COLUMN = "ALTER TABLE " + DOCUMENTS_TABLE
            + " ADD COLUMN " + DOCUMENT_MRC_COMPRESSION_LEVEL_COLUMN + " TEXT DEFAULT REFRESH";

    /**
     * synchronized so two threads cannot both see null and build two helpers. The first caller's
     * context is converted to its application context, so the static field holds no Activity.
     * Contexts passed on later calls are ignored.
     */
    public static synchronized DatabaseHandler getInstance(Context context) {
        if (instance == null) {
            instance = new DatabaseHandler(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Private so the helper only comes from getInstance. The superclass opens the file lazily, on
     * the first getReadableDatabase or getWritableDatabase.
     */
    private DatabaseHandler(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    /**
     * Runs only when the file has no schema yet. documents and deposits are created before the
     * tables whose foreign keys point at them. All eight statements use IF NOT EXISTS, so
     * onUpgradeDefault can call this again while the PDF tables still exist.
     */
    @Override
    public synchronized void onCreate(SQLiteDatabase db) {
        db.execSQL("PRAGMA foreign_keys = ON;");

        db.execSQL(DOCUMENTS_TABLE_CREATE);

        db.execSQL(DEPOSITS_TABLE_CREATE);

        db.execSQL(DOCUMENT_TO_DEPOSIT_TABLE_CREATE);

        db.execSQL(DOCUMENT_LIST_SETTINGS_TABLE_CREATE);

        db.execSQL(BIN_TABLE_CREATE);

        db.execSQL(OCR_CACHE_TABLE_CREATE);

        db.execSQL(PDF_DOCUMENT_TABLE_CREATE);

        db.execSQL(PDF_DOCUMENT_PAGE_TABLE_CREATE);

    }

    /**
     * The platform calls this once the stored version is below DATABASE_VERSION. Steps run in
     * ascending order, each gated on its target version lying above oldVersion and at or below
     * newVersion. Example: oldVersion 30 with newVersion 62 skips every step up to 29-to-30 and
     * starts with 30-to-31.
     */
    @Override
    public synchronized void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        try {
            // Records both versions under fixed keys through Log.setInt before any step runs.
            Log.setInt("DatabaseHandler.onUpgrade.oldVersion", oldVersion);
            Log.setInt("DatabaseHandler.onUpgrade.newVersion", newVersion);
            Log.i(LOG_TAG, "Upgrading DB from " + oldVersion + " to " + newVersion);
            // Starts true so the first gated step can run. The steps up to 44-to-45 test this
            // flag, so once one of them returns false the rest of that group is skipped.
            boolean success = true;

            // The only check written with the literal 22 instead of BASE_VERSION; both values are
            // 22.
            if (success && (oldVersion >= 22 && oldVersion < 23 && newVersion >= 23)) {
                success = onUpgrade22to23(db); // Mark deposits with a code as available
            }

            if (success && (oldVersion >= BASE_VERSION && oldVersion < 24 && newVersion >= 24)) {
                success = onUpgrade23to24(db); // Add checked state to document
            }

            if (success && (oldVersion >= BASE_VERSION && oldVersion < 25 && newVersion >= 25)) {
                success = onUpgrade24to25(db); // Add Document list settings table
            }

            if (success && (oldVersion >= BASE_VERSION && oldVersion < 26 && newVersion >= 26)) {
                success = onUpgrade25to26(db); // Add manage url and delete url to deposits
            }

            if (success && (oldVersion >= BASE_VERSION && oldVersion < 27 && newVersion >= 27)) {
                success = onUpgrade26to27(db); // Add bundle view url
            }

            if (success && (oldVersion >= BASE_VERSION && oldVersion < 28 && newVersion >= 28)) {
                success = onUpgrade27to28(db); // Add profile table
            }

            if (success && (oldVersion >= BASE_VERSION && oldVersion < 29 && newVersion >= 29)) {
                success = onUpgrade28to29(db); // Add thumbnail production state to documents
            }

            if (success && (oldVersion >= BASE_VERSION && oldVersion < 30 && newVersion >= 30)) {
                success = onUpgrade29to30(db); // Add encryption state to documents
            }

            if (success && (oldVersion >= BASE_VERSION && oldVersion < 31 && newVersion >= 31)) {
                success = onUpgrade30to31(db); // Clear passwords of documents
            }

            if (success && (oldVersion >= BASE_VERSION && oldVersion < 32 && newVersion >= 32)) {
                success = onUpgrade31to32(db); // Drop profile table
            }

            if (success && (oldVersion >= BASE_VERSION && oldVersion < 33 && newVersion >= 33)) {
                success = onUpgrade32to33(db); // Add bundle_name column to deposit table
            }

            if (success && (oldVersion >= BASE_VERSION && oldVersion < 34 && newVersion >= 34)) {
                success = onUpgrade33to34(db); // Add bundle_name column to deposit table if missing
            }

            if (success && (oldVersion >= BASE_VERSION && oldVersion < 35 && newVersion >= 35)) {
                success = onUpgrade34to35(db); // Add bundle_name column to deposit table if missing
            }

            if (success && (oldVersion >= BASE_VERSION && oldVersion < 36 && newVersion >= 36)) {
                success = onUpgrade35to36(db); // Add filter size column to document list settings table
            }

            if (success && (oldVersion >= BASE_VERSION && oldVersion < 37 && newVersion >= 37)) {
                success = onUpgrade36to37(db); // Add cloud service name column to deposit table
            }

            if (success && (oldVersion >= BASE_VERSION && oldVersion < 38 && newVersion >= 38)) {
                success = onUpgrade37to38(db); // Add bin table
            }

            if (success && (oldVersion >= BASE_VERSION && oldVersion < 39 && newVersion >= 39)) {
                success = onUpgrade38to39(db); // Add offline ocr cache table
            }

            if (success && (oldVersion >= BASE_VERSION && oldVersion < 40 && newVersion >= 40)) {
                success = onUpgrade39to40(db); // Clear page table
            }

            if (success && (oldVersion >= BASE_VERSION && oldVersion < 41 && newVersion >= 41)) {
                success = onUpgrade40to41(db); // Add tables for pdf documents
            }

            if (success && (oldVersion >= BASE_VERSION && oldVersion < 42 && newVersion >= 42)) {
                success = onUpgrade41to42(db); // Add available locally column
            }

            if (success && (oldVersion >= BASE_VERSION && oldVersion < 43 && newVersion >= 43)) {
                success = onUpgrade42to43(db); // Create and clear pdf document tables
            }

            if (success && (oldVersion >= BASE_VERSION && oldVersion < 44 && newVersion >= 44)) {
                success = onUpgrade43to44(db); // Remove duplicate documents from app
            }

            if (success && (oldVersion >= BASE_VERSION && oldVersion < 45 && newVersion >= 45)) {
                success = onUpgrade44to45(db); // Drop and recreate ocr cache table
            }

            // These conditions do not test success, so each step from here runs whatever the
            // earlier results were, and its return value replaces the flag.
            if (oldVersion >= BASE_VERSION && oldVersion < 46 && newVersion >= 46) {
                success = onUpgrade45to46(db); // Add remote path column to documents
            }

            if (oldVersion >= BASE_VERSION && oldVersion < 47 && newVersion >= 47) {
                success = onUpgrade46to47(db); // Add fileId column to documents
            }

            if (oldVersion >= BASE_VERSION && oldVersion < 48 && newVersion >= 48) {
                success = onUpgrade47to48(db);
            }

            if (oldVersion >= BASE_VERSION && oldVersion < 49 && newVersion >= 49) {
                success = onUpgrade48to49(db);
            }

            if (oldVersion >= BASE_VERSION && oldVersion < 50 && newVersion >= 50) {
                success = onUpgrade49to50(db);
            }

            if (oldVersion >= BASE_VERSION && oldVersion < 51 && newVersion >= 51) {
                success = onUpgrade50to51(db);
            }

            // Versions 52 to 55 reuse the 50-to-51 step. An oldVersion of 50 satisfies all five
            // checks from 51 to 55, so the page table is dropped and recreated five times; an
            // oldVersion of 53 runs it twice, for 54 and 55.
            if (oldVersion >= BASE_VERSION && oldVersion < 52 && newVersion >= 52) {
                success = onUpgrade50to51(db);
            }

            if (oldVersion >= BASE_VERSION && oldVersion < 53 && newVersion >= 53) {
                success = onUpgrade50to51(db);
            }

            if (oldVersion >= BASE_VERSION && oldVersion < 54 && newVersion >= 54) {
                success = onUpgrade50to51(db);
            }

            if (oldVersion >= BASE_VERSION && oldVersion < 55 && newVersion >= 55) {
                success = onUpgrade50to51(db);
            }

            if (oldVersion >= BASE_VERSION && oldVersion < 56 && newVersion >= 56) {
                success = onUpgrade55to56(db);
            }

            if (oldVersion >= BASE_VERSION && oldVersion < 57 && newVersion >= 57) {
                success = onUpgrade56to57(db);
            }

            if (oldVersion >= BASE_VERSION && oldVersion < 58 && newVersion >= 58) {
                success = onUpgrade57to58(db);
            }
            if (oldVersion >= BASE_VERSION && oldVersion < 59 && newVersion >= 59) {
                success = onUpgrade58to59(db);
            }
            // Versions 60 and 61 need no schema work; their checks only set the flag.
            if (oldVersion >= BASE_VERSION && oldVersion < 60 && newVersion >= 60) {
                success = true;
            }

            if (oldVersion >= BASE_VERSION && oldVersion < 61 && newVersion >= 61) {
                success = true;
            }

            // Version 62 changes no table. It stores null under the last-customization-update key
            // in KanzleiSettings, reading the key name from resources through the application
            // context.
            if (oldVersion >= BASE_VERSION && oldVersion < 62 && newVersion >= 62) {
                Context context = ContextProvidingApplication.context();
                String customizationkey = context.getResources().getString(R.string.kanzlei_settings_last_customization_update);
                KanzleiSettings kanzleiSettings = KanzleiSettings.getInstance(context);
                kanzleiSettings.setString(customizationkey, null);
                success = true;
            }

            // The flag holds the result of the last step that ran, and the checks for 60 to 62 set
            // it to true themselves. On false the main tables are dropped and rebuilt.
            if (!success) {
                onUpgradeDefault(db);
                Log.i(LOG_TAG, "Default upgrade successfully completed!");
            } else {
                Log.i(LOG_TAG, "Upgrading from " + oldVersion + " to " + newVersion + " successfully completed!");
            }
        } catch (RuntimeException e) {
            Log.e(LOG_TAG, "Unable to upgrade DB", e);
            onUpgradeDefault(db);
        }
    }

    /**
     * Drops the join table first, because it references documents and deposits. It then drops the
     * other main tables, the profile table, bin and page, and rebuilds through onCreate.
     * pdf_document and pdf_document_page are not dropped, and onCreate's IF NOT EXISTS leaves them
     * with their rows. Returns true unless a statement throws.
     */
    public boolean onUpgradeDefault(SQLiteDatabase db) {
        // Resets RefreshDocuments.Settings before any table is dropped.
        RefreshDocuments.Settings.reset();

        db.execSQL("DROP TABLE IF EXISTS " + DOCUMENT_TO_DEPOSIT_TABLE);

        db.execSQL("DROP TABLE IF EXISTS " + DOCUMENTS_TABLE);

        db.execSQL("DROP TABLE IF EXISTS " + DEPOSITS_TABLE);

        db.execSQL("DROP TABLE IF EXISTS " + DOCUMENT_LIST_SETTINGS_TABLE);

        db.execSQL(QUERY_DROP_PROFILE_TABLE);

        // Bin and ocr cache page tables
        db.execSQL("DROP TABLE IF EXISTS " + BIN_TABLE);

        db.execSQL("DROP TABLE IF EXISTS " + OCR_CACHE_PAGE_TABLE);

        onCreate(db);

        return true;
    }

    /**
     * Deletes all rows from the join, documents, deposits, bin and page tables and keeps their
     * schemas. The settings and PDF tables keep their rows. Join rows go first because they point
     * at documents and deposits. Returns true unless a statement throws.
     */
    public boolean clearDB(){
        SQLiteDatabase db = this.getWritableDatabase();

        RefreshDocuments.Settings.reset();

        db.execSQL("DELETE FROM " + DOCUMENT_TO_DEPOSIT_TABLE);

        db.execSQL("DELETE FROM " + DOCUMENTS_TABLE);

        db.execSQL("DELETE FROM " + DEPOSITS_TABLE);

        // Bin and ocr cache page tables
        db.execSQL("DELETE FROM " + BIN_TABLE);

        db.execSQL("DELETE FROM " + OCR_CACHE_PAGE_TABLE);

        return true;
    }

    /**
     * A deposit with state 0 and a non-empty code gets state 2; one with a null or empty code
     * keeps 0. Only the state column is written, as later columns do not exist yet.
     */
    private boolean onUpgrade22to23(SQLiteDatabase db) {
        return onUpgradeUpdateDepositsTable(db, "UPDATE " + DEPOSITS_TABLE + " SET " + STATE + " = 2 WHERE "
                + STATE + " = 0 AND " + CODE + " IS NOT NULL AND " + CODE + " != ''");
    }

    /**
     * Adds checked_state with default 0 through the shared single-statement helper.
     */
    private boolean onUpgrade23to24(SQLiteDatabase db) {
        return onUpgradeUpdateDocumentsTable(db, QUERY_ADD_CHECKED_STATE_COLUMN);
    }

    /**
     * Creates the settings table from the current statement, which already includes
     * filtered_by_size and filtered_by_size_status. For that reason the 35-to-36 step checks for
     * those columns before adding them.
     */
    private boolean onUpgrade24to25(SQLiteDatabase db) {
        db.beginTransaction();
        boolean success = false;
        try {
            db.execSQL(DOCUMENT_LIST_SETTINGS_TABLE_CREATE);
            success = true;
        } catch (SQLException e) {
            Log.e(LOG_TAG, "Unable to create Document List Settings table.", e);
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return success;
    }

    /**
     * The non-short-circuit & runs both ALTER statements even when the first fails, and yields
     * true only if both returned true.
     */
    private boolean onUpgrade25to26(SQLiteDatabase db) {
        boolean success1 = onUpgradeUpdateDepositsTable(db, QUERY_ADD_MANAGE_URL_COLUMN);
        boolean success2 = onUpgradeUpdateDepositsTable(db, QUERY_ADD_DELETE_URL_COLUMN);

        return success1 & success2;
    }

    private boolean onUpgrade26to27(SQLiteDatabase db) {
        return onUpgradeUpdateDepositsTable(db, QUERY_ADD_BUNDLE_VIEW_URL_COLUMN);
    }

    /**
     * Builds the deprecated profile table, then adds email to deposits. If the create throws, the
     * method returns false after the finally block ends the transaction, and email is not added.
     */
    private boolean onUpgrade27to28(SQLiteDatabase db) {
        db.beginTransaction();
        try {
            db.execSQL(PROFILE_TABLE_CREATE);
        } catch (SQLException e) {
            Log.e(LOG_TAG, "Unable to create Profile table.", e);
            return false;
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return onUpgradeUpdateDepositsTable(db, QUERY_ADD_EMAIL_COLUMN);
    }

    /**
     * Rebuilds documents without copying thumbnail_producible, then derives the thumbnail
     * state from whether a thumbnail blob exists.
     */
    private boolean onUpgrade28to29(SQLiteDatabase db) {
        db.beginTransaction();
        boolean success = false;
        try {
            db.execSQL(QUERY_RENAME_DOCUMENTS_TABLE_TO_TEMP);
            db.execSQL(DOCUMENTS_TABLE_CREATE);
            // _id is copied with each row, so join, bin and page rows that refer to a document id
            // still match after the rebuild.
            db.execSQL(QUERY_POPULATE_DOCUMENTS_TABLE_FROM_TEMP_WITHOUT_ID_AND_THUMBNAILS_PRODUCIBLE);
            db.execSQL(QUERY_DROP_TEMP_DOCUMENTS_TABLE);
            // Both updates run after the copy, which leaves thumbnail_producible NULL in every row
            // until they set it.
            db.execSQL(QUERY_SET_THUMBNAIL_PRODUCIBLE_TO_INITIAL_STATE_DOCUMENTS);
            db.execSQL(QUERY_SET_THUMBNAIL_PRODUCIBLE_TO_SUCCESS_STATE_IF_THUMBNAIL_CREATED);
            success = true;
        } catch (SQLException e) {
            Log.e(LOG_TAG, "Unable to create Document List Settings table.", e);
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return success;
    }

    /**
     * Rebuilds documents with the current schema, which brings in encryption_state, then sets that
     * column to UNDEFINED for every row.
     */
    private boolean onUpgrade29to30(SQLiteDatabase db) {
        db.beginTransaction();
        boolean success = false;
        try {
            db.execSQL(QUERY_RENAME_DOCUMENTS_TABLE_TO_TEMP);
            db.execSQL(DOCUMENTS_TABLE_CREATE);
            db.execSQL(QUERY_POPULATE_DOCUMENTS_TABLE_FROM_TEMP_WITHOUT_ENCRYPTION_STATE);
            db.execSQL(QUERY_DROP_TEMP_DOCUMENTS_TABLE);
            db.execSQL(QUERY_SET_ENCRYPTION_STATE_TO_INITIAL);
            success = true;
        } catch (SQLException e) {
            Log.e(LOG_TAG, "Unable to create Document List Settings table.", e);
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return success;
    }

    /**
     * Blanks the deprecated password column through the shared documents helper.
     */
    private boolean onUpgrade30to31(SQLiteDatabase db){
         return onUpgradeUpdateDocumentsTable(db, QUERY_CLEAR_PASSWORD_COLUMN_IN_DOCUMENTS);
    }

    /**
     * Drops the profile table created by 27-to-28; only an SQLException makes it return false.
     */
    private boolean onUpgrade31to32(SQLiteDatabase db){
        boolean success = false;
        db.beginTransaction();
        try {
            db.execSQL(QUERY_DROP_PROFILE_TABLE);
            success = true;
        } catch (SQLException e) {
            Log.e(LOG_TAG, "Unable to move Profile settings to SharedPreferences.", e);
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return success;
    }

    /**
     * A plain ALTER with no existence check, so it returns false when bundle_name already exists.
     * The next two steps add the column only when it is missing.
     */
    private boolean onUpgrade32to33(SQLiteDatabase db) {
        return onUpgradeUpdateDepositsTable(db, QUERY_ADD_BUNDLE_NAME_COLUMN);
    }

    /**
     * Adds the bundle_name column to the deposits table if it does not exist yet.
     * @return TRUE unless an exception is thrown
     */
    private boolean onUpgrade33to34(SQLiteDatabase db) {
        boolean columnExist = false;
        db.beginTransaction();
        Cursor cursor = db.rawQuery(QUERY_PRAGMA_TABLE_INFO_DEPOSITS, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    // Falls back to position 0 if no result column is called "name".
                    int nameColumnIndex = 0;
                    for (int i = 0; i < cursor.getColumnNames().length; i++) {
                        Log.d(LOG_TAG, cursor.getColumnNames()[i]);
                        if (PRAGMA_TABLE_INFO_NAME.equals(cursor.getColumnNames()[i])) {
                            nameColumnIndex = i;
                            break;
                        }
                    }
                    // Stops at the first row naming bundle_name; if no row does, the ALTER below
                    // adds the column.
                    do {
                        String string = cursor.getString(nameColumnIndex);
                        if (BUNDLE_NAME.equals(string)) {
                            columnExist = true;
                            break;
                        }
                    } while (cursor.moveToNext());
                    if(!columnExist){
                        db.execSQL(QUERY_ADD_BUNDLE_NAME_COLUMN);
                   }
             }
            }
            catch (Throwable e) {
                db.setTransactionSuccessful();
                db.endTransaction();
                if (cursor != null) {
                    cursor.close();
                }
                throw e;
            }
        }
        // Reached after a normal pass and also when the cursor is null; both cases return true.
        db.setTransactionSuccessful();
        db.endTransaction();
        if (cursor != null) {
            cursor.close();
        }
        return true;
    }

     /**
      * Repeats the 33-to-34 check, which adds nothing when bundle_name is already present.
      */
     private boolean onUpgrade34to35(SQLiteDatabase db) {
         return onUpgrade33to34(db);
     }

    /**
     * Adds both columns unless the 24-to-25 step already created the table with them. An
     * SQLException on the first ALTER skips the second one and returns false.
     */
    private boolean onUpgrade35to36(SQLiteDatabase db) {
        try {
            db.beginTransaction();
            // Only filtered_by_size is tested. When it is present, the status column is taken to
            // be there too, and neither ALTER runs.
            if (!existsColumnInTable(db, DOCUMENT_LIST_SETTINGS_TABLE, FILTER_SIZE)) {
                db.execSQL(QUERY_ADD_FILTER_SIZE_COLUMN);
                db.execSQL(QUERY_ADD_FILTER_SIZE_STATUS_COLUMN);
            }
        } catch (SQLException e) {
            Log.e(LOG_TAG, "Unable to update document list settings table.", e);
            return false;
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }
        return true;
    }

    /**
     * Adds both deposit columns with no existence check. Existing deposits get the default service
     * name from the first ALTER, and their file ids start as NULL.
     */
    private boolean onUpgrade36to37(SQLiteDatabase db) {
        try {
            db.beginTransaction();
            db.execSQL(QUERY_ADD_CLOUD_SERVICE_NAME_COLUMN);
            db.execSQL(QUERY_ADD_CLOUD_SERVICE_FILE_ID_COLUMN);
        } catch (SQLException e) {
            Log.e(LOG_TAG, "Unable to add third party upload column.", e);
            return false;
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return true;
    }
    /**
     * Creates the bin table; IF NOT EXISTS makes the statement do nothing where the table already
     * exists.
     */
    private boolean onUpgrade37to38(SQLiteDatabase db) {
        db.beginTransaction();
        boolean success = false;
        try {
            db.execSQL(BIN_TABLE_CREATE);
            success = true;
        } catch (SQLException e) {
            Log.e(LOG_TAG, "Unable to create bin table.", e);
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return success;
    }

    /**
     * Creates the OCR page table where it is missing; an existing table keeps its columns and
     * rows.
     */
    private boolean onUpgrade38to39(SQLiteDatabase db) {
        db.beginTransaction();
        boolean success = false;
        try {
            db.execSQL(OCR_CACHE_TABLE_CREATE);
            success = true;
        } catch (SQLException e) {
            Log.e(LOG_TAG, "Unable to create page table.", e);
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return success;
    }

    /**
     * Empties the OCR page cache and keeps the table.
     */
    private boolean onUpgrade39to40(SQLiteDatabase db) {
        db.beginTransaction();
        boolean success = false;
        try {
            db.execSQL(OCR_PAGE_TABLE_CLEAR);
            success = true;
        } catch (SQLException e) {
            Log.e(LOG_TAG, "Unable to clear page table.", e);
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return success;
    }

    /**
     * Adds both PDF tables; each statement uses IF NOT EXISTS.
     */
    private boolean onUpgrade40to41(SQLiteDatabase db) {
        db.beginTransaction();
        boolean success = false;
        try {
            db.execSQL(PDF_DOCUMENT_TABLE_CREATE);
            db.execSQL(PDF_DOCUMENT_PAGE_TABLE_CREATE);
            success = true;
        } catch (SQLException e) {
            Log.e(LOG_TAG, "Unable to drop or create page table.", e);
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return success;
    }

    /**
     * Added as TEXT unless an earlier rebuild already created it. The 43-to-44 rebuild later replaces this with the BOOLEAN DEFAULT 1 column
     * from DOCUMENTS_TABLE_CREATE.
     */
    private boolean onUpgrade41to42(SQLiteDatabase db) {
        try {
            db.beginTransaction();
            // Checked first because ADD COLUMN would throw on a table that already has
            // available_locally.
            if (!existsColumnInTable(db, DOCUMENTS_TABLE, "available_locally")) {
                db.execSQL(QUERY_ADD_AVAILABLE_LOCALLY_COLUMN);
            }
        } catch (SQLException e) {
            Log.e(LOG_TAG, "Unable to add available locally column.", e);
            return false;
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return true;
    }

    /**
     * Creates the PDF tables where missing, then empties both, so databases that had them from
     * 40-to-41 lose their rows here.
     */
    private boolean onUpgrade42to43(SQLiteDatabase db) {
        try {
            db.beginTransaction();
            db.execSQL(PDF_DOCUMENT_TABLE_CREATE);
            db.execSQL(PDF_DOCUMENT_PAGE_TABLE_CREATE);
            db.execSQL(PDF_DOCUMENT_TABLE_CLEAR);
            db.execSQL(PDF_DOCUMENT_PAGE_TABLE_CLEAR);
        } catch (SQLException e) {
            Log.e(LOG_TAG, "Unable to add third party upload column.", e);
            return false;
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return true;
    }

    /**
     * Rebuilds documents to the current schema, then removes duplicates. Rows sharing a filename
     * and path are loaded, sorted by id, and all but the smallest id are deleted. Example: ids 4,
     * 9 and 12 with the same pair leave only 4.
     */
    private boolean onUpgrade43to44(SQLiteDatabase db) {
        db.beginTransaction();
        boolean success = false;
        try {
            db.execSQL(QUERY_RENAME_DOCUMENTS_TABLE_TO_TEMP);
            db.execSQL(DOCUMENTS_TABLE_CREATE);
            db.execSQL(QUERY_POPULATE_DOCUMENTS_TABLE_FROM_TEMP_WITHOUT_AVAILABLE_LOCALLY);
            db.execSQL(QUERY_DROP_TEMP_DOCUMENTS_TABLE);

            List<Document> allDocuments = new ArrayList<>();
            String sortOrder = FILENAME + ", " + PATH;

            // filename and path are passed in the groupBy position of query, so the cursor returns
            // one row per distinct pair, and the outer loop below runs once per pair.
            Cursor documentCursor = db.query(
                    DOCUMENTS_TABLE,
                    DocumentContract.DocumentEntry.DOCUMENTS_COLUMNS,
                    null,
                    null,
                    sortOrder,
                    null,
                    null
            );

            if (documentCursor != null) {
                try {
                    if (documentCursor.moveToFirst()) {
                        do {
                            allDocuments.add(createDocument(documentCursor));
                        } while (documentCursor.moveToNext());
                    }
                } catch (Throwable e) {
                    if (documentCursor != null) {
                        documentCursor.close();
                    }
                    throw e;
                }
            }

            if (documentCursor != null) {
                documentCursor.close();
            }

            for (Document firstDocument : allDocuments) {
                List<Document> duplicateDocuments = new ArrayList<>();

                // Equality selection bound through arguments, matching the rows with exactly this
                // filename and path.
                String sameFilenameAndPathSelection = FILENAME + " = ? AND " + PATH + " = ?";
                String[] sameFilenameAndPathSelectionArgs = {firstDocument.getFilename(), firstDocument.getPath()};
                Cursor sameFilenameAndPathcursor = db.query(
                        DOCUMENTS_TABLE,
                        DocumentContract.DocumentEntry.DOCUMENTS_COLUMNS,
                        sameFilenameAndPathSelection,
                        sameFilenameAndPathSelectionArgs,
                        null,
                        null,
                        null
                );

                if (sameFilenameAndPathcursor != null) {
                    try {
                        if (sameFilenameAndPathcursor.moveToFirst()) {
                            do {
                                duplicateDocuments.add(createDocument(sameFilenameAndPathcursor));
                            } while (sameFilenameAndPathcursor.moveToNext());
                        }
                    } catch (Throwable e) {
                        if (sameFilenameAndPathcursor != null) {
                            sameFilenameAndPathcursor.close();
                        }
                        throw e;
                    }
                }

                if (sameFilenameAndPathcursor != null) {
                    sameFilenameAndPathcursor.close();
                }

                // Ascending id, so index 0 holds the oldest row, which the loop below keeps.
                Collections.sort(duplicateDocuments, new Comparator<Document>() {
                    @Override
                    public int compare(Document d1, Document d2) {
                        return Long.compare(d1.getId(), d2.getId());
                    }
                });

                // Starts at 1 to keep the first row, so a pair with one row deletes nothing.
                for (int i = 1; i < duplicateDocuments.size(); i++) {
                    db.delete(DOCUMENTS_TABLE,
                            ID + " = ?",
                            new String[]{String.valueOf(duplicateDocuments.get(i).getId())});
                }
            }

            success = true;
        } catch (SQLException e) {
            Log.e(LOG_TAG, "Unable to update Document List table.", e);
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return success;
    }

    /**
     * Drops and recreates the page table, discarding every cached OCR page, so the table gets the
     * current column set.
     */
    private boolean onUpgrade44to45(SQLiteDatabase db) {
        db.beginTransaction();
        boolean success = false;
        try {
            db.execSQL("DROP TABLE IF EXISTS " + OCR_CACHE_PAGE_TABLE);
            db.execSQL(OCR_CACHE_TABLE_CREATE);
            success = true;
        } catch (SQLException e) {
            Log.e(LOG_TAG, "Unable to update ocr cache table.", e);
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return success;
    }

    /**
     * Rebuild that adds remote_path; it returns false only on an SQLException from one of the four
     * statements.
     */
    private boolean onUpgrade45to46(SQLiteDatabase db) {
        boolean success = false;
        try {
            db.beginTransaction();
            db.execSQL(QUERY_RENAME_DOCUMENTS_TABLE_TO_TEMP);
            db.execSQL(DOCUMENTS_TABLE_CREATE);
            db.execSQL(QUERY_POPULATE_DOCUMENTS_TABLE_FROM_TEMP_WITHOUT_REMOTE_PATH);
            db.execSQL(QUERY_DROP_TEMP_DOCUMENTS_TABLE);
        } catch (SQLException e) {
            Log.e(LOG_TAG, "Unable to add remote path column.", e);
            return success;
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return true;
    }

    /**
     * Rebuild that adds file_id; existing rows hold NULL there.
     */
    private boolean onUpgrade46to47(SQLiteDatabase db) {
        boolean success = false;
        try {
            db.beginTransaction();
            db.execSQL(QUERY_RENAME_DOCUMENTS_TABLE_TO_TEMP);
            db.execSQL(DOCUMENTS_TABLE_CREATE);
            db.execSQL(QUERY_POPULATE_DOCUMENTS_TABLE_FROM_TEMP_WITHOUT_FILE_ID);
            db.execSQL(QUERY_DROP_TEMP_DOCUMENTS_TABLE);
        } catch (SQLException e) {
            Log.e(LOG_TAG, "Unable to add file id column.", e);
            return success;
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return true;
    }

    /**
     * Adds view_user and share_id to deposits. If the first ALTER throws, the second is not
     * attempted.
     */
    private boolean onUpgrade47to48(SQLiteDatabase db) {
        boolean success = false;
        db.beginTransaction();
        try {
            db.execSQL(QUERY_ADD_VIEW_USER_COLUMN);
            db.execSQL(QUERY_ADD_SHARE_ID_COLUMN);
        } catch (SQLException e) {
            Log.e(LOG_TAG, "Unable to add view user and share id columns.", e);
            return success;
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return true;
    }

    /**
     * Adds FILE_ID to the join table for databases created before it was part of the schema.
     */
    private boolean onUpgrade48to49(SQLiteDatabase db) {
        boolean success = false;
        db.beginTransaction();
        try {
            db.execSQL(QUERY_ADD_FILE_COLUMN);
        } catch (SQLException e) {
            Log.e(LOG_TAG, "Unable to add view user and share id columns.", e);
            return success;
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return true;
    }

    /**
     * Clears the cached OCR page rows again and keeps the table.
     */
    private boolean onUpgrade49to50(SQLiteDatabase db) {
        boolean success = false;
        db.beginTransaction();
        try {
            db.execSQL(OCR_PAGE_TABLE_CLEAR);
        } catch (SQLException e) {
            Log.e(LOG_TAG, "Unable to add view user and share id columns.", e);
            return success;
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return true;
    }

    /**
     * Drops and recreates the page table with the current column set, which includes statistics,
     * hocr_wordrecognizer, ocrtime and ocrlanguage. This is why the 55-to-56 and 58-to-59 steps
     * check for those columns first.
     */
    private boolean onUpgrade50to51(SQLiteDatabase db) {
        boolean success = false;
        db.beginTransaction();
        try {
            db.execSQL("DROP TABLE IF EXISTS " + OCR_CACHE_PAGE_TABLE);
            db.execSQL(OCR_CACHE_TABLE_CREATE);
        } catch (SQLException e) {
            Log.e(LOG_TAG, "Unable to add view user and share id columns.", e);
            return success;
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return true;
    }

    /**
     * Adds document_state to documents through onUpgradeUpdateDocumentsTable.
     */
    private boolean onUpgrade56to57(SQLiteDatabase db) {
        return onUpgradeUpdateDocumentsTable(db, QUERY_ADD_DOCUMENT_STATE_COLUMN);
    }

    private boolean onUpgrade57to58(SQLiteDatabase db) {
        return onUpgradeUpdateDocumentsTable(db, QUERY_ADD_DOCUMENT_MRC_COMPRESSION_LEVEL_COLUMN);
    }

    /**
     * Each of the three columns is checked and added on its own, so a table from the 50-to-51
     * recreation, which already has all three, stays unchanged.
     */
    private boolean onUpgrade55to56(SQLiteDatabase db) {
        boolean success = false;
        db.beginTransaction();
        try {
            if(!existsColumnInTable(db, OCR_CACHE_PAGE_TABLE, PAGE_STATISTICS)) {
                db.execSQL(QUERY_ADD_WORD_RECOGNIZER_STATISTICS_COLUMN);
            }
            if(!existsColumnInTable(db, OCR_CACHE_PAGE_TABLE, PAGE_OCR_TIME)) {
                db.execSQL(QUERY_ADD_OCR_TIME_COLUMN);
            }
            if(!existsColumnInTable(db, OCR_CACHE_PAGE_TABLE, OCR_LANGUAGE)) {
                db.execSQL(QUERY_ADD_OCR_LANGUAGE_COLUMN);
            }
        } catch (SQLException e) {
            Log.e(LOG_TAG, "Unable to add OCR_TIME_COLUMN,RECOGNIZER_STATISTICS_COLUMN and OCR_LANGUAGE_COLUMN columns.", e);
            return success;
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return true;
    }

    private boolean existsColumnInTable(SQLiteDatabase db, String inTable, String columnToCheck)
    {
        // Decides whether a column exists from the column names of a zero-row result. LIMIT 0
        // returns no rows, but the cursor still lists every column, and getColumnIndex gives -1
        // for a missing one. Any exception, such as a missing table, is logged and yields false,
        // which callers treat as a reason to add the column.
        Cursor mCursor = null;
        boolean existsTable = false;
        try {
            mCursor = db.rawQuery("SELECT * FROM " + inTable + " LIMIT 0", null);
            if (mCursor != null) {
                if (mCursor.getColumnIndex(columnToCheck) != -1)
                    existsTable = true;
            }
        } catch (Exception Exp) {
            Log.e(LOG_TAG,Exp);
            return false;
        } finally {
            if (mCursor != null)
                mCursor.close();
        }

        return existsTable;
    }

    /**
     * Adds hocr_wordrecognizer to the page table only when it is missing.
     */
    private boolean onUpgrade58to59(SQLiteDatabase db) {
        boolean success = false;
        db.beginTransaction();
        try {
            if(!existsColumnInTable(db, OCR_CACHE_PAGE_TABLE, PAGE_HOCR_WORDRECOGNIZER)) {
                db.execSQL(QUERY_ADD_WORD_RECOGNIZER_HOCR_COLUMN);
            }
        } catch (SQLException e) {
            Log.e(LOG_TAG, "Unable to add OCR_TIME_COLUMN,RECOGNIZER_STATISTICS_COLUMN and OCR_LANGUAGE_COLUMN columns.", e);
            return success;
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return true;
    }

     /* ------------------------------------
     -----------------------------------------
     Upgrades from version 22
    ------------------------------------------
    */

    private List<Deposit> onUpgradeGetAllDeposits(SQLiteDatabase db) {
        List<Deposit> deposits = new ArrayList<>();

        final Cursor cursor = db.query(DatabaseHandler.DEPOSITS_TABLE,
                DatabaseHandler.DEPOSIT_COLUMNS, null, null,
                null, null, null);
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    do {
                        deposits.add(createDeposit(cursor));
                    } while (cursor.moveToNext());
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return deposits;
    }

    private boolean onUpgradeUpdateDeposits(SQLiteDatabase db, List<Deposit> deposits) {
        boolean success = false;
        Deposit lastDeposit = null;
        db.beginTransaction();
        try {
            for (Deposit deposit : deposits) {
                lastDeposit = deposit;

                db.update(DatabaseHandler.DEPOSITS_TABLE,
                        fillValues(deposit), DatabaseHandler.ID + " = ?",
                        new String[] {String.valueOf(deposit.getId())});
            }

            success = true;
        } catch (RuntimeException e) {
            String errorMsg = "Unable to update Deposits.";
            if (lastDeposit != null) {
                errorMsg += " Deposit affected: " + lastDeposit.toString();
                Log.setString("DatabaseHandler.onUpgrade_updateDeposits.last", lastDeposit.toString());
            }
            Log.e(LOG_TAG, errorMsg, e);
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return success;
    }

    /**
     * Runs one statement in its own transaction and returns true once execSQL returns, or false
     * after a logged SQLException. The 23-to-24, 30-to-31, 56-to-57 and 57-to-58 steps share it.
     */
    private boolean onUpgradeUpdateDocumentsTable(SQLiteDatabase db, String query) {
        boolean success = false;
        db.beginTransaction();
        try {
            db.execSQL(query);
            success = true;
        } catch (SQLException e) {
            Log.e(LOG_TAG, "Unable to update DocumentArray table.", e);
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return success;
    }

    /**
     * Deposits counterpart of the documents helper, used by the 22-to-23, 25-to-26, 26-to-27,
     * 27-to-28 and 32-to-33 steps.
     */
    private boolean onUpgradeUpdateDepositsTable(SQLiteDatabase db, String query) {
        boolean success = false;
        db.beginTransaction();
        try {
            db.execSQL(query);
            success = true;
        } catch (SQLException e) {
            Log.e(LOG_TAG, "Unable to update Deposits table.", e);
        } finally {
            db.setTransactionSuccessful();
            db.endTransaction();
        }

        return success;
    }

    /* ------------------------------------
     -----------------------------------------
     Documents management
    ------------------------------------------
    */

    private String getDocumentColumns() {
        // Builds the documents select list for joined queries, e.g. "_id" becomes "doc._id". The
        // list keeps the order of DOCUMENT_COLUMNS so createDocument's indices still fit, and
        // Utils.arrayToCommaSeparatedString joins the names.
        String[] columns = null;
        if (DOCUMENT_COLUMNS.length > 0) {
            columns = new String[DOCUMENT_COLUMNS.length];
            for (int i = 0; i < DOCUMENT_COLUMNS.length; i++) {
                columns[i] = DOCUMENTS_TABLE_ALIAS + "." + DOCUMENT_COLUMNS[i];
            }
        }
        return Utils.arrayToCommaSeparatedString(columns, false);
    }

    private String getDepositColumns() {
        // Same as the documents list, with the "dep." prefix, e.g. "code" becomes "dep.code", in
        // DEPOSIT_COLUMNS order for createDeposit.
        String[] columns = null;
        if (DEPOSIT_COLUMNS.length > 0) {
            columns = new String[DEPOSIT_COLUMNS.length];
            for (int i = 0; i < DEPOSIT_COLUMNS.length; i++) {
                columns[i] = DEPOSIT_TABLE_ALIAS + "." + DEPOSIT_COLUMNS[i];
            }
        }
        return Utils.arrayToCommaSeparatedString(columns, false);
    }

    /**
     * A null document gives an empty list without opening the database. Otherwise the sort
     * argument is null, and the order comes from DepositProviderHelper.applySorting(null).
     */
    public List<Deposit> getDeposits(Document document) {
        List<Deposit> deposits = new ArrayList<Deposit>();

        if (document != null) {
            return getDeposits(document.getId(), null);
        } else {
            return deposits;
        }
    }

    /**
     * Returns the deposits linked to one document through the join table. A negative id returns an
     * empty list before the database is opened.
     */
    public List<Deposit> getDeposits(long documentId, ListConfig.DepositsSortBy sortBy) {

        String query = "SELECT " + getDepositColumns()
                + " FROM " + DEPOSITS_TABLE
                + " AS " + DEPOSIT_TABLE_ALIAS
                + " JOIN " + DOCUMENT_TO_DEPOSIT_TABLE
                + " AS " + DOCUMENT_TO_DEPOSIT_TABLE_ALIAS
                + " ON " + DOCUMENT_TO_DEPOSIT_TABLE_ALIAS + "." + DEPOSIT_ID
                + " = " + DEPOSIT_TABLE_ALIAS + "." + ID
                + " WHERE " + DOCUMENT_TO_DEPOSIT_TABLE_ALIAS + "." + DOCUMENT_ID
                + " = " + documentId;

        List<Deposit> deposits = new ArrayList<Deposit>();

        if (documentId < 0) {
            Log.d(LOG_TAG, "Object was not persisted and therefore has no ID.");
            return deposits;
        }

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            // The text returned by applySorting is appended after "dep.", so it must name a column
            // of deposits.
            String order = DepositProviderHelper.applySorting(sortBy);

            query += " ORDER BY " + DEPOSIT_TABLE_ALIAS + "." + order;
            cursor = db.rawQuery(query, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    deposits.add(createDeposit(cursor));
                } while (cursor.moveToNext());
            }

        } catch (RuntimeException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return deposits;
    }

    /**
     * Returns the deposits that have at least one link, ordered by
     * DepositProviderHelper.applySorting(DATE_DESC). A deposit linked to three documents appears
     * three times, because the join yields one row per link. Deposits without any link are left
     * out.
     */
    public List<Deposit> findLastestDeposit() {
        String query = "SELECT " + getDepositColumns()
                + " FROM " + DEPOSITS_TABLE
                + " AS " + DEPOSIT_TABLE_ALIAS
                + " JOIN " + DOCUMENT_TO_DEPOSIT_TABLE
                + " AS " + DOCUMENT_TO_DEPOSIT_TABLE_ALIAS
                + " ON " + DOCUMENT_TO_DEPOSIT_TABLE_ALIAS + "." + DEPOSIT_ID
                + " = " + DEPOSIT_TABLE_ALIAS + "." + ID;

        List<Deposit> deposits = new ArrayList<Deposit>();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            String order = DepositProviderHelper.applySorting(ListConfig.DepositsSortBy.DATE_DESC);

            query += " ORDER BY " + DEPOSIT_TABLE_ALIAS + "." + order;
            cursor = db.rawQuery(query, null);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    deposits.add(createDeposit(cursor));
                } while (cursor.moveToNext());
            }

        } catch (RuntimeException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return deposits;
    }

    /**
     * Keeps deposits that are valid or third-party cloud uploads and deletes the rest, join rows
     * included, through delete(Deposit). Returns a new list and leaves the argument unchanged.
     */
    public List<Deposit> deleteInvalidDeposits(List<Deposit> unfilteredDeposits) {
        List<Deposit> deposits = new ArrayList<>();
        for (final Deposit unfilteredDeposit : unfilteredDeposits) {
            if (unfilteredDeposit.isValid() || unfilteredDeposit.isThirdPartyCloudUpload()) {
                deposits.add(unfilteredDeposit);
            } else {
                delete(unfilteredDeposit);
            }
        }

        return deposits;
    }

    /**
     * Returns the documents linked to the deposit; a null deposit or a negative id gives an empty
     * list. Reading has a side effect: documents whose isValid is false are deleted from the
     * database.
     */
    public List<Document> getDocuments(Deposit deposit) {
        List<Document> documents = new ArrayList<Document>();

        if (deposit == null || deposit.getId() < 0) {
            Log.d(LOG_TAG, "Object was not persisted and therefore has no ID.");
            return documents;
        }

        String query = "SELECT " + getDocumentColumns()
                + " FROM " + DOCUMENTS_TABLE
                + " AS " + DOCUMENTS_TABLE_ALIAS
                + " JOIN " + DOCUMENT_TO_DEPOSIT_TABLE
                + " AS " + DOCUMENT_TO_DEPOSIT_TABLE_ALIAS
                + " ON " + DOCUMENT_TO_DEPOSIT_TABLE_ALIAS + "." + DOCUMENT_ID
                + " = " + DOCUMENTS_TABLE_ALIAS + "." + ID
                + " WHERE " + DOCUMENT_TO_DEPOSIT_TABLE_ALIAS + "." + DEPOSIT_ID
                + " = " + deposit.getId();

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.rawQuery(query, null);
            documents = getDocuments(cursor);
        } catch (RuntimeException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return deleteInvalidDocuments(documents);
    }

    /**
     * Moves to the first row and reads every row; a null or empty cursor gives an empty list. The
     * caller closes the cursor.
     */
    private List<Document> getDocuments(Cursor cursor) {
        List<Document> documents = new ArrayList<Document>();
        if (cursor != null && cursor.moveToFirst()) {
            do {
                documents.add(createDocument(cursor));
            } while (cursor.moveToNext());
        }
        return documents;
    }

    /**
     * The returned list keeps the valid documents in their original order, and each invalid one is
     * removed from the documents table.
     */
    private List<Document> deleteInvalidDocuments(List<Document> unfilteredDocuments) {
        List<Document> documents = new ArrayList<>();
        for (final Document unfilteredDocument : unfilteredDocuments) {
            if (unfilteredDocument.isValid()) {
                documents.add(unfilteredDocument);
            } else {
                delete(unfilteredDocument);
            }
        }

        return documents;
    }

    /**
     * Builds an IN list from the ids, e.g. {7, 3} gives "_id IN (7,3)", then orders the result to
     * follow the array. If the query throws, the error is logged and null is returned instead of a
     * list.
     */
    public List<Document> findDocumentsWithIds(long[] ids) {
        String selection = DATABASE_ID + " IN (";
        for (int i = 0; i < ids.length; i++) {
            if (i != 0) {
                selection += ",";
            }

            selection += ids[i];
        }
        selection += ")";
        List<Document> documents = null;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = null;
        try {
            cursor = db.query(DOCUMENTS_TABLE, DOCUMENT_COLUMNS, selection, null, null, null, null);
            documents = getDocuments(cursor);
            documents = getSortedDocumentsByArrayIndex(ids, documents);
        } catch (RuntimeException e) {
            Log.e(LOG_TAG, e.getMessage(), e);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return documents;
    }

    /**
     * Rebuilds the list in the order of idsWithOrder. Example: ids {7, 3, 7} with documents read
     * as [3, 7] give [7, 3, 7], and an id with no row is skipped. An empty id array returns the
     * input list as it is; each id scans the whole list.
     */
    private List<Document> getSortedDocumentsByArrayIndex(long[] idsWithOrder, List<Document> unsortedDocuments) {
        List<Document> sortedDocuments = new ArrayList<Document>();

        if (ArrayUtils.isEmpty(idsWithOrder)) {
            return unsortedDocuments;
        }

        if (unsortedDocuments != null && !unsortedDocuments.isEmpty()) {
            for (final long idFromOrder : idsWithOrder) {
                for (final Document document : unsortedDocuments) {
                    if (document.getId() == idFromOrder) {
                        sortedDocuments.add(document);
                        break;
                    }
                }
            }
        }

        return sortedDocuments;
    }

    /**
     * Inserts the document, then links it to depositId with fileId through connect. notifyChange
     * governs only the document notification; connect notifies deposit listeners every time.
     */
    public long add(Document document, long depositId, String fileId, boolean notifyChange) {
        final long documentId = this.add(document, notifyChange);
        connect(depositId, documentId, fileId);
        return documentId;
    }

    /**
     * SQLiteDatabase.insert returns the new row id, or -1 on failure, and that value is stored on
     * the document in either case.
     */
    public long add(Document document, boolean notifyChange) {
        ContentValues values = fillValues(document);

        SQLiteDatabase db = this.getWritableDatabase();
        long documentId = db.insert(DOCUMENTS_TABLE, null, values);

        document.setId(documentId);

        if (notifyChange) {
            DocumentProviderHelper.notifyChange();
        }

        return documentId;
    }

    /**
     * Updates the row, then inserts another join row through connect rather than updating an
     * existing link. Returns the update's row count.
     */
    public int update(Document document, long depositId, String fileId, boolean notifyChange) {
        int success = this.update(document, notifyChange);
        connect(depositId, document.getId(), fileId);
        return success;
    }

    /**
     * Matches by the document's id and returns the number of rows changed, 0 when no row has that
     * id. Columns that fillValues leaves out keep their stored values.
     */
    public int update(Document document, boolean notifyChange) {
        SQLiteDatabase db = this.getWritableDatabase();

        int success = db.update(DOCUMENTS_TABLE, fillValues(document), DatabaseHandler.ID + " = ?",
                new String[] {String.valueOf(document.getId())});

        if (notifyChange) {
            DocumentProviderHelper.notifyChange();
        }

        return success;
    }

    /**
     * Writes only mcr_compression_level for the given id and leaves every other column as stored.
     */
    public int updateDocumentCompressLevel(long id, String mrcCompressionLevel, boolean notifyChange) {
        SQLiteDatabase db = this.getWritableDatabase();

        ContentValues values = new ContentValues();
        values.put(DOCUMENT_MRC_COMPRESSION_LEVEL_COLUMN, mrcCompressionLevel);

        int success = db.update(DOCUMENTS_TABLE, values, DatabaseHandler.ID + " = ?",
                new String[] {String.valueOf(id)});

        if (notifyChange) {
            DocumentProviderHelper.notifyChange();
        }

        return success;
    }

    /**
     * Maps one row to a Document by position, so the cursor must come from DOCUMENT_COLUMNS or the
     * "doc." list in the same order. The id is read as a string and parsed. An SQLiteException is
     * logged, and the partly filled document is returned.
     */
    private Document createDocument(Cursor cursor) {
        Document document = new Document();

        try {
            document.setId(Integer.parseInt(cursor.getString(DOCUMENT_ID_INDEX)));
            document.setFilename(cursor.getString(DOCUMENT_FILENAME_INDEX));
            document.setPath(cursor.getString(DOCUMENT_PATH_INDEX));
            document.setExtension(cursor.getString(DOCUMENT_EXTENSION_INDEX));
            document.setSize(cursor.getLong(DOCUMENT_SIZE_INDEX));
            document.setDate(cursor.getLong(DOCUMENT_DATE_INDEX));
            document.setDocumentState(cursor.getString(DOCUMENT_STATE_INDEX));
            // The integer state columns are mapped back to their enums with valueOf.
            document.setThumbnailProductionState(ThumbnailProductionState.valueOf(cursor.getInt(DOCUMENT_THUMBNAIL_IS_PRODUCIBLE_INDEX)));
            // Any positive value reads as checked; 0, and NULL (which getInt returns as 0), read
            // as unchecked.
            document.setChecked(cursor.getInt(DOCUMENT_CHECKED_INDEX)>0);
            document.setEncryptionState(EncryptionState.valueOf(cursor.getInt(DOCUMENT_ENCRYPTION_INDEX)));
            document.reloadThumbnail();
            document.setRemotePath(cursor.getString(DOCUMENT_REMOTE_PATH_INDEX));
            document.setFileId(cursor.getInt(DOCUMENT_FILE_ID_INDEX));
            document.setDocumentState(cursor.getString(DOCUMENT_STATE_INDEX));
            document.setMrcCompressionLevel(cursor.getString(DOCUMENT_MRC_COMPRESSION_LEVEL_INDEX));
        } catch (SQLiteException e) {
            Log.e(LOG_TAG, "Cannot get Document from DB", e);
        }

        return document;
    }

    /**
     * Loads the thumbnail blob, which list queries leave out, for one document. A null document, a
     * negative id or a missing row leaves the thumbnail unchanged, and the same object is
     * returned.
     */
    public Document reloadThumbnail(Document document) {
        if (document != null && document.getId() >= 0) {
            SQLiteDatabase db = this.getReadableDatabase();
            final Cursor cursor = db.query(DatabaseHandler.DOCUMENTS_TABLE,
                    new String[]{DatabaseHandler.THUMBNAIL}, DatabaseHandler.ID + " = ?",
                    new String[] {String.valueOf(document.getId())}, null, null, null);

            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        document.setThumbnail(cursor.getBlob(0));
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }

        return document;
    }

    /**
     * Removes only the documents row; join, bin and page rows for that document are left as they
     * are.
     */
    public void delete(Document document) {
        if (null != document) {
            SQLiteDatabase db = this.getWritableDatabase();

            db.delete(DOCUMENTS_TABLE,
                    DatabaseHandler.ID + " = ?",
                    new String[] {String.valueOf(document.getId())});

        }
    }

    /**
     * password and available_locally are left out, so an insert gives them their column defaults
     * and an update keeps their stored values. _id is also left out, so an insert lets SQLite
     * assign it.
     */
    private ContentValues fillValues(Document document) {
        ContentValues values = new ContentValues();

        values.put(FILENAME, document.getFilename());
        values.put(PATH, document.getPath());
        values.put(EXTENSION, document.getExtension());
        values.put(SIZE, document.getSize());
        values.put(DATE, document.getDate());
        values.put(THUMBNAIL, document.getThumbnail());
        values.put(THUMBNAIL_PRODUCIBLE, document.getThumbnailProductionState().getValue());
        values.put(CHECKED_STATE, document.isChecked() ? 1 : 0);
        values.put(ENCRYPTION_STATE, document.getEncryptionState().getValue());
        values.put(REMOTE_PATH, document.getRemotePath());
        values.put(DOCUMENTS_TABLE_FILE_ID_COLUMN, document.getFileId());
        values.put(DOCUMENT_STATE, document.getDocumentState());
        values.put(DOCUMENT_MRC_COMPRESSION_LEVEL_COLUMN, document.getMrcCompressionLevel());

        return values;
    }

    /* ------------------------------------
     -----------------------------------------
     Deposits management
    ------------------------------------------
    */

    public long add(Deposit deposit, long documentId, String fileId) {
        // Inserts the deposit, then a join row to documentId. add and connect each notify as well,
        // so one call sends three deposit notifications.
        final long depositId = this.add(deposit);
        connect(depositId, documentId, fileId);

        DepositProviderHelper.notifyChange();

        return depositId;
    }

    /**
     * The returned id, -1 if the insert failed, is also stored on the deposit.
     */
    public long add(Deposit deposit) {
        ContentValues values = fillValues(deposit);

        SQLiteDatabase db = this.getWritableDatabase();
        long depositId = db.insert(DEPOSITS_TABLE, null, values);

        deposit.setId(depositId);

        DepositProviderHelper.notifyChange();

        return depositId;
    }


    /**
     * Sets FILE_ID on the existing join row for this deposit and document; the two id columns are
     * written back with the values they are matched on. A null deposit or a negative id skips the
     * update, and an error is logged when no join row matched.
     */
    public int setFileId(Deposit deposit, long documentId, String fileId){
        if(null!=deposit&&deposit.getId()>=0){
            ContentValues values = new ContentValues();

            values.put(DEPOSIT_ID, deposit.getId());
            values.put(DOCUMENT_ID, documentId);
            values.put(DatabaseHandler.FILE_ID, fileId);
            SQLiteDatabase db = this.getWritableDatabase();
            int success = (int) db.update(DatabaseHandler.DOCUMENT_TO_DEPOSIT_TABLE, values,
                    DOCUMENT_ID + " = ? AND " + DEPOSIT_ID + " = ?",
                    new String[] {String.valueOf(documentId),
                            String.valueOf(deposit.getId())});
            DepositProviderHelper.notifyChange();
            if(success==0){
                Log.e(LOG_TAG, "File id on the server was not set for document.");
            }
        }
        return 0;
    }
    /**
     * Returns the FILE_ID of the first join row for the pair, or null when there is none. deposit
     * must not be null, because its id is read directly.
     */
    public String getFileId(Deposit deposit, long documentId){
        SQLiteDatabase db = this.getWritableDatabase();
        Cursor cursor = db.query(DatabaseHandler.DOCUMENT_TO_DEPOSIT_TABLE,
                new String[]{DatabaseHandler.FILE_ID},
                DatabaseHandler.DOCUMENT_TO_DEPOSIT_TABLE
                        + "." + DOCUMENT_ID
                        + " = ? AND " + DatabaseHandler.DOCUMENT_TO_DEPOSIT_TABLE
                        + "." + DEPOSIT_ID + " = ?",
                new String[]{String.valueOf(documentId),
                        String.valueOf(deposit.getId())},
                null, null, null);
        String fileId = null;
        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    fileId = cursor.getString(0);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }
        return  fileId;
    }

    /**
     * A null deposit or a negative id returns 0 without opening the database. Otherwise the
     * deposit row is updated and a join row to documentId is added, and the new join id is logged.
     */
    public int update(Deposit deposit, long documentId, String fileId) {
        int success = 0;

        if (deposit != null && deposit.getId() >= 0) {
            success = this.update(deposit);
            long id = connect(deposit.getId(), documentId, fileId);

            Log.d(LOG_TAG, "Linked deposit " + deposit.getId() + " with document " + documentId + ". Join table id " + id);

            DepositProviderHelper.notifyChange();
        }

        return success;
    }

    /**
     * Returns the number of deposit rows changed: 0 for a null deposit, a negative id or no
     * matching row.
     */
    public int update(Deposit deposit) {
        int success = 0;

        if (deposit != null && deposit.getId() >= 0) {
            SQLiteDatabase db = this.getWritableDatabase();

            success = db.update(DEPOSITS_TABLE,
                    fillValues(deposit), DatabaseHandler.ID + " = ?",
                    new String[] {String.valueOf(deposit.getId())});

            DepositProviderHelper.notifyChange();
        }

        return success;
    }

    /**
     * Reads a fresh Deposit for the same id and returns it, or null when the id is negative or the
     * row is gone; the argument itself is not changed. The deposit must not be null.
     */
    public Deposit reload(Deposit deposit) {
        Deposit reloadedDeposit = null;

        if (deposit.getId() >= 0) {
            SQLiteDatabase db = this.getReadableDatabase();
            Cursor cursor = db.query(DEPOSITS_TABLE, DEPOSIT_COLUMNS, ID + " = ?",
                    new String[] {String.valueOf(deposit.getId())}, null, null, null);
            if (cursor != null) {
                try {
                    if (cursor.moveToFirst()) {
                        reloadedDeposit = createDeposit(cursor);
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
        }

        return reloadedDeposit;
    }

    /**
     * Maps one row by position and expects DEPOSIT_COLUMNS order; format and the four URL columns
     * at positions 2 and 4 to 7 are skipped. The id is read as a string and parsed after the
     * deposit is constructed.
     */
    public Deposit createDeposit(Cursor cursor) {

        Deposit deposit = new Deposit(cursor.getInt(DEPOSIT_STATE_INDEX),
                cursor.getString(DEPOSIT_BUNDLE_NAME_INDEX),
                cursor.getString(DEPOSIT_CODE_INDEX), cursor.getLong(DEPOSIT_DATE_INDEX),
                cursor.getLong(DEPOSIT_EXPIRATION_DATE_INDEX),
                cursor.getString(DEPOSIT_EMAIL_INDEX),
                cursor.getString(DEPOSIT_CLOUD_SERVICE_NAME_INDEX),
                cursor.getString(DEPOSIT_CLOUD_SERVICE_FILE_ID_INDEX),
                cursor.getString(DEPOSIT_VIEW_USER_INDEX),
                cursor.getString(DEPOSIT_SHARE_ID_INDEX)
        );

        deposit.setId(Integer.parseInt(cursor.getString(DEPOSIT_ID_INDEX)));

        return deposit;
    }

    /**
     * Removes the deposit's join rows first, then the deposit itself, and returns true only if
     * exactly one deposit row was deleted. Listeners are notified even when nothing was deleted.
     */
    public boolean delete(Deposit deposit) {
        boolean success = false;

        if (deposit != null) {
            SQLiteDatabase db = this.getWritableDatabase();

            // Clean up the join table
            db.delete(DOCUMENT_TO_DEPOSIT_TABLE,
                    DEPOSIT_ID + " = ?",
                    new String[] {String.valueOf(deposit.getId())});

            int rowsDeleted = db.delete(DEPOSITS_TABLE,
                    DatabaseHandler.ID + " = ?",
                    new String[] {String.valueOf(deposit.getId())});

            if (1 == rowsDeleted) {
                success = true;
            }

            DepositProviderHelper.notifyChange();
        }

        return success;
    }

    /**
     * A null deposit gives an empty ContentValues. format and the four URL columns are not
     * written, so inserts leave them NULL and updates keep their stored values.
     */
    private ContentValues fillValues(Deposit deposit) {
        ContentValues values = new ContentValues();
        if (deposit != null) {
            values.put(STATE, deposit.getState());
            values.put(CODE, deposit.getCode());
            values.put(DATE, deposit.getDate());
            values.put(EXPIRATION_DATE, deposit.getExpirationDate());
            values.put(EMAIL, deposit.getEmail());
            values.put(BUNDLE_NAME, deposit.getBundle());
            values.put(CLOUD_SERVICE_NAME, deposit.getCloudServiceName());
            values.put(CLOUD_SERVICE_FILE_ID, deposit.getCloudServiceFileId());
            values.put(VIEW_USER, deposit.getViewUser());
            values.put(SHARE_ID, deposit.getShareId());
        }

        return values;
    }

    /* ------------------------------------
     -----------------------------------------
     Helper management
    ------------------------------------------
    */

    private long connect(long depositId, long documentId, String fileId) {
        // Inserts a new join row for the pair with fileId. No check is made for an existing row
        // with the same pair, so repeated calls add more rows. Returns the row id, or -1 if the
        // insert failed.
        ContentValues values = new ContentValues();

        values.put(DEPOSIT_ID, depositId);
        values.put(DOCUMENT_ID, documentId);
        values.put(DatabaseHandler.FILE_ID, fileId);
        SQLiteDatabase db = this.getWritableDatabase();
        long joinId = db.insert(DOCUMENT_TO_DEPOSIT_TABLE, null, values);

        DepositProviderHelper.notifyChange();

        return joinId;
    }

    /**
     * Returns the first deposit whose code or view_user matches the argument under LIKE, or null
     * when none matches. SQLite's LIKE ignores ASCII case, so "ab12" also matches "AB12", and % or
     * _ in the argument act as wildcards.
     */
    public Deposit findDeposit(String code) {
        Deposit deposit = null;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(DEPOSITS_TABLE, DEPOSIT_COLUMNS, CODE
                        + " LIKE ? OR " + VIEW_USER + " LIKE ? ",
                new String[] {code, code}, null, null, null);

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    deposit = createDeposit(cursor);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return deposit;
    }

    /**
     * Exact match on _id; returns null when no row has that id.
     */
    public Deposit findDepositById(long id) {
        Deposit deposit = null;

        SQLiteDatabase db = this.getReadableDatabase();
        Cursor cursor = db.query(DEPOSITS_TABLE, DEPOSIT_COLUMNS, ID
                        + " = ?", new String[] {String.valueOf(id)}, null, null, null);

        if (cursor != null) {
            try {
                if (cursor.moveToFirst()) {
                    deposit = createDeposit(cursor);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
        }

        return deposit;
    }

    /**
     * Public entry for a full reset: opens the writable database, then drops and rebuilds the main
     * tables.
     */
    public void onUpgradeDefault() {
        onUpgradeDefault(this.getWritableDatabase());
    }

    /**
     * Finds the document through DocumentProviderHelper. When found, it deletes each deposit
     * linked to it, with their join rows, and then the document row; nothing happens when no
     * document has the id.
     */
    public void deleteDocumentAndRelatedDeposits(long documentId) {
        Document document = DocumentProviderHelper.findDocumentById(documentId);
        if (document != null) {
            // getInstance returns the same singleton that this method runs on, once that instance
            // exists.
            DatabaseHandler databaseHandler = DatabaseHandler.getInstance(ContextProvidingApplication.context());

            for (final Deposit deposit : databaseHandler.getDeposits(document)) {
                databaseHandler.delete(deposit);
            }

            delete(document);
        }
    }
}
