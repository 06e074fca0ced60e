package de.torlalor.doxisafe.android.common.callback;

/**
 * This interface provides selecting interval callbacks.
 * 
 */
public interface IntervalDialogCallbacks {

    /**
     * Triggered when ok button is pressed.
     * 
     * @param number
     *            number of intervals to repeat.
     * @param periodSelection
     *            multiplicator of the interval.
     * @param repeatInterval
     *            repeat forever or intervals.
     */
    void acceptEditInterval(int number, int periodSelection, boolean repeatInterval);

}
