package com.selveza.gobmobile.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.SparseArray;

import de.torlalor.doxisafe.android.common.job.PdfJob;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.operation.PdfCreatorTask;
import de.torlalor.doxisafe.android.common.operation.PdfJobExecutorTask;
import de.torlalor.doxisafe.android.common.util.BitmapUtils;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;
import de.torlalor.imageconvertion.TiffJob;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * Converts TIFF and JPEG inputs into files under the preprocessing directory before the PDF job
 * runs.
 */
public class EmbeddingPreProcessingStrategy implements PdfJobExecutorTask.PreProcessingStrategy {

    private static final String LOG_TAG = EmbeddingPreProcessingStrategy.class.getSimpleName();

    private File tempDirectory = new File(PdfCreatorTask.INTERNAL_FILE_PATH_FOR_PREPROCESSING);

    @Override
    public List<File> execute(PdfJob pdfJob) {
        // The temp directory is created first. If it exists and images are not embedded, the
        // inputs pass through unchanged.
        if ((tempDirectory.exists() || tempDirectory.mkdirs()) && !pdfJob.isEmbedImages()) {
            return pdfJob.getInputFiles();
        }
        return execute(pdfJob.getInputFiles());
    }

    /**
     * Converts incoming TIFF and JPG files. The return value does not have to be the same as the passed files.
     *
     * @param inputFiles Files to handle
     * @return Files that were converted or just the input files if no file conversion was needed
     */
    public List<File> execute(List<File> inputFiles) {
        // Null input, or a temp directory that cannot be created, returns the input as it is.
        if((tempDirectory.exists() || tempDirectory.mkdirs()) && inputFiles != null) {
            // Keyed by input index, so converted files can be merged back in the original order.
            SparseArray<List<File>> copyFiles = new SparseArray<>();
            for (int i = 0; i < inputFiles.size(); i++) {
                List<File> array = new ArrayList<>();
                File copyFile = inputFiles.get(i);
                if (copyFile != null && FileTypeUtils.isTiffFile(copyFile)) {
                    array = preProcessingForTiffs(copyFile);
                }
                if (copyFile != null && FileTypeUtils.isJpegFile(copyFile)) {
                    copyFile = preProcessingForJPEGs(copyFile);
                    if (copyFile != null && copyFile.exists()) {
                        array = new ArrayList<>();
                        array.add(copyFile);
                    }
                }
                // A failed or empty conversion leaves no entry, so the original file is kept.
                if (array != null && array.size() > 0) {
                    copyFiles.put(i, array);
                }
            }
            List<File> reordered = new ArrayList<>();
            // Each converted entry replaces its input in place. Example: [a.jpg, b.tif, c.pdf],
            // with b.tif converting to 3 files, gives 5 files in that order.
            for (int i = 0; i < inputFiles.size(); i++) {
                File copyFile = inputFiles.get(i);
                List<File> converted = copyFiles.get(i);
                if (converted == null) {
                    reordered.add(copyFile);
                } else {
                    reordered.addAll(copyFiles.get(i));
                }
            }
            return reordered;
        }
        return inputFiles;
    }

    /**
     * Creates a new jpeg File.
     *
     * @param file Input Jpeg file
     * @return Output Jpeg file
     */
    private File preProcessingForJPEGs(File file) {
        File result = null;
        try {
            Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
            Bitmap picture = BitmapFactory.decodeFile(file.getAbsolutePath());
            // Re-encoded at JPEG quality 85, named after the current millisecond time plus a random
            // unique suffix, inside the temp directory.
            result = BitmapUtils.createFileAndSaveBitmap(tempDirectory.getAbsolutePath(), System.currentTimeMillis() + "_" + UUID.randomUUID(), ".jpg", picture, format, 85);
        } catch (IOException | OutOfMemoryError ex) {
            Log.e(LOG_TAG, ex.getMessage(), ex);
        }
        return result;
    }

    /**
     * Converts a tiff file and returns the resulting files.
     *
     * @param tiffFile Tiff input file
     * @return List of converted files
     */
    private List<File> preProcessingForTiffs(File tiffFile) {
        List<File> result = null;
        try {
            result = TiffJob.convert(tiffFile, tempDirectory);
        } catch (FileNotFoundException ex) {
            Log.e(LOG_TAG, "TIFF file not found: " + tiffFile.getAbsolutePath());
        }
        return result;
    }
}
