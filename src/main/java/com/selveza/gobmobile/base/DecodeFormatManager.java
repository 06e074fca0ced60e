package com.selveza.gobmobile.base;

import com.google.zxing.BarcodeFormat;

import java.util.Collections;
import java.util.EnumSet;
import java.util.Set;

/**
 * The barcode formats the QR code scanner decodes.
 */
final class DecodeFormatManager {

    static final Set<BarcodeFormat> QR_CODE_FORMATS = Collections.unmodifiableSet(EnumSet.of(BarcodeFormat.QR_CODE));

    private DecodeFormatManager() {
    }
}
