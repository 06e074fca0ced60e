/*
 * Mutable holder of a toolbox outcome that starts as UNKNOWN; encrypted and error each test for
 * one value, so both are false for UNKNOWN and SUCCESS.
 */
package de.torlalor.doxisafe.android.common.data;

public class PdfToolboxStatus {
    public enum Status {
        UNKNOWN,
        SUCCESS,
        ERROR,
        ENCRYPTED
    }

    private Status val;

    public PdfToolboxStatus() {
        val = Status.UNKNOWN;
    }

    public Status get() {
        return val;
    }

    public void set(Status val) {
        this.val = val;
    }

    public boolean encrypted() { return val == Status.ENCRYPTED; }

    public boolean error() {
        return val == Status.ERROR;
    }
}
