/*
 * Main screen that shows five toggles and an alert image, all loaded from shared preferences.
 * onCreate finds the views, sets each checkbox from its stored boolean, and then attaches click
 * and checked-change listeners. Each listener is built with this activity and an index. onResume
 * picks the alert picture from the name stored under "ALERT_KEY". isDetectionServiceRunning
 * reports whether DetectionService appears among the running services.
 */
package com.calritor.findmyphone.ui.main;

import android.app.ActivityManager;
import android.app.NotificationManager;
import android.content.res.Resources;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.drawerlayout.widget.DrawerLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.calritor.findmyphone.common.PreferencesHelper;
import com.calritor.findmyphone.service.DetectionService;
import com.google.android.material.navigation.NavigationView;
import com.insoul.phonefinder.findphone.whistle.clap.find.lostphone.R;

import app.ui.listeners.MainCheckedListener;
import app.ui.listeners.MainClickListener;
import app.ui.listeners.NavigationItemSelectedListener;

public class MainActivity extends AppCompatActivity {
    public final static int NO_STATE = 0;
    public NotificationManager notificationManager = null;
    public PreferencesHelper prefs;
    public AppCompatCheckBox soundCheck;
    public AppCompatCheckBox flashCheck;
    public AppCompatCheckBox vibrateCheck;
    public AppCompatCheckBox clapCheck;
    public AppCompatCheckBox whistleCheck = null;
    public ImageView soundIcon;
    public ImageView navIcon;
    public ImageView infoIcon;
    public NavigationView navView = null;
    public DrawerLayout drawerLayout = null;
    public ImageView alertImage = null;
    public LottieAnimationView animationView = null;
    public TextView animationTitle = null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        navView = findViewById(R.id.mainNavView);
        drawerLayout = findViewById(R.id.mainDrawerLayout);
        navView = findViewById(R.id.mainNavView);
        soundCheck = findViewById(R.id.soundSelector);
        flashCheck = findViewById(R.id.flashSelector);
        vibrateCheck = findViewById(R.id.vibrateSelector);
        clapCheck = findViewById(R.id.clapSelector);
        whistleCheck = findViewById(R.id.whistleSelector);
        soundIcon = findViewById(R.id.iVImageAlertSoundIcon);
        navIcon = findViewById(R.id.iVImgNav);
        infoIcon = findViewById(R.id.iVImgInfo);
        alertImage = findViewById(R.id.iVAlertImage);
        animationView = findViewById(R.id.animation);
        animationTitle = findViewById(R.id.tvAnimationTitle);
        prefs = new PreferencesHelper(this);
        // Each toggle starts from its stored flag, or false if the key is absent. These calls come
        // before the listeners are attached, so setting the initial state does not trigger
        // MainCheckedListener.
        soundCheck.setChecked(prefs.preferences.getBoolean("SOUND_KEY", false));
        flashCheck.setChecked(prefs.preferences.getBoolean("FLASHLIGHT_KEY", false));
        vibrateCheck.setChecked(prefs.preferences.getBoolean("VIBRATE_KEY", false));
        clapCheck.setChecked(prefs.preferences.getBoolean("CLAP_KEY", false));
        whistleCheck.setChecked(prefs.preferences.getBoolean("WHISTLE_KEY", false));

        // Click indexes: 0 navigation icon, 1 sound icon, 2 info icon, 3 animation view.
        navIcon.setOnClickListener(new MainClickListener(this, 0));
        soundIcon.setOnClickListener(new MainClickListener(this, 1));
        infoIcon.setOnClickListener(new MainClickListener(this, 2));
        animationView.setOnClickListener(new MainClickListener(this, 3));
        navView.setNavigationItemSelectedListener(new NavigationItemSelectedListener(this));

        // Checked indexes: 0 sound, 1 flash, 2 vibrate, 3 clap, 4 whistle. These match the
        // preference keys read above.
        soundCheck.setOnCheckedChangeListener(new MainCheckedListener(this, 0));
        flashCheck.setOnCheckedChangeListener(new MainCheckedListener(this, 1));
        vibrateCheck.setOnCheckedChangeListener(new MainCheckedListener(this, 2));
        clapCheck.setOnCheckedChangeListener(new MainCheckedListener(this, 3));
        whistleCheck.setOnCheckedChangeListener(new MainCheckedListener(this, 4));

        // Stored in a public field.
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Writes the current clap and whistle flags to the debug log under the tag "TAG".
        Log.d("TAG", String.valueOf(prefs.preferences.getBoolean("CLAP_KEY", false)));
        Log.d("TAG", String.valueOf(prefs.preferences.getBoolean("WHISTLE_KEY", false)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Falls back to "Police" when nothing is stored. An unknown name matches no case and
            // leaves the image as it was.
            String alert = prefs.preferences.getString("ALERT_KEY", "Police");
            switch (alert) {
                case ("Police"):
                    alertImage.setImageResource(R.drawable.img_siren);
                    break;
                case ("Dog"):
                    alertImage.setImageResource(R.drawable.img_dog);
                    break;
                case ("Horn"):
                    alertImage.setImageResource(R.drawable.img_horn);
                    break;
                case ("Hello"):
                    alertImage.setImageResource(R.drawable.img_hello);
                    break;
                case ("Car"):
                    alertImage.setImageResource(R.drawable.img_car);
                    break;
                case ("Crying"):
                    alertImage.setImageResource(R.drawable.img_crying);
                    break;
                case ("Cat"):
                    alertImage.setImageResource(R.drawable.img_cat);
                    break;
            }
        } catch (Resources.NotFoundException e) {throw new RuntimeException(e);}
    }

    /**
     * Looks for a running service whose class name equals DetectionService's fully qualified name.
     * Integer.MAX_VALUE puts no cap on the list size. On newer Android releases this call lists
     * only the app's own services, and that still covers DetectionService.
     */
    public final boolean isDetectionServiceRunning() {
        ActivityManager manager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
            if (DetectionService.class.getName().equals(service.service.getClassName())) {return true;}
        }
        return false;
    }

}
