/*
 * Handles taps on MainActivity controls, chosen by mode. Mode 0 opens the start-side navigation
 * drawer, modes 1 and 2 open the alert and info screens, and any other mode toggles the detection
 * service. The toggle first requires the needed permissions and settings, and then requires at
 * least one of the clap and whistle preferences to be on.
 */
package app.ui.listeners;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.Gravity;
import android.view.View;
import android.widget.Toast;

import androidx.drawerlayout.widget.DrawerLayout;

import com.calritor.findmyphone.common.TapGuard;
import com.calritor.findmyphone.service.DetectionService;
import com.calritor.findmyphone.ui.alert.AlertActivity;
import com.calritor.findmyphone.ui.info.InfoActivity;
import com.calritor.findmyphone.ui.main.MainActivity;
import com.calritor.findmyphone.ui.permission.GrantPermissionActivity;
import com.insoul.phonefinder.findphone.whistle.clap.find.lostphone.R;

import util.PermissionChecker;

public final class MainClickListener implements View.OnClickListener {
    public final int mode;
    public final MainActivity activity;

    public MainClickListener(final MainActivity activity, final int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public final void onClick(final View v) {
        switch (mode) {
            case 0:{
                // Each branch acts only when TapGuard.allowTap() returns true. Otherwise the click does
                // nothing.
                if (TapGuard.allowTap()) {
                    try {
                        DrawerLayout drawerLayout = activity.drawerLayout;
                        // START is resolved against the layout direction, so in a right-to-left
                        // layout it finds the drawer on the right.
                        View drawer = drawerLayout.findDrawerWithGravity(Gravity.START);
                        if (drawer == null) {
                            throw new IllegalArgumentException("No drawer view found with gravity LEFT");
                        }
                        drawerLayout.openDrawer(drawer);
                    } catch (Exception ex) {
                        // Any failure while opening the drawer, including a missing drawer, is
                        // printed and swallowed, so the click has no effect rather than
                        // propagating the exception.
                        ex.printStackTrace();
                    }
                }
                break;
            }
            case 1:{
                if (TapGuard.allowTap()) {
                    activity.startActivity(new Intent(activity, AlertActivity.class));
                }
                break;
            }
            case 2:{
                if (TapGuard.allowTap()) {
                    activity.startActivity(new Intent(activity, InfoActivity.class));
                }
                break;
            }
            default:{
                if (TapGuard.allowTap()) {
                    // All four must hold: camera and record-audio permissions granted,
                    // notifications enabled, and overlay drawing allowed. If any one fails, the
                    // user is sent to GrantPermissionActivity instead.
                    if (PermissionChecker.checkPermission(activity, Manifest.permission.CAMERA)== PackageManager.PERMISSION_GRANTED
                            && PermissionChecker.checkPermission(activity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                            && activity.notificationManager.areNotificationsEnabled()
                            && Settings.canDrawOverlays(activity)) {
                        // Both keys default to false, so this toast shows whenever neither key has
                        // been stored as true. The return leaves the service state unchanged.
                        if (!(activity.prefs.preferences.getBoolean("WHISTLE_KEY", false) || activity.prefs.preferences.getBoolean("CLAP_KEY", false))) {
                            Toast.makeText(activity, "Please enable clap or whistle ", Toast.LENGTH_LONG).show();
                            return;
                        }
                        // The action follows the service's current state. When the service is not
                        // running, the title switches to the deactivate text and the service is
                        // started. When it is running, the title goes back to activate and the
                        // service is stopped.
                        if (!activity.isDetectionServiceRunning()) {
                            activity.animationTitle.setText(activity.getResources().getString(R.string.deactivate));
                            Toast.makeText(activity, "Detection Service Started!", Toast.LENGTH_SHORT).show();
                            activity.startService(new Intent(activity, DetectionService.class));
                        } else {
                            activity.animationTitle.setText(activity.getResources().getString(R.string.activate));
                            DetectionService.stop(activity);
                        }
                    } else {
                        activity.startActivity(new Intent(activity, GrantPermissionActivity.class));
                    }
                }
                break;
            }
        }
    }
}
