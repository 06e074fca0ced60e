/*
 * Carries scanned images to a ScanProcessCallback; callers fill the list, then execute passes the
 * whole command to addImage.
 */
package de.torlalor.doxisafe.android.common.command;

import de.torlalor.doxisafe.android.common.callback.ScanProcessCallback;
import de.torlalor.doxisafe.android.common.command.base.Command;
import de.torlalor.doxisafe.android.common.data.ScannedImage;

import java.util.ArrayList;
import java.util.List;

/**
 * Command to add an image to the scan process (performed by {@link ScanProcessCallback}).
 */
public class AddImageToScanProcessCommand implements Command {

    /**
     * The reference is final but the list stays mutable; it starts empty and must be filled before
     * execute.
     */
    public final List<ScannedImage> scannedImages = new ArrayList<>();

    private final ScanProcessCallback receiver;

    public AddImageToScanProcessCommand(ScanProcessCallback receiver) {
        this.receiver = receiver;
    }

    @Override
    public void execute() {
        receiver.addImage(this);
    }

}
