/*
 * Unchecked exception with a fixed message for a PDF job that cannot be created.
 */
package de.torlalor.pdf.toolbox.exception;

import de.torlalor.doxisafe.android.common.exception.AndroidUncheckedException;

public class JobNotCreatedException extends AndroidUncheckedException {

	public JobNotCreatedException() {
		super("Job for creating PDF cannot be created.");
	}

}
