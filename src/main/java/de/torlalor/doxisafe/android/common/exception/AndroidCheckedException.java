/*
 * Checked exception that holds either a plain message or an Android string resource id, which
 * getMessage resolves.
 */
package de.torlalor.doxisafe.android.common.exception;

import de.torlalor.doxisafe.android.ContextProvidingApplication;

public class AndroidCheckedException extends CheckedException {

	private static final long serialVersionUID = -179623231960776424L;
	
	protected int messageId = -1;

	public AndroidCheckedException(int id) {
		messageId = id;
	}
	
	public AndroidCheckedException(String message) {
		super(message);
	}

	public AndroidCheckedException(String message, Throwable e) {
		super(message, e);
	}
	
	@Override
	public String getMessage() {
		String msg = super.getMessage();
		// Ids 0 and -1 mean no resource, so the superclass message is kept; the string
		// constructors leave the id at -1.
		if(messageId != 0 && messageId != -1) {
			msg = ContextProvidingApplication.context().getString(messageId);
		}

		return msg;
	}
}
