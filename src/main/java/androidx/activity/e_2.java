package androidx.activity;

import android.os.VibrationEffect;

import com.calritor.findmyphone.common.VocalAlert;

/**
 * The alert's vibration worker: while the alert is vibrating it repeats a pulse pattern; once
 * vibrating is false it cancels the vibrator.
 */
public final class e_2 implements Runnable {
    public static final long[] PATTERN = {0L, 500L, 300L};
    public final int mode;
    public final Object target;

    public e_2(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void run() {
        VocalAlert activity = (VocalAlert) target;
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
