package com.calritor.findmyphone.common;

import android.os.VibrationEffect;

/**
 * The alert's vibration worker: while the alert is vibrating it repeats a pulse pattern; once
 * vibrating is false it cancels the vibrator.
 */
public final class VibrationWorker implements Runnable {
    public static final long[] PATTERN = {0L, 500L, 300L};
    public final int mode;
    public final VocalAlert activity;

    public VibrationWorker(int mode, VocalAlert activity) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public void run() {
        try {
            while (activity.vibrating) {
                activity.vibrator.vibrate(VibrationEffect.createWaveform(PATTERN, -1));
                Thread.sleep(PATTERN[1] + PATTERN[2]);
            }
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        activity.vibrator.cancel();
    }
}
