package io.fotoapparat;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.Function;

import io.fotoapparat.parameter.FocusMode;
import io.fotoapparat.parameter.LensPosition;
import io.fotoapparat.parameter.Resolution;
import io.fotoapparat.parameter.ScaleType;
import io.fotoapparat.preview.Frame;
import io.fotoapparat.preview.FrameProcessor;
import io.fotoapparat.view.CameraView;

/**
 * Stand-in for the io.fotoapparat library, which isn't served here: just the members that
 * de.torlalor.totp.android.qrcode.QrCodeScanActivity calls. The camera is a device that can't be
 * had, so this camera opens nothing: between start and stop it hands its frame processor the
 * frames that a run shows to the running cameras (showToRunningCameras).
 */
public class Fotoapparat {

    private static final List<Fotoapparat> RUNNING = new CopyOnWriteArrayList<>();

    private final Context context;
    private final CameraView view;
    private final ScaleType scaleType;
    private final Function<Iterable<LensPosition>, LensPosition> lensPosition;
    private final Function<Iterable<Resolution>, Resolution> photoResolution;
    private final Function<Iterable<FocusMode>, FocusMode> focusMode;
    private final FrameProcessor frameProcessor;

    private Fotoapparat(Builder builder) {
        this.context = builder.context;
        this.view = builder.view;
        this.scaleType = builder.scaleType;
        this.lensPosition = builder.lensPosition;
        this.photoResolution = builder.photoResolution;
        this.focusMode = builder.focusMode;
        this.frameProcessor = builder.frameProcessor;
    }

    /**
     * Starts building a camera for the given context.
     */
    public static Builder with(Context context) {
        return new Builder(context);
    }

    /**
     * Starts the preview: from now on the frame processor gets what is shown to the camera.
     */
    public void start() {
        RUNNING.add(this);
    }

    /**
     * Stops the preview.
     */
    public void stop() {
        RUNNING.remove(this);
    }

    /**
     * What the running cameras see: each hands the frame to its frame processor, as its preview
     * would.
     */
    public static void showToRunningCameras(Frame frame) {
        for (Fotoapparat camera : RUNNING) {
            if (camera.frameProcessor != null) {
                camera.frameProcessor.process(frame);
            }
        }
    }

    /**
     * Collects the camera's settings.
     */
    public static class Builder {
        private final Context context;
        private CameraView view;
        private ScaleType scaleType = ScaleType.CenterCrop;
        private Function<Iterable<LensPosition>, LensPosition> lensPosition;
        private Function<Iterable<Resolution>, Resolution> photoResolution;
        private Function<Iterable<FocusMode>, FocusMode> focusMode;
        private FrameProcessor frameProcessor;

        private Builder(Context context) {
            this.context = context;
        }

        /**
         * The view that shows the preview.
         */
        public Builder into(CameraView view) {
            this.view = view;
            return this;
        }

        public Builder previewScaleType(ScaleType scaleType) {
            this.scaleType = scaleType;
            return this;
        }

        public Builder lensPosition(Function<Iterable<LensPosition>, LensPosition> selector) {
            this.lensPosition = selector;
            return this;
        }

        public Builder photoResolution(Function<Iterable<Resolution>, Resolution> selector) {
            this.photoResolution = selector;
            return this;
        }

        public Builder focusMode(Function<Iterable<FocusMode>, FocusMode> selector) {
            this.focusMode = selector;
            return this;
        }

        /**
         * Gets each preview frame.
         */
        public Builder frameProcessor(FrameProcessor frameProcessor) {
            this.frameProcessor = frameProcessor;
            return this;
        }

        /**
         * @throws IllegalStateException if no view was given.
         */
        public Fotoapparat build() {
            if (view == null) {
                throw new IllegalStateException("No camera view given: call into(CameraView).");
            }
            return new Fotoapparat(this);
        }
    }
}
