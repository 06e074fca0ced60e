/*
 * A merge job is ready once it has an output path and at least one input file.
 */
package de.torlalor.doxisafe.android.common.job;

public class PdfMergeJob extends PdfJob {
    private static final long serialVersionUID = 8221371640588547003L;

    @Override
    public boolean isInitialized() {
        return inputFiles != null && outputPath != null && inputFiles.size() > 0;
    }
}
