/*
 * Serializes a UserMetadata map as XMP into a temp file and returns a one-entry map that points at
 * it. decorate registers a custom namespace and sets every map entry as a property in it. It then
 * serializes the XMP, writes the text to a new file in the cache directory, and returns the file
 * path under "PageXmpMetadata" with a "{1};" prefix. On an XMP or I/O error it logs and returns an
 * empty map.
 */
package de.torlalor.doxisafe.android.common.manager;

import com.adobe.xmp.XMPException;
import com.adobe.xmp.XMPMeta;
import com.adobe.xmp.XMPMetaFactory;
import com.adobe.xmp.options.SerializeOptions;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.util.DirectoryUtils;
import de.torlalor.doxisafe.android.common.util.XmpUtils;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.io.FileUtils;

class XmpPageMetadataDecorator {
    private static final String LOG_TAG = XmpPageMetadataDecorator.class.getSimpleName();

    private static final String DOXISAFE_NS = "doxisafe:";
    private static final String DOXISAFE_NS_URI = "http://www.torlalor.de/doxisafe/1.0/";

    public Map<String, String> decorate(UserMetadata userMetadata) {
        Map<String, String> metadata = new HashMap<>();

        try {
            XMPMetaFactory.getSchemaRegistry()
                    .registerNamespace(DOXISAFE_NS_URI, DOXISAFE_NS);
            XMPMeta xmp = XmpUtils.createXMPMeta();

            // Each key becomes the property name, and its value object is passed as it is.
            for (String key : userMetadata.keySet()) {
                xmp.setProperty(DOXISAFE_NS_URI, key, userMetadata.get(key));
            }

            String xmpString = XMPMetaFactory.serializeToString(xmp, new SerializeOptions(0));
            if (xmpString != null && !xmpString.isEmpty()) {
                String tempDir = DirectoryUtils.getCacheDirectory(ContextProvidingApplication.context());
                // The name starts with the current time in milliseconds; createTempFile adds its
                // own unique part, so two calls in the same millisecond still get separate files.
                File file = File.createTempFile(
                        String.valueOf(System.currentTimeMillis()),
                        ".xml",
                        new File(tempDir)
                );
                FileUtils.writeStringToFile(file, xmpString, false);

                if (file.exists()) {
                    // The entry is added only after the write and only if the file exists. The
                    // file is not deleted here; the caller gets its absolute path.
                    metadata.put("PageXmpMetadata", "{1};" + file.getAbsolutePath());
                }
            }
        } catch (XMPException e) {
            Log.e(LOG_TAG, "XMP create error: ", e);
        } catch (IOException e) {
            Log.e(LOG_TAG, "Cannot create temp XMP file: ", e);
        }

        return metadata;
    }
}
