package de.torlalor.doxisafe.android.common.manager;

import java.util.HashMap;
import java.util.Map;

/**
 * Metadata decorator to add keys for use in Doxis IX
 */
class DocPropertyMetadataDecorator {

    /**
     * adds a key for Doxis IX
     *
     * @param metadata the metadata to decorate
     * @return the decorated metadata
     */
    public Map<String, String> decorate(final UserMetadata metadata) {
        // Builds a new map. Each key gets the prefix, so "author" becomes "PdfDocProperty.author".
        // A null value is stored as the string "null".
        final Map<String, String> docPropertyUserMetadata = new HashMap<>();
        for (final String key : metadata.keySet()) {
            final Object value = metadata.get(key);
            docPropertyUserMetadata.put("PdfDocProperty." + key, String.valueOf(value));
        }
        return docPropertyUserMetadata;
    }
}
