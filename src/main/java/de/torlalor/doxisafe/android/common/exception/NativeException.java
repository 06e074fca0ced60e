/*
 * Unchecked exception that holds only a message and has no cause constructor.
 */
package de.torlalor.doxisafe.android.common.exception;

public class NativeException extends RuntimeException {

	private static final long serialVersionUID = 6738732257302954824L;

	public NativeException(String message) {
		super(message);
	}
}
