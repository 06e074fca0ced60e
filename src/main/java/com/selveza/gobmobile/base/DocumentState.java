/*
 * Lists the processing states a document can be in. Each state carries a string value whose
 * numeric prefix gives the states a fixed order.
 */
package com.selveza.gobmobile.base;

public enum DocumentState {

    CANCELED("1_canceled"),
    NONE("2_none"),
    ENQUEUE("3_enqueue"),
    COMPRESSING("4_compressing"),
    CREATING_PDF("5_creating_pdf"),
    RECOGNIZING_TEXT("6_recognizing_text"),
    PROCESSING_IMAGES("7_processing_images"),
    CONVERTING_TO_PDF("8_converting_to_pdf"),
    STOPPING("9_stopping"),
    PAUSED("10_paused"),
    FAILED("11_failed");  //If you will add something please change order.

    private final String state;

    DocumentState(String state) {
        this.state = state;
    }

    public String getValue() {
        return state;
    }
}
