/*
 * Wires the job to TextCoverDecodeStrategy, which fills text, and to TextCoverCacheStrategy, which
 * stores it on the document; publishResult then swaps the image view for a text view.
 */
package com.selveza.gobmobile.base;

import android.view.View;

import java.io.File;

/**
 * Displays the beginning of a text file as the cover preview of a document.
 */
public class TextCoverDisplayJob extends CoverDisplayJob
{
    private String text;

    public TextCoverDisplayJob(long id, File file, byte[] coverPreview,
                               ImageTextViewHolder viewHolder,
                               boolean useCache)
    {
        super(id, file, coverPreview, viewHolder, useCache);

        setCacheStrategy(new TextCoverCacheStrategy(this));
        setDecodeStrategy(new TextCoverDecodeStrategy(this));
    }

    @Override
    public void publishResult()
    {
        // The id check skips publishing when the holder has been rebound to another document; null
        // text leaves the view unchanged.
        if (text != null && getId() == getViewHolder().getId())
        {
            getViewHolder().getImageView().setVisibility(View.GONE);
            getViewHolder().getTextView().setVisibility(View.VISIBLE);
            getViewHolder().getTextView().setText(text);
        }
    }

    public String getText()
    {
        return text;
    }

    public void setText(String text)
    {
        this.text = text;
    }
}
