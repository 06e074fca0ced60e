/*
 * Maps encryption states to fixed integer codes, so a state can be stored as a number and restored
 * with valueOf(int).
 */
package de.torlalor.doxisafe.android.common.enums;

public enum EncryptionState {
	UNDEFINED(0),
	NO_ENCRYPTION(1),
	ENCRYPTED(2),
	FAILED_TO_DEFINE(3);
	
	private final int value;
	
	private EncryptionState(int value) {
    	this.value = value;
    }

	public int getValue() {
		return value;
	}
	
	/**
	 * Linear search over the codes; an unknown code such as 7 falls back to UNDEFINED.
	 */
	public static EncryptionState valueOf(int value) {
        for (EncryptionState s : EncryptionState.values()) {
            if (s.value == value) return s;
        }
        return UNDEFINED;
    }
}
