/*
 * Turns local files and URIs into local copies plus database-backed Document records, reusing a
 * stored record when one with the same name and parent directory exists. A static with(...) call
 * creates a fresh provider and its inner Builder. Builder calls then add sources and set options,
 * and asDocument or asDocuments runs build, reports the result code to the optional callback and
 * returns the first or all documents. Each local file goes through createDocument and then
 * buildDocument, which applies the builder flags and saves the record. The Builder is an inner
 * class, so it writes directly into the enclosing provider's lists and fields.
 */
package com.selveza.gobmobile.base;

import android.content.ContentResolver;
import android.net.Uri;

import de.torlalor.doxisafe.android.common.CompatFileProvider;
import de.torlalor.doxisafe.android.common.enums.EncryptionState;
import de.torlalor.doxisafe.android.common.log.Log;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class CompatDocumentProvider extends CompatFileProvider
{
    public static final String LOG_TAG = "CompatDocumentProvider";

    /**
     * Provided document (first of the provided documents, null if none).
     */
    private Document document;

    /**
     * Provided documents.
     */
    private List<Document> documents = new ArrayList<>();

    /**
     * Source files to be provided as documents.
     */
    private List<File> sourceFiles = new ArrayList<>();

    protected CompatDocumentProvider() {
    }

    public static Builder with(final Uri uri) {
        // The qualified new Builder() ties the builder to this freshly created provider, so each
        // with(...) call gets its own lists and result state.
        return new CompatDocumentProvider().new Builder().add(uri);
    }

    public static Builder with(final List<Uri> uris) {
        return new CompatDocumentProvider().new Builder().add(uris);
    }

    public static Builder with(final File file) {
        return new CompatDocumentProvider().new Builder().add(file);
    }

    public List<Document> getDocuments() {
        return documents;
    }

    @Override
    public List<File> getFiles() {
        return files;
    }

    private Document createDocument(final File file) {
        final Document document;

        /* determine if there exists a document in DB, which has the same name and directory */
        final List<Document> docs = DocumentProviderHelper.findDocumentsByNameAndPath(file.getName(), file.getParent());

        // An empty result means no stored match. If several records match, only the first is used.
        if (docs.size() <= 0) {
            /* create a new Document */
            document = new Document(file);
            document.persist(false);
        } else {
            /* use the found Document from the DB */
            document = new Document(docs.get(0));

            final long date = file.lastModified();
            // Size and date are refreshed only when the file's modification time differs from the
            // stored date, e.g. a stored date of 1000 and a lastModified of 2000 updates both.
            if (date != document.getDate()) {
                /* update size and date of this Document */
                document.setSize(file.length());
                document.setDate(date);
            }
        }

        return document;
    }

    public class Builder extends CompatFileProvider.Builder
    {
        /**
         * Both flags default to false and apply to every document created by this builder's build
         * run.
         */
        private boolean reloadThumbnail;
        private boolean encrypted;

        private Builder() {
            super();
        }

        @Override
        public Builder add(final Uri uri) {
            return (Builder) super.add(uri);
        }

        @Override
        public Builder add(final List<Uri> uris) {
            return (Builder) super.add(uris);
        }

        /**
         * Files are kept in the provider's own sourceFiles list rather than the base URI list, so
         * build processes them in a separate loop ahead of the URIs.
         */
        public Builder add(final File file) {
            sourceFiles.add(file);

            return this;
        }

        @Override
        public Builder contentUri(final int num) {
            return (Builder) super.contentUri(num);
        }

        @Override
        public Builder duplicate(final int duplicate) {
            return (Builder) super.duplicate(duplicate);
        }

        @Override
        public Builder callback(final OperationCompleteListener callback) {
            return (Builder) super.callback(callback);
        }

        /**
         * Lets a caller chain a conditional refresh: passing true delegates to the base
         * updateResolver(), while false returns the builder unchanged.
         */
        public Builder updateResolver(final boolean callback) {
            if (callback) {
                return (Builder) super.updateResolver();
            }

            return this;
        }

        @Override
        public Builder updateResolver() {
            return (Builder) super.updateResolver();
        }

        @Override
        public Builder contentResolver(final ContentResolver contentResolver) {
            return (Builder) super.contentResolver(contentResolver);
        }

        public Builder reloadThumbnail() {
            reloadThumbnail = true;
            return this;
        }

        public Builder encrypted() {
            encrypted = true;
            return this;
        }

        /**
         * The document field is assigned only at the end of a successful build that produced at
         * least one document, so otherwise this returns null.
         */
        public Document asDocument() {
            build();

            /* notify callback (if provided) */
            if (callback != null) {
                // build catches its own IOException and OutOfMemoryError, so the callback is still
                // reached, then receiving the FAILED code.
                callback.onOperationComplete(resultCode.getCode(), CompatDocumentProvider.this);
            }

            return document;
        }

        public List<Document> asDocuments() {
            build();

            /* notify callback (if provided) */
            if (callback != null) {
                callback.onOperationComplete(resultCode.getCode(), CompatDocumentProvider.this);
            }

            return documents;
        }

        @Override
        public CompatDocumentProvider load(final OperationCompleteListener callback) {
            return (CompatDocumentProvider) super.load(callback);
        }

        /**
         * Files added with add(File) are handled before URIs, so they come first in files and
         * documents, and the first of each becomes file and document. Success sets SUCCESS; IOException
         * or OutOfMemoryError sets FAILED, and entries added before the failure stay in the lists.
         */
        @Override
        protected void build() {
            try {
                /* iterate for each provided file... */
                for (File file : sourceFiles) {
                    Log.d(LOG_TAG, "Incoming file: " + file.getAbsolutePath());

                    /* create local file */
                    final File localFile = buildFile(file);
                    Log.d(LOG_TAG, "File was created: " + (localFile != null));

                    // The file and its document are appended in the same iteration, so position i
                    // in files corresponds to position i in documents.
                    files.add(localFile);

                    /* create document */
                    final Document document1 = buildDocument(localFile);
                    Log.d(LOG_TAG, "Document was created: true");

                    documents.add(document1);
                }

                /* iterate for each provided uri... */
                for (Uri uri : uris) {
                    Log.d(LOG_TAG, "Incoming uri: " + (uri == null ? "null" : uri.toString()));

                    /* create local file */
                    final File localFile = buildFile(uri);
                    Log.d(LOG_TAG, "File was created: " + (localFile != null));

                    files.add(localFile);

                    /* create document */
                    final Document document1 = buildDocument(localFile);
                    Log.d(LOG_TAG, "Document was created: true");

                    documents.add(document1);
                }

                /* assign first available file */
                if (files.size() > 0) {
                    file = files.get(0);
                }

                /* assign available Document */
                if (documents.size() > 0) {
                    document = documents.get(0);
                }

                resultCode.setCode(ResultCode.SUCCESS);
            } catch (IOException | OutOfMemoryError ex) {
                Log.e(LOG_TAG, ex.getMessage(), ex);
                resultCode.setCode(ResultCode.FAILED);
            }
        }

        private Document buildDocument(final File file) {
            final Document document = createDocument(file);

            // Clearing the stored thumbnail and setting WAITING leaves the document marked for a
            // new thumbnail to be produced.
            if (reloadThumbnail) {
                document.setThumbnail(null);
                document.setThumbnailProductionState(ThumbnailProductionState.WAITING);
            }

            if (encrypted) {
                document.setEncryptionState(EncryptionState.ENCRYPTED);
            }

            /* save Document in DB */
            document.update(false);

            return document;
        }
    }
}
