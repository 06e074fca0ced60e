/*
 * Unchecked exception with a message and an optional cause; unlike the checked variant, it does no
 * resource id lookup.
 */
package de.torlalor.doxisafe.android.common.exception;

public class AndroidUncheckedException extends UncheckedException {

	private static final long serialVersionUID = -179623231960776424L;

	public AndroidUncheckedException(String message, Throwable e) {
		super(message, e);
	}
	
	public AndroidUncheckedException(String message) {
		super(message);
	}
	
}
