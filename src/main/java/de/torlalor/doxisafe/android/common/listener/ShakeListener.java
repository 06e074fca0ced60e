/*
 * Turns accelerometer readings into shake events for the registered OnShakeListener. resume() gets
 * the SensorManager and the default accelerometer and registers this object, and pause()
 * unregisters it. Each accepted sample is compared with the previous one, and sudden changes are
 * counted. Enough of them close together raise onShake(), then the count resets.
 */
package de.torlalor.doxisafe.android.common.listener;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

/**
 * Detects a shake gesture.
 */
public class ShakeListener implements SensorEventListener {

	private static final int FORCE_THRESHOLD = 400;
	private static final int TIME_THRESHOLD = 25;
	private static final int SHAKE_TIMEOUT = 500;
	private static final int SHAKE_DURATION = 500;
	private static final int SHAKE_COUNT = 4;

	private SensorManager sensorManager;
	private Sensor accelerationSensor;
	private OnShakeListener shakeListener;
	private final Context context;
	private long lastTime;
	private float lastX = -1.0f;
	private float lastY = -1.0f;
	private float lastZ = -1.0f;
	private long lastForce;
	private int shakeCount = 0;
	private long lastShake;

	/**
	 * Shake Listener Constructor.
	 * 
	 * @param context
	 *            The context provided by the UI calling instance.
	 */
	public ShakeListener(final Context context) {
		this.context = context;
	}

	/**
	 * Set the OnShakeListener Call Back.
	 * 
	 * @param shakeListener
	 *            The call back reference.
	 */
	public void setOnShakeListener(final OnShakeListener shakeListener) {
		this.shakeListener = shakeListener;
	}

	/**
	 * Resume Accelerometer Listener.
	 */
	public void resume() {
		if (sensorManager == null) {
			sensorManager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
			if (sensorManager == null) {
				throw new UnsupportedOperationException("Sensors not supported");
			}
		}
		if (accelerationSensor == null) {
			accelerationSensor = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
		}
		// Unregistering first means a repeated resume() leaves a single registration rather than
		// two.
		sensorManager.unregisterListener(this, accelerationSensor);
		final boolean supported = sensorManager.registerListener(this, accelerationSensor, SensorManager.SENSOR_DELAY_GAME);
		// On failed registration the listener is removed again before throwing, so nothing stays
		// half registered.
		if (!supported) {
			sensorManager.unregisterListener(this, accelerationSensor);
			throw new UnsupportedOperationException("Accelerometer not supported");
		}
	}

	/**
	 * Pause Accelerometer Listener.
	 */
	public void pause() {
		if (sensorManager != null) {
			sensorManager.unregisterListener(this, accelerationSensor);
			// Dropping the manager makes the next resume() fetch it again. The sensor reference is
			// kept.
			sensorManager = null;
		}
	}

	public void onAccuracyChanged(final Sensor sensor, final int accuracy) {
	}

	public void onSensorChanged(final SensorEvent event) {
		if (event.sensor != accelerationSensor) {
			return;
		}

		final long now = System.currentTimeMillis();

		// A gap of more than 500 ms since the last strong sample discards the partial count, so
		// the four strong samples must come in quick succession.
		if ((now - lastForce) > SHAKE_TIMEOUT) {
			shakeCount = 0;
		}

		// Samples 25 ms or less after the last accepted one are skipped and leave the stored
		// values unchanged. The first event, with lastTime still 0, gives a huge diff and a speed
		// near zero, so it only seeds the values.
		if ((now - lastTime) > TIME_THRESHOLD) {
			final long diff = now - lastTime;

			// Uses the change in the axis sum per millisecond, scaled up. A change of 2.0 over 40
			// ms gives 2/40*10000 = 500, above 400, while 1.0 over 30 ms gives about 333.
			final float speed = Math.abs((event.values[0] + event.values[1] + event.values[2] - lastX - lastY - lastZ) / diff * 10000);
			if (speed > FORCE_THRESHOLD) {
				// The count grows on every strong sample, even within 500 ms of the last reported
				// shake, which suppresses only the callback.
				if ((++shakeCount >= SHAKE_COUNT) && ((now - lastShake) > SHAKE_DURATION)) {
					lastShake = now;
					shakeCount = 0;
					if (shakeListener != null) {
						shakeListener.onShake();
					}
				}
				lastForce = now;
			}
			lastTime = now;
			lastX = event.values[0];
			lastY = event.values[1];
			lastZ = event.values[2];
		}
	}
	
	/**
	 * Reaction to the shake event.
	 */
	public interface OnShakeListener {
		public void onShake();
	}
}
