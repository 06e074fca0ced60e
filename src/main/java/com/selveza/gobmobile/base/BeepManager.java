package com.selveza.gobmobile.base;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.VibrationEffect;
import android.os.Vibrator;

import de.torlalor.doxisafe.android.common.log.Log;

/**
 * Beeps and vibrates when a code was scanned. The beep follows the ringer mode: it sounds only in
 * normal mode; in silent mode the phone neither beeps nor vibrates.
 */
final class BeepManager {

    private static final String LOG_TAG = BeepManager.class.getSimpleName();
    private static final int BEEP_DURATION = 150;
    private static final long VIBRATE_DURATION = 200L;
    private static final int BEEP_VOLUME = 80;

    private final Activity activity;
    private boolean playBeep;
    private boolean vibrate;

    BeepManager(Activity activity) {
        this.activity = activity;
        updatePrefs();
    }

    synchronized void updatePrefs() {
        AudioManager audioService = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        int ringerMode = audioService != null ? audioService.getRingerMode() : AudioManager.RINGER_MODE_NORMAL;
        playBeep = ringerMode == AudioManager.RINGER_MODE_NORMAL;
        vibrate = ringerMode != AudioManager.RINGER_MODE_SILENT;
        // The volume keys change the volume of the beep stream while the scanner is shown.
        activity.setVolumeControlStream(AudioManager.STREAM_MUSIC);
    }

    synchronized void playBeepSoundAndVibrate() {
        if (playBeep) {
            try {
                final ToneGenerator toneGenerator = new ToneGenerator(AudioManager.STREAM_MUSIC, BEEP_VOLUME);
                toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, BEEP_DURATION);
                new Handler(Looper.getMainLooper()).postDelayed(toneGenerator::release, BEEP_DURATION * 2);
            } catch (RuntimeException e) {
                // no audio output available
                Log.e(LOG_TAG, e.getMessage(), e);
            }
        }
        if (vibrate) {
            Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
            if (vibrator != null && vibrator.hasVibrator()) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    vibrator.vibrate(VibrationEffect.createOneShot(VIBRATE_DURATION, VibrationEffect.DEFAULT_AMPLITUDE));
                } else {
                    vibrator.vibrate(VIBRATE_DURATION);
                }
            }
        }
    }
}
