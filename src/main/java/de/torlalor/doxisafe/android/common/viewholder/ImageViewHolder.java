package de.torlalor.doxisafe.android.common.viewholder;

import android.widget.ImageView;

/**
 * A holder of an image view that a display job fills. The id tells which item the holder shows at
 * the moment: a job publishes its result only while the holder's id is still the job's id, so a
 * recycled holder that meanwhile shows another item is left alone.
 */
public interface ImageViewHolder {

    /**
     * @return the id of the item the holder currently shows.
     */
    long getId();

    /**
     * @return the image view the display jobs draw into.
     */
    ImageView getImageView();

    /**
     * Forgets the item the holder showed, so no pending job takes it for its own.
     */
    void resetId();
}
