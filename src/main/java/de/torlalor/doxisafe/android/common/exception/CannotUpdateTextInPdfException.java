/*
 * Checked exception for failing to update text in a PDF; it extends the plain checked base, so no
 * resource id lookup applies.
 */
package de.torlalor.doxisafe.android.common.exception;

public class CannotUpdateTextInPdfException extends CheckedException {

	private static final long serialVersionUID = 8316002805883498906L;

	public CannotUpdateTextInPdfException(String message, Throwable e) {
		super(message, e);
	}
	
	public CannotUpdateTextInPdfException(String message) {
		super(message);
	}
}
