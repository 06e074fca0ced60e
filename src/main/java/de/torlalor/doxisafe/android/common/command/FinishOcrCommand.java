package de.torlalor.doxisafe.android.common.command;

import de.torlalor.doxisafe.android.common.command.base.Command;
import de.torlalor.doxisafe.android.common.listener.OcrListener;

import java.util.List;

/**
 * This command contains the result output stream of an OCR task. It is passed to {@link OcrListener}.
 * 
 */
public class FinishOcrCommand implements Command {

    /**
     * Result fields stay null, 0 or false until assigned, so set them all before execute().
     */
    public List<String> outputStream;
    public long executionTime;
    public boolean isFinishedSuccesfully;

    private final OcrListener receiver;

    public FinishOcrCommand(OcrListener receiver) {
        this.receiver = receiver;
    }

    @Override
    public void execute() {
        receiver.onOcrFinished(this);
    }

}
