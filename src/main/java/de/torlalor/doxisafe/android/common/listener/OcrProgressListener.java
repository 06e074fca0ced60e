package de.torlalor.doxisafe.android.common.listener;

/**
 * Callback receiving a word, page number, page total and overall progress.
 */
public interface OcrProgressListener {
    void onProgressValues(final String lastWord, final int pageNr, final int totalPages, final float totalProgress);
}
