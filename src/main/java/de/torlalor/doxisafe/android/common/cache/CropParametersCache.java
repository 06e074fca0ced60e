/*
 * Persists crop parameters per scanned image in private complex preferences, keyed by the original
 * file's absolute path, modification time and deskew flag. A missing original file yields no key,
 * so get returns null and add stores nothing.
 */
package de.torlalor.doxisafe.android.common.cache;

import android.content.Context;

import androidx.annotation.Nullable;

import de.torlalor.doxisafe.android.common.ComplexPreferences;
import de.torlalor.doxisafe.android.common.data.CropParameters;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.exception.CheckedException;
import de.torlalor.doxisafe.android.common.log.Log;

import java.io.File;

public class CropParametersCache {
    public static String LOG_TAG = CropParametersCache.class.getSimpleName();

    private static final String PREFERENCES = "PREFERENCES_FOR_AUTO_CROP_CACHING";

    @Nullable
    public CropParameters get(ScannedImage image) {
        String key = generateKey(image);
        if (key == null) {
            return null;
        }

        final ComplexPreferences preferences = ComplexPreferences.getComplexPreferences(PREFERENCES, Context.MODE_PRIVATE);
        // Returns whatever getObject gives for the key, so an image not cached under its current
        // timestamp and deskew flag misses.
        return preferences.getObject(key, CropParameters.class);
    }

    public void add(ScannedImage image, CropParameters value) {
        String key = generateKey(image);
        if (key == null) {
            return;
        }

        final ComplexPreferences preferences = ComplexPreferences.getComplexPreferences(PREFERENCES, Context.MODE_PRIVATE);
        try {
            preferences.putObject(key, value);
        } catch (CheckedException e) {
            Log.w(LOG_TAG, "CropParameters can be null.");
        }
        // Commit runs whether or not putObject succeeded.
        preferences.commit();
    }

    private String generateKey(ScannedImage image) {
        //normal image: example - absolutePath_lastModified_applyDeskew
        final File originalImage = image.getOriginalImage();

        // A deleted or moved original has no key, so entries stored for it are never read again.
        if (!originalImage.exists()) {
            return null;
        }

        // lastModified is part of the key so that a file rewritten under the same path
        // does not get the crop parameters of its old content
        long lastModified = originalImage.lastModified();

        // For /x/a.jpg modified at 12345 with deskew on, the key is /x/a.jpg_12345_true.
        return originalImage.getAbsolutePath() + "_" + lastModified + "_" + image.isApplyDeskew();
    }
}
