package com.selveza.gobmobile.base;

import de.torlalor.doxisafe.android.common.util.FileTypeUtils;

/**
 * Factory for {@link MetadataManager}.
 */
public class MetadataManagerFactory {

    /**
     * Get instance of {@link MetadataManager} for input {@link Document}.
     *
     * @param document document
     * @return {@link MetadataManager} for input {@link Document} or null
     */
    @SuppressWarnings("unchecked")
    public MetadataManager getInstance(final Document document) {
        // PDF is checked before TIFF. Any other type returns null, which callers must handle.
        if (FileTypeUtils.isPdfFile(document.getFile())) {
            return PdfMetadataManager.getInstance();
        }
        if (FileTypeUtils.isTiffFile(document.getFile())) {
            return TiffMetadataManager.getInstance();
        }
        return null;
    }

}
