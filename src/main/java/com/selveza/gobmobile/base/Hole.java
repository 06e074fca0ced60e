package com.selveza.gobmobile.base;

import android.content.Context;

/**
 * A BaseObject that stays still whatever the device tilt is.
 */
public class Hole extends BaseObject {

    public Hole(Context ctx) {
        super(ctx);
    }

    @Override
    public void onAccelerometerValuesChanged(float x, float y, float z) {
        // the hole does not react to the accelerometer
    }
}
