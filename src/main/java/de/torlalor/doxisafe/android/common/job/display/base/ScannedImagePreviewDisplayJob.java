/*
 * Sizes scanned-image requests to the preview size that ScannedImagePreviewHelper computes from
 * the image file; loading, rendering and publishing all come from ScannedImageDisplayJob.
 */
package de.torlalor.doxisafe.android.common.job.display.base;

import androidx.fragment.app.Fragment;

import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.graphics.ScannedImagePreviewHelper;
import de.torlalor.doxisafe.android.common.viewholder.ImageViewHolder;

import java.io.File;

public abstract class ScannedImagePreviewDisplayJob extends ScannedImageDisplayJob {

    /**
     * Takes the image before the view holder, the reverse of the superclass order.
     */
    public ScannedImagePreviewDisplayJob(final Fragment aFragment, final ScannedImage image, final ImageViewHolder aViewHolder) {
        super(aFragment, aViewHolder, image);
    }

    @Override
    protected int getDisplayImageSize(File imageFile) {
        return ScannedImagePreviewHelper.getPreviewSize(imageFile);
    }

}
