package com.selveza.gobmobile.base;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.util.DirectoryUtils;

import java.io.File;

/**
 * The app's own directories, kept in its internal storage like its documents.
 */
public abstract class DoxisafeDirectoryUtils extends DirectoryUtils {

    private static final String ORIGINAL_IMAGES_DIRECTORY_NAME = "originals";

    /**
     * Creates, if missing, the directory where the original camera images of a scan are kept.
     */
    public static File createOriginalImagesDirectory() {
        return createDirectory(new File(ContextProvidingApplication.context().getFilesDir(),
                ORIGINAL_IMAGES_DIRECTORY_NAME).getAbsolutePath());
    }
}
