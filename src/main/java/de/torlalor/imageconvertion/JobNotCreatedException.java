/*
 * Thrown by ImageConverter's builder when the native job handle comes back as zero.
 */
package de.torlalor.imageconvertion;

import de.torlalor.doxisafe.android.common.exception.AndroidUncheckedException;

public class JobNotCreatedException extends AndroidUncheckedException {
    public JobNotCreatedException() {
        super("Job for image conversion cannot be created.");
    }
}
