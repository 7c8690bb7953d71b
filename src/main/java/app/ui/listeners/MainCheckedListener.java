/*
 * Handles a checked-state change for one of several toggles, chosen by mode. Modes 0 to 4 store
 * the new state under a preference key in the MainActivity's preferences. Modes 3 and 4 also stop
 * the detection service when switched off while it is running. Any other mode forwards the event
 * to a Chip's inner listener, so the activity field must hold a MainActivity or a Chip to match
 * the mode, or the cast throws ClassCastException.
 */
package app.ui.listeners;

import android.view.KeyEvent;
import android.widget.CompoundButton;

import com.calritor.findmyphone.service.DetectionService;
import com.calritor.findmyphone.ui.main.MainActivity;
import com.google.android.material.chip.Chip;
import com.insoul.phonefinder.findphone.whistle.clap.find.lostphone.R;

public final class MainCheckedListener implements CompoundButton.OnCheckedChangeListener {
    public final int mode;
    /**
     * Declared as KeyEvent.Callback so that the one field can hold either an activity or a Chip
     * view.
     */
    public final KeyEvent.Callback activity;

    public MainCheckedListener(final KeyEvent.Callback activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
        switch (mode){
            case 0:
                MainActivity activity0 = (MainActivity) activity;
                // SharedPreferences.apply updates the in-memory value at once, writes to disk in
                // the background and reports no failure.
                activity0.prefs.preferences.edit().putBoolean("SOUND_KEY", isChecked).apply();
                break;
            case 1:
                MainActivity activity1 = (MainActivity) activity;
                activity1.prefs.preferences.edit().putBoolean("FLASHLIGHT_KEY", isChecked).apply();
                break;
            case 2:
                MainActivity activity2 = (MainActivity) activity;
                activity2.prefs.preferences.edit().putBoolean("VIBRATE_KEY", isChecked).apply();
                break;
            case 3: {
                MainActivity activity3 = (MainActivity) activity;
                activity3.prefs.preferences.edit().putBoolean("CLAP_KEY", isChecked).apply();
                // Switching the toggle on never starts the service here. Switching it off stops
                // the service only if it is running, and then resets the title to the activate
                // text.
                if (!isChecked && activity3.isDetectionServiceRunning()) {
                    DetectionService.stop(activity3);
                    activity3.animationTitle.setText(activity3.getResources().getString(R.string.activate));
                }
                break;
            }
            case 4: {
                MainActivity activity4 = (MainActivity) activity;
                activity4.prefs.preferences.edit().putBoolean("WHISTLE_KEY", isChecked).apply();
                // Same handling as mode 3, but for the whistle preference key.
                if (!isChecked && activity4.isDetectionServiceRunning()) {
                    DetectionService.stop(activity4);
                    activity4.animationTitle.setText(activity4.getResources().getString(R.string.activate));
                }
                break;
            }
            default:
                // The event is passed on to the chip's inner listener only when that field is not null.
                Chip chip = (Chip) activity;
                if (chip.onCheckedChangeListenerInternal != null)
                    chip.onCheckedChangeListenerInternal.onCheckedChanged(buttonView, isChecked);
                break;
        }
    }
}
