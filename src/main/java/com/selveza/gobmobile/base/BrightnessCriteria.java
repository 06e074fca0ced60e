/*
 * Capture criterion that reports when the preview is too dark. onPreviewFrame stores a brightness
 * estimate from NV21 frames by averaging the luma bytes of a central block. check later compares
 * the stored value with MINIMAL_BRIGHTNESS. While paused, check keeps using the last stored value;
 * when disabled, check always passes. It never allows automatic picture taking.
 */
package com.selveza.gobmobile.base;

import android.graphics.ImageFormat;

import androidx.annotation.NonNull;

import com.selveza.gobmobile.base.CameraCriteriaManager.CriteriaResult;
import com.selveza.gobmobile.base.CameraCriteriaManager.State;

import de.torlalor.doxisafe.android.common.log.Log;

import java.util.Locale;

public class BrightnessCriteria implements PreviewCaptureCriteria {

	public static final String LOG_TAG = BrightnessCriteria.class.getSimpleName();
	private static final int MINIMAL_BRIGHTNESS = 100;

	private double brightness;
	private boolean isDebuggable = false;
	private boolean enabled = true;
	private boolean paused = false;

	public BrightnessCriteria() {
		Log.i(LOG_TAG, "\tMINIMAL BRIGHTNESS:\t\t\t" + MINIMAL_BRIGHTNESS);
	}

	@Override
	public void onPreviewFrame(byte[] data, int width, int height, int format) {
		if (!enabled || paused) {
			return;
		}

		if (data == null) {
			Log.d(LOG_TAG, "Unexpected null data in preview.");
			return;
		}

		// Only NV21 frames update brightness. Other formats keep the previous value, which starts
		// at 0 and so reads as too dark.
		switch (format) {
			case ImageFormat.NV21:
				brightness = centerWeightedBrightness(width, height, data);
				break;
		}
	}

	/**
	 * Averages the first width*height bytes, which in NV21 are the luma plane, giving a value from
	 * 0 to 255.
	 */
	private double averageBrightness(int imageWidth, int imageHeight, byte[] data) {
		long timeStart = System.currentTimeMillis();

		final int frameSize = imageWidth * imageHeight;

		int mean = 0;
		for (int i = 0; i < frameSize; i++)
			mean += data[i] & 0xFF;
		mean /= frameSize;

		if (isDebuggable) {
			long timeStop = System.currentTimeMillis();
			long elapsed = timeStop - timeStart;
			String seconds = String.format(Locale.getDefault(), "%d.%03d", elapsed / 1000, elapsed % 1000);
			Log.d(LOG_TAG, "NV21: Finished calculating brightness. Time:" + seconds);
		}

		return mean;
	}

	/**
	 * Averages luma over the middle quarter of each dimension, from 3/8 to 5/8. For a 640x480
	 * frame that is x 240..399 and y 180..299, which gives 160*120 = 19200 samples.
	 */
	private double centerWeightedBrightness(int WIDTH, int HEIGHT, final byte[] YUV420sp) {
		long timeStart = System.currentTimeMillis();

		int i = 0; // Pixel position
		int centreWeightSize = 0;
		int[] xLimit = new int[]{WIDTH * 3 / 8, WIDTH * 5 / 8};
		int[] yLimit = new int[]{HEIGHT * 3 / 8, HEIGHT * 5 / 8};
		int xLength = xLimit[1] - xLimit[0];
		// i points at the first byte of row yLimit[0] and advances one row per pass; x is added as
		// the column offset.
		i = yLimit[0] * WIDTH;
		int mean = 0;
		for (int y = yLimit[0]; y < yLimit[1]; y++) {
			for (int x = xLimit[0]; x < xLimit[1]; x++) {
				mean += YUV420sp[i + x] & 0xff;
			}
			centreWeightSize += xLength;
			i += WIDTH;
		}
		// A frame too small to have a central block leaves the count at 0, and the zero sum is
		// returned instead of dividing.
		if (centreWeightSize != 0)
			mean = mean / centreWeightSize;

		if (isDebuggable) {
			long timeStop = System.currentTimeMillis();
			long elapsed = timeStop - timeStart;
			String seconds = String.format(Locale.getDefault(), "%d.%03d", elapsed / 1000, elapsed % 1000);
			Log.d(LOG_TAG, "NV21: Finished calculating brightness. Time:" + seconds);
		}

		return mean;
	}

	@Override
	public void setDebuggable(boolean debuggable) {
		isDebuggable = debuggable;
	}

	@Override
	public void onDestroy() {

	}

	@Override
	public void pause() {
		paused = true;
	}

	@Override
	public void resume() {
		paused = false;
	}

	@NonNull
	@Override
	public CriteriaResult check() {
		CriteriaResult result = new CriteriaResult();
		//if brightness recognition is not enabled we do not do anything
		if (!enabled) {
			result.state = State.PASSED;
			return result;
		}

		// Values are compared on the 0 to 255 luma scale, so 100 is a little under the midpoint.
		if (brightness < MINIMAL_BRIGHTNESS) {
			if (isDebuggable)
				Log.d(LOG_TAG, "TOO DARK " + brightness + " MINIMAL BRIGHTNESS:   " + MINIMAL_BRIGHTNESS);
			result.state = State.TOO_DARK;
		} else {
			if (isDebuggable)
				Log.d(LOG_TAG, "PASSED " + brightness + " MINIMAL BRIGHTNESS: " + MINIMAL_BRIGHTNESS);
			result.state = State.PASSED;
		}

		return result;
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
		return false;
	}

}
