package alert;

import android.view.View;

import com.calritor.findmyphone.common.TapGuard;
import com.calritor.findmyphone.common.VocalAlert;

/**
 * The alert's buttons: 0 stop, 1 home. Both end the alert, and stopAlert opens MainActivity, the
 * app's home.
 */
public final class AlertClickListener implements View.OnClickListener {
    public final VocalAlert activity;
    public final int mode;

    public AlertClickListener(VocalAlert activity, int mode) {
        this.activity = activity;
        this.mode = mode;
    }

    @Override
    public void onClick(View view) {
        if (TapGuard.allowTap()) {
            activity.stopAlert();
        }
    }
}
