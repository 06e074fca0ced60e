package de.torlalor.doxisafe.android.common.image_croppers;

import android.app.Activity;

import org.tensorflow.lite.Interpreter;

import java.io.IOException;

/**
 * The image cropper with a NASNet-Mobile corner regressor in 32-bit floats. The input pixels are
 * scaled to -1..1, as NASNet expects; the output is the eight corner coordinates.
 */
public class ImageCropperFloatNasNetMobile extends ImageCropper {

    /**
     * The model file in the app's assets.
     */
    private static final String MODEL_PATH = "image_cropper_nasnet_mobile_float.tflite";

    private static final float IMAGE_MEAN = 127.5f;
    private static final float IMAGE_STD = 127.5f;

    /**
     * The last output: x and y of each corner.
     */
    private final float[][] cornerCoordinates = new float[1][2 * NUMBER_OF_CORNERS];

    /**
     * @throws IOException if the model is not in the app's assets.
     */
    public ImageCropperFloatNasNetMobile(Activity activity) throws IOException {
        super(activity);
    }

    @Override
    protected String getModelPath() {
        return MODEL_PATH;
    }

    @Override
    protected int getNumBytesPerChannel() {
        return 4; // Float.SIZE / Byte.SIZE
    }

    @Override
    protected void addPixelValue(int pixelValue) {
        imgData.putFloat((((pixelValue >> 16) & 0xFF) - IMAGE_MEAN) / IMAGE_STD);
        imgData.putFloat((((pixelValue >> 8) & 0xFF) - IMAGE_MEAN) / IMAGE_STD);
        imgData.putFloat(((pixelValue & 0xFF) - IMAGE_MEAN) / IMAGE_STD);
    }

    @Override
    protected void runInference(Interpreter interpreter) {
        interpreter.run(imgData, cornerCoordinates);
    }

    @Override
    protected float getNormalizedCoordinate(int index) {
        return cornerCoordinates[0][index];
    }
}
