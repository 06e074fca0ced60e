/*
 * Lists the automatic crop strategies, each holding a display label that toString returns and
 * equalsName compares against.
 */
package de.torlalor.doxisafe.android.common.enums;

public enum BorderDetectionMethod {

	NO("No auto crop"),
	CANNY("Canny contours"),
	CANNY_CHANNELS("Canny contours on channels"),
	LOCAL_VARIANCES("Local variances contours"),
	COMBINED_CANNY_AND_LOCAL_VARIANCES("Combined Canny and local variances contours"),
	LINES("Lines of text detection"),
	FEATURE("Features detection");

	private final String name;

	private BorderDetectionMethod(String s) {
        name = s;
    }
	
	/**
	 * True only on an exact, case-sensitive match with the label; a null argument gives false
	 * instead of throwing.
	 */
	public boolean equalsName(String otherName) {
	    return otherName != null && name.equals(otherName);
	}

	public String toString() {
		return this.name;
	}
	
}
