package io.fotoapparat.parameter;

/**
 * Stand-in for the io.fotoapparat library, which isn't served here: the side of the device a
 * camera looks to.
 */
public enum LensPosition {
    Back
}
