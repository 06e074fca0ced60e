package com.selveza.gobmobile.base;

/**
 * An edge detection criterion has to extend this class.
 */
abstract class EdgeDetectionCriterion implements PreviewCaptureCriteria {

    abstract void onEdgeDetection(PreviewCaptureCriteriaListener.PreviewCallbackArguments frame);

    /**
     * Left empty, so subclasses react only through onEdgeDetection and never see raw preview
     * bytes.
     */
    @Override
    public void onPreviewFrame(byte[] data, int widthIn, int heightIn, int orientationIn) {
    }
}
