/*
 * A grid thumbnail job that keeps the base thumbnail behaviour. Its only difference from the base
 * job is that the constructor takes the grid adapter's view holder.
 */
package de.torlalor.doxisafe.android.common.job.display;

import android.graphics.Bitmap;

import androidx.fragment.app.Fragment;

import com.bumptech.glide.RequestBuilder;

import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.job.display.base.ScannedImageThumbnailDisplayJob;
import de.torlalor.doxisafe.android.enhance.grid.EnhanceGridAdapter;

import java.io.File;

public class ScannedImageThumbnailDisplayJobForGrid extends ScannedImageThumbnailDisplayJob {

    public ScannedImageThumbnailDisplayJobForGrid(Fragment fragment, EnhanceGridAdapter.ViewHolder viewHolder, ScannedImage scannedImage) {
        super(fragment, viewHolder, scannedImage);
    }

    @Override
    public RequestBuilder<Bitmap> createGlideBuilder(ScannedImage scannedImage, File fileToDisplay) {
        // Returns the base request unchanged, with no options added for the grid.
        return super.createGlideBuilder(scannedImage, fileToDisplay);
    }

}
