/*
 * Priority blocking queue whose put replaces an equal element already queued, so re-submitting it
 * re-sorts it by its current priority.
 */
package de.torlalor.doxisafe.android.common.queue;

import de.torlalor.doxisafe.android.common.log.Log;

import java.util.concurrent.PriorityBlockingQueue;

public class DynamicPriorityBlockingQueue<V> extends PriorityBlockingQueue<V> {

	private static final String LOG_TAG = DynamicPriorityBlockingQueue.class.getSimpleName();
	private static final long serialVersionUID = -9130772654066804804L;

	public DynamicPriorityBlockingQueue() {
		super();
	}

	@Override
	public void put(final V element) {
		// Removal matches by equals; without it the queue would hold both copies.
		if (this.remove(element)) {
			Log.d(LOG_TAG, "Updated: " + element.toString());
		}
		super.put(element);
	}
}
