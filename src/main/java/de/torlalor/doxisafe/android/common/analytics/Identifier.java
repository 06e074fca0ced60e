package de.torlalor.doxisafe.android.common.analytics;

/**
 * Analytics identifiers of documents, and the OCR engine modes.
 */
public final class Identifier {

    /**
     * Private constructor to avoid instantiation.
     */
    private Identifier() {
    }

    /**
     * Event categories of documents.
     */
    public enum Category implements CategoryIdentifier {
        DOCUMENT
    }

    /**
     * Event actions of documents: the language a text recognition ran with, and how long it took.
     */
    public enum Action implements ActionIdentifier {
        OCR_LANGUAGE,
        OCR_TIME
    }

    /**
     * Engine modes of the OCR engine, set as its "Engine" property. The codes are Tesseract's
     * engine mode numbers.
     */
    public enum OcrMode {
        CUBE_ONLY("1");

        private final String code;

        OcrMode(final String code) {
            this.code = code;
        }

        /**
         * @return the value of the engine's "Engine" property for this mode.
         */
        public String code() {
            return code;
        }
    }
}
