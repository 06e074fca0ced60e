/*
 * Display job for one page thumbnail, holding the page number, render mode, document file,
 * password, page count and decoded bitmap. Its constructor wires PdfThumbnailCacheStrategy and
 * PdfThumbnailDecodeStrategy to this job. preExecute shows a memory-cache hit or hides the image
 * view, and publishResult shows the decoded bitmap only if the holder's id still matches. Id,
 * equality and hash all come from the page number alone.
 */
package com.selveza.gobmobile.base;

import android.graphics.Bitmap;
import android.view.View;

import de.torlalor.doxisafe.android.common.PdfRenderMode;
import de.torlalor.doxisafe.android.common.job.display.base.DisplayJob;
import de.torlalor.doxisafe.android.common.viewholder.ImageViewHolder;

import java.io.File;

public class PdfThumbnailDisplayJob extends DisplayJob {

    private final Document document;
    private int pageNumber;
    private PdfRenderMode renderMode;
    private final int pageCount;
    private Bitmap bitmap;
    private File file;
    private String password;

    public PdfThumbnailDisplayJob(int pageNumber, PdfRenderMode renderMode, ImageViewHolder imageViewHolder, Document document, String password, int pageCount) {
        super(imageViewHolder);
        // The file is taken from the document once, at construction.
        this.file = document.getFile();
        this.pageNumber = pageNumber;
        this.renderMode = renderMode;
        this.document = document;
        this.password = password;
        this.pageCount = pageCount;
        setCacheStrategy(new PdfThumbnailCacheStrategy(DoxisafeCacheManager.bitmapCache(), this));
        setDecodeStrategy(new PdfThumbnailDecodeStrategy(this));
    }

    @Override
    public long getId() {
        // The page number serves as the id, so publishResult's check compares it with the holder's
        // id; the holder must carry the page number for results to show.
        return pageNumber;
    }

    @Override
    public String getKey() {
        return DocumentImageLoader.class.getSimpleName() + "." + document.getId() + "@viewpager@" + pageNumber;
    }

    @Override
    public boolean preExecute() {
        Bitmap bitmap = DoxisafeCacheManager.bitmapCache().get(getBitmapCacheKey());
        if (bitmap != null) {
            // A memory-cache hit is shown immediately and returns true; a miss hides the image
            // view and returns false.
            getViewHolder().getImageView().setImageBitmap(bitmap);
            getViewHolder().getImageView().setVisibility(View.VISIBLE);
            return true;
        }
        getViewHolder().getImageView().setVisibility(View.GONE);
        return false;
    }

    @Override
    public void publishResult() {
        if (bitmap == null) {
            return;
        }
        // A holder rebound to another page has a different id, so a late result is dropped.
        if (getId() != getViewHolder().getId()) {
            return;
        }
        getViewHolder().getImageView().setImageBitmap(bitmap);
        getViewHolder().getImageView().setVisibility(View.VISIBLE);
    }

    public String getPassword() {
        return password;
    }

    public File getFile() {
        return file;
    }

    public int getPageNumber() {
        return pageNumber;
    }

    public PdfRenderMode getRenderMode() {
        return renderMode;
    }


    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    @Override
    public boolean equals(@androidx.annotation.Nullable Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        PdfThumbnailDisplayJob that = (PdfThumbnailDisplayJob) o;

        // Only the page number is compared, so jobs for the same page of different documents, or
        // with different render modes, are equal.
        return getPageNumber() == that.getPageNumber();
    }

    @Override
    public int hashCode() {
        return getPageNumber();
    }

    public String getBitmapCacheKey() {
        // The "@thumbnail" suffix keeps this key different from a key that ends in the bare page
        // number.
        return DoxisafeCacheManager.createPreviewTag(document) + pageNumber + "@thumbnail";
    }

    public void setRenderMode(PdfRenderMode renderMode) {
        // The decode strategy reads the render mode when execute starts and again in its retry, so
        // a change here affects only later reads.
        this.renderMode = renderMode;
    }

    public int getPageCount() {
        return pageCount;
    }

    public long getDocumentId() {
        return document.getId();
    }

}
