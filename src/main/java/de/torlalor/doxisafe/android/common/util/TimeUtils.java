package de.torlalor.doxisafe.android.common.util;

import android.content.Context;

import de.torlalor.doxisafe.android.R;

import java.text.DateFormat;
import java.util.Date;
import java.util.Locale;

public abstract class TimeUtils {
	public final static String LOG_TAG = "TimeUtils";

	public final static long SECOND = 1000;
	public final static long MINUTE = 1000 * 60;
	public final static long HOUR = 1000 * 60 * 60;
	public final static long DAY = 1000 * 60 * 60 * 24;
	public final static long WEEK = 1000 * 60 * 60 * 24 * 7;
	/**
	 * 28 days is 2,419,200,000 ms, which exceeds the int range. This constant needs the long
	 * literal, while the smaller ones still fit in int.
	 */
	public final static long MONTH = 1000L * 60 * 60 * 24 * 28;
	
	/**
	 * Returns a relative time string for the given point in time, in the past
	 * or in the future, or null if it is less than a second away.
	 * 
	 * @param context
	 * @param millisecond
	 * @return
	 */
	public static CharSequence getRelativeTime(Context context, long millisecond) {
		
		// A positive value lies in the future. Anything under one second either way returns null.
		long elapsedTime = (millisecond - System.currentTimeMillis());
		
		if (elapsedTime < 0) {
			long elapsedTimeAbs = -elapsedTime;
			
			if (elapsedTimeAbs >= 3 * DAY) {
				// Long division truncates before Math.round, so 3.9 days yields 3.
				int days = Math.round(elapsedTimeAbs / DAY);
				return context.getResources().getQuantityString(R.plurals.days_ago, days, days);
			} else if (elapsedTimeAbs >= 2 * DAY) {
				return context.getString(R.string.day_before_yesterday);
			} else if (elapsedTimeAbs >= DAY) {
				return context.getString(R.string.yesterday);
			} else if (elapsedTimeAbs >= HOUR) {
				// Same truncation here: 90 minutes yields 1 hour.
				int hours = Math.round(elapsedTimeAbs / HOUR);
				return context.getResources().getQuantityString(R.plurals.hours_ago, hours, hours);
			} else if (elapsedTimeAbs >= MINUTE) {
				int minutes = Math.round(elapsedTimeAbs / MINUTE); 
				return context.getResources().getQuantityString(R.plurals.minutes_ago, minutes,
						minutes);
			} else if (elapsedTimeAbs >= SECOND) {
				return context.getString(R.string.seconds_ago);
			}
		} else {
			if (elapsedTime >= 3 * TimeUtils.DAY) {
				int days = Math.round(elapsedTime / DAY);
				return context.getResources().getQuantityString(R.plurals.in_days, days, days);
			} else if (elapsedTime >= 2 * TimeUtils.DAY) {
				return context.getString(R.string.day_after_tomorrow);
			} else if (elapsedTime >= TimeUtils.DAY) {
				return context.getString(R.string.tomorrow);
			} else if (elapsedTime >= TimeUtils.HOUR) {
				int hours = Math.round(elapsedTime / HOUR);
				return context.getResources().getQuantityString(R.plurals.in_hours, hours, hours);
			} else if (elapsedTime >= TimeUtils.MINUTE) {
				int minutes = Math.round(elapsedTime / MINUTE); 
				return context.getResources().getQuantityString(R.plurals.in_minutes, minutes,
						minutes);
			} else if (elapsedTime >= TimeUtils.SECOND) {
				return context.getString(R.string.in_seconds);
			}
		}
		
		return null;
	}
	
	
	/**
	 * Returns format time for a millisecond duration
	 * 
	 * @param context
	 * @param duration
	 * 				Duration in milliseconds
	 * @return string in format (x hours y minutes z seconds)
	 */
	public static String formatTime(Context context, long duration) {
		// The duration is cut to whole seconds. Seconds are always shown, even when 0, while
		// minutes and hours appear only when non-zero. 3,725,000 ms gives 1 hour, 2 minutes, 5
		// seconds.
		int totalSeconds = (int)(duration / 1000);
		int hours = totalSeconds / 3600;
		int minutes = (totalSeconds % 3600) / 60;
		int seconds = totalSeconds % 60;
		StringBuilder timeFormat = new StringBuilder(context.getResources().getQuantityString(R.plurals.seconds, seconds, seconds));
		
		if (minutes > 0) {
			timeFormat.insert(0, context.getResources().getQuantityString(R.plurals.minutes, minutes, minutes) + " "); 
		}
		if (hours > 0) {
			timeFormat.insert(0, context.getResources().getQuantityString(R.plurals.hours, hours, hours) + " ");
		}
		
		return timeFormat.toString();
	}
	public static String getDate(long milliSeconds, DateFormat sdf)
	{
	     return sdf.format(new Date(milliSeconds));
	}

	/**
	 * In German, the months and weeks are treated as nouns, and therefore are
	 * always upper case regardless of the grammatical location within a
	 * sentence. Therefore use this function to transform the first letter to
	 * lower case. This is not a perfect solution as there will be times when
	 * properly that should be upper-case.
	 */
	public static CharSequence workaroundForUpperCaseInGermanLocale(CharSequence text) {
		// also make sure the String isn't empty, otherwise index 0 wont exist
		if (Locale.getDefault().getLanguage().equals(Locale.GERMAN.getLanguage())
			&& (text.length() > 0)) {
			// Only the first character is lowered, and only when the default locale is German.
			// Empty text is returned unchanged.
			text = text.subSequence(0, 1).toString().toLowerCase()
				+ text.subSequence(1, text.length());
		}
		return text;
	}
}
