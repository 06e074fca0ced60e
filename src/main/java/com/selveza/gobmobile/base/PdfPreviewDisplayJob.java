/*
 * Display job for one page preview shown in a view-pager holder; its constructor wires a
 * memory-cache strategy and PdfPreviewDecodeStrategy to this job. preExecute shows a memory-cached
 * bitmap at once and hides the holder otherwise, while publishResult shows the decoded bitmap only
 * if the holder still carries this job's id. getBitmapCacheKey supplies the key that the decode
 * strategy also uses for the disk cache.
 */
package com.selveza.gobmobile.base;

import android.graphics.Bitmap;

import de.torlalor.doxisafe.android.common.PdfRenderMode;
import de.torlalor.doxisafe.android.common.job.display.base.BasePdfPreviewDisplayJob;
import de.torlalor.doxisafe.android.common.strategy.cache.PdfPreviewMemoryCacheStrategy;

import java.io.File;

public class PdfPreviewDisplayJob extends BasePdfPreviewDisplayJob {


    public PdfPreviewDisplayJob(int pageNumber, PdfRenderMode renderMode, ImageViewViewPagerHolder imageViewViewPagerHolder, long documentId, File file, String password, int pageCount) {
        super(pageNumber, renderMode, imageViewViewPagerHolder, documentId, file, password, pageCount);

        setCacheStrategy(new PdfPreviewMemoryCacheStrategy(this, DoxisafeCacheManager.bitmapCache()));
        setDecodeStrategy(new PdfPreviewDecodeStrategy(this));
    }

    @Override
    public boolean preExecute() {
        Bitmap bitmap = DoxisafeCacheManager.bitmapCache().get(getBitmapCacheKey());
        if (bitmap != null) {
            getImageViewViewPagerHolder().setImageBitmap(bitmap);
            getImageViewViewPagerHolder().show();
            return true;
        }
        getImageViewViewPagerHolder().hide();
        return false;
    }

    @Override
    public String getKey() {
        // For example, document id 42 and page 3 give "DocumentImageLoader.42@viewpager@3".
        return DocumentImageLoader.class.getSimpleName() + "." + id + "@viewpager@" + pageNumber;
    }

    @Override
    public String getBitmapCacheKey() {
        return DoxisafeCacheManager.createPreviewTag(id, file) + pageNumber;
    }

    private ImageViewViewPagerHolder getImageViewViewPagerHolder() {
        return (ImageViewViewPagerHolder) super.getViewHolder();
    }

    @Override
    public void publishResult() {
        if (bitmap == null) {
            return;
        }
        // A recycled holder that now shows another item has a different id, so a late result is
        // dropped instead of overwriting it.
        if (getId() != getViewHolder().getId()) {
            return;
        }
        getImageViewViewPagerHolder().setImageBitmap(bitmap);
        getImageViewViewPagerHolder().show();
    }
}
