/*
 * Single callback receiving the FinishOcrCommand passed to onOcrFinished.
 */
package de.torlalor.doxisafe.android.common.listener;

import de.torlalor.doxisafe.android.common.command.FinishOcrCommand;

public interface OcrListener {
    void onOcrFinished(FinishOcrCommand command);
}
