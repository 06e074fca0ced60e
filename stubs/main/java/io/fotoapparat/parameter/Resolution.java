package io.fotoapparat.parameter;

/**
 * Stand-in for the io.fotoapparat library, which isn't served here: a picture or frame size in
 * pixels.
 */
public class Resolution {
    public final int width;
    public final int height;

    public Resolution(int width, int height) {
        this.width = width;
        this.height = height;
    }

    /**
     * @return the number of pixels.
     */
    public int getArea() {
        return width * height;
    }
}
