/*
 * Describes one PDF operation as a serializable bundle of settings and results. The static
 * factories create the concrete subtype and fill the shared protected fields it needs. Callers
 * read those fields through getters and write the outcome back through the status, result URI and
 * execution time setters. Each subclass decides through isInitialized which fields must be present
 * before the job counts as ready. Status starts as UNKNOWN until a caller sets it.
 */
package de.torlalor.doxisafe.android.common.job;

import android.net.Uri;

import de.torlalor.doxisafe.android.common.data.PdfFile;
import de.torlalor.doxisafe.android.common.operation.PdfJobExecutorTask;
import de.torlalor.doxisafe.android.common.util.ToolboxUtils;

import java.io.File;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class PdfJob implements Serializable {
    private static final long serialVersionUID = -2690590027459131371L;

    /**
     * UNKNOWN is the value every job holds until setStatus is called.
     */
    public enum PdfJobStatus {
        UNKNOWN, SUCCESS, INVALID_PASSWORD, ERROR
    }

    /**
     * Only the first createConvertPdfJob overload assigns this, so jobs from the other factories
     * return null here.
     */
    protected PdfJobExecutorTask.PreProcessingStrategy strategy;

    public PdfJobExecutorTask.PreProcessingStrategy getPreProcessingStrategy() {
        return strategy;
    }

    /**
     * The compress level is handed to the subclass setter, since this base class has no field for
     * it.
     */
    public static PdfCompressJob createCompressJob(String inputPath, String outputPath, String password, boolean needToReplace, String compressLevel) {
        PdfCompressJob job = new PdfCompressJob();

        job.inputPath = inputPath;
        job.outputPath = outputPath;
        job.userPassword = password;
        job.isNeedToReplace = needToReplace;
        job.setCompressLevel(compressLevel);

        return job;
    }

    /**
     * The given password is kept as userPassword, the same field the compress factory fills.
     */
    public static PdfEncryptJob createEncryptJob(String inputPath, String outputPath, String password, boolean needToReplace) {
        PdfEncryptJob job = new PdfEncryptJob();

        job.inputPath = inputPath;
        job.outputPath = outputPath;
        job.userPassword = password;
        job.isNeedToReplace = needToReplace;

        return job;
    }

    /**
     * A PdfFile input means the job works on that existing PDF: useTemplate is false and the
     * escaped absolute path and the file itself are stored. Any other file, including null
     * (instanceof is false for null), sets useTemplate to true and leaves inputPath null.
     */
    public static PdfCreateJob createConvertPdfJob(List<File> files, boolean embedImages, boolean saveLocation, File inputFile, PdfJobExecutorTask.PreProcessingStrategy strategy) {
        PdfCreateJob job = new PdfCreateJob();
        job.inputFiles = files;
        job.embedImages = embedImages;
        job.saveLocation = saveLocation;
        if (inputFile instanceof PdfFile) {
            job.useTemplate = false;
            job.inputPath = ToolboxUtils.escapePath(inputFile.getAbsolutePath());
            job.inputFile = (PdfFile)inputFile;
        } else {
            job.useTemplate = true;
        }
        job.strategy = strategy;
        return job;
    }

    /**
     * The hOCR variant always uses the template and sets no strategy, and a non-empty hocrFiles
     * list makes isParserLibNeeded return true.
     */
    public static PdfCreateJob createConvertPdfJob(List<File> files, List<String> hocrFiles, boolean embedImages, boolean saveLocation) {
        PdfCreateJob job = new PdfCreateJob();
        job.inputFiles = files;
        job.embedImages = embedImages;
        job.saveLocation = saveLocation;
        job.useTemplate = true;
        job.setHocrFiles(hocrFiles);
        return job;
    }

    /**
     * The list is stored by reference, so later changes to it by the caller show up in the job.
     */
    public static PdfMergeJob createMergePdfJob(List<File> files) {
        PdfMergeJob job = new PdfMergeJob();
        job.inputFiles = files;
        return job;
    }

    /**
     * The single file is wrapped in a new mutable ArrayList, which gives the same shape as the
     * list overload.
     */
    public static PdfMergeJob createMergePdfJob(File file) {
        PdfMergeJob job = new PdfMergeJob();
        job.inputFiles = new ArrayList<>();
        job.inputFiles.add(file);
        return job;
    }

    public static PdfMetadataJob createMetadataPdfJob(List<File> files) {
        PdfMetadataJob job = new PdfMetadataJob();
        job.inputFiles = files;
        return job;
    }

    public static PdfMetadataJob createMetadataPdfJob(File file) {
        PdfMetadataJob job = new PdfMetadataJob();
        job.inputFiles = new ArrayList<>();
        job.inputFiles.add(file);
        return job;
    }

    /**
     * Only the page map is set here, so inputPath stays null and the update job's isInitialized is
     * false until setInputPath is called.
     */
    public static PdfUpdateJob createUpdatePdfJob(Map<Integer, String> files) {
        PdfUpdateJob job = new PdfUpdateJob();
        job.setHocrPages(files);
        return job;
    }

    /**
     * All of these stay at null or false unless a factory or setter fills them, and subclasses
     * check the ones they need in isInitialized.
     */
    protected String outputPath = null;
    protected List<File> inputFiles = null;
    private List<String> hocrFiles = null;
    protected boolean embedImages = false;
    protected boolean useTemplate = false;
    protected boolean saveLocation = false;
    protected String inputPath = null;
    protected String userPassword = null;
    protected boolean isNeedToReplace = false;

    protected PdfJobStatus status = PdfJobStatus.UNKNOWN;

    //  The result Uri is kept as a String so that it is kept when the job is serialized.
    protected String resultUri = null;
    /**
     * Stays 0 until setExecutionTime is called.
     */
    protected long executionTime = 0;

    /**
     * Each subclass reports whether the fields its own operation needs are set.
     */
    public abstract boolean isInitialized();

    /**********************************************************************************************
     Getter
     **********************************************************************************************/
    public boolean isEmbedImages() {
        return embedImages;
    }

    public boolean isSaveLocation() {
        return saveLocation;
    }

    public List<File> getInputFiles() {
        return inputFiles;
    }

    public String getOutputPath() {
        return outputPath;
    }

    /**********************************************************************************************
     Setter
     **********************************************************************************************/

    public void setOutputPath(String outputPath) {
        this.outputPath = outputPath;
    }

    public String getInputPath() { return inputPath; }

    public String getUserPassword() { return userPassword; }

    public boolean isNeedToReplace() { return isNeedToReplace; }

    /**
     * The stored string is parsed again on each call, and null comes back when no URI was ever
     * set.
     */
    public Uri getResultUri () {return resultUri != null ? Uri.parse(resultUri) : null;}

    /**
     * A null argument is ignored, so this setter cannot clear a URI that was already stored.
     */
    public void setResultUri (Uri uri) {if (uri != null) {resultUri = uri.toString();}}

    public boolean isUseTemplate() {
        return useTemplate;
    }

    public void setUseTemplate(boolean useTemplate) {
        this.useTemplate = useTemplate;
    }

    public void setInputPath(String inputPath) { this.inputPath = inputPath; }

    public PdfJobStatus getStatus() {
        return status;
    }

    public void setStatus(PdfJobStatus status) {
        this.status = status;
    }

    /**********************************************************************************************
     Helper methods
     **********************************************************************************************/

    /** Returns the first PdfFile of input files, or null if input files are not PdfFiles. */
    public PdfFile getInputFile() {
        // Only the first element is checked, so a list that starts with a non-PdfFile gives null
        // even if later entries are PdfFiles.
        if (inputFiles!= null && !inputFiles.isEmpty() && inputFiles.get(0) instanceof PdfFile) {
            return (PdfFile)getInputFiles().get(0);
        }
        return null;
    }

    public List<String> getHocrFiles() {
        return hocrFiles;
    }

    public void setHocrFiles(List<String> hocrFiles) {
        this.hocrFiles = hocrFiles;
    }

    /**
     * True only when hocrFiles is non-null and holds at least one entry. An empty list counts as
     * not needed.
     */
    public boolean isParserLibNeeded() { return hocrFiles != null && hocrFiles.size() > 0; }

    public long getExecutionTime() {
        return executionTime;
    }

    public void setExecutionTime(long executionTime) {
        this.executionTime = executionTime;
    }
}
