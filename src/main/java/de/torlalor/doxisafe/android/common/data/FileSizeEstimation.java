/*
 * Keeps a UI listener informed of the estimated total file size of the scanned images. A repeating
 * Handler task and a broadcast receiver both call getCalculatedSize, which sums per-image values
 * from a size cache. While any value is missing, the task asks the callbacks to start an
 * estimation service for the images, and the broadcast announcing that it finished triggers a
 * fresh read. resume starts the loop and pause stops it.
 */
package de.torlalor.doxisafe.android.common.data;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;

import de.torlalor.doxisafe.android.app.scan.R;
import de.torlalor.doxisafe.android.common.manager.ScanCacheManager;
import de.torlalor.doxisafe.android.common.settings.ApplicationSettings;
import de.torlalor.doxisafe.android.common.util.FileSizeUtil;
import de.torlalor.doxisafe.android.common.util.Utils;

public class FileSizeEstimation {

	public static final String ACTION_FILE_SIZE_ESTIMATION_WAS_FINISHED = "de.torlalor.doxisafe.android.intent.action.ACTION_FILE_SIZE_ESTIMATION_WAS_FINISHED";

	/**
	 * Milliseconds between runs of the polling task.
	 */
	private static final long UPDATE_INTERVAL = 5000;

	/**
	 * Static, so it is shared by every instance.
	 */
	public static boolean sEnabled = true;

	/**
	 * Per instance: true between resume and pause, so pause tears down only what this instance set up.
	 */
	private boolean running;

	private final Activity activity;
	private final ScannedImageStreamContract scannedImagesInterface;
	private final Listener listener;
	private final Callbacks callbacks;

	private BroadcastReceiver receiver;
	private Handler handler;
	private Runnable runnable;

	/**
	 * The receiver and runnable use the final listener parameter, because the listener field is
	 * only assigned after they are created. The no-argument Handler binds to the calling thread's
	 * Looper, so this must be constructed on a thread that has one.
	 */
	public FileSizeEstimation(Activity activity, ScannedImageStreamContract scannedImagesInterface, final Listener listener, Callbacks callbacks) {
		this.activity = activity;
		this.scannedImagesInterface = scannedImagesInterface;
		this.receiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				listener.onProgressUpdate();

				String value = getCalculatedSize();
				if (value != null) {
					listener.onCalculated(value);
				} else {
					listener.onCalculating();
				}
			}
		};
		this.handler = new Handler();
		this.runnable = new Runnable() {
			@Override
			public void run() {
				try {
					String value = getCalculatedSize();
					if (value != null) {
						listener.onCalculated(value);
					} else {
						listener.onCalculating();
						startService();
					}
				} finally {
					// Rescheduling in finally keeps the poll alive even when the listener throws,
					// until pause removes it.
					handler.postDelayed(runnable, UPDATE_INTERVAL);
				}
			}
		};
		this.listener = listener;
		this.callbacks = callbacks;
	}

	public void resume() {
		if (activity != null) {
			IntentFilter filter = new IntentFilter(FileSizeEstimation.ACTION_FILE_SIZE_ESTIMATION_WAS_FINISHED);
			filter.addCategory(Intent.CATEGORY_DEFAULT);
			activity.registerReceiver(receiver, filter);
		}
		running = true;
		sEnabled = true;

		// Removing pending posts first stops repeated resume calls from starting a second loop.
		handler.removeCallbacks(runnable);
		handler.postDelayed(runnable, 0);
	}

	public void pause() {
		if (running) {
			running = false;
			handler.removeCallbacks(runnable);
			if (activity != null) {
				activity.unregisterReceiver(receiver);
			}
			destroy();
		}
	}

	public void destroy() {
		sEnabled = false;
	}

	/**
	 * Returns null as soon as any image is null, has crop origin 0 or has no positive cached size;
	 * otherwise it formats the sum. Cached sizes of 100 and 0 give null, while 100 and 200 format
	 * 300 bytes. With no images, it formats a total of 0.
	 */
	public String getCalculatedSize() {
		long total = 0;
		for (int i = 0; i < scannedImagesInterface.getSize(); i++) {
			ScannedImage scannedImage = scannedImagesInterface.getScannedImage(i);
			String key = ScanCacheManager.guessScannedImageSizeCache().generateKey(scannedImage, i);
			long cachedValue = ScanCacheManager.guessScannedImageSizeCache().get(key);
			if (scannedImage == null || scannedImage.getCropOrigin() == 0) {
				return null;
			}
			if (cachedValue <= 0) {
				return null;
			}
			total += cachedValue;
		}

		return activity.getString(R.string.guessed_file_size_prefix) + " " + FileSizeUtil.humanReadableByteCount(total, ApplicationSettings.getInstance().getSizeMeasure(), true);
	}

	private void startService() {
		if (scannedImagesInterface != null) {
			ScannedImageStream stream = new ScannedImageStream();
			for (int i = 0; i < scannedImagesInterface.getSize(); i++) {
				ScannedImage original = scannedImagesInterface.getScannedImage(i);
				// Each image goes through Utils.copyObject before it is added to the stream handed
				// to the service.
				ScannedImage copy = (ScannedImage) Utils.copyObject(original);
				stream.getStream().add(copy);
			}

			// The service is only started when there is at least one image.
			if (stream.getStream().size() > 0) {
				callbacks.startFileSizeEstimationService(stream);
			}
		}
	}

	public interface Listener {
		void onCalculating();

		void onCalculated(String value);

		void onProgressUpdate();

	}

	public interface Callbacks {
		void startFileSizeEstimationService(ScannedImageStream stream);
	}
}
