/*
 * Runs DetectionService against synthetic audio fed through ShadowAudioRecord and checks which
 * sounds start VocalAlert. A steady 2 kHz tone must trigger it with whistle detection on, and a
 * short decaying burst with clap detection on. Silence, hum, steady noise and a long loud noise
 * must not, nor a sound whose detector is switched off, nor anything while AlertState.showing is
 * set. A third test follows the "StopService" flag, the microphone-type foreground notification,
 * the MyBroadcastReceiver alarm chain and how refresh acts before and after stop.
 */
package com.calritor.findmyphone.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ServiceInfo;
import android.os.Looper;
import android.preference.PreferenceManager;

import com.calritor.findmyphone.common.AlertState;
import com.calritor.findmyphone.common.VocalAlert;
import com.calritor.findmyphone.receiver.MyBroadcastReceiver;

import java.util.Random;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAudioRecord;

@RunWith(RobolectricTestRunner.class)
public class DetectionServiceTest {
    /**
     * Each clip is 2 s, so 88200 samples, with its sound starting 0.5 s (22050 samples) in.
     */
    private static final int RATE = 44100;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A fixed seed gives the same noise on every run.
     */
    private final Random random = new Random(7);

    @Before
    public void setUp() {
        // AlertState.showing is static and one test sets it true, so it is reset before each test.
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO);
        AlertState.showing = false;
    }

    /** Room noise (RMS 30, about -60 dBFS) plus, from 0.5 s on, a tone of hz or (hz 0) white noise. */
    private short[] clip(double hz, double seconds, double amp, double decay) {
        short[] s = new short[RATE * 2];
        int from = RATE / 2;
        for (int i = 0; i < s.length; i++) {
            double t = (i - from) / (double) RATE;
            double v = random.nextGaussian() * 30;
            if (t >= 0 && t < seconds) {
                // Amplitude falls as amp * e^(-t / decay): a decay of 1e9 keeps it flat over the
                // clip, and 0.003 with 30000 falls to about 30000 * e^(-20/3), roughly 38, after
                // 20 ms.
                double a = amp * Math.exp(-t / decay);
                v += hz > 0 ? a * Math.sin(2 * Math.PI * hz * t) : a * (2 * random.nextDouble() - 1);
            }
            // Noise added to a loud signal can pass the 16-bit range, so the sample is clamped to
            // -32768..32767 before the cast.
            s[i] = (short) Math.max(-32768, Math.min(32767, v));
        }
        return s;
    }

    /** The activity the service started while hearing the clip, or null. */
    private Intent alertFor(short[] clip, boolean clap, boolean whistle) throws Exception {
        // Committed synchronously so the service reads these flags when it is created.
        app.getSharedPreferences("clap_to_find_phone", Context.MODE_PRIVATE).edit()
                .putBoolean("CLAP_KEY", clap).putBoolean("WHISTLE_KEY", whistle).commit();
        // Counts the samples handed out so far; reads run while this thread sleeps, hence the
        // atomic counter.
        AtomicInteger pos = new AtomicInteger();
        ShadowAudioRecord.setSourceProvider(record -> new ShadowAudioRecord.AudioRecordSource() {
            @Override
            public int readInShortArray(short[] data, int offset, int size, boolean blocking) {
                // Each read takes the next size samples and past the clip's end supplies zeros,
                // still reporting size so the reading goes on through silence.
                int p = pos.getAndAdd(size);
                for (int i = 0; i < size; i++) {
                    data[offset + i] = p + i < clip.length ? clip[p + i] : 0;
                }
                return size;
            }
        });
        ServiceController<DetectionService> controller =
                Robolectric.buildService(DetectionService.class).create().startCommand(0, 0);
        Intent started = null;
        // Stops waiting after 3 s of wall-clock time.
        long end = System.currentTimeMillis() + 3000;
        while (started == null && System.currentTimeMillis() < end) {
            // Read past the clip: every block of it has been judged and posted.
            boolean heardAll = pos.get() > clip.length + 4096;
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(app).getNextStartedActivity();
            if (heardAll) {
                break;
            }
            Thread.sleep(5);
        }
        controller.destroy();
        // onDestroy ended the reads.
        int after = pos.get();
        // 30 ms with no change in the count shows destroying the service stopped the reads.
        Thread.sleep(30);
        assertEquals(after, pos.get());
        return started;
    }

    @Test
    public void whistleAndClapStartTheAlert() throws Exception {
        // 2 kHz for 0.6 s
        Intent alert = alertFor(clip(2000, 0.6, 6000, 1e9), false, true);
        assertEquals(VocalAlert.class.getName(), alert.getComponent().getClassName());
        // The service starts the alert in a new task.
        assertTrue((alert.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        // 20 ms of loud white noise, 3 ms decay
        alert = alertFor(clip(0, 0.02, 30000, 0.003), true, false);
        assertEquals(VocalAlert.class.getName(), alert.getComponent().getClassName());
    }

    @Test
    public void otherSoundsStartNothing() throws Exception {
        short[] whistle = clip(2000, 0.6, 6000, 1e9);
        // Each clip runs with both detectors on and must start nothing; the 6000 noise starts as
        // suddenly as a clap burst but lasts 1.5 s.
        short[][] sounds = {
                new short[RATE], // silence
                clip(150, 1.5, 8000, 1e9), // mains hum
                clip(0, 1.5, 1000, 1e9), // steady low noise
                clip(0, 1.5, 6000, 1e9), // loud noise that starts suddenly but lasts
        };
        for (short[] sound : sounds) {
            assertNull(alertFor(sound, true, true));
        }
        // Each detectable sound must be ignored when only the other detector is enabled.
        assertNull(alertFor(whistle, true, false));
        assertNull(alertFor(clip(0, 0.02, 30000, 0.003), false, true));
        // No second alert while one is showing.
        AlertState.showing = true;
        assertNull(alertFor(whistle, false, true));
    }

    @Test
    public void startRunsReceiverChainAndStopEndsIt() {
        DetectionService service = Robolectric.buildService(DetectionService.class).create().startCommand(0, 0).get();
        // While running, the default preferences hold "StopService" as "0".
        assertEquals("0", PreferenceManager.getDefaultSharedPreferences(app).getString("StopService", null));
        assertEquals(MyBroadcastReceiver.class.getName(),
                shadowOf(app).getBroadcastIntents().get(0).getComponent().getClassName());
        assertNotNull(shadowOf(service).getLastForegroundNotification());
        // The foreground service must declare the microphone type.
        assertEquals(ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE, service.getForegroundServiceType());
        // The receiver got the broadcast and scheduled the next one.
        shadowOf(Looper.getMainLooper()).idle();
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        assertNotNull(alarms.peekNextScheduledAlarm());

        // While on, refresh restarts the service.
        shadowOf(app).clearStartedServices();
        // While the service is on, refresh both stops and starts it.
        DetectionService.refresh(app);
        assertNotNull(shadowOf(app).getNextStoppedService());
        assertNotNull(shadowOf(app).getNextStartedService());

        // stop sets the flag to "1" and stops the service.
        DetectionService.stop(app);
        assertEquals("1", PreferenceManager.getDefaultSharedPreferences(app).getString("StopService", null));
        assertNotNull(shadowOf(app).getNextStoppedService());
        // With the flag at "1" refresh starts nothing, as the null check at the end confirms.
        DetectionService.refresh(app);
        // The pending alarm fires once more and the receiver schedules nothing: the chain ends.
        alarms.fireAlarm(alarms.peekNextScheduledAlarm());
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(alarms.peekNextScheduledAlarm());
        assertNull(shadowOf(app).getNextStartedService());
    }
}
