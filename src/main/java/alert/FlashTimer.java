package alert;

import android.hardware.Camera;
import android.os.CountDownTimer;

import com.calritor.findmyphone.common.VocalAlert;

/**
 * Blinks the torch: each tick switches it on or off through the alert's camera. When a round ends
 * the next one starts, so it blinks until cancel().
 */
public final class FlashTimer extends CountDownTimer {
    public final VocalAlert activity;

    public FlashTimer(VocalAlert activity) {
        super(3000L, 300L);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (activity.camera == null || activity.cp == null) {
            return;
        }
        activity.flashOn = !activity.flashOn;
        try {
            activity.cp.setFlashMode(activity.flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
            activity.camera.setParameters(activity.cp);
            if (activity.flashOn) {
                activity.camera.startPreview();
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onFinish() {
        start();
    }
}
