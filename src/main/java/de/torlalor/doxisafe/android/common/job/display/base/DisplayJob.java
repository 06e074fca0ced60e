package de.torlalor.doxisafe.android.common.job.display.base;

import de.torlalor.doxisafe.android.common.strategy.cache.CacheStrategy;
import de.torlalor.doxisafe.android.common.strategy.decode.DecodeStrategy;
import de.torlalor.doxisafe.android.common.viewholder.ImageViewHolder;

/**
 * Subclasses identify themselves through getId, on which getKey, equals, hashCode and the holder
 * check all rest.
 */
public abstract class DisplayJob implements Comparable<DisplayJob> {

    private ImageViewHolder viewHolder;

    CacheStrategy cacheStrategy;

    DecodeStrategy decodeStrategy;

    private long priority;

    protected DisplayJob(final ImageViewHolder aViewHolder) {
        viewHolder = aViewHolder;
    }

    protected void setCacheStrategy(final CacheStrategy aCacheStrategy){
        cacheStrategy = aCacheStrategy;
    }

    protected void setDecodeStrategy(final DecodeStrategy aDecodeStrategy){
        decodeStrategy = aDecodeStrategy;
    }

    /**
     * A String representation of this object.
     *
     * @return A String representation of this object.
     */
    public String getKey() {
        // For a subclass named X whose id is 42 this yields "X.42".
        return this.getClass().getSimpleName() + "." + getId();
    }

    /**
     * Only for the 1st stage
     *
     * @return whether the job was handled
     */
    public abstract boolean preExecute();

    public boolean execute() {
        // Work is done only when there is no holder or the holder still shows this job's id. A
        // recycled holder now showing another item returns false without touching cache or
        // decoder.
        if (getViewHolder() == null || getId() == getViewHolder().getId()) {
            if (cacheStrategy != null && cacheStrategy.load()) {
                return true;
            }

            if (decodeStrategy != null && !decodeStrategy.execute()) {
                return false;
            }

            if (cacheStrategy != null) {
                cacheStrategy.save();
            }

            return true;
        }

        return false;
    }

    /**
     * Publish results of the execute() method and apply the result to the thumbnail
     *
     */
    public abstract void publishResult();

    public abstract long getId();

    public ImageViewHolder getViewHolder() {
        return viewHolder;
    }

    public void setPriority(long priority) {
        this.priority = priority;
    }

    /**
     * Descending by priority: this job at 5 against another at 2 gives a negative result, so this
     * job sorts first.
     */
    @Override
    public int compareTo(DisplayJob another) {
        // higher priority sorts first
        return Long.compare(another.priority, priority);
    }


    @SuppressWarnings("EqualsWhichDoesntCheckParameterClass")
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DisplayJob that = (DisplayJob) o;

        if (getId() != that.getId()) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Folds the 64-bit id into an int, keeping equal ids (the only field equals compares) at
        // equal hashes.
        return (int) (getId() ^ (getId() >>> 32));
    }
}
