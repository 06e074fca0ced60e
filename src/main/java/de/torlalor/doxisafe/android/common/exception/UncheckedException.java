/*
 * Base unchecked exception for the app, built from a message with a cause, a message alone, or
 * nothing, each passed to RuntimeException.
 */
package de.torlalor.doxisafe.android.common.exception;

public class UncheckedException extends RuntimeException {

	private static final long serialVersionUID = 7072492505028835628L;
	
	public UncheckedException(String message, Throwable e) {
		super(message, e);
	}

	public UncheckedException(String message) {
		super(message);
	}

	public UncheckedException() {
		super();
	}
}
