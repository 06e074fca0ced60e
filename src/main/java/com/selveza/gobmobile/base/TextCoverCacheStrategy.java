/*
 * Persists a text cover job's result on its document. When the job has text, the text bytes become
 * the thumbnail and the state is set to SUCCESS; null text sets FAILED. In both cases the document
 * is updated. load always returns false.
 */
package com.selveza.gobmobile.base;

import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.strategy.cache.CacheStrategy;

public class TextCoverCacheStrategy extends CacheStrategy<TextCoverDisplayJob>
{
    private static final String LOG_TAG = TextCoverCacheStrategy.class.getSimpleName();

    public TextCoverCacheStrategy(TextCoverDisplayJob job)
    {
        super(job);
    }

    @Override
    public void save()
    {
        Document documentById = DocumentProviderHelper.findDocumentById(job.getId());
        // If no document has the job's id, nothing is stored.
        if (documentById != null)
        {
            if (job.getText() != null)
            {
                // String.getBytes uses the platform default charset, which is UTF-8 on Android.
                documentById.setThumbnail(job.getText().getBytes());
                Log.d(LOG_TAG, "Text thumbnail preview transaction successful");
                documentById.setThumbnailProductionState(ThumbnailProductionState.SUCCESS);
                // Update thumbnail in database
                documentById.update(false);
            }
            else
            {
                Log.d(LOG_TAG, "Text thumbnail preview transaction successful");
                documentById.setThumbnailProductionState(ThumbnailProductionState.FAILED);
                // Update thumbnail in database
                documentById.update(false);
            }

        }
    }

    @Override
    public boolean load()
    {
        return false;
    }
}
