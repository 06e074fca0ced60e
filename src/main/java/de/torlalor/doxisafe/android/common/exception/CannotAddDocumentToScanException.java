/*
 * Checked exception for failing to add a document to a scan, built from a message, a message with
 * a cause, or a resource id.
 */
package de.torlalor.doxisafe.android.common.exception;

public class CannotAddDocumentToScanException extends AndroidCheckedException {

	private static final long serialVersionUID = 1L;

	public CannotAddDocumentToScanException(String s, Throwable e) {
		super(s, e);
	}

	public CannotAddDocumentToScanException(String s) {
		super(s);
	}

	public CannotAddDocumentToScanException(int id) {
		super(id);
	}

	/**
	 * Returns -1 unless the id constructor set the id.
	 */
	public int getMessageId() {
		return messageId;
	}
}
