/*
 * Shows a file's image as a cover thumbnail. Unless the base job's preExecute already handled the
 * holder, it swaps the holder from its text view to its image view and starts an asynchronous
 * Glide load with a border.
 */
package com.selveza.gobmobile.base;

import android.content.Context;
import android.view.View;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;
import com.selveza.gobmobile.R;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.glidetransformations.BorderTransformation;
import de.torlalor.doxisafe.android.common.util.ResourcesUtils;

import java.io.File;

public class ImageCoverDisplayJob extends CoverDisplayJob {
    
    public ImageCoverDisplayJob(final long id, final File file, final byte[] bytes, final ImageTextViewHolder imageViewHolder, final boolean placeholder) {
        super(id, file, bytes, imageViewHolder, placeholder);
    }

    @Override
    public boolean preExecute(){
        Context context = ContextProvidingApplication.context();
        
        // A true result from the base class ends the work here and leaves the views as the base
        // job set them.
        if(super.preExecute()) {
            return true;
        }

        getViewHolder().getTextView().setVisibility(View.GONE);
        getViewHolder().getImageView().setVisibility(View.VISIBLE);

        Transformation borderTransformation = getBorderTransformation(context);
        Transformation[] transforms = { borderTransformation };
        
        if (getFile() != null) {
            int previewRes = ResourcesUtils.getImageResourceIdForFile(getFile());

            // The cache signature is length@lastModified, so a file edited in place gets a new key
            // and is not served from an old cached bitmap. RESOURCE caching stores the bordered
            // result.
            RequestOptions requestOptions = new RequestOptions()
                    .dontAnimate()
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .transforms(transforms)
                    .signature(new ObjectKey(getFile().length() + "@" + getFile().lastModified()));

            // With placeholder set, the type-specific icon from ResourcesUtils shows until the
            // bitmap arrives.
            if (placeholder) {
                requestOptions.placeholder(previewRes);
            }

            Glide.with(context)
                    .asBitmap()
                    .load(getFile())
                    .apply(requestOptions)
                    .into(getViewHolder().getImageView());
            return true;
        }

        // Reached when there is no file to load, so false reports that nothing was displayed.
        return false;
    }

    private Transformation getBorderTransformation(final Context context) {
        int borderSize = context.getResources().getInteger(R.integer.kanzlei_thumbnail_border_size);
        int borderColor = context.getResources().getColor(R.color.cib_anthrazit_mittel);
        return new BorderTransformation(context, borderSize, borderColor);
    }
}
