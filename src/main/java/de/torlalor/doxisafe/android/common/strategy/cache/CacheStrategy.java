/*
 * Base for strategies that load a display job's result from a cache and save it back into that
 * cache.
 */
package de.torlalor.doxisafe.android.common.strategy.cache;

import de.torlalor.doxisafe.android.common.job.display.base.DisplayJob;

public abstract class CacheStrategy<T extends DisplayJob> {

    protected T job;

    public CacheStrategy(T job) {

        this.job = job;
    }

    public abstract boolean load();

    public abstract void save();
}
