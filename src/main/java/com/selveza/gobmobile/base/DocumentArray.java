/*
 * Serializable holder for a Document array, built from a list or an array and readable back as
 * either.
 */
package com.selveza.gobmobile.base;

import de.torlalor.doxisafe.android.common.log.Log;

import java.io.Serializable;
import java.util.Arrays;
import java.util.List;

public class DocumentArray implements Serializable {
    public static final String LOG_TAG = DocumentArray.class.getSimpleName();

    private static final long serialVersionUID = -3894566282189972721L;
    private Document[] documents = null;

    /**
     * A null list is logged and leaves documents null; asList then throws NullPointerException.
     */
    public DocumentArray(List<Document> docs) {
        if (docs == null) {
            Log.e(LOG_TAG, "Got null pointer");
            return;
        }

        // Copies the list into a new array, so later changes to the list are not reflected here.
        documents = docs.toArray(new Document[docs.size()]);
    }

    public DocumentArray(Document[] documents) {
        // The array is stored by reference, so changes to it show through getDocuments.
        this.documents = documents;
    }

    public Document[] getDocuments() {
        return this.documents;
    }

    public void setDocument(Document[] documents) {
        this.documents = documents;
    }

    public List<Document> asList() {
        // A fixed-size view backed by the array: set writes into it, while add and remove throw
        // UnsupportedOperationException.
        return Arrays.asList(documents);
    }
}
