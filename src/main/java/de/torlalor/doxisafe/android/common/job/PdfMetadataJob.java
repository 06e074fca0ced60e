/*
 * A metadata job accepts exactly one input, and only if that input is a PdfFile. Lists with zero
 * or several files are not initialized.
 */
package de.torlalor.doxisafe.android.common.job;

import de.torlalor.doxisafe.android.common.data.PdfFile;

public class PdfMetadataJob extends PdfJob {

    public static final String LOG_TAG = "PdfMetadataJob";

    private static final long serialVersionUID = -5566175770296749609L;

    @Override
    public boolean isInitialized() {
        return inputFiles != null && inputFiles.size() == 1 && inputFiles.get(0) instanceof PdfFile;
    }
}
