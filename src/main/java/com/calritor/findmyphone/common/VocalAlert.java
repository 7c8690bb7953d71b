/*
 * Full-screen alert that plays one of several raw sound clips, vibrates and drives the camera
 * flash, according to flags in the clap_to_find_phone preferences. It also keeps the screen on and
 * marks AlertState.showing. onCreate starts each enabled output, and stopAlert undoes them, clears
 * the flag and returns to MainActivity; a back press is routed to stopAlert. The camera is opened
 * in openCamera, released in onStop and reopened in onStart, while the surface callbacks attach
 * and detach the preview.
 */
package com.calritor.findmyphone.common;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Vibrator;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.calritor.findmyphone.service.DetectionService;
import com.calritor.findmyphone.ui.main.MainActivity;
import com.insoul.phonefinder.findphone.whistle.clap.find.lostphone.R;

import java.io.IOException;

import alert.AlertClickListener;
import alert.FlashTimer;
import alert.SoundCompletionListener;

public class VocalAlert extends Activity implements SurfaceHolder.Callback {
    public static final int IDLE = 0;
    public boolean vibrating;
    public Vibrator vibrator;
    public MediaPlayer mediaPlayer;
    public Parameters cp;
    public Camera camera;
    public boolean flashOn;
    public SurfaceHolder sHolder;
    public ImageView stopButton, homeButton;
    public TextView oStatus;
    public FlashTimer cdt = null;


    public RelativeLayout progressLayout;


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.alert);

        // Set for the life of this screen; stopAlert clears it.
        AlertState.showing = true;
        progressLayout = findViewById(R.id.progressBar);
        SharedPreferences settings = getSharedPreferences("clap_to_find_phone", MODE_PRIVATE);


        if (progressLayout.getVisibility() == View.VISIBLE) {
            progressLayout.setVisibility(View.INVISIBLE);
        }


        RelativeLayout adViewContainer = findViewById(R.id.adViewContainer);


        boolean hasFlash = getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);

        oStatus = findViewById(R.id.settingtext);
        stopButton = findViewById(R.id.stop);
        homeButton = findViewById(R.id.home);

        // Both buttons share one listener type, told apart by the second argument: 0 for stop, 1
        // for home.
        stopButton.setOnClickListener(new AlertClickListener(this, 0));
        homeButton.setOnClickListener(new AlertClickListener(this, 1));

        DetectionService.refresh(this);
        AudioManager amanager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);
        int maxVolume = amanager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
        // Alert plays at 70 % of the maximum music volume
        int volumePercent = 70;
        // Example: with a maximum of 15 steps, 0.7 × 15 = 10.5, which the cast truncates to step
        // 10.
        int alertVolume = (int) ((volumePercent / 100.0f) * maxVolume);
        // A flags value of 0 sets the volume without showing the system volume panel or playing a
        // feedback sound.
        amanager.setStreamVolume(AudioManager.STREAM_MUSIC, alertVolume, 0);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Flash is used only when the setting is on and the device reports a camera flash. flashOn
        // starts false, so turnOffFlash does nothing until the flash is marked on, and the camera
        // is opened before the FlashTimer starts.
        if (settings.getBoolean("FLASHLIGHT_KEY", false) && hasFlash) {
            flashOn = false;
            openCamera();
            vibrating = true;
            cdt = new FlashTimer(VocalAlert.this);
            cdt.start();
        }
        if (settings.getBoolean("VIBRATE_KEY", false)) {
            vibrate(true);
        }
        if (settings.getBoolean("SOUND_KEY", false)) {
            // Police is the default, and a stored name that matches no case plays nothing.
            String alert = settings.getString("ALERT_KEY", "Police");
            switch (alert) {
                case "Car":
                    playSound(R.raw.car);
                    break;
                case "Cat":
                    playSound(R.raw.cat);
                    break;
                case "Dog":
                    playSound(R.raw.dog);
                    break;
                case "Horn":
                    playSound(R.raw.horn);
                    break;
                case "Hello":
                    playSound(R.raw.hello);
                    break;
                case "Crying":
                    playSound(R.raw.crying);
                    break;
                case "Police":
                    playSound(R.raw.police);
                    break;
            }
        }
        // The clap message takes precedence when both flags are set; with neither set, the
        // layout's own text stays.
        if (settings.getBoolean("CLAP_KEY", false)) {
            oStatus.setText(("CLAP DETECTED"));
        } else if (settings.getBoolean("WHISTLE_KEY", false)) {
            oStatus.setText(("Whistle DETECTED"));
        }
        if (progressLayout.getVisibility() == View.VISIBLE) {
            progressLayout.setVisibility(View.INVISIBLE);
        }

    }

    /**
     * Called from onCreate when flash is enabled and again from onStart, so the null check below
     * keeps the camera from being opened twice.
     */
    public final void openCamera() {
        SurfaceView mPreview = findViewById(R.id.PREVIEW);
        sHolder = mPreview.getHolder();
        sHolder.addCallback(VocalAlert.this);
        sHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        if (camera == null) {
            // Camera.open throws a RuntimeException when the camera cannot be opened; that is
            // printed and camera stays null, which the later null checks allow for.
            try {
                camera = Camera.open();
                cp = camera.getParameters();
                try {
                    camera.setPreviewDisplay(sHolder);
                } catch (IOException e) {
                    e.printStackTrace();
                }
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
    }

    public final void vibrate(boolean state) {
        vibrating = state;
        // vibrating is stored before the thread starts, and the thread starts whenever a vibrator
        // exists, including when stopAlert passes false.
        vibrator = (Vibrator) getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null && vibrator.hasVibrator()) {
            new Thread(new VibrationWorker(12, this)).start();
        }
    }

    public final void playSound(int resId) {
        try {
            // MediaPlayer.create returns null when the clip cannot be prepared; the next call then
            // throws, and the catch rethrows that wrapped in a RuntimeException.
            mediaPlayer = MediaPlayer.create(VocalAlert.this, resId);
            mediaPlayer.setVolume(1.0f, 1.0f);
            mediaPlayer.setOnCompletionListener(new SoundCompletionListener(this, resId));

            if (!mediaPlayer.isPlaying()) {
                mediaPlayer.start();
            }
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

    @Override
    public final void onBackPressed() {
        // Back runs the full teardown and opens MainActivity instead of only closing this screen.
        stopAlert();
    }

    @Override
    public final void onDestroy() {
        try {
            DetectionService.refresh(getApplicationContext());
            // Released here too when the screen goes without stopAlert, so the sound stops.
            if (mediaPlayer != null) {
                mediaPlayer.release();
                mediaPlayer = null;
            }
            finish();
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onDestroy();
    }

    public final void stopAlert() {
        AlertState.showing = false;
        // cdt stays null unless flash was enabled in onCreate.
        if (null != cdt) {
            cdt.cancel();
        }
        turnOffFlash();
        try {
            // The player is stopped if it is still playing, and released in any case.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
                mediaPlayer = null;
            }
        } catch (IllegalStateException iLS) {
            throw new RuntimeException(iLS);
        }
        vibrating = false;
        vibrate(vibrating);
        Intent intent = new Intent(VocalAlert.this, MainActivity.class);
        // CLEAR_TOP removes any activities above an existing MainActivity in its task before that
        // activity is shown.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP
        );
        startActivity(intent);
        finish();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Leaving the foreground turns the flash off, but the camera stays open until onStop.
        turnOffFlash();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    @Override
    public final void onStart() {
        super.onStart();
        openCamera();
    }

    @Override
    public final void onStop() {
        super.onStop();
        // Releasing the camera and nulling the field lets openCamera in onStart open it afresh
        // when the screen returns.
        if (camera != null) {
            camera.release();
            camera = null;
        }
    }

    public final void turnOffFlash() {
        // Returns early unless the flash is marked on and both camera and parameters exist, so
        // onPause and stopAlert can call it in any state.
        if (!flashOn) {
            return;
        }
        if (camera == null || cp == null) {
            return;
        }
        flashOn = false;
        try {
            // The parameters are read again rather than reusing cp, so any changes made since
            // openCamera are kept when the flash mode is set.
            cp = camera.getParameters();
            cp.setFlashMode(Parameters.FLASH_MODE_OFF);
            camera.setParameters(cp);
            camera.stopPreview();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void surfaceCreated(SurfaceHolder holder) {
        sHolder = holder;
        try {
            // camera is null if opening failed or after onStop; the caught NullPointerException
            // covers that case.
            camera.setPreviewDisplay(holder);
        } catch (IOException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public final void surfaceDestroyed(SurfaceHolder holder) {
        try {
            // Same null case as in surfaceCreated; sHolder is cleared either way.
            camera.stopPreview();
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        sHolder = null;
    }

    @Override
    public final void onPointerCaptureChanged(boolean hasCapture) {

    }
}
