/*
 * Capture criterion that passes once the device has not moved for a set time, judged from
 * accelerometer callbacks. onAccelerometerValuesChanged samples only when more than 100 ms have
 * passed since the last sample, and it records a move when the change in x+y+z exceeds a
 * threshold. check reports HOLD_STILL with progress toward noMovementTimeThreshold, which is 3000
 * ms by default, or PASSED. While the criterion is disabled, check passes and automatic capture is
 * refused. baseSpeedThreshold stays 0 until onAccelerometerParameters sets it.
 */
package com.selveza.gobmobile.base;

import de.torlalor.doxisafe.android.common.log.Log;

public class StableCriteria
        implements CaptureCriteria, DeviceAccelerometer.DeviceAccelerometerListener
{
    public static final String LOG_TAG = StableCriteria.class.getName();
    private static final int NO_MOVEMENT_TIME_THRESHOLD = 3000;
    private static final int TIME_SAMPLE_RATE = 100;
    private static final int SPEED_THRESHOLD = 75;
    private boolean isDebuggable = false;
    private boolean enabled = false;
    private boolean paused = false;
    private long lastUpdate = 0;
    /**
     * volatile, so a write made on one thread is visible to check on another.
     */
    private volatile long lastMove = 0;
    private float lastX = 0;
    private float lastY = 0;
    private float lastZ = 0;
    private int noMovementTimeThreshold = NO_MOVEMENT_TIME_THRESHOLD;
    private float baseSpeedThreshold;

    @Override
    public void setDebuggable(boolean isDebuggable)
    {
        this.isDebuggable = isDebuggable;
    }

    @Override
    public void resume()
    {
        paused = false;
        // Both timestamps restart, so time spent paused neither counts as stillness nor becomes
        // one long sample interval.
        lastUpdate = System.currentTimeMillis();
        lastMove = System.currentTimeMillis();
    }

    @Override
    public void pause()
    {
        paused = true;
    }

    @Override
    public void onDestroy()
    {

    }

    public void disable()
    {
        this.enabled = false;
    }

    public void enable()
    {
        // The countdown restarts here, so check begins at zero progress instead of counting from
        // an old move.
        this.lastMove = System.currentTimeMillis();
        this.enabled = true;
    }

    @Override
    public CameraCriteriaManager.CriteriaResult check()
    {
        long now = System.currentTimeMillis();
        CameraCriteriaManager.CriteriaResult result = new CameraCriteriaManager.CriteriaResult();

        if (enabled)
        {
            long elapsedTime = (now - lastMove);

            if (isDebuggable)
            {
                Log.d(LOG_TAG, "MOVE TIMEOUT: " + elapsedTime);
            }

            if (elapsedTime < noMovementTimeThreshold)
            {
                // progress towards the no-movement threshold
                result.state = CameraCriteriaManager.State.HOLD_STILL;
                // With 1500 ms since the last move and the 3000 ms default, progress is 0.5.
                result.progress = (float) elapsedTime / noMovementTimeThreshold;
            }
            else
            {
                result.progress = 1f;
                result.state = CameraCriteriaManager.State.PASSED;
            }
        }
        else
        {
            result.state = CameraCriteriaManager.State.PASSED;
        }
        return result;
    }

    @Override
    public boolean allowAutoTakingPicture()
    {
        return enabled;
    }

    @Override
    public void onAccelerometerValuesChanged(float x, float y, float z)
    {
        if (!enabled || paused)
        {
            return;
        }

        long currentTime = System.currentTimeMillis();

        if ((currentTime - this.lastUpdate) > TIME_SAMPLE_RATE)
        {
            // Both sides carry the interval, so the test reduces to change*100 >
            // baseSpeedThreshold. With a base of 37 and 150 ms elapsed, the threshold is 55.5, and
            // a change of 0.5 gives 75, which counts as a move.
            float speedThreshold = ((currentTime - this.lastUpdate) * baseSpeedThreshold) / TIME_SAMPLE_RATE;

            float sensitivity = Math.abs(x + y + z - this.lastX - this.lastY - this.lastZ) * (currentTime - this.lastUpdate);
            if (sensitivity > speedThreshold)
            {
                this.lastMove = currentTime;
            }

            // The stored values change only on sampled calls, so each comparison spans more than
            // 100 ms.
            this.lastUpdate = currentTime;
            this.lastX = x;
            this.lastY = y;
            this.lastZ = z;

            if (isDebuggable)
            {
                Log.d(LOG_TAG, "SPEED: " + sensitivity + " SPEED THRESHOLD: " + speedThreshold);
            }
        }
    }

    @Override
    public void onAccelerometerParameters(float rate, float limit)
    {
        // A zero rate is ignored, which leaves the previous threshold in place.
        if (rate != 0f)
        {
            float sampleRateInSec = 1 / rate;
            // With rate 0.001, 1/rate is 1000, which selects 75; with rate 0.01, it is 100, which
            // selects 37.
            if (sampleRateInSec > 500)
            {
                baseSpeedThreshold = 75f;
            }
            else
            {
                baseSpeedThreshold = 37f;
            }
        }
    }

    public void setNoMovementTimeThreshold(int noMovementTimeThreshold)
    {
        this.noMovementTimeThreshold = noMovementTimeThreshold;
    }
}
