package de.torlalor.doxisafe.android.camera.strategy;

/**
 * Name of the picture-ratio strategy family: A4RatioStrategy, which picks its picture size by
 * ratio, logs under this class's name. It has no behaviour of its own.
 */
final class PictureRatioStrategy {

    private PictureRatioStrategy() {
    }
}
