/*
 * Carries one PDF list item's decoded cover bitmap and its document, wiring in PDF-specific cache
 * and decode strategies that read and write this job's state, and shows the bitmap in the view
 * holder when the result is published.
 */
package com.selveza.gobmobile.base;

import android.graphics.Bitmap;
import android.view.View;

import java.io.File;

public class PdfCoverDisplayJob extends CoverDisplayJob {

	private Bitmap bitmap;
	private Document document;

	public PdfCoverDisplayJob(long id, File file, byte[] bytes, ImageTextViewHolder viewHolder, boolean decode) {
		super(id, file, bytes, viewHolder, decode);
		setCacheStrategy(new PdfCoverCacheStrategy(this));
		setDecodeStrategy(new PdfCoverDecodeStrategy(this));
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
		// The id comparison skips publishing when the view holder has since been bound to a
		// different item, as happens with recycled rows.
		if (bitmap != null && getId() == getViewHolder().getId()) {
			getViewHolder().getTextView().setVisibility(View.GONE);
			getViewHolder().getImageView().setVisibility(View.VISIBLE);
			getViewHolder().getImageView().setImageBitmap(bitmap);
		}
	}
}
