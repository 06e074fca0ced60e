package io.fotoapparat.parameter;

/**
 * Stand-in for the io.fotoapparat library, which isn't served here: the focus modes
 * QrCodeScanActivity asks for.
 */
public enum FocusMode {
    ContinuousFocusPicture,
    Auto,
    Fixed
}
