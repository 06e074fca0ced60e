package de.torlalor.doxisafe.android.common.callback;

/**
 * Receives the backup request; the implementer decides what the backup covers.
 */
public interface BackupCallback {

    /**
     * Triggered when backup button is selected.
     */
    void backup();
}
