/*
 * Exercises the main screen under Robolectric in four areas: the switches mirror boolean keys in
 * the "clap_to_find_phone" preferences, the icons and drawer items open other screens, and tapping
 * the animation view starts DetectionService or routes to the permission screen. Turning detection
 * off stops the service and resets the title. The static tap helper is shared with the other
 * screen tests; it moves the main looper clock and resets TapGuard.lastTap before every click, so
 * the guard never drops a simulated tap. doubleTapActsOnce then skips the helper once to prove the
 * guard works. markServiceRunning fakes the running-service list, and allowEverything grants
 * camera, microphone and overlay access.
 */
package com.calritor.findmyphone.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import app.ui.listeners.MainCheckedListener;

import com.calritor.findmyphone.common.TapGuard;
import com.calritor.findmyphone.service.DetectionService;
import com.calritor.findmyphone.ui.alert.AlertActivity;
import com.calritor.findmyphone.ui.info.InfoActivity;
import com.calritor.findmyphone.ui.permission.GrantPermissionActivity;
import com.google.android.material.chip.Chip;
import com.insoul.phonefinder.findphone.whistle.clap.find.lostphone.R;

import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final SharedPreferences settings = app.getSharedPreferences("clap_to_find_phone", Context.MODE_PRIVATE);

    /** A user's tap a moment after the last one (each test's clock starts anew), so the double-tap guard lets it through. */
    public static void tap(View view) {
        // Advances the paused main looper's clock by a second and runs anything that fell due, so
        // each tap happens later than the previous one.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Places the previous tap a full INTERVAL_MS before time zero, so the guard sees at least
        // one interval elapsed even on a test's first tap.
        TapGuard.lastTap = -TapGuard.INTERVAL_MS;
        view.performClick();
        // Runs what the click posted to the main looper, so the assertions see started activities,
        // toasts and text changes.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * setup() takes the activity through create, start, resume and visible.
     */
    private MainActivity start() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /**
     * Replaces the shadow ActivityManager's whole running-service list with one DetectionService
     * entry, so the screen sees detection as active.
     */
    private void markServiceRunning() {
        ActivityManager.RunningServiceInfo info = new ActivityManager.RunningServiceInfo();
        info.service = new ComponentName(app, DetectionService.class);
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(info));
    }

    /**
     * Without this, the activate tap goes to GrantPermissionActivity instead of starting
     * detection.
     */
    private void allowEverything() {
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO);
        ShadowSettings.setCanDrawOverlays(true);
    }

    @Test
    public void switchesShowSavedSettingsAndImageFollowsChosenAlert() {
        // Only flash and whistle are seeded; sound and clap stay unset and must read unchecked,
        // and with no ALERT_KEY the image defaults to img_siren.
        settings.edit().putBoolean("FLASHLIGHT_KEY", true).putBoolean("WHISTLE_KEY", true).commit();
        MainActivity activity = start();
        assertFalse(activity.soundCheck.isChecked());
        assertTrue(activity.flashCheck.isChecked());
        assertFalse(activity.clapCheck.isChecked());
        assertTrue(activity.whistleCheck.isChecked());
        assertEquals(R.drawable.img_siren, shadowOf(activity.alertImage.getDrawable()).getCreatedFromResId());
        assertEquals(app.getString(R.string.activate), activity.animationTitle.getText().toString());

        settings.edit().putString("ALERT_KEY", "Dog").commit();
        // Calling onResume directly shows that the image is refreshed from ALERT_KEY on resume,
        // not only on create: "Dog" gives img_dog.
        activity.onResume();
        assertEquals(R.drawable.img_dog, shadowOf(activity.alertImage.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void togglingSavesAndClapOffStopsRunningDetection() {
        MainActivity activity = start();
        // Each switch starts unchecked, so one tap checks it and saves true.
        tap(activity.soundCheck);
        tap(activity.vibrateCheck);
        assertTrue(settings.getBoolean("SOUND_KEY", false));
        assertTrue(settings.getBoolean("VIBRATE_KEY", false));

        // Turns clap on first; the service is then marked running and the title set to deactivate,
        // to imitate active detection before clap is switched off.
        tap(activity.clapCheck);
        markServiceRunning();
        activity.animationTitle.setText(R.string.deactivate);
        tap(activity.clapCheck);
        assertFalse(settings.getBoolean("CLAP_KEY", true));
        assertEquals(DetectionService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        // StopService lives in the default shared preferences, a different file from
        // "clap_to_find_phone".
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(app).getString("StopService", null));
        assertEquals(app.getString(R.string.activate), activity.animationTitle.getText().toString());
    }

    @Test
    public void otherCheckedModesForwardToTheChipsListener() {
        Chip chip = new Chip(app, null);
        // One-element array so the lambda can record a value while the variable itself stays
        // effectively final.
        boolean[] seen = new boolean[1];
        chip.setOnCheckedChangeListener(new MainCheckedListener(chip, 7));
        chip.setChecked(true);
        // Installed after the first setChecked(true), so that change is not seen. The later false
        // then true must be forwarded, leaving seen[0] true; without forwarding it stays false.
        chip.onCheckedChangeListenerInternal = (CompoundButton button, boolean checked) -> seen[0] = checked;
        chip.setChecked(false);
        chip.setChecked(true);
        assertTrue(seen[0]);
    }

    @Test
    public void drawerOpensAndEachItemOpensItsScreen() {
        MainActivity activity = start();
        // Order must match the drawer's child order, since child k is expected to open screens[k].
        Class<?>[] screens = {AlertActivity.class, GrantPermissionActivity.class, InfoActivity.class};
        assertEquals(screens.length, activity.navView.getChildCount());
        for (int k = 0; k < screens.length; k++) {
            // The drawer must be closed at the start of every round, so each item tap has to close
            // it again.
            assertEquals(View.GONE, activity.navView.getVisibility());
            tap(activity.navIcon);
            assertEquals(View.VISIBLE, activity.navView.getVisibility());
            tap(((ViewGroup) activity.navView).getChildAt(k));
            // getNextStartedActivity consumes the intent, so each round sees only its own launch.
            assertEquals(screens[k].getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        }
        assertEquals(View.GONE, activity.navView.getVisibility());
    }

    @Test
    public void iconsOpenAlertPickerAndInfo() {
        MainActivity activity = start();
        tap(activity.soundIcon);
        assertEquals(AlertActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        tap(activity.infoIcon);
        assertEquals(InfoActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // Also builds InfoActivity through setup, so its layout and start-up run without throwing.
        Robolectric.buildActivity(InfoActivity.class).setup();
    }

    @Test
    public void doubleTapActsOnce() {
        MainActivity activity = start();
        tap(activity.soundIcon);
        // A raw click right after tap(), with no clock move or guard reset, falls inside the
        // interval and must be dropped.
        activity.soundIcon.performClick();
        assertEquals(AlertActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // A second intent here would mean both clicks acted.
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void activateTapNeedsPermissionsAndADetector() {
        MainActivity activity = start();
        // Before any grant, the activate tap routes to the permission screen.
        tap(activity.animationView);
        assertEquals(GrantPermissionActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());

        allowEverything();
        tap(activity.animationView);
        // Permissions alone are not enough when neither clap nor whistle is on; the toast text,
        // trailing space included, must match exactly, and no service may start.
        assertEquals("Please enable clap or whistle ", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void activateTapStartsThenStopsDetection() {
        allowEverything();
        MainActivity activity = start();
        // Whistle alone satisfies the detector requirement.
        tap(activity.whistleCheck);
        tap(activity.animationView);
        assertEquals(DetectionService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals("Detection Service Started!", ShadowToast.getTextOfLatestToast());
        assertEquals(app.getString(R.string.deactivate), activity.animationTitle.getText().toString());

        // Robolectric's start call does not add the service to the shadow running list, so it is
        // listed here to send the next tap down the stop path.
        markServiceRunning();
        tap(activity.animationView);
        assertEquals(DetectionService.class.getName(), shadowOf(app).getNextStoppedService().getComponent().getClassName());
        assertEquals(app.getString(R.string.activate), activity.animationTitle.getText().toString());
    }
}
