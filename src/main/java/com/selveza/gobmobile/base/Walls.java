/*
 * A BaseObject whose accelerometer handler does nothing with the x, y and pitch values it
 * receives.
 */
package com.selveza.gobmobile.base;

import android.content.Context;

public class Walls extends BaseObject {

    public Walls(Context ctx) {
        super(ctx);
    }

    @Override
    public void onAccelerometerValuesChanged(float x, float y, float pitch) {

    }
}
