/*
 * Serializable base for file details: name, path, extension, page count, size, date, and thumbnail
 * state, which defaults to SUCCESS.
 */
package com.selveza.gobmobile.base;

import java.io.Serializable;

public abstract class FileMetadata implements Serializable {
    public String filename;
    public String path;
    public String extension;
    public int numberPages = 0;
    public int size = 0;
    public long date = 0;
    public ThumbnailProductionState thumbnail_production_state = ThumbnailProductionState.SUCCESS;

    public FileMetadata() {

    }
}
