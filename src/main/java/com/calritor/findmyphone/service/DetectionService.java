package com.calritor.findmyphone.service;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.content.pm.ServiceInfo;
import android.media.AudioRecord;
import android.media.MediaRecorder;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.util.Log;

import com.calritor.findmyphone.common.AlertState;
import com.calritor.findmyphone.common.VocalAlert;
import com.calritor.findmyphone.receiver.MyBroadcastReceiver;
import com.calritor.findmyphone.ui.main.MainActivity;

import audio.AudioFormat;

/**
 * Listens to the microphone while detection is on and opens VocalAlert when it hears a clap or a
 * whistle, as the CLAP_KEY and WHISTLE_KEY switches allow. It runs in the foreground, and
 * MyBroadcastReceiver restarts it while "StopService" is "0".
 */
public class DetectionService extends Service {
    // Read by MainClickListener only; nothing depends on its value.
    public static int STATE = 0;

    static final String TAG = "DetectionService";
    static final String CHANNEL_ID = "detection";
    static final int NOTIFICATION_ID = 1;
    // 44.1 kHz mono is the one recording format every device must support.
    static final AudioFormat FORMAT = new AudioFormat(1, 44100);
    // 1024 samples are about 23 ms: short enough to time a clap, long enough to place a whistle's
    // pitch within 43 Hz.
    static final int BLOCK = 1024;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private volatile boolean listening;
    private AudioRecord record;
    private Thread thread;

    /** Marks detection off, so the receiver's keep-alive chain ends, and stops the service. */
    public static void stop(Context context) {
        // commit, not apply: an alarm may wake a fresh process that must read "1" from disk.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("StopService", "1").commit();
        context.stopService(new Intent(context, DetectionService.class));
    }

    /**
     * Restarts a running detection so it listens again with the current switches; does nothing
     * while detection is off.
     */
    public static void refresh(Context context) {
        String status = PreferenceManager.getDefaultSharedPreferences(context).getString("StopService", "1");
        if (!"0".equals(status)) {
            return;
        }
        Intent intent = new Intent(context, DetectionService.class);
        context.stopService(intent);
        try {
            // From Android 8 a service that calls startForeground must be started this way.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent);
            } else {
                context.startService(intent);
            }
        } catch (IllegalStateException e) {
            // Refused while the app is in the background; the receiver's chain retries.
            Log.w(TAG, "restart refused", e);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        PreferenceManager.getDefaultSharedPreferences(this).edit().putString("StopService", "0").commit();
        goForeground();
        // The first broadcast starts the receiver's chain: it re-sends itself every second and
        // restarts this service if the system has killed it.
        sendBroadcast(new Intent(this, MyBroadcastReceiver.class));
        if (!listening) {
            startListening();
        }
        return START_STICKY;
    }

    private void goForeground() {
        NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        Notification.Builder builder;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance: the notification is always there, it should not make a sound.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, "Clap and whistle detection",
                    NotificationManager.IMPORTANCE_LOW));
            builder = new Notification.Builder(this, CHANNEL_ID);
        } else {
            builder = new Notification.Builder(this);
        }
        PendingIntent open = PendingIntent.getActivity(this, 0, new Intent(this, MainActivity.class),
                PendingIntent.FLAG_IMMUTABLE);
        Notification notification = builder
                .setSmallIcon(android.R.drawable.ic_btn_speak_now)
                .setContentTitle(getApplicationInfo().loadLabel(getPackageManager()))
                .setContentText("Listening for a clap or a whistle")
                .setContentIntent(open)
                .setOngoing(true)
                .build();
        try {
            // From Android 11 the microphone works in the background only for a foreground service
            // of type microphone.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                startForeground(NOTIFICATION_ID, notification, ServiceInfo.FOREGROUND_SERVICE_TYPE_MICROPHONE);
            } else {
                startForeground(NOTIFICATION_ID, notification);
            }
        } catch (RuntimeException e) {
            // Android 12+ refuses a foreground start from the background; listening still works
            // until the system stops the service.
            Log.w(TAG, "not in the foreground", e);
        }
    }

    /** Opens the microphone and starts the listening thread with the switches as they are now. */
    private void startListening() {
        SharedPreferences settings = getSharedPreferences("clap_to_find_phone", MODE_PRIVATE);
        boolean clap = settings.getBoolean("CLAP_KEY", false);
        boolean whistle = settings.getBoolean("WHISTLE_KEY", false);
        // Nothing to listen for, or no right to the microphone: the service stays up without it.
        if (!(clap || whistle)
                || checkSelfPermission(Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        int channel = android.media.AudioFormat.CHANNEL_IN_MONO;
        int encoding = android.media.AudioFormat.ENCODING_PCM_16BIT;
        // Room for four blocks, so a late read loses nothing.
        int bufferBytes = Math.max(AudioRecord.getMinBufferSize(FORMAT.sampleRate, channel, encoding), BLOCK * 2 * 4);
        AudioRecord rec;
        try {
            rec = new AudioRecord(MediaRecorder.AudioSource.MIC, FORMAT.sampleRate, channel, encoding, bufferBytes);
        } catch (IllegalArgumentException | SecurityException e) {
            Log.w(TAG, "no microphone", e);
            return;
        }
        // Another app holding the microphone leaves the record uninitialised.
        if (rec.getState() != AudioRecord.STATE_INITIALIZED) {
            rec.release();
            return;
        }
        try {
            rec.startRecording();
        } catch (IllegalStateException e) {
            rec.release();
            return;
        }
        record = rec;
        listening = true;
        SoundDetector detector = new SoundDetector(FORMAT, BLOCK, clap, whistle);
        thread = new Thread(() -> listen(rec, detector), TAG);
        thread.start();
    }

    /** The listening thread: reads whole blocks until stopped and reports each detection. */
    private void listen(AudioRecord rec, SoundDetector detector) {
        short[] block = new short[BLOCK];
        int filled = 0;
        while (listening) {
            int read = rec.read(block, filled, BLOCK - filled);
            if (read < 0) {
                // The record is dead or stopped; a restart opens a new one.
                Log.w(TAG, "read failed: " + read);
                break;
            }
            filled += read;
            if (filled < BLOCK) {
                continue;
            }
            filled = 0;
            if (detector.process(block) != SoundDetector.NONE) {
                mainHandler.post(this::showAlert);
            }
        }
    }

    /** Runs on the main thread. */
    private void showAlert() {
        // AlertState.showing is true while VocalAlert shows, so a second clap does not stack another alert; a
        // stopped service alerts no more.
        if (AlertState.showing || !listening) {
            return;
        }
        // Started from a service, so it needs a task of its own; from Android 10 the overlay
        // permission the main screen asks for lets it open from the background.
        Intent alert = new Intent(this, VocalAlert.class);
        alert.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(alert);
    }

    private void stopListening() {
        listening = false;
        AudioRecord rec = record;
        record = null;
        if (rec == null) {
            return;
        }
        try {
            rec.stop();
        } catch (IllegalStateException e) {
            Log.w(TAG, "stop failed", e);
        }
        // A stopped record returns from read at once; wait for the thread so release never takes
        // the record from under it.
        try {
            thread.join(1000);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
        thread = null;
        rec.release();
    }

    @Override
    public void onDestroy() {
        stopListening();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            stopForeground(STOP_FOREGROUND_REMOVE);
        } else {
            stopForeground(true);
        }
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
