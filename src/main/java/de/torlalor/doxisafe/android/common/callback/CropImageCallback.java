package de.torlalor.doxisafe.android.common.callback;

import de.torlalor.doxisafe.android.common.data.ScannedImage;

import java.util.ArrayList;

/**
 * This interface provides callbacks for starting the cropping process.
 */
public interface CropImageCallback {

    /**
     * Starts the cropping process.
     *
     * @param imageId
     *            the ID of the image which will be cropped
     */
    void startCropping(long imageId);

    /**
     * Starts the cropping process.
     *
     * @param imageIds
     *            the IDs of the images which will be cropped
     */
    void startCropping(ArrayList<Long> imageIds);

    /**
     * Finishes the click process from notification.
     */
    void finishCropAdjustment();

    /**
     * Finishes the click process from crop adjust fragment.
     */
    void finishedCropAdjustment(ScannedImage image);

    /**
     * Triggered when the crop has been saved.
     */
    void savedCrop();

    /**
     * Starts the cropping process for all images.
     */
    void startCropping();
}
