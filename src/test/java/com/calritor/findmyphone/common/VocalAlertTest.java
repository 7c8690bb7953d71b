/*
 * Drives the VocalAlert activity under Robolectric, with the "clap_to_find_phone" preferences
 * choosing the sound and which of sound, flash and vibration run. It checks the status text, the
 * music volume, the keep-screen-on flag, the torch's on and off blinking, the restart of the sound
 * when it finishes, and vibration. Each way out (stop button, home button, back) must release the
 * player, clear AlertState.showing, start MainActivity as a new cleared task, finish the activity
 * and stop the vibrator.
 */
package com.calritor.findmyphone.common;

import static com.calritor.findmyphone.ui.main.MainActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Looper;
import android.os.Vibrator;
import android.view.WindowManager;

import com.calritor.findmyphone.ui.main.MainActivity;
import com.insoul.phonefinder.findphone.whistle.clap.find.lostphone.R;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class VocalAlertTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final Vibrator vibrator = app.getSystemService(Vibrator.class);

    @Before
    public void hostHasSoundsAndAFlash() {
        // MediaInfo(1000, 0) gives each sound a 1000 ms duration and no preparation delay, so the
        // shadow player can prepare the police and cat resources.
        for (int sound : new int[] {R.raw.police, R.raw.cat}) {
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + sound),
                    new ShadowMediaPlayer.MediaInfo(1000, 0));
        }
        // Reporting a camera flash lets the activity take its torch path.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
    }

    /**
     * Only true values are written, so keys set by an earlier call keep their value; commit writes
     * synchronously so the activity's setup reads the new settings.
     */
    private VocalAlert alert(String sound, String... keys) {
        android.content.SharedPreferences.Editor settings = app.getSharedPreferences("clap_to_find_phone", Context.MODE_PRIVATE).edit();
        for (String key : keys) {
            settings.putBoolean(key, true);
        }
        settings.putString("ALERT_KEY", sound).commit();
        return Robolectric.buildActivity(VocalAlert.class).setup().get();
    }

    /**
     * Polls up to 100 times, 20 ms apart (about 2 s), then asserts, failing if the condition still
     * doesn't hold.
     */
    private static void waitFor(java.util.function.BooleanSupplier condition) throws InterruptedException {
        for (int k = 0; k < 100 && !condition.getAsBoolean(); k++) {
            Thread.sleep(20);
        }
        assertTrue(condition.getAsBoolean());
    }

    private void assertEnded(VocalAlert activity, MediaPlayer player) throws InterruptedException {
        assertFalse(AlertState.showing);
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
        assertTrue(activity.isFinishing());
        waitFor(() -> !shadowOf(vibrator).isVibrating());
    }

    @Test
    public void ringsFlashesAndVibratesUntilStopped() throws InterruptedException {
        VocalAlert activity = alert("Police", "SOUND_KEY", "FLASHLIGHT_KEY", "VIBRATE_KEY", "CLAP_KEY", "WHISTLE_KEY");
        assertTrue(AlertState.showing);
        assertEquals("CLAP DETECTED", activity.oStatus.getText().toString());
        AudioManager audio = app.getSystemService(AudioManager.class);
        // The volume is 70% of the music stream's maximum, truncated: a maximum of 15 gives (int)
        // 10.5 = 10.
        assertEquals((int) (0.7f * audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC)), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        assertTrue((activity.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        waitFor(() -> shadowOf(vibrator).isVibrating());

        // Right after idling, the torch is on in TORCH mode; 300 ms later it is off again.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.flashOn);
        assertEquals(Camera.Parameters.FLASH_MODE_TORCH, activity.camera.getParameters().getFlashMode());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(activity.flashOn);

        MediaPlayer first = activity.mediaPlayer;
        assertTrue(first.isPlaying());
        // 1100 ms passes the clip's 1000 ms end, so a new player must have replaced the first and
        // be playing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        assertNotSame(first, activity.mediaPlayer);
        assertTrue(activity.mediaPlayer.isPlaying());

        // The blink phase after 1100 ms isn't fixed, so one more 300 ms step is taken when the
        // torch is off.
        if (!activity.flashOn) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        }
        assertTrue(activity.flashOn);
        MediaPlayer player = activity.mediaPlayer;
        // Stopping must switch the torch off at once, with the camera in FLASH_MODE_OFF.
        tap(activity.stopButton);
        assertFalse(activity.flashOn);
        assertEquals(Camera.Parameters.FLASH_MODE_OFF, activity.camera.getParameters().getFlashMode());
        assertEnded(activity, player);
        // Five more seconds of looper time show no blink is left pending to turn the torch back
        // on.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertFalse(activity.flashOn);
    }

    @Test
    public void homeAndBackEndTheChosenSoundsAlert() throws InterruptedException {
        VocalAlert activity = alert("Cat", "SOUND_KEY", "WHISTLE_KEY");
        assertEquals("Whistle DETECTED", activity.oStatus.getText().toString());
        // "Cat" must load the cat raw resource into the player.
        assertEquals(DataSource.toDataSource("android.resource://" + app.getPackageName() + "/" + R.raw.cat),
                shadowOf(activity.mediaPlayer).getDataSource());
        MediaPlayer player = activity.mediaPlayer;
        tap(activity.homeButton);
        assertEnded(activity, player);

        // Only ALERT_KEY is written again; SOUND_KEY and WHISTLE_KEY stay true from the first
        // call.
        activity = alert("Cat");
        player = activity.mediaPlayer;
        activity.onBackPressed();
        assertEnded(activity, player);
    }
}
