package permissions;

import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;
import android.view.View;

import com.calritor.findmyphone.common.TapGuard;
import com.calritor.findmyphone.ui.permission.GrantPermissionActivity;

/**
 * The permission sheet's allow button. A permission the user refused for good can only be given in
 * the system settings: 1 (camera) and 2 (microphone) open this app's settings page, 3
 * (notifications) this app's notification settings. The sheet is dismissed after.
 */
public final class PermissionAllowClickListener implements View.OnClickListener {
    public final GrantPermissionActivity activity;
    public final int requestCode;

    public PermissionAllowClickListener(GrantPermissionActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(View view) {
        if (!TapGuard.allowTap()) {
            return;
        }
        String packageName = activity.getPackageName();
        if (requestCode == 3) {
            activity.startActivity(new Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                    .putExtra(Settings.EXTRA_APP_PACKAGE, packageName));
        } else {
            activity.startActivity(new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", packageName, null)));
        }
        activity.bottomSheet.dismiss();
    }
}
