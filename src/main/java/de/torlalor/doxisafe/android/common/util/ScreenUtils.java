/*
 * Display and orientation helpers: reading the display size, mapping the current rotation to an
 * ActivityInfo orientation constant, locking and releasing an activity's requested orientation,
 * and translating screen coordinates into a view's coordinates. The methods keep no state and
 * query the window manager or view on every call.
 */
package de.torlalor.doxisafe.android.common.util;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.Surface;
import android.view.View;
import android.view.WindowManager;

import de.torlalor.doxisafe.android.ContextProvidingApplication;
import de.torlalor.doxisafe.android.common.log.Log;

public abstract class ScreenUtils {
	private final static String LOG_TAG = "ScreenUtils";

	/**
	 * Uses the application context rather than an activity, and returns null when the window
	 * service or its default display is unavailable.
	 */
	public static Point getDisplaySize() {
		WindowManager windowManager = (WindowManager)ContextProvidingApplication.context().getSystemService(Context.WINDOW_SERVICE);
		
		if (windowManager == null)
			return null;
		
		Display display = windowManager.getDefaultDisplay();

		if ( display == null )
			return null;
		
		Point size = new Point();
		
		display.getSize(size);
		
		return size;
	}

	public static int getScreenOrientation(Activity activity) {
		Display display = activity.getWindowManager().getDefaultDisplay();
		int rotation = display.getRotation();

		DisplayMetrics displayMetrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		int width = displayMetrics.widthPixels;
		int height = displayMetrics.heightPixels;

		// This test checks whether the device's natural orientation is portrait: rotation 0 or 180
		// with a tall screen, or 90 or 270 with a wide one. On such devices rotation 90 means
		// landscape. Devices whose natural orientation is landscape take the else branch, so a
		// tablet at rotation 90 with height greater than width returns portrait.
		if (((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180)
				&& height > width) ||
				((rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270)
						&& width > height)) {
			switch(rotation) {
				case Surface.ROTATION_0:
					return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
				case Surface.ROTATION_90:
					return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
				case Surface.ROTATION_180:
					return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
				case Surface.ROTATION_270:
					return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
				default:
					Log.e(LOG_TAG, "Unknown screen orientation. Defaulting to " +
							"portrait.");
					return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
			}
		}
		else {
			switch(rotation) {
				case Surface.ROTATION_0:
					return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
				case Surface.ROTATION_90:
					return ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
				case Surface.ROTATION_180:
					return ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE;
				case Surface.ROTATION_270:
					return ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT;
				default:
					Log.e(LOG_TAG, "Unknown screen orientation. Defaulting to " +
							"landscape.");
					return ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
			}
		}
	}

	/**
	 * Sets UNSPECIFIED, which leaves the choice to the system; unlockOrientation sets USER
	 * instead.
	 */
	public static void releaseOrientation(Activity activity) {
		if (activity != null)
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
	}

	public static Point getScreenDimensions(Activity activity) {
		Display display = activity.getWindowManager().getDefaultDisplay();
		Point size = new Point();
		display.getSize(size);
		return size;
	}

	public static void lockOrientation(Activity activity) {
		if (activity == null) {
			return;
		}

		// From API 18 on, LOCKED keeps the current orientation. Earlier versions map the current
		// configuration to the sensor variant of the same orientation, and any other configuration
		// value leaves the requested orientation unchanged.
		int currentOrientation = activity.getResources().getConfiguration().orientation;
		if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
			activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
		} else {
			if (currentOrientation == Configuration.ORIENTATION_LANDSCAPE)
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
			else if (currentOrientation == Configuration.ORIENTATION_PORTRAIT)
				activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
		}

	}

	public static void unlockOrientation(Activity activity) {
		if (activity == null) {
			return;
		}

		activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_USER);
	}

	/**
	 * Subtracts the view's top-left position on screen; for example, screen point (300, 500) on a
	 * view at (100, 200) becomes (200, 300).
	 */
	public static Point convertPointToViewCoords(View view, Point point) {
		int[] viewPosition = new int[2];
		view.getLocationOnScreen(viewPosition);
		Point pointInViewCoords = new Point(point.x-viewPosition[0], point.y-viewPosition[1]);

		return pointInViewCoords;
	}
}
