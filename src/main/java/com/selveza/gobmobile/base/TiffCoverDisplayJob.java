package com.selveza.gobmobile.base;

import android.graphics.Bitmap;
import android.view.View;

import java.io.File;

/**
 * A cover display job for TIFF documents that installs its own cache and decode strategies. It
 * also carries the decoded bitmap and resolved document between them and shows the bitmap once one
 * is available.
 */
public class TiffCoverDisplayJob extends CoverDisplayJob {

    private Bitmap bitmap;
    private Document document;


    public TiffCoverDisplayJob(long id, File file, byte[] thumbnail, ImageTextViewHolder viewHolder, boolean showMarkerIcon) {
        super(id, file, thumbnail, viewHolder, showMarkerIcon);

        // Both strategies receive this job, so they share its bitmap and document fields.
        setCacheStrategy(new TiffCoverCacheStrategy(this));
        setDecodeStrategy(new TiffCoverDecodeStrategy(this));
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Document getDocument() {
        return document;
    }

    public void setDocument(Document document) {
        this.document = document;
    }

    @Override
    public void publishResult() {
        // The id comparison keeps a late result out of a view holder that has since been rebound
        // to another item. Without a bitmap, the view holder is left unchanged.
        if (bitmap != null && getId() == getViewHolder().getId()) {
            getViewHolder().getTextView().setVisibility(View.GONE);
            getViewHolder().getImageView().setVisibility(View.VISIBLE);
            getViewHolder().getImageView().setImageBitmap(bitmap);
        }
    }
}
