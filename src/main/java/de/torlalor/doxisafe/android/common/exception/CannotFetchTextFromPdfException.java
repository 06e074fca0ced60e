/*
 * Checked exception for failing to read text from a PDF; it extends the plain checked base, so no
 * resource id lookup applies.
 */
package de.torlalor.doxisafe.android.common.exception;

public class CannotFetchTextFromPdfException extends CheckedException {

	private static final long serialVersionUID = 8316002805883498906L;

	public CannotFetchTextFromPdfException(String message, Throwable e) {
		super(message, e);
	}
	
	public CannotFetchTextFromPdfException(String message) {
		super(message);
	}
}
