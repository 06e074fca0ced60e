/*
 * Display job for a single page thumbnail of a TIFF document. preExecute shows a bitmap already in
 * the memory cache and returns true; otherwise it hides the image view and returns false. The
 * strategies then fill the bitmap field, and publishResult shows it when the view holder's id
 * still matches. Jobs are keyed by document id and page number, while getId returns only the page
 * number.
 */
package com.selveza.gobmobile.base;

import android.graphics.Bitmap;
import android.view.View;

import de.torlalor.doxisafe.android.common.PdfRenderMode;
import de.torlalor.doxisafe.android.common.job.display.base.DisplayJob;
import de.torlalor.doxisafe.android.common.viewholder.ImageViewHolder;

import java.io.File;

/**
 * Display job to show a thumbnail preview of a TIFF document page.
 */
public class TiffThumbnailDisplayJob extends DisplayJob {

    private final Document document;
    private final int pageCount;

    private File file;
    private int pageNumber;
    private Bitmap bitmap;
    private PdfRenderMode renderMode;

    public TiffThumbnailDisplayJob(ImageViewHolder viewHolder, Document document, int pageCount, File file,
                              int pageNumber, PdfRenderMode renderMode) {
        super(viewHolder);
        this.document = document;
        this.pageCount = pageCount;
        this.file = file;
        this.pageNumber = pageNumber;
        this.renderMode = renderMode;
    }

    @Override
    public long getId() {
        // The id is the page number alone, so the view-holder check in publishResult compares
        // pages, not documents.
        return pageNumber;
    }

    @Override
    public boolean preExecute() {
        // The in-memory cache is looked up with the same getBitmapCacheKey value that the decode
        // strategy uses for its disk-cache add.
        Bitmap bitmap = DoxisafeCacheManager.bitmapCache().get(getBitmapCacheKey());
        if (bitmap != null) {
            getViewHolder().getImageView().setImageBitmap(bitmap);
            getViewHolder().getImageView().setVisibility(View.VISIBLE);
            // Job was successful
            return true;
        }

        // Hide the item until the bitmap is available
        getViewHolder().getImageView().setVisibility(View.GONE);
        // Pre-Execution was not successful
        return false;
    }

    @Override
    public String getKey() {
        // For example, document 42, page 3 gives "TiffThumbnailDisplayJob.42@3", which is distinct
        // for each document and page.
        return TiffThumbnailDisplayJob.class.getSimpleName() + "." + document.getId() + "@"
                + pageNumber;
    }

    @Override
    public void publishResult() {
        // Without a bitmap, the view stays hidden as preExecute left it.
        if (bitmap != null && getId() == getViewHolder().getId()) {
            getViewHolder().getImageView().setImageBitmap(bitmap);
            getViewHolder().getImageView().setVisibility(View.VISIBLE);
        }
    }

    public Document getDocument() {
        return document;
    }

    public int getPageCount() {
        return pageCount;
    }

    public File getFile() {
        return file;
    }

    public void setFile(File file) {
        this.file = file;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public void setPageNumber(int pageNumber) {
        this.pageNumber = pageNumber;
    }

    public PdfRenderMode getRenderMode() {
        return renderMode;
    }

    public void setRenderMode(PdfRenderMode renderMode) {
        this.renderMode = renderMode;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getBitmapCacheKey() {
        // The key is the document's preview tag followed by the page number and "@thumbnail"; for
        // page 3, that is the tag plus "3@thumbnail". Render mode and size are not part of the
        // key.
        return DoxisafeCacheManager.createPreviewTag(document) + pageNumber + "@thumbnail";
    }
}
