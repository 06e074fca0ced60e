/*
 * Capture criterion driven by a ShakeListener: each shake stamps lastShake, and check returns
 * DONT_MOVE for 500 ms after a shake and PASSED otherwise. If resume hits
 * UnsupportedOperationException, the criterion always passes until pause resets the flag. It never
 * allows automatic capture.
 */
package com.selveza.gobmobile.base;

import android.content.Context;

import de.torlalor.doxisafe.android.common.listener.ShakeListener;
import de.torlalor.doxisafe.android.common.log.Log;

public class SteadyCameraCriteria implements CaptureCriteria
{
    public static final String LOG_TAG = SteadyCameraCriteria.class.getSimpleName();
    private static final int SHAKE_TIMEOUT = 500;
    private boolean isDebuggable = false;
    private boolean isSupported = true;
    private final ShakeListener shakeListener;
    /**
     * 0 means no shake has been seen yet, which check treats as passed.
     */
    private long lastShake = 0;

    public SteadyCameraCriteria(Context context)
    {
        Log.i(LOG_TAG, "\tShake Timeout:\t\t\t" + SHAKE_TIMEOUT);
        shakeListener = new ShakeListener(context);
        shakeListener.setOnShakeListener(
                new ShakeListener.OnShakeListener()
                {
                    @Override
                    public void onShake()
                    {
                        lastShake = System.currentTimeMillis();
                    }
                });
    }

    @Override
    public void resume()
    {
        try
        {
            shakeListener.resume();
        }
        catch (UnsupportedOperationException e)
        {
            Log.w(LOG_TAG, e);
            // Without shake detection the criterion cannot hold capture back, so check passes from
            // then on.
            isSupported = false;
        }
    }

    @Override
    public void pause()
    {
        shakeListener.pause();
        // Resetting to true lets the next resume try the listener again.
        isSupported = true;
    }

    @Override
    public void setDebuggable(boolean isDebuggable)
    {
        this.isDebuggable = isDebuggable;
    }


    @Override
    public void onDestroy()
    {

    }

    @Override
    public CameraCriteriaManager.CriteriaResult check()
    {
        CameraCriteriaManager.CriteriaResult result = new CameraCriteriaManager.CriteriaResult();
        if (isSupported)
        {
            long now = System.currentTimeMillis();
            long shakeTimeout = (now - lastShake);

            // A shake 300 ms ago gives DONT_MOVE, and at 501 ms the check passes; exactly 500 ms
            // still counts as moving because the comparison is strict.
            if (lastShake == 0 || shakeTimeout > SHAKE_TIMEOUT)
            {
                if (isDebuggable)
                {
                    Log.d(LOG_TAG, " PASSED: " + shakeTimeout + " Shake Timeout: " + SHAKE_TIMEOUT);
                }
                result.state = CameraCriteriaManager.State.PASSED;
            }
            else
            {
                if (isDebuggable)
                {
                    Log.d(LOG_TAG, "DONT MOVE: " + shakeTimeout + " Shake Timeout:  " + SHAKE_TIMEOUT);
                }
                result.state = CameraCriteriaManager.State.DONT_MOVE;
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
        return false;
    }
}
