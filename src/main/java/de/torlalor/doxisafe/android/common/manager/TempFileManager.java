package de.torlalor.doxisafe.android.common.manager;

import de.torlalor.doxisafe.android.common.listener.FileDeletionListener;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.apache.commons.io.FileUtils;

public class TempFileManager {

    private static TempFileManager instance;
    private List<File> tempFiles = new ArrayList<>();

    // Make constructor private to prevent instantiation from outside
    private TempFileManager() {
        tempFiles = new ArrayList<>();
    }

    /**
     * Created lazily on first call; all callers share the one list.
     */
    public static TempFileManager getInstance() {
        if (TempFileManager.instance == null) {
            TempFileManager.instance = new TempFileManager();
        }
        return TempFileManager.instance;
    }


    public void addTempFile(File tempFile) {
        if (tempFile != null) tempFiles.add(tempFile);
    }

    /**
     * The listener is told about every file, even if the quiet delete failed. The list is
     * emptied afterwards, so a second call only handles files added since.
     */
    public void cleanUp(FileDeletionListener listener) {
        for (File temp : tempFiles) {
            if (temp != null) {
                FileUtils.deleteQuietly(temp);
                if (listener != null) {
                    listener.onDelete(temp);
                }
            }
        }
        tempFiles.clear();
    }
}
