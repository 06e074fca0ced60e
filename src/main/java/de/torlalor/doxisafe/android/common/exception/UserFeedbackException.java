/*
 * Checked exception that holds user feedback: a message plus an optional reply email and a
 * screenshot download URL, both read through getters.
 */
package de.torlalor.doxisafe.android.common.exception;

public class UserFeedbackException extends AndroidCheckedException {

	private static final long serialVersionUID = 8922414606742424263L;

	private String email = null;
	private String downloadUrlOfTheScreenshot = null;

	/**
	 * Uses an empty message and leaves the email and screenshot URL null, so both getters return
	 * null.
	 */
	public UserFeedbackException() {
		super("");
	}

	public UserFeedbackException(String email, String message, String screenshotUrl) {
		super(message);
		this.email = email;
		this.downloadUrlOfTheScreenshot = screenshotUrl;
	}

	/**
	 * Same as the three-argument form, but also keeps the cause for chained stack traces.
	 */
	public UserFeedbackException(String email, String message, Throwable e, String screenshotUrl) {
		super(message, e);	
		this.email = email;
		this.downloadUrlOfTheScreenshot = screenshotUrl;
	}
	
	public String getDownloadUrlOfTheScreenshot() {
		return this.downloadUrlOfTheScreenshot;
	}
	
	public String getEmail() {
		return this.email;
	}
}
