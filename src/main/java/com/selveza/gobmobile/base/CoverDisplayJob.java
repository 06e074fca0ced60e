package com.selveza.gobmobile.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.job.display.base.DisplayJob;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;
import de.torlalor.doxisafe.android.common.util.ResourcesUtils;
import de.torlalor.doxisafe.android.common.util.Utils;

import java.io.File;

/**
 * Generates a thumbnail image for the cover image of the document inbox.
 * <p>
 * This job can either take a document file or the thumbnail image from the database and use it to generate a thumbnail.
 */
public class CoverDisplayJob extends DisplayJob
{

    /**
     * Document id
     */
    private long documentId;

    /**
     * Document file
     */
    private File documentFile;

    /**
     * Thumbnail from Database
     */
    private byte[] dbThumbnail;

    /**
     * Indicates whether a placeholder needs to be set or not
     */
    protected boolean placeholder;

    /**
     * Constructor
     *
     * @param id            The document id
     * @param file          The document file
     * @param thumbnail     The thumbnail from the database
     * @param holder        The targeted ImageTextViewHolder
     * @param showPlacholder whether placeholders shall be used.
     */
    public CoverDisplayJob(final long id, final File file, final byte[] thumbnail, final ImageTextViewHolder holder, final boolean showPlacholder) {
        super(holder);
        documentId = id;
        documentFile = file;
        dbThumbnail = thumbnail;
        placeholder = showPlacholder;
    }

    @Override
    public void publishResult() {
    }

    @Override
    public long getId() {
        return documentId;
    }

    public File getFile() {
        return documentFile;
    }

    @Override
    public boolean preExecute() {
        // Returns true when the view is filled here (cached bitmap, placeholder for a missing
        // local file, or DB thumbnail). Returns false only when a thumbnail still has to be
        // rendered.
        final Bitmap image = DoxisafeCacheManager.bitmapCache().get(getBitmapCacheKey());

        // lets see if we find a bitmap in the cache
        if (image != null) {
            getViewHolder().getTextView().setVisibility(View.GONE);
            getViewHolder().getImageView().setVisibility(View.VISIBLE);
            getViewHolder().getImageView().setImageBitmap(image);

            return true;
        }

        final int placeholder = ResourcesUtils.getImageResourceIdForFile(documentFile);
        // This check runs before the DB thumbnail check, so a missing local file always shows the
        // placeholder even if a DB thumbnail exists.
        if (!documentFile.exists()) {
            // the file does not have a local version
            showPlaceholder(placeholder);
            getViewHolder().resetId();
            // return true so nothing more is set
            return true;
        }

        if (dbThumbnail != null) {
            // Text files keep their thumbnail as text, so they are shown in the TextView rather
            // than the ImageView.
            if (!FileTypeUtils.isTxtFile(documentFile)) { //txt files have to be displayed in a TextView
                getViewHolder().getTextView().setVisibility(View.GONE);
                getViewHolder().getImageView().setVisibility(View.VISIBLE);
                Context applicationContext = ContextProvidingApplication.context();
                RequestOptions requestOptions = new RequestOptions()
                        .dontAnimate();
                // Loading through the application context ties the request to the app rather than
                // to a screen's lifecycle; dontAnimate skips Glide's transition.
                Glide.with(applicationContext)
                        .load(dbThumbnail)
                        .apply(requestOptions)
                        .into(getViewHolder().getImageView());
            } else {
                getViewHolder().getTextView().setVisibility(View.VISIBLE);
                getViewHolder().getImageView().setVisibility(View.GONE);
                getViewHolder().getTextView().setText(Utils.getThumbnailAsText(dbThumbnail));
            }

            return true;
        }
        showPlaceholder(placeholder);

        //return false to indicate that a thumbnail needs to be rendered
        return false;
    }

    @Override
    public ImageTextViewHolder getViewHolder() {
        return (ImageTextViewHolder) super.getViewHolder();
    }

    /**
     * Generates a cache key to access the requested image in the cache.
     *
     * @return unique String
     */
    public String getBitmapCacheKey() {
        // The key combines the document id and the file, so the same id with another file gets its
        // own cache entry.
        return DoxisafeCacheManager.createThumbnailTag(getId(), documentFile);
    }

    /**
     * Sets the given placeholder for the thumbnail of the document inbox cover.
     *
     * @param placeHolderId The resources id of the placeholder
     */
    protected void showPlaceholder(final int placeHolderId) {
        // Does nothing when placeholders are disabled, so the views keep whatever they showed
        // before.
        if (placeholder) {
            getViewHolder().getImageView().setVisibility(View.VISIBLE);
            getViewHolder().getTextView().setVisibility(View.GONE);
            getViewHolder().getImageView().setImageResource(placeHolderId);
        }
    }
}
