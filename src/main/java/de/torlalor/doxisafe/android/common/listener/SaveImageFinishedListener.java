package de.torlalor.doxisafe.android.common.listener;

import de.torlalor.doxisafe.android.common.command.SaveImageFinishedCommand;

/**
 * Single callback receiving the SaveImageFinishedCommand through onSaveFinished.
 */
public interface SaveImageFinishedListener {
    void onSaveFinished(SaveImageFinishedCommand command);
}
