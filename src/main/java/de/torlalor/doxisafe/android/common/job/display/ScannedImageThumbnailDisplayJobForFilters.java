/*
 * A filter-list thumbnail job that reuses the base thumbnail request and adds a cache signature
 * specific to the filter list.
 */
package de.torlalor.doxisafe.android.common.job.display;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.signature.ObjectKey;

import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.job.display.base.ScannedImageThumbnailDisplayJob;
import de.torlalor.doxisafe.android.enhance.filters.FilterListAdapter;

import java.io.File;

public class ScannedImageThumbnailDisplayJobForFilters extends ScannedImageThumbnailDisplayJob {

    public ScannedImageThumbnailDisplayJobForFilters(Fragment fragment, FilterListAdapter.ViewHolder viewHolder, ScannedImage scannedImage) {
        super(fragment, viewHolder, scannedImage);
    }

    @Override
    public RequestBuilder<Bitmap> createGlideBuilder(ScannedImage image, File fileToDisplay) {

        // The signature is built from the job's own scanned image
        RequestOptions options = new RequestOptions()
                .signature( new ObjectKey(scannedImage.getOriginalImage().lastModified() + "@"
                        + scannedImage.getOriginalImage().getAbsolutePath() + "@Filters"));

        // apply overrides any signature the base request already set. The key joins the original
        // image's modification time, its absolute path and a fixed suffix. Changing or moving the
        // original therefore gives a new key, and the suffix keeps these entries apart from keys
        // built from the same file without it.
        RequestBuilder<Bitmap> requestBuilder = super.createGlideBuilder(image, fileToDisplay).apply(options);
        return requestBuilder;
    }
}
