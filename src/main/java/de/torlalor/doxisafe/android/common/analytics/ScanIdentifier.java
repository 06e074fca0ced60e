package de.torlalor.doxisafe.android.common.analytics;

/**
 * Analytics identifiers of the scan process.
 */
public final class ScanIdentifier {

    /**
     * Private constructor to avoid instantiation.
     */
    private ScanIdentifier() {
    }

    /**
     * Event categories of the scan process.
     */
    public enum Category implements CategoryIdentifier {
        SCAN
    }

    /**
     * Event actions of the scan process: a page was cropped, or a filter was applied to it.
     */
    public enum Action implements ActionIdentifier {
        CROP,
        ENHANCE
    }
}
