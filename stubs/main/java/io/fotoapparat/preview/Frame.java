package io.fotoapparat.preview;

import io.fotoapparat.parameter.Resolution;

/**
 * Stand-in for the io.fotoapparat library, which isn't served here: one preview frame, its bytes
 * in the camera's preview format (NV21: the luminance plane first) and its size.
 */
public class Frame {
    private final Resolution size;
    private final byte[] image;

    public Frame(Resolution size, byte[] image) {
        this.size = size;
        this.image = image;
    }

    public Resolution getSize() {
        return size;
    }

    public byte[] getImage() {
        return image;
    }
}
