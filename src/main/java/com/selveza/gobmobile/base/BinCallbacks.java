/*
 * Callbacks to delete or restore one or several bin documents.
 */
package com.selveza.gobmobile.base;

public interface BinCallbacks {

	void delete(Document document);

	void restore(Document document);
    void delete(Document[] documents);

    void restore(Document[] documents);
}
