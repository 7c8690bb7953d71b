package alert;

import android.media.MediaPlayer;

import com.calritor.findmyphone.common.VocalAlert;

/**
 * Plays the alert sound again each time it ends, so it repeats until stopAlert().
 */
public final class SoundCompletionListener implements MediaPlayer.OnCompletionListener {
    public final VocalAlert activity;
    public final int resId;

    public SoundCompletionListener(VocalAlert activity, int resId) {
        this.activity = activity;
        this.resId = resId;
    }

    @Override
    public void onCompletion(MediaPlayer player) {
        player.release();
        activity.playSound(resId);
    }
}
