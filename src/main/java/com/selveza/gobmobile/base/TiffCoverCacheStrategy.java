/*
 * Records the outcome of a TIFF cover decode on its document. When the job holds both a bitmap and
 * a document, the bitmap goes into the in-memory bitmap cache and, compressed as PNG, into the
 * document's thumbnail with state SUCCESS. With only a document, the state becomes FAILED; with no
 * document, only an error is logged. load always returns false.
 */
package com.selveza.gobmobile.base;

import android.graphics.Bitmap;

import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.strategy.cache.CacheStrategy;

import java.io.ByteArrayOutputStream;

public class TiffCoverCacheStrategy extends CacheStrategy<TiffCoverDisplayJob> {

    private final String LOG_TAG = TiffCoverCacheStrategy.class.getSimpleName();

    public TiffCoverCacheStrategy(TiffCoverDisplayJob job) {
        super(job);
    }

    @Override
    public void save() {
        Document document = job.getDocument();
        Bitmap bitmap = job.getBitmap();

        // Both values are needed because the thumbnail bytes come from the bitmap and the state is
        // stored on the document.
        boolean jobWasSuccessful = bitmap != null && document != null;
        if (jobWasSuccessful) {
            DoxisafeCacheManager.bitmapCache().add(job.getBitmapCacheKey(), bitmap);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();
            // PNG is lossless, so Android ignores the quality value 80 for this format.
            bitmap.compress(Bitmap.CompressFormat.PNG, 80, stream);

            document.setThumbnail(stream.toByteArray());
            Log.d(LOG_TAG, "Bitmap thumbnail preview transaction successful");
            document.setThumbnailProductionState(ThumbnailProductionState.SUCCESS);
            // The thumbnail bytes and the SUCCESS state are both set before this single update
            // call, so they are persisted together.
            document.update(false);
        } else if (document != null) {
            Log.d(LOG_TAG, "Bitmap thumbnail preview transaction failed");
            document.setThumbnailProductionState(ThumbnailProductionState.FAILED);
            document.update(false);
        } else {
            Log.e(LOG_TAG, "Can't save thumbnail, document not specified");
        }
    }

    @Override
    public boolean load() {
        // Nothing is read back from a cache here; returning false reports that nothing was loaded.
        return false;
    }
}
