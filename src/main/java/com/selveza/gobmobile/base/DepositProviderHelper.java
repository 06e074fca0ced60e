/*
 * Static helpers for deposit lists: one fires change notifications on both deposit URIs so their
 * observers re-query, and the other turns a sort choice into an ORDER BY clause.
 */
package com.selveza.gobmobile.base;

import android.content.Context;

import de.torlalor.doxisafe.android.ContextProvidingApplication;

public class DepositProviderHelper {

    /**
     * Notifies without touching the database, for changes made outside DepositProvider; it relies
     * on the application-wide context.
     */
    public static void notifyChange() {
        // Notify listener that data has been changed
        Context context = ContextProvidingApplication.context();

        context.getContentResolver().notifyChange(DepositContract.DepositEntry.CONTENT_URI, null);
        context.getContentResolver().notifyChange(DepositContract.DepositEntry.CONTENT_URI_DEPOSIT_2_DOCUMENT, null);
    }

    public static String applySorting(ListConfig.DepositsSortBy sortBy) {
        // A null choice falls back to newest date first, giving "date COLLATE NOCASE DESC".
        ListConfig.DepositsSortBy sortMode = sortBy == null ? ListConfig.DepositsSortBy.DATE_DESC : sortBy;
        String sortQuery;

        switch (sortMode) {
            case ID_ASC: {
                sortQuery = DepositContract.DepositEntry.COLUMN_ID + " ASC";
                break;
            }
            case DATE_ASC: {
                // The date column is ordered with the NOCASE collation.
                sortQuery = DepositContract.DepositEntry.COLUMN_DATE + " COLLATE NOCASE ASC";
                break;
            }
            case DATE_DESC: {
                sortQuery = DepositContract.DepositEntry.COLUMN_DATE + " COLLATE NOCASE DESC";
                break;
            }
            default: {
                // Any other enum constant sorts by id, highest first.
                sortQuery = DepositContract.DepositEntry.COLUMN_ID + " DESC";
                break;
            }
        }

        return sortQuery;
    }
    
}
