/*
 * Contract for an item with a key and an integer priority that can be read and changed.
 */
package de.torlalor.doxisafe.android.common.queue;

public interface DynamicPriority<K> {

	public K getKey();

	public int getPriority();

	public void setPriority(final int priority);
}
