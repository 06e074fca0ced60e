/*
 * Forwards readings from the orientation sensor (TYPE_ORIENTATION) as heading, pitch and roll to a
 * single listener. Unlike DeviceAccelerometer, the constructor registers at once at the UI rate,
 * so events can start arriving without any call to registerListener. registerListener first
 * removes this object's registrations, so calling it after construction leaves a single
 * registration. isSensorAvailable checks for compass and accelerometer hardware through the
 * package manager rather than the sensor obtained here.
 */
package com.selveza.gobmobile.base;

import android.app.Activity;
import android.app.Service;
import android.content.pm.PackageManager;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import de.torlalor.doxisafe.android.ContextProvidingApplication;

public class DeviceRotation implements SensorEventListener {

    public static String LOG_TAG = DeviceRotation.class.getSimpleName();

    /**
     * SENSOR_DELAY_UI, a rate suited to updating the screen.
     */
    private static final int SENSOR_DELAY = SensorManager.SENSOR_DELAY_UI;

    private final SensorManager sensorManager;
    private final Sensor sensorRotation;

    private double heading = 0;
    private double pitch = 0;
    private double roll = 0;

    public interface DeviceOrientationListener {
        void onDeviceOrientationValuesChanged(double heading, double pitch, double roll);
    }

    private final DeviceOrientationListener listener;

    public DeviceRotation(Activity activity, DeviceOrientationListener listener) {
        sensorManager = (SensorManager) activity.getSystemService(Service.SENSOR_SERVICE);
        sensorRotation = sensorManager.getDefaultSensor(Sensor.TYPE_ORIENTATION);
        // Registration happens here, so readings flow from construction until unregisterListener.
        sensorManager.registerListener(this, sensorRotation, SensorManager.SENSOR_DELAY_UI);
        this.listener = listener;
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        Sensor sensor = event.sensor;
        // Ignores events from any other sensor type.
        if (sensor.getType() == Sensor.TYPE_ORIENTATION) {

            // Values are degrees: azimuth 0 to 360, pitch -180 to 180, roll -90 to 90.
            heading = event.values[0];
            pitch = event.values[1];
            roll = event.values[2];

            listener.onDeviceOrientationValuesChanged(heading, pitch, roll);
        }
    }

    /**
     * Accuracy changes are ignored.
     */
    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {

    }

    public void unregisterListener() {
        sensorManager.unregisterListener(this);
    }

    public boolean registerListener() {
        // Removes any earlier registration, including the constructor's, before registering again.
        sensorManager.unregisterListener(this);
        // Returns false when the sensor cannot be registered.
        return sensorManager.registerListener(this, sensorRotation, SENSOR_DELAY);
    }

    /**
     * Checks declared hardware features only; it does not check the sensor obtained in the
     * constructor.
     */
    public boolean isSensorAvailable() {
        // if device has magnetometer and accelerometer then listener is available
        return (ContextProvidingApplication.context().getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_COMPASS)
                && ContextProvidingApplication.context().getPackageManager().hasSystemFeature(PackageManager.FEATURE_SENSOR_ACCELEROMETER));
    }
}
