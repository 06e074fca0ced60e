/*
 * Runs a pool of background loaders that drain one shared, static priority queue of DisplayJob
 * items. load lets a job handle itself in preExecute and queues it otherwise, stamping it with a
 * rising counter. startLoading tops the pool up to one loader, or to OcrManager.NUMBER_OF_CORES
 * loaders, on a cached thread pool. Each loader blocks on the queue, runs jobs off the UI thread
 * and publishes successful ones on the UI thread; failed or dropped jobs get their view holder's
 * id reset. cancelLoading stops every loader and empties the queue.
 */
package de.torlalor.doxisafe.android.common.operation;

import android.os.AsyncTask;

import de.torlalor.doxisafe.android.common.job.display.base.DisplayJob;
import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.doxisafe.android.common.manager.OcrManager;
import de.torlalor.doxisafe.android.common.queue.DynamicPriorityBlockingQueue;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class UniversalImageLoader extends AsyncTask<Void, DisplayJob, Void> {

	public static final String LOG_TAG = UniversalImageLoader.class.getSimpleName();

	private static final boolean MULTIPLE_THREADS_DEFAULT = false;

	private static final List<UniversalImageLoader> loaderList = new ArrayList<>();

	protected static final DynamicPriorityBlockingQueue<DisplayJob> blockingQueue = new DynamicPriorityBlockingQueue<>();

	private static final ExecutorService executor = Executors.newCachedThreadPool();

	private static long priority = 0L;
	
	protected static void addJob(final DisplayJob downloadJob) {
		
		// Each queued job receives the next counter value, so later jobs carry larger numbers; how
		// that orders them depends on DisplayJob's comparison.
		downloadJob.setPriority(priority++);
		blockingQueue.put(downloadJob);
	}

	public static void load(final DisplayJob downloadJob) {
		if (!downloadJob.preExecute()) {
			addJob(downloadJob);
		}
	}

	/**
	 * Start loading images.
	 */
	public static void startLoading() {
		startLoading(MULTIPLE_THREADS_DEFAULT);
	}
	
	public static void startLoading(final boolean multipleThreads) {
		Log.d(LOG_TAG, "start loading, multiple threads: " + multipleThreads);
		final int targetSize = multipleThreads ? OcrManager.NUMBER_OF_CORES : 1;

		// Only the shortfall is started: with 4 cores and one loader already running, 3 are added.
		// If more are running than the target, the loop does not run and none are stopped.
		final int loadersToStart = targetSize - loaderList.size();
		Log.d(LOG_TAG, loadersToStart + " new loaders (total: " + targetSize + ")");
		for (int i = 0; i < loadersToStart; i++) {
			final UniversalImageLoader loader = new UniversalImageLoader();
			loaderList.add(loader);
			// All loaders share one executor that gives each loader its own thread, so they run at
			// the same time.
			loader.executeOnExecutor(executor);
		}
	}

	public static void cancelLoading() {
		if (!loaderList.isEmpty()) {
			for (final UniversalImageLoader loader : loaderList) {
				// Interrupting the thread wakes a loader blocked in take(), which ends its loop
				// through InterruptedException. The list is cleared here because a cancelled
				// AsyncTask gets onCancelled instead of onPostExecute.
				loader.cancel(true);
			}
			loaderList.clear();
		}
		// The queue is copied first so each dropped job's view holder can be reset before the
		// queue is cleared.
		for (DisplayJob job : blockingQueue.toArray(new DisplayJob[0])) {
			job.getViewHolder().resetId();
		}
		blockingQueue.clear();
	}

	@Override
	protected void onProgressUpdate(final DisplayJob... values) {
		// Runs on the UI thread, which is where a finished job publishes its result.
		for (final DisplayJob value : values) {
			value.publishResult();
		}
	}

	@Override
	protected Void doInBackground(final Void... params) {
		try {
			while (!isCancelled()) {
				final DisplayJob job = blockingQueue.take();
				if (job.execute()) {
					publishProgress(job);
				} else {
					job.getViewHolder().resetId();
				}
			}
		} catch (InterruptedException e) {
			Log.i(LOG_TAG, "Interrupted while attempting to take thumbnail job from queue.");
		}
		return null;
	}

	@Override
	protected void onPostExecute(final Void result) {
		super.onPostExecute(result);
		loaderList.remove(this);
	}
}
