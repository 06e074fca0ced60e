/*
 * Single-method callback through which a document is handed over for upload.
 */
package com.selveza.gobmobile.base;

public interface UploadCallbacks {
    void upload(Document document);
}
