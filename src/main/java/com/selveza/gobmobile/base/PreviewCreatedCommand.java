/*
 * Holds a preview load result that callers fill in through the public field, and passes it to the
 * callback's onImageLoaded when executed.
 */
package com.selveza.gobmobile.base;

import de.torlalor.doxisafe.android.common.command.base.Command;

public class PreviewCreatedCommand implements Command {

    private final PreviewTaskLoader.Callback receiver;

    public PreviewCreatedCommand(PreviewTaskLoader.Callback receiver) {
        this.receiver = receiver;
    }

    public PreviewTaskLoader.PreviewTaskLoaderResult result = new PreviewTaskLoader.PreviewTaskLoaderResult();

    @Override
    public void execute() {
        receiver.onImageLoaded(result);
    }
}
