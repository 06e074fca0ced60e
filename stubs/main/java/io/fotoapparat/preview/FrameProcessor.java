package io.fotoapparat.preview;

/**
 * Stand-in for the io.fotoapparat library, which isn't served here: gets the preview frames of a
 * running camera.
 */
public interface FrameProcessor {

    void process(Frame frame);
}
