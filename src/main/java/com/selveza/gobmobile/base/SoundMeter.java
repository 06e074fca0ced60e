/*
 * Measures microphone loudness by recording to /dev/null with MediaRecorder and smoothing the peak
 * amplitude with an exponential moving average. getAmplitudeEMA reads non-zero values only after
 * start; once stop or reset releases the recorder, the readings decay toward zero.
 */
package com.selveza.gobmobile.base;

import android.media.MediaRecorder;

import java.io.IOException;

public class SoundMeter
{
    /**
     * Weight of the newest sample: with a previous EMA of 10 and an amplitude of 20, the result is
     * 0.6*20 + 0.4*10 = 16.
     */
    private static final double EMA_FILTER = 0.6;
    private MediaRecorder recorder = null;
    private double EMA = 0.0;
    private double amplitudeDenominator = 10.0;

    public void start(double amplitudeDenominator) throws IllegalStateException, IOException
    {
        // A zero denominator is replaced by 1 so getAmplitude never divides by zero.
        this.amplitudeDenominator = amplitudeDenominator == 0.0 ? 1 : amplitudeDenominator;
        // A second start while already recording only updates the denominator.
        if (recorder == null)
        {
            recorder = new MediaRecorder();
            try
            {
                recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
                recorder.setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP);
                recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
                recorder.setOutputFile("/dev/null");
                recorder.prepare();
                recorder.start();
            }
            catch (IOException | RuntimeException e)
            {
                // The half-configured recorder is released and nulled so a later start can try
                // again.
                recorder.release();
                recorder = null;
                throw e;
            }
            EMA = 0.0;
        }
    }

    public void stop()
    {
        if (recorder != null)
        {
            recorder.stop();
            reset();
        }
    }

    public void reset()
    {
        if (recorder != null)
        {
            recorder.reset();
            recorder.release();
            recorder = null;
        }
    }

    private double getAmplitude()
    {
        if (recorder != null)
        {
            return recorder.getMaxAmplitude() / amplitudeDenominator;
        }
        else
            return 0;
    }

    public double getAmplitudeEMA()
    {
        double amp = getAmplitude();
        EMA = EMA_FILTER * amp + (1.0 - EMA_FILTER) * EMA;
        return EMA;
    }
}
