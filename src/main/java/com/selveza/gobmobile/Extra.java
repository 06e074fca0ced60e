package com.selveza.gobmobile;

/**
 * Keys of the extras and arguments that screens of the app hand to each other.
 */
public final class Extra {

    /**
     * The document a screen works on: a {@link com.selveza.gobmobile.base.Document}, or the
     * {@link com.selveza.gobmobile.base.PdfMetadata} of one for the file details.
     */
    public static final String ARG_DOCUMENT = "ARG_DOCUMENT";

    private Extra() {
    }
}
