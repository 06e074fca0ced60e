/*
 * Caches one long per scanned image and stream position in private SharedPreferences, keyed by a
 * string built from the values that affect the image's output, so a change to crop, enhancements,
 * dpi or rotation produces a fresh key. Lookups without a key or without a stored value return
 * NOT_DEFINED; the stream overload concatenates per-image keys into one key for a whole stream.
 */
package de.torlalor.doxisafe.android.common.cache;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.Nullable;

import de.torlalor.doxisafe.android.common.data.PdfPage;
import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.data.ScannedImageStream;
import de.torlalor.doxisafe.android.common.manager.ScanCacheManager;

import java.io.File;
import java.util.List;

public class GuessScannedImageSizeCache {
    public static String LOG_TAG = GuessScannedImageSizeCache.class.getSimpleName();

    private static final String PREFERENCES = "PREFERENCES_FOR_GUESS_SCANNED_IMAGE_SIZE_CACHING";

    public static final int NOT_DEFINED = -1;

    private final SharedPreferences preferences;

    public GuessScannedImageSizeCache(Context context) {
        this.preferences = context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public long get(ScannedImage image, int streamPosition) {
        String key = generateKey(image, streamPosition);
        if (key == null) {
            return NOT_DEFINED;
        }
        return get(key);
    }

    public long get(String key) {
        if (key == null) {
            return NOT_DEFINED;
        }

        return preferences.getLong(key, NOT_DEFINED);
    }

    public void add(String key, long value) {
        if (key == null) {
            return;
        }

        // apply() updates the in-memory preferences at once and writes to disk asynchronously.
        preferences.edit().putLong(key, value).apply();
    }

    public void add(ScannedImage image, int streamPosition, long value) {
        add(generateKey(image, streamPosition), value);
    }

    @Nullable
    public String generateKey(ScannedImage image, int streamPosition) {
        //normal image: example - absolutePath@lastModified@cropHashCode@enhancementsHashCode@dpi@rotation@streamPosition
        final File originalImage = image.getOriginalImage();

        // An image at /x/a.jpg with rotation 90 at position 2 gives
        // /x/a.jpg@lastModified@cropHash@enhancementsHash@dpi@90@2; page 3 of /x/d.pdf with
        // rotation 0 at position 1 gives /x/d.pdf@3@0@1.
        if (!image.isPdf()) {
            return originalImage.getAbsolutePath() + "@" + originalImage.lastModified() + "@"
                    + image.getCropParameters().hashCode() + "@" + image.getEnhancements().hashCode() + "@"
                    + image.getDpi() + "@"
                    + image.getRotation() + "@"
                    + streamPosition;
        } else {
            //pdf: example = absolutePath@page@rotation@streamPosition
            final PdfPage pdfPage = image.getPdfPage();
            return pdfPage.getAbsolutePath() + "@"
                    + pdfPage.getPage() + "@"
                    + image.getRotation() + "@"
                    + streamPosition;
        }
    }

    public String generateKey(ScannedImageStream imagesStream) {
        StringBuilder key = new StringBuilder();
        List<ScannedImage> list = imagesStream.getStream();

        // The list index serves as each image's stream position; null entries add nothing but
        // still advance the index, and the keys are joined without a separator.
        for (int i = 0; i < list.size(); i++) {
            ScannedImage image = list.get(i);
            if (image != null) {
                String tmpKey = ScanCacheManager.guessScannedImageSizeCache().generateKey(image, i);
                key.append(tmpKey);
            }
        }

        return key.toString();
    }
}
