/*
 * A pager preview job with no behaviour beyond the base job. It only adapts a scanned image and an
 * ImageView into the ImageViewHolder that the base constructor needs. The holder's id is the
 * scanned image's id, and resetId does nothing.
 */
package de.torlalor.doxisafe.android.common.job.display;

import android.widget.ImageView;

import androidx.fragment.app.Fragment;

import de.torlalor.doxisafe.android.common.data.ScannedImage;
import de.torlalor.doxisafe.android.common.job.display.base.ScannedImagePreviewDisplayJob;
import de.torlalor.doxisafe.android.common.viewholder.ImageViewHolder;

public class ScannedImagePreviewDisplayJobForPager extends ScannedImagePreviewDisplayJob {

    public ScannedImagePreviewDisplayJobForPager(Fragment fragment, final ScannedImage scannedImage, final ImageView imageView) {
        super(fragment, scannedImage, new ImageViewHolder() {
            @Override
            public long getId() {
                return scannedImage.getId();
            }

            @Override
            public ImageView getImageView() {
                return imageView;
            }

            @Override
            public void resetId() {
            }
        });
    }
}
