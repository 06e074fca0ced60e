package de.torlalor.doxisafe.android.common.listener;

import java.io.File;

/**
 * Listener for reacting to file deletion.
 */
public interface FileDeletionListener {
    /**
     * Called after a file was deleted from disk.
     * @param file The deleted file.
     */
    void onDelete(File file);
}
