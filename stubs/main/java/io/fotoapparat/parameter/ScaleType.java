package io.fotoapparat.parameter;

/**
 * Stand-in for the io.fotoapparat library, which isn't served here: how the preview fills its
 * view. CenterCrop fills the whole view and cuts off what overflows.
 */
public enum ScaleType {
    CenterCrop
}
