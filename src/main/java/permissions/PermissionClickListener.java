/*
 * Turns a tap on one row of the permission screen into the action that row's permission still
 * needs: a runtime request, an explanation sheet, or the system overlay settings. Every UI piece
 * comes from the owning activity, namely its two launchers, notification manager, resources and
 * bottom sheet, which must already exist when a tap arrives. The listener itself holds only the
 * activity and the row index, both fixed at construction.
 */
package permissions;

import android.Manifest;
import android.content.pm.PackageManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.calritor.findmyphone.common.TapGuard;
import com.calritor.findmyphone.ui.permission.GrantPermissionActivity;
import com.insoul.phonefinder.findphone.whistle.clap.find.lostphone.R;
import util.PermissionChecker;

/**
 * Handles a tap on one permission row; index picks the permission: 0 camera, 1 audio, 2
 * notifications, 3 overlay, anything else dismisses the sheet. Every branch acts only when TapGuard.allowTap()
 * returns true.
 */
public final class PermissionClickListener implements View.OnClickListener {

    public final int index;
    public final GrantPermissionActivity activity;

    public PermissionClickListener(GrantPermissionActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        switch (index) {
            case 0:
                if (TapGuard.allowTap()) {
                    // When the checker reports that a rationale should be shown, the explanation
                    // sheet replaces a new request; the numeric sheet argument differs per row, 1
                    // here, 2 for audio, 3 for notifications.
                    if (PermissionChecker.shouldShowRationale(activity, Manifest.permission.CAMERA)) {
                        activity.showPermissionSheet(activity.getResources().getString(R.string.camera_permission), activity.getResources().getString(R.string.camera_permission_forcefully_denied_msg), 1, activity.getResources().getString(R.string.go_to_setting), activity.getResources().getString(R.string.not_allowed));
                    } else if (PermissionChecker.checkPermission(activity, Manifest.permission.CAMERA) != PackageManager.PERMISSION_GRANTED) {
                        // An already granted permission is never requested again.
                        activity.primaryPermissionLauncher.launch(Manifest.permission.CAMERA);
                    }
                }
                break;
            case 1:
                if (TapGuard.allowTap()) {
                    if (PermissionChecker.shouldShowRationale(activity, Manifest.permission.RECORD_AUDIO)) {
                        activity.showPermissionSheet(activity.getResources().getString(R.string.record_permission), activity.getResources().getString(R.string.record_permission_forcefully_denied_msg), 2, activity.getResources().getString(R.string.go_to_setting), activity.getResources().getString(R.string.not_allowed));
                    } else if (PermissionChecker.checkPermission(activity, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                        // Audio uses the secondary launcher rather than the camera's primary one,
                        // and likewise is skipped once granted.
                        activity.secondaryPermissionLauncher.launch(Manifest.permission.RECORD_AUDIO);
                    }
                }
                break;

            case 2:
                // No runtime request is made from this row; the sheet appears only when
                // notifications are off or a rationale is due, so with notifications enabled and
                // no rationale the tap has no effect.
                if (TapGuard.allowTap()
                        && (!activity.notificationManager.areNotificationsEnabled() || PermissionChecker.shouldShowRationale(activity, Manifest.permission.POST_NOTIFICATIONS))) {
                    activity.showPermissionSheet(activity.getResources().getString(R.string.notification_permission), activity.getResources().getString(R.string.notification_permission_description), 3, activity.getResources().getString(R.string.allow), activity.getResources().getString(R.string.not_allowed));
                }
                break;
            case 3:
                // Overlay access has no runtime prompt, so the system settings screen is opened
                // for this app's package URI, and only while drawing over other apps is still not
                // allowed.
                if (TapGuard.allowTap() && !Settings.canDrawOverlays(activity)) {
                    activity.startActivity(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                            Uri.parse("package:" + activity.getApplicationContext().getPackageName())));
                }
                break;
            default:
                if (TapGuard.allowTap()) {
                    activity.bottomSheet.dismiss();
                }
                break;
        }
    }
}
