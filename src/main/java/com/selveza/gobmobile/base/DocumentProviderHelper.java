/*
 * Reads and writes document rows through the app's ContentResolver, and builds SQL fragments for
 * document list queries. The update methods write columns on CONTENT_URI_SIMPLE, keyed by _id, and
 * some run on a new background thread. The lookups query by _id or by filename and folder, and
 * turn each row into a Document with createDocument, which reads most columns by fixed position.
 * buildSelection and buildOrderBy return WHERE and ORDER BY strings, and every selection starts
 * with a "filename LIKE ?" placeholder whose argument the caller must supply.
 */
package com.selveza.gobmobile.base;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteException;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.CompatFileProvider;
import de.torlalor.doxisafe.android.common.enums.EncryptionState;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.selveza.gobmobile.base.DocumentContract.DocumentEntry.CONTENT_URI_COMPLEX;
import static com.selveza.gobmobile.base.DocumentContract.DocumentEntry.CONTENT_URI_SIMPLE;
import static com.selveza.gobmobile.base.DocumentContract.DocumentEntry.DOCUMENTS_COLUMNS;

public class DocumentProviderHelper
{
    public static String LOG_TAG = "DocumentProviderHelper";

    /**
     * Signals observers of CONTENT_URI_COMPLEX; none of the update methods here call it, so a
     * caller who wants lists to refresh after a write calls it separately.
     */
    public static void notifyChange()
    {
        Context appContext = ContextProvidingApplication.context();
        ContentResolver cr = appContext.getContentResolver();
        cr.notifyChange(CONTENT_URI_COMPLEX, null);
    }

    public static void updateLocalPath(final Long id, final String path)
    {
        // Runs update(id, path) on a new thread so the caller returns at once; failure reaches
        // only the log.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                update(id, path);
            }
        }).start();

    }

    /**
     * Changes only available_locally; if no row has this id the update count is 0, which is logged
     * rather than thrown.
     */
    public static void update(Long id, boolean available)
    {
        Context appContext = ContextProvidingApplication.context();
        ContentResolver cr = appContext.getContentResolver();
        ContentValues cv = new ContentValues();
        cv.put("available_locally", available);
        if (cr.update(CONTENT_URI_SIMPLE, cv, "_id = ?", new String[]{String.valueOf(id)}) == 0)
        {
            Log.e(LOG_TAG, "Cannot update available_locally");
        }
    }

    /**
     * A new path marks the document as locally available, clears the stored thumbnail and resets
     * its production state to WAITING, so the old thumbnail is not kept for the new file.
     */
    public static void update(Long id, String path)
    {
        Context appContext = ContextProvidingApplication.context();
        ContentResolver cr = appContext.getContentResolver();
        ContentValues cv = new ContentValues();
        cv.put("path", path);
        cv.put("available_locally", true);
        cv.putNull("thumbnail");
        cv.put("thumbnail_producible", ThumbnailProductionState.WAITING.getValue());
        if (cr.update(CONTENT_URI_SIMPLE, cv, "_id = ?", new String[]{String.valueOf(id)}) == 0)
        {
            Log.e(LOG_TAG, "Cannot update path");
        }
    }

    /**
     * Same as update(id, path), but also stores the new filename in the same single update.
     */
    public static void update(Long id, String path, String filename)
    {
        Context appContext = ContextProvidingApplication.context();
        ContentResolver cr = appContext.getContentResolver();
        ContentValues cv = new ContentValues();
        cv.put("path", path);
        cv.put("filename", filename);
        cv.put("available_locally", true);
        cv.putNull("thumbnail");
        cv.put("thumbnail_producible", ThumbnailProductionState.WAITING.getValue());
        if (cr.update(CONTENT_URI_SIMPLE, cv, "_id = ?", new String[]{String.valueOf(id)}) == 0)
        {
            Log.e(LOG_TAG, "Cannot update path");
        }
    }

    @Deprecated
    public static void updateRemotePath(final Long id, final String remotePath)
    {
        // Writes remote_path on a new thread; the result is only logged on failure.
        new Thread(new Runnable()
        {
            @Override
            public void run()
            {
                updateRemote(id, remotePath);
            }
        }).start();
    }

    private static void updateRemote(Long id, String remotePath)
    {
        Context appContext = ContextProvidingApplication.context();
        ContentResolver cr = appContext.getContentResolver();
        ContentValues cv = new ContentValues();
        cv.put("remote_path", remotePath);
        if (cr.update(CONTENT_URI_SIMPLE, cv, "_id = ?", new String[]{String.valueOf(id)}) == 0)
        {
            Log.e(LOG_TAG, "Cannot update path");
        }
    }

    public static Document findDocumentById(Long id)
    {
        Context appContext = ContextProvidingApplication.context();
        ContentResolver cr = appContext.getContentResolver();

        // The id is concatenated into the selection; a null id gives "documents._id=null", which
        // matches no row in SQL, so the method logs and returns null.
        Cursor cursor = cr.query(CONTENT_URI_SIMPLE,
                DOCUMENTS_COLUMNS,
                "documents._id=" + id,
                null, null);

        try
        {
            // Only the first row is used; an empty or null cursor yields null.
            if (cursor != null && cursor.moveToFirst())
            {
                // shouldClose is true, so createDocument closes the cursor; the finally block
                // checks isClosed so it is not closed twice.
                return createDocument(cursor, true);
            }
            else
            {
                Log.e(LOG_TAG, "Cannot find a document by _id");
                return null;
            }
        }
        catch (Exception e)
        {
            // Any exception, including one from createDocument's parsing, becomes a null result.
            Log.e(LOG_TAG, "Something went wrong looking for the file _id");
            return null;
        }
        finally
        {
            if (null != cursor && !cursor.isClosed())
            {
                cursor.close();
            }
        }
    }

    /**
     * Reads the cursor's current row. Columns 0 to 6 and 8 to 10 are read by fixed index (index 7
     * is skipped), so DOCUMENTS_COLUMNS must keep that order, while document_state and
     * mcr_compression_level are looked up by name. A SQLiteException is logged and the partly
     * filled Document is still returned. With shouldClose true the cursor is closed even on
     * failure, so a caller iterating several rows must pass false.
     */
    public static Document createDocument(Cursor cursor, boolean shouldClose)
    {
        Document d = new Document();
        try
        {
            final int idPosition = 0;
            final int filenamePosition = 1;
            final int pathPosition = 2;
            final int extensionPosition = 3;
            final int sizePosition = 4;
            final int datePosition = 5;
            final int thumbProductionStatePosition = 6;
            final int isCheckedPosition = 8;
            final int encryptionStatePosition = 9;
            final int remotePathPosition = 10;
            // The id is read as a string and parsed; a non-numeric value throws
            // NumberFormatException, which is not caught here and propagates after the finally
            // block runs.
            d.setId(Integer.parseInt(cursor.getString(idPosition)));
            d.setFilename(cursor.getString(filenamePosition));
            d.setPath(cursor.getString(pathPosition));
            d.setExtension(cursor.getString(extensionPosition));
            d.setSize(cursor.getLong(sizePosition));
            d.setDate(cursor.getLong(datePosition));
            d.setThumbnailProductionState(ThumbnailProductionState.valueOf(cursor.getInt(thumbProductionStatePosition)));
            d.setChecked(cursor.getInt(isCheckedPosition) > 0);
            d.setEncryptionState(EncryptionState.valueOf(cursor.getInt(encryptionStatePosition)));
            d.reloadThumbnail();
            d.setRemotePath(cursor.getString(remotePathPosition));
            d.setDocumentState(cursor.getString(cursor.getColumnIndex("document_state")));
            d.setMrcCompressionLevel(cursor.getString(cursor.getColumnIndex("mcr_compression_level")));

        }
        catch (SQLiteException e)
        {
            Log.e(LOG_TAG, "Cannot get Document from DB", e);
        }
        finally
        {
            if (shouldClose)
            {
                cursor.close();
            }
        }
        return d;
    }

    public static String buildOrderBy(ListConfig.DocumentsSortBy sortBy)
    {
        // Every ordering sorts by document_state DESC first, so rows are grouped by state before
        // the chosen key; this default (newest date first) applies to any value without its own
        // case. A null sortBy throws NullPointerException at the switch.
        String orderBy = "document_state DESC, date COLLATE NOCASE DESC";

        switch (sortBy)
        {
            case NAME_ASC:
                orderBy = "document_state DESC, filename COLLATE NOCASE ASC";
                break;
            case NAME_DESC:
                orderBy = "document_state DESC, filename COLLATE NOCASE DESC";
                break;
            case DATE_ASC:
                orderBy = "document_state DESC, date COLLATE NOCASE ASC";
                break;
            case TYPE_ASC:
                orderBy = "document_state DESC, extension COLLATE NOCASE ASC";
                break;
            case TYPE_DESC:
                orderBy = "document_state DESC, extension COLLATE NOCASE DESC";
                break;
            case SIZE_ASC:
                orderBy = "document_state DESC, size COLLATE NOCASE ASC";
                break;
            case SIZE_DESC:
                orderBy = "document_state DESC, size COLLATE NOCASE DESC";
                break;
            case PATH_ASC:
                // Path sorting breaks ties between files in the same folder by filename.
                orderBy = "document_state DESC, path COLLATE NOCASE ASC, filename COLLATE NOCASE ASC";
                break;
            case PATH_DESC:
                orderBy = "document_state DESC, path COLLATE NOCASE DESC,filename COLLATE NOCASE DESC";
                break;
            default:
                break;
        }
        return orderBy;
    }

    public static String buildSelection(long depositId)
    {
        // Starts from the unfiltered selection, which still has the "filename LIKE ?" placeholder
        // and the doxigate condition, then keeps only documents linked to the deposit. For
        // depositId 7 it appends " AND (documents._id IN (SELECT document_to_deposit.document_id
        // FROM document_to_deposit WHERE document_to_deposit.deposit_id=7))".
        String selection = buildSelection(null, null, false, false, false, null);
        selection = selection + " AND (";
        selection = selection + "documents._id IN (";
        selection = selection + "SELECT document_to_deposit.document_id FROM document_to_deposit WHERE document_to_deposit.deposit_id="
                + String.valueOf(depositId);
        selection = selection + ")";
        selection = selection + ")";
        return selection;
    }

    public static String buildSelection(ListConfig.DocumentFilter documentFilter, ListConfig.DocumentSizeFilter sizeFilter,
                                        boolean onlyAvailableDocuments, boolean excludeDownloadCache, boolean excludeTempFolder,
                                        String[] fileExtensions)
    {
        // The caller binds the one argument for this placeholder; "%" matches every filename.
        String selection = "filename LIKE ? ";
        try
        {
            if (documentFilter != null)
            {
                // A null or empty extension clause adds nothing, so the filter then does not
                // restrict by type.
                String filterOrder = getFilterOrder(documentFilter, fileExtensions);
                if (filterOrder != null && !filterOrder.isEmpty())
                {
                    selection = selection + " AND (" + filterOrder + ")";
                }
            }

            // Always added: rows with a deposit_id are dropped unless their cloud_service_name is
            // 'datev'. The query behind the URI must therefore provide the doxigate table.
            selection += " AND (doxigate.deposit_id IS NULL OR doxigate.cloud_service_name='datev')";

            if (onlyAvailableDocuments)
            {
                selection += " AND (documents.available_locally=1)";
            }

            if (excludeDownloadCache)
            {
                // Each excluded folder is matched as a substring of the stored path with a
                // surrounding-wildcard LIKE.
                selection += " AND (documents.path NOT LIKE '%" + CompatFileProvider.CONTENT_URI_BASED_INTERNAL_FILE_PATH_SEGMENT + "%')";
                selection += " AND (documents.path NOT LIKE '%" + CompatFileProvider.CONTENT_URI_BASED_CACHE_FILE_PATH_SEGMENT + "%')";
            }
            if (excludeTempFolder)
            {
                selection += " AND (documents.path NOT LIKE '%" + CompatFileProvider.CONTENT_URI_BASED_TEMP_1_FILE_PATH_SEGMENT + "%')";
                selection += " AND (documents.path NOT LIKE '%" + CompatFileProvider.CONTENT_URI_BASED_INTERNAL_FILE_PATH_SEGMENT_OWC + "%')";
                selection += " AND (documents.path NOT LIKE '%" + CompatFileProvider.CONTENT_URI_BASED_SCAN_CACHE_FILE_PATH_SEGMENT + "%')";
                selection += " AND (documents.path NOT LIKE '%" + CompatFileProvider.CONTENT_URI_BASED_OCR_MODE_CACHE_FILE_PATH_SEGMENT + "%')";
            }
            if (sizeFilter != null && sizeFilter.isEnabled())
            {
                // 10485760 is the upper end of the size filter; no upper bound applies there
                if (sizeFilter.getCurrentMax() != 10485760)
                {
                    // For min 1024 and max 5000 this appends " AND (size >= 1024 AND size <= 5000
                    // )"; at max 10485760 only the lower bound is added.
                    selection += " AND (size >= " + sizeFilter.getCurrentMin() + " AND " +
                            "size <= " + sizeFilter.getCurrentMax() + " )";
                }
                else
                {
                    selection += " AND (size >= " + sizeFilter.getCurrentMin() + " )";
                }
            }
        }
        catch (RuntimeException e)
        {
            // On a RuntimeException the selection built so far is returned, so any filters after
            // the failing step are missing.
            Log.e(LOG_TAG, e.getMessage(), e);
        }
        return selection;
    }

    private static String getFilterOrder(ListConfig.DocumentFilter filter, String[] fileExtensions)
    {
        // Resolves the extension list through ListConfig, passing the caller's list when given. A
        // null or empty result leaves the clause null. For DEPOSITED it builds a subquery over
        // document_to_deposit with an IN list. Otherwise it ORs case-insensitive matches; ["pdf",
        // "jpg"] gives "extension='pdf' COLLATE NOCASE OR extension='jpg' COLLATE NOCASE".
        String filterOrder = null;
        if (fileExtensions == null)
        {
            fileExtensions = ListConfig.getFileExtensions(filter);
        }
        else
        {
            fileExtensions = ListConfig.getFileExtensions(filter, fileExtensions);
        }
        if (fileExtensions != null && fileExtensions.length > 0)
        {
            if (filter == ListConfig.DocumentFilter.DEPOSITED)
            {
                filterOrder = "";
                filterOrder += "documents._id IN (SELECT document_to_deposit.document_id FROM document_to_deposit"
                        + " WHERE extension IN (" + Utils.arrayToCommaSeparatedString(fileExtensions, true) + ")";

                filterOrder += ")";
            }
            else
            {
                filterOrder = "";
                for (int i = 0; i < fileExtensions.length; ++i)
                {
                    filterOrder += "extension='" + fileExtensions[i] + "'" + " COLLATE NOCASE";
                    if (i + 1 < fileExtensions.length)
                    {
                        filterOrder += " OR ";
                    }
                }
            }
        }
        return filterOrder;
    }

    public static List<Document> findDocumentsByNameAndPath(String name, String path)
    {
        ContentResolver contentResolver = ContextProvidingApplication.context().getContentResolver();
        List<Document> documents = new ArrayList<>();

        Cursor cursor = null;
        try
        {
            // "LIMIT 1" is placed inside the selection string, so at most one locally available
            // row comes back. Exceptions from the query are not caught.
            cursor = contentResolver.query(CONTENT_URI_SIMPLE,
                    DOCUMENTS_COLUMNS,
                    "filename = ? AND " +
                            "path = ? AND " +
                            "available_locally = 1 LIMIT 1",
                    new String[]{name, path}, null);
            if (cursor != null)
            {
                // createDocument is called with shouldClose true and closes the cursor, so the
                // isClosed check ends the loop after the first row; no match gives an empty list.
                while (!cursor.isClosed() && cursor.moveToNext())
                {
                    documents.add(createDocument(cursor, true));
                }
            }
        }
        finally
        {
            if (null != cursor && !cursor.isClosed())
            {
                cursor.close();
            }
        }

        return documents;
    }

    public static Document findDocumentByPath(String path)
    {
        // The file must exist on disk. Its name and parent folder are then matched against the
        // stored filename and path columns, and the first match is returned, or null if there is
        // none.
        File file = new File(path);
        if (file.exists())
        {
            String filename = file.getName();
            String containingFolder = file.getParent();
            List<Document> documents = findDocumentsByNameAndPath(filename, containingFolder);
            if (!documents.isEmpty())
                return documents.get(0);
        }

        return null;
    }
}
