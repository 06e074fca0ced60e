/*
 * Decides whether a file is supported. It checks the file against lists of accepted types and
 * extensions read from the app's string-array resources, and it accepts any PDF regardless of
 * those lists.
 */
package com.selveza.gobmobile.base;

import com.selveza.gobmobile.R;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.util.FileTypeUtils;

import java.io.File;

public abstract class DoxisafeFileTypeUtils extends FileTypeUtils {

    public static final String LOG_TAG = DoxisafeFileTypeUtils.class.getName();

    /**
     * Both arrays are read from resources through the application context on every call.
     */
    public static boolean isFileSupported(File file) {
        String[] acceptedExt =
                ContextProvidingApplication.context().getResources().getStringArray(R.array.kanzlei_acceptedFileTypeExtensions);

        String[] acceptedTypes =
                ContextProvidingApplication.context().getResources().getStringArray(R.array.kanzlei_acceptedFileTypes);

        return isFileSupported(file, acceptedTypes, acceptedExt) || isPdfFile(file);
    }

}
