/*
 * Stores a PDF cover rendered by a PdfCoverDisplayJob. The bitmap goes into the shared bitmap
 * cache under the job's key and is also written to the document as PNG thumbnail bytes. The
 * document's thumbnail production state is marked SUCCESS or FAILED and the document is saved.
 * load always returns false.
 */
package com.selveza.gobmobile.base;

import android.graphics.Bitmap;

import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.strategy.cache.CacheStrategy;

import java.io.ByteArrayOutputStream;

public class PdfCoverCacheStrategy extends CacheStrategy<PdfCoverDisplayJob>
{
	private static final String LOG_TAG = PdfCoverCacheStrategy.class.getSimpleName();

	public PdfCoverCacheStrategy(PdfCoverDisplayJob job)
	{
		super(job);
	}

	@Override
	public void save()
	{
		Document document = job.getDocument();
		Bitmap bitmap = job.getBitmap();
		if (bitmap != null && document != null)
		{
			// Adds the bitmap to the memory cache before encoding, so it can be shown without
			// decoding the stored bytes.
			DoxisafeCacheManager.bitmapCache().add(job.getBitmapCacheKey(), bitmap);
			ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
			// PNG is lossless, so the platform ignores the quality value of 80.
			bitmap.compress(Bitmap.CompressFormat.PNG, 80, byteArrayOutputStream);
			document.setThumbnail(byteArrayOutputStream.toByteArray());
			Log.d(LOG_TAG, "Bitmap thumbnail preview transaction successful");
			document.setThumbnailProductionState(ThumbnailProductionState.SUCCESS);
			document.update(false);
		}
		else if (document != null)
		{
			Log.d(LOG_TAG, "Bitmap thumbnail preview transaction failed");
			document.setThumbnailProductionState(ThumbnailProductionState.FAILED);
			document.update(false);
		}
		else
		{
			Log.e(LOG_TAG, "Can't save thumbnail, document not specified");
		}
	}

	@Override
	public boolean load()
	{
		// Always reports false, so callers never take a result from this strategy through load.
		return false;
	}
}
