/*
 * Base for strategies that produce a display job's content; execute reports whether that worked.
 */
package de.torlalor.doxisafe.android.common.strategy.decode;

import de.torlalor.doxisafe.android.common.job.display.base.DisplayJob;

public abstract class DecodeStrategy<T extends DisplayJob> {

    protected T job;

    public DecodeStrategy(T job) {
        this.job = job;
    }

    public abstract boolean execute();
}
