package com.selveza.gobmobile.base;

import java.io.File;
import java.io.Serializable;

/***********************************************************************************************************************
 * Comparable job which is processed with respect to priority. Jobs with a higher priority come first.
 ***********************************************************************************************************************/
public class ComparableJob implements Comparable<ComparableJob>, Serializable {
	protected int id;
	protected File file;
	protected long priority;
	private final ComparableJob.Strategy strategy;

	public ComparableJob(int id, File file, Strategy strategy) {
		this.id = id;
		this.file = file;
		this.strategy = strategy;
	}

	public void execute() {
		this.strategy.execute(this);
	}

	@Override
	public int hashCode() {
		// Identity is the id alone; priority and file play no part in equals and hashCode.
		return this.id;
	}

	public boolean isInitialized() {
		// An id of 0 or a missing strategy counts as not initialized.
		return (this.id != 0) && (this.strategy != null);
	}

	public long getKey() {
		return this.id;
	}

	@Override
	public int compareTo(ComparableJob o) {
		// Sorts by descending priority. With priorities 5 and 2, the 5-job compares as less than the
		// 2-job, so it sorts first.
		return Long.compare(o.priority, this.priority);
	}

	@Override
	public boolean equals(Object obj) {
		if ((obj instanceof ComparableJob) && (this.id == ((ComparableJob)obj).getKey())) return true;
		return false;
	}

	public File getFile() {
		return this.file;
	}

	public void setPriority(long priority) {
		this.priority = priority;
	}

	public interface Strategy {
		void execute(ComparableJob comparableJob);
	}
}
