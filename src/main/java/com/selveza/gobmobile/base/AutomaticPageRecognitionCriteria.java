package com.selveza.gobmobile.base;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.graphics.YuvImage;

import androidx.annotation.NonNull;

import com.selveza.gobmobile.base.CameraCriteriaManager.CriteriaResult;
import com.selveza.gobmobile.base.CameraCriteriaManager.State;

import de.torlalor.doxisafe.android.common.log.Log;
import de.torlalor.imageprocessing.CibIpl;

import java.io.ByteArrayOutputStream;

/**
 * Passes once a page switch has been seen and the preview has then stayed still for
 * NO_MOVEMENT_TIME_THRESHOLD ms. After passing it sets paused, so nothing more is sampled until
 * resume() is called.
 */
public class AutomaticPageRecognitionCriteria implements PreviewCaptureCriteria {

	public static final String LOG_TAG = AutomaticPageRecognitionCriteria.class.getName();

	private static final int FORCE_LOWER_THRESHOLD_STABLE = 140;
	private static final int FORCE_UPPER_THRESHOLD_STABLE = 20;
	private static final int PAGE_SWITCHING_TIME_THRESHOLD = 1000;
	private static final int NO_MOVEMENT_TIME_THRESHOLD = 1500;
	private static final int TIME_SAMPLE_RATE = 200;

	private boolean enabled;
	private boolean paused = false;

	private boolean pageSwitched;
	private double diff;
	private long pageSwitchingTime;
	private long noMovementTime;
	private float progress;

	private long timeLastCheck;
	private Bitmap previousPreview;
	private boolean debuggable;

	AutomaticPageRecognitionCriteria() {
		enabled = false;
		timeLastCheck = System.currentTimeMillis();
		// Starts as switched, so the first still phase can pass without a page turn before it.
		pageSwitched = true;
		progress = 0f;
	}

	@Override
	public void pause() {
		paused = true;
	}

	@Override
	public void resume() {
		paused = false;
	}

	@Override
	public void setDebuggable(boolean debuggable) {
		this.debuggable = debuggable;
	}

	@Override
	public void onDestroy() {
		// do nothing
	}

	@NonNull
	@Override
	public CriteriaResult check() {
		CriteriaResult result = new CriteriaResult();

		// if page recognition is not enabled we do not do anything
		if (!enabled) {
			result.state = State.PASSED;
			return result;
		}

		// Reaching the threshold takes 8 still samples: 8 * 200 = 1600 >= 1500. While waiting, the
		// reported progress tops out at 1400 / 1500, about 0.93.
		if (noMovementTime >= NO_MOVEMENT_TIME_THRESHOLD) {
			// a page was switched and the device is now held still long enough to grab the document
			result.progress = 1f;
			result.state = State.PASSED;

			// we take the picture and set a flag that indicates that we are now
			// waiting for the user to switch a page again
			pageSwitched = false;

			// pause immediately so that no more pictures are taken.
			paused = true;
		} else {
			// take pictures
			result.progress = progress;
			result.state = State.HOLD_STILL;
		}
		return result;
	}

	@Override
	public void onPreviewFrame(byte[] data, int width, int height, int format) {

		// if page recognition is not enabled we do not do anything
		if (!enabled || paused) {
			return;
		}

		//In first call we always need a previousPreview
		if (previousPreview == null) {
			previousPreview = previewFrameData2Bitmap(data, width, height, format);
			noMovementTime = 0;
		}

		final long currentTime = System.currentTimeMillis();

		//Only Check every TIME_SAMPLE_RATE
		if ((currentTime - timeLastCheck) <= TIME_SAMPLE_RATE) {
			return;
		}

		timeLastCheck = currentTime;

		Bitmap currentPreview = previewFrameData2Bitmap(data, width, height, format);

		if ((currentPreview != null) && (previousPreview != null)) {

			double previousDiff = diff;
			diff = CibIpl.getDiff(previousPreview, currentPreview, -1.0f, -1.0f, 512.0f);

			// Compares the change of getDiff between two samples, scaled by 1e5. A step of 0.0015
			// gives 150, above the lower threshold of 140. Anything under 20 counts as still.
			double difference = Math.abs(diff - previousDiff) * Math.pow(10, 5);
			if (debuggable)
				Log.d(LOG_TAG, "diff=" + difference);


			//Movement above the lower threshold means a page switch may have started
			if (!pageSwitched && (difference > FORCE_LOWER_THRESHOLD_STABLE)) {

				//No fast switching of 2 pages is possible => make sure it's not too fast
				pageSwitchingTime += TIME_SAMPLE_RATE;
				if (pageSwitchingTime >= PAGE_SWITCHING_TIME_THRESHOLD) {
					//switched
					pageSwitched = true;
					pageSwitchingTime = 0;
					noMovementTime = 0;
					progress = 0f;
				}
			}

			//Check if the camera does not move at the moment
			if ((difference < FORCE_UPPER_THRESHOLD_STABLE) && pageSwitched) {

				noMovementTime += TIME_SAMPLE_RATE;
				progress = (float) noMovementTime / (float) NO_MOVEMENT_TIME_THRESHOLD;
			} else {
				// Any sample that is not still takes back two samples (400 ms), but only while at
				// least one sample has been counted.
				if (noMovementTime >= TIME_SAMPLE_RATE) {
					//Just go back in case of some shake
					noMovementTime = noMovementTime - 2 * TIME_SAMPLE_RATE;
				}
			}

		}
		// This is replaced even when decoding failed. A null frame then makes the next call seed a
		// new reference and zero noMovementTime.
		previousPreview = currentPreview;
	}

	private Bitmap previewFrameData2Bitmap(byte[] data, int width, int height, int format) {
		YuvImage yuvImage = new YuvImage(data, format, width, height, null);
		ByteArrayOutputStream bitmapOutputStream = new ByteArrayOutputStream();
		Rect rect = new Rect(0, 0, width, height);
		yuvImage.compressToJpeg(rect, 100, bitmapOutputStream);
		byte[] bitmapData = bitmapOutputStream.toByteArray();
		return BitmapFactory.decodeByteArray(bitmapData, 0, bitmapData.length);
	}

	public void disable() {
		enabled = false;
	}

	public boolean isEnabled() {
		return enabled;
	}

	public void enable() {
		enabled = true;
	}

	@Override
	public boolean allowAutoTakingPicture() {
		return enabled;
	}

}
