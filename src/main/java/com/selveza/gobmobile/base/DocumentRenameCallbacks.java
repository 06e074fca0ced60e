/*
 * Callbacks for renaming a document, either by list position or by a new name and path, and for
 * being told when a rename has finished; dummyCallbacks implements all three with methods that do
 * nothing.
 */
package com.selveza.gobmobile.base;

public interface DocumentRenameCallbacks
{
    @SuppressWarnings("unused")
    DocumentRenameCallbacks dummyCallbacks = new DocumentRenameCallbacks()
    {
        @Override
        public void renameDocument(Document document, int position)
        {}

        @Override
        public void renameDocument(Document document, String name, String path)
        {}

        @Override
        public void onPostDocumentRenaming(Document document)
        {}
    };

    void renameDocument(Document document, int position);

    void renameDocument(Document document, String name, String path);

    void onPostDocumentRenaming(Document document);
}
