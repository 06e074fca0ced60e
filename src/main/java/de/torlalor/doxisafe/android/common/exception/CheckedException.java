/*
 * Base checked exception for the app, built from a message with a cause, a message alone, or no
 * arguments, each passed straight to Exception.
 */
package de.torlalor.doxisafe.android.common.exception;

public class CheckedException extends Exception {

	private static final long serialVersionUID = 5623561791275453416L;
	
	public CheckedException(String message, Throwable e) {
		super(message, e);
	}

	public CheckedException(String message) {
		super(message);
	}

	public CheckedException() {
		super();
	}
	
}
