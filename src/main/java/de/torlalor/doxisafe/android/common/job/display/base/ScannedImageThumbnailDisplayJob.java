/*
 * Sizes scanned-image requests to the thumbnail size from ScannedImagePreviewHelper; loading,
 * rendering and publishing all come from ScannedImageDisplayJob.
 */
package de.torlalor.doxisafe.android.common.job.display.base;

import androidx.fragment.app.Fragment;

import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.graphics.ScannedImagePreviewHelper;
import de.torlalor.doxisafe.android.common.viewholder.ImageViewHolder;

import java.io.File;

public abstract class ScannedImageThumbnailDisplayJob extends ScannedImageDisplayJob {

    public ScannedImageThumbnailDisplayJob(final Fragment aFragment, final ImageViewHolder aViewHolder, final ScannedImage image) {
        super(aFragment, aViewHolder, image);
    }

    @Override
    protected int getDisplayImageSize(File imageFile) {
        // Unlike the preview size, the thumbnail size depends on the scanned image as well as on
        // the file.
        return ScannedImagePreviewHelper.getThumbnailSize(scannedImage, imageFile);
    }
}
