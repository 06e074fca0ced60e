package com.selveza.gobmobile.base;

import java.io.File;

/**
 * Manager for metadata
 */
public interface MetadataManager<T extends FileMetadata> {

    /**
     * Add metadata for specific page.
     *
     * @param pageId   page ID
     * @param metadata metadata
     */
    void add(final long pageId, final T metadata);

    /**
     * Get metadata for specific page.
     *
     * @param pageId page ID
     * @return metadata or null if metadata not exists
     */
    T get(final long pageId);

    /**
     * Remove metadata for specific page.
     *
     * @param pageId page ID
     */
    void delete(final long pageId);

    /**
     * Create metadata for specific file.
     *
     * @param file file
     * @return metadata
     */
    T create(final File file);

}
