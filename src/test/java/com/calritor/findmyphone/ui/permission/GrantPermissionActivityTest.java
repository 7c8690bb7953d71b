/*
 * Checks the permission screen: a row either requests a runtime permission, opens a system
 * settings page, or shows a bottom sheet when a rationale is due. Row backgrounds show whether
 * each permission is held. JUnit makes a new test instance per method, so the field initializers
 * give every test its own activity, already set up. The controller is kept for later pause and
 * resume steps. Taps go through MainActivityTest.tap so the double-tap guard never interferes.
 */
package com.calritor.findmyphone.ui.permission;

import static com.calritor.findmyphone.ui.main.MainActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.NotificationManager;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.view.View;
import android.widget.TextView;

import com.insoul.phonefinder.findphone.whistle.clap.find.lostphone.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class GrantPermissionActivityTest {
    private final ActivityController<GrantPermissionActivity> controller = Robolectric.buildActivity(GrantPermissionActivity.class).setup();
    private final GrantPermissionActivity activity = controller.get();

    /**
     * Resource id the view's background drawable was created from.
     */
    private static int background(View view) {
        return shadowOf(view.getBackground()).getCreatedFromResId();
    }

    /**
     * Looks the id up inside the bottom sheet, not the activity layout.
     */
    private View sheetView(int id) {
        return activity.bottomSheet.findViewById(id);
    }

    @Test
    public void cameraTapRequestsThePermissionAndTheGrantShowsOnResume() {
        // bg marks a row whose permission is not yet held.
        assertEquals(R.drawable.bg, background(activity.binding.cameraButton));
        tap(activity.binding.cameraButton);
        // Keeps the request code so the result can be fed back with it.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        // Robolectric does not answer permission requests itself: the grant is recorded first,
        // then the result is delivered by hand.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, new int[] {PackageManager.PERMISSION_GRANTED});
        // The refresh happens on resume: camera turns unselected_bg while the microphone, still
        // missing, stays bg.
        controller.pause().resume();
        assertEquals(R.drawable.unselected_bg, background(activity.binding.cameraButton));
        assertEquals(R.drawable.bg, background(activity.binding.microphoneButton));
    }

    @Test
    public void refusedMicrophoneShowsTheSheetWhoseAllowOpensAppSettings() {
        // With a rationale due for RECORD_AUDIO, the tap shows the sheet instead of requesting.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        tap(activity.binding.microphoneButton);
        assertTrue(activity.bottomSheet.isShowing());
        assertEquals(activity.getString(R.string.record_permission), ((TextView) sheetView(R.id.tvTitle)).getText().toString());
        // For a refused permission, the allow button reads go_to_setting.
        assertEquals(activity.getString(R.string.go_to_setting), ((TextView) sheetView(R.id.tvAllowed)).getText().toString());

        tap(sheetView(R.id.tvAllowed));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        // The app-details page is addressed by a "package:" URI built from this app's package
        // name; the sheet also closes once it opens.
        assertEquals("package:" + activity.getPackageName(), settings.getData().toString());
        assertFalse(activity.bottomSheet.isShowing());
    }

    @Test
    public void notificationsOffShowTheSheetToAllowOrDismiss() {
        // Notifications are reported disabled, so the notification row goes through the sheet.
        shadowOf(activity.getSystemService(NotificationManager.class)).setNotificationsEnabled(false);
        tap(activity.binding.notificationButton);
        // Dismissing with tvNotAllowed closes the sheet and starts nothing.
        tap(sheetView(R.id.tvNotAllowed));
        assertFalse(activity.bottomSheet.isShowing());
        assertEquals(null, shadowOf(activity).getNextStartedActivity());

        tap(activity.binding.notificationButton);
        // For notifications, the same button reads allow rather than go_to_setting.
        assertEquals(activity.getString(R.string.allow), ((TextView) sheetView(R.id.tvAllowed)).getText().toString());
        tap(sheetView(R.id.tvAllowed));
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_APP_NOTIFICATION_SETTINGS, settings.getAction());
        // The notification settings page takes the package as an extra, not as a URI.
        assertEquals(activity.getPackageName(), settings.getStringExtra(Settings.EXTRA_APP_PACKAGE));
    }

    @Test
    public void overlayTapOpensOverlaySettingsAndLeavingDismissesTheSheet() {
        // The overlay row opens its settings page at once, with no sheet.
        tap(activity.binding.overlayButton);
        Intent settings = shadowOf(activity).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());

        // A camera rationale is used only to get the sheet on screen, so the pause that follows
        // can be seen to dismiss it.
        shadowOf(activity.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.CAMERA, true);
        tap(activity.binding.cameraButton);
        assertTrue(activity.bottomSheet.isShowing());
        controller.pause();
        assertFalse(activity.bottomSheet.isShowing());
    }
}
