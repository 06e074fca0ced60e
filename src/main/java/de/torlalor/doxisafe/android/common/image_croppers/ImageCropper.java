package de.torlalor.doxisafe.android.common.image_croppers;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.SystemClock;
import android.text.SpannableStringBuilder;

import org.tensorflow.lite.Interpreter;
import org.tensorflow.lite.gpu.CompatibilityList;
import org.tensorflow.lite.gpu.GpuDelegate;

import de.torlalor.doxisafe.android.common.log.Log;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.Locale;

/**
 * Finds the four corners of a document in a camera frame with a TensorFlow Lite model from the
 * app's assets. The model takes one RGB image of the size its input tensor names and gives the
 * corners as x/y pairs, each relative to the image size and centred on 0 (-0.5 is the left or top
 * edge, 0.5 the right or bottom edge). Subclasses name the model and how its values are stored.
 */
public abstract class ImageCropper {

    public static final String LOG_TAG = ImageCropper.class.getSimpleName();

    /**
     * Number of corners a model gives, each as an x/y pair.
     */
    protected static final int NUMBER_OF_CORNERS = 4;

    private static final int DIM_BATCH_SIZE = 1;
    private static final int DIM_PIXEL_SIZE = 3;

    /**
     * The model file, kept to rebuild the interpreter when its options change.
     */
    private final ByteBuffer model;
    private Interpreter interpreter;
    private GpuDelegate gpuDelegate;
    private int numThreads = 1;
    private boolean useGpu = false;

    private final int imageSizeX;
    private final int imageSizeY;
    private final int[] intValues;
    /**
     * The input image, filled by addPixelValue.
     */
    protected final ByteBuffer imgData;

    /**
     * Loads the model from the app's assets.
     *
     * @throws IOException if the model is not in the assets or can't be read.
     */
    ImageCropper(Activity activity) throws IOException {
        model = loadModelFile(activity, getModelPath());
        interpreter = new Interpreter(model, buildOptions());

        // Input shape: batch, height, width, channels.
        final int[] inputShape = interpreter.getInputTensor(0).shape();
        imageSizeY = inputShape[1];
        imageSizeX = inputShape[2];
        intValues = new int[imageSizeX * imageSizeY];
        imgData = ByteBuffer.allocateDirect(
                DIM_BATCH_SIZE * imageSizeX * imageSizeY * DIM_PIXEL_SIZE * getNumBytesPerChannel());
        imgData.order(ByteOrder.nativeOrder());
        Log.d(LOG_TAG, "Created a TensorFlow Lite image cropper, input " + imageSizeX + "x" + imageSizeY);
    }

    /**
     * Reads the whole asset into a direct buffer, as the interpreter needs it; this works for
     * compressed and uncompressed assets alike.
     */
    private static ByteBuffer loadModelFile(Activity activity, String path) throws IOException {
        try (InputStream in = activity.getAssets().open(path)) {
            final ByteArrayOutputStream out = new ByteArrayOutputStream();
            final byte[] chunk = new byte[64 * 1024];
            int read;
            while ((read = in.read(chunk)) != -1) {
                out.write(chunk, 0, read);
            }
            final byte[] bytes = out.toByteArray();
            final ByteBuffer buffer = ByteBuffer.allocateDirect(bytes.length).order(ByteOrder.nativeOrder());
            buffer.put(bytes);
            buffer.rewind();
            return buffer;
        }
    }

    private Interpreter.Options buildOptions() {
        final Interpreter.Options options = new Interpreter.Options();
        options.setNumThreads(numThreads);
        if (gpuDelegate != null) {
            options.addDelegate(gpuDelegate);
        }
        return options;
    }

    private void recreateInterpreter() {
        if (interpreter != null) {
            interpreter.close();
        }
        interpreter = new Interpreter(model, buildOptions());
    }

    /**
     * Sets the number of CPU threads the model runs on.
     */
    public void setNumThreads(int numThreads) {
        this.numThreads = numThreads;
        if (interpreter != null) {
            recreateInterpreter();
        }
    }

    /**
     * Runs the model on the GPU if this device supports it; otherwise it stays on the CPU.
     */
    public void useGpu() {
        if (useGpu || interpreter == null) {
            return;
        }
        try (CompatibilityList compatibilityList = new CompatibilityList()) {
            if (!compatibilityList.isDelegateSupportedOnThisDevice()) {
                Log.i(LOG_TAG, "The GPU delegate is not supported on this device, staying on the CPU.");
                return;
            }
            gpuDelegate = new GpuDelegate(compatibilityList.getBestOptionsForThisDevice());
        }
        try {
            recreateInterpreter();
            useGpu = true;
        } catch (IllegalArgumentException e) {
            // The delegate could not take the model: go back to the CPU.
            Log.w(LOG_TAG, "The model can't run on the GPU, staying on the CPU.", e);
            gpuDelegate.close();
            gpuDelegate = null;
            recreateInterpreter();
        }
    }

    /**
     * Finds the document corners in the bitmap and writes them into corners, as coordinates
     * relative to the bitmap size and centred on 0. Appends the run time to builder.
     *
     * @param bitmap  the camera frame, in display orientation.
     * @param builder receives a line about the run.
     * @param corners four points that receive the corners.
     */
    public void classifyFrame(Bitmap bitmap, SpannableStringBuilder builder, PointF[] corners) {
        if (interpreter == null) {
            Log.e(LOG_TAG, "Image cropper has not been initialized; skipped.");
            builder.append("Uninitialized cropper.");
            return;
        }
        convertBitmapToByteBuffer(bitmap);

        final long startTime = SystemClock.uptimeMillis();
        runInference(interpreter);
        final long endTime = SystemClock.uptimeMillis();

        final int count = Math.min(NUMBER_OF_CORNERS, corners.length);
        for (int i = 0; i < count; i++) {
            corners[i].set(getNormalizedCoordinate(2 * i), getNormalizedCoordinate(2 * i + 1));
        }
        builder.append(String.format(Locale.US, "%d ms", endTime - startTime));
    }

    /**
     * Scales the bitmap to the model's input size and writes its pixels into imgData.
     */
    private void convertBitmapToByteBuffer(Bitmap bitmap) {
        final Bitmap scaled = (bitmap.getWidth() == imageSizeX && bitmap.getHeight() == imageSizeY)
                ? bitmap
                : Bitmap.createScaledBitmap(bitmap, imageSizeX, imageSizeY, true);
        imgData.rewind();
        scaled.getPixels(intValues, 0, imageSizeX, 0, 0, imageSizeX, imageSizeY);
        for (int pixel : intValues) {
            addPixelValue(pixel);
        }
        if (scaled != bitmap) {
            scaled.recycle();
        }
    }

    /**
     * Frees the interpreter and the GPU delegate. The cropper can't be used afterwards.
     */
    public void close() {
        if (interpreter != null) {
            interpreter.close();
            interpreter = null;
        }
        if (gpuDelegate != null) {
            gpuDelegate.close();
            gpuDelegate = null;
        }
    }

    /**
     * @return the path of the model file in the assets.
     */
    protected abstract String getModelPath();

    /**
     * @return the bytes one colour channel of a pixel takes in the model's input.
     */
    protected abstract int getNumBytesPerChannel();

    /**
     * Writes one ARGB pixel into imgData in the model's input form.
     */
    protected abstract void addPixelValue(int pixelValue);

    /**
     * Runs the model on imgData and keeps its output.
     */
    protected abstract void runInference(Interpreter interpreter);

    /**
     * @param index 2 * corner for its x, 2 * corner + 1 for its y.
     * @return that coordinate of the last output, relative to the image size and centred on 0.
     */
    protected abstract float getNormalizedCoordinate(int index);
}
