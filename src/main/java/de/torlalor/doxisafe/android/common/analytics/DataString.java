package de.torlalor.doxisafe.android.common.analytics;

/**
 * Analytics label identifier that contains a data string.
 *
 */
public class DataString implements LabelIdentifier {

    /**
     * The data.
     */
    private final String data;

    /**
     * Constructor.
     * @param data Sets the data.
     */
    public DataString(final String data) {
        this.data = data;
    }

    @Override
    public String toString() {
        // Returns the data unchanged, including null if it was built with null.
        return data;
    }
}
