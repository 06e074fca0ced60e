/*
 * Wraps the default accelerometer as a SensorEventListener that forwards each reading to one
 * listener. No readings arrive until the caller invokes registerListener, and they stop after
 * unregisterListener, so the caller owns the lifetime. On the first event after construction the
 * sensor's resolution and maximum range are also reported, once per instance. The latest x, y and
 * z are kept so getAcceleration can return the last x and y.
 */
package com.selveza.gobmobile.base;

import android.app.Activity;
import android.app.Service;
import android.graphics.PointF;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

public class DeviceAccelerometer implements SensorEventListener {

    /**
     * SENSOR_DELAY_GAME is a faster rate than the UI rate.
     */
    private static final int SENSOR_DELAY = SensorManager.SENSOR_DELAY_GAME;

    private final SensorManager sensorManager;
    private final Sensor sensorAccelerometer;

    private float x = 0;
    private float y = 0;
    private float z = 0;

    public interface DeviceAccelerometerListener {
        void onAccelerometerValuesChanged(float x, float y, float z);

        void onAccelerometerParameters(float resolution, float maximumRange);
    }

    private final DeviceAccelerometerListener listener;
    /**
     * Set after the first report and never reset, so registering again does not repeat the
     * parameters.
     */
    private boolean isSensorParametersPassed = false;

    public DeviceAccelerometer(Activity activity, DeviceAccelerometerListener listener) {
        sensorManager = (SensorManager) activity.getSystemService(Service.SENSOR_SERVICE);
        // getDefaultSensor returns null when the device has no accelerometer.
        sensorAccelerometer = sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER);
        this.listener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        // Filters out events from any other sensor type.
        if (sensor.getType() == Sensor.TYPE_ACCELEROMETER) {

            if (!isSensorParametersPassed) {
                listener.onAccelerometerParameters(sensor.getResolution(), sensor.getMaximumRange());
                isSensorParametersPassed = true;
            }

            // Axes 0, 1 and 2 of the reading, in m/s² including gravity.
            x = event.values[0];
            y = event.values[1];
            z = event.values[2];
            listener.onAccelerometerValuesChanged(x, y, z);
        }
    }

    /**
     * Accuracy changes are ignored; only values are forwarded.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void unregisterListener() {
        sensorManager.unregisterListener(this);
    }

    public void registerListener() {
        sensorManager.registerListener(this, sensorAccelerometer, SENSOR_DELAY);
    }

    public PointF getAcceleration() {
        // z is dropped; before any event this returns (0, 0).
        return new PointF(x, y);
    }
}
