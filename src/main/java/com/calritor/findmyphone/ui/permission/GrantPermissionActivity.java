/*
 * Shows four permission buttons for camera, microphone, notifications and display-over-other-apps.
 * On every resume, each button's background is set by whether that permission or setting is
 * currently granted. Each button's PermissionClickListener gets this activity and an index from 0
 * to 3. showPermissionSheet fills one reused, non-cancelable bottom sheet with text from the
 * caller. Its allow button gets a PermissionAllowClickListener carrying the request code, and its
 * deny button gets index 4. Two RequestPermission launchers are registered while the object is
 * constructed, with callbacks tagged 0 and 1. onPause dismisses the sheet if it is showing.
 */
package com.calritor.findmyphone.ui.permission;

import android.Manifest;
import android.app.NotificationManager;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.insoul.phonefinder.findphone.whistle.clap.find.lostphone.R;

import app.databinding.PermissionButtonsBinding;

import permissions.PermissionAllowClickListener;
import permissions.PermissionClickListener;
import permissions.PermissionResultCallback;

import util.PermissionChecker;

public class GrantPermissionActivity extends AppCompatActivity {
    public final static int NO_STATE = 0;
    /**
     * Stays null until first needed; use getBottomSheet rather than this field.
     */
    public BottomSheetDialog bottomSheet = null;
    public NotificationManager notificationManager = null;
    public PermissionButtonsBinding binding;
    // Registered directly with the activity's result registry under a fresh request key
    public final ActivityResultLauncher primaryPermissionLauncher = activityResultRegistry.register("activity_rq#" + nextLocalRequestCode.getAndIncrement(), this, new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(0));
    public final ActivityResultLauncher secondaryPermissionLauncher = activityResultRegistry.register("activity_rq#" + nextLocalRequestCode.getAndIncrement(), this, new ActivityResultContracts.RequestPermission(), new PermissionResultCallback(1));

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_grant_permission);
        notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        // Indexes 0 to 3 map to camera, microphone, notification and overlay. Index 4 is used by
        // the sheet's deny button.
        binding.cameraButton.setOnClickListener(new PermissionClickListener(this, 0));
        binding.microphoneButton.setOnClickListener(new PermissionClickListener(this, 1));
        binding.notificationButton.setOnClickListener(new PermissionClickListener(this, 2));
        binding.overlayButton.setOnClickListener(new PermissionClickListener(this, 3));
    }

    @Override
    public final void onResume() {
        super.onResume();
        try {
            // Granted shows unselected_bg and not granted shows bg. The check runs on each resume,
            // so a permission granted in system settings shows as soon as the user returns.
            if (PermissionChecker.checkPermission(this, Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                binding.cameraButton.setBackground(ContextCompat.getDrawable(this, R.drawable.unselected_bg));
            } else {
                binding.cameraButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg));
            }
            if (PermissionChecker.checkPermission(this, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                binding.microphoneButton.setBackground(ContextCompat.getDrawable(this, R.drawable.unselected_bg));
            } else {
                binding.microphoneButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg));
            }
            // Notifications and overlays are not runtime permissions here. They are read from
            // NotificationManager and Settings.canDrawOverlays instead of checkPermission.
            if (notificationManager.areNotificationsEnabled()) {
                binding.notificationButton.setBackground(ContextCompat.getDrawable(this, R.drawable.unselected_bg));
            } else {
                binding.notificationButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg));
            }
            if (Settings.canDrawOverlays(this)) {
                binding.overlayButton.setBackground(ContextCompat.getDrawable(this, R.drawable.unselected_bg));
            } else {
                binding.overlayButton.setBackground(ContextCompat.getDrawable(this, R.drawable.bg));
            }
        } catch (Exception e) { throw new RuntimeException(e); }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // If no sheet existed yet, getBottomSheet creates one here; it is only constructed, not
        // shown.
        if (getBottomSheet().isShowing()) { getBottomSheet().dismiss(); }
    }

    /**
     * Creates the single dialog on first call and returns that same instance afterward. Each
     * showPermissionSheet call replaces its content view.
     */
    public final BottomSheetDialog getBottomSheet() {
        if (bottomSheet == null) { bottomSheet = new BottomSheetDialog(this); }
        return bottomSheet;
    }

    /**
     * Inflates a new sheet view on each call. requestCode is passed only to the allow listener,
     * and all texts come from the caller, so one layout serves every permission.
     */
    public final void showPermissionSheet(String title, String desc, int requestCode, String allowText, String denyText) {
        try {
            View sheetView = getLayoutInflater().inflate(R.layout.permission_bottomsheet_layout, null);
            getBottomSheet().j = true;
            // The up animation starts on the view before the dialog is shown.
            Animation upAnimation = AnimationUtils.loadAnimation(this, R.anim.up);
            sheetView.startAnimation(upAnimation);
            sheetView.setVisibility(View.VISIBLE);
            TextView tvTitle = sheetView.findViewById(R.id.tvTitle);
            TextView tvDescription = sheetView.findViewById(R.id.tvDescription);
            TextView tvAllow = sheetView.findViewById(R.id.tvAllowed);
            TextView tvDeny = sheetView.findViewById(R.id.tvNotAllowed);
            tvAllow.setText(allowText);
            tvDeny.setText(denyText);
            tvTitle.setText(title);
            tvDescription.setText(desc);
            tvAllow.setOnClickListener(new PermissionAllowClickListener(this, requestCode));
            tvDeny.setOnClickListener(new PermissionClickListener(this, 4));
            // With cancel disabled, back or an outside tap does not close the sheet; only the
            // allow or deny handlers can.
            getBottomSheet().setCancelable(false);
            getBottomSheet().setContentView(sheetView);
            // A transparent window background leaves only the inflated layout's own background
            // visible. The window is full width and as tall as its content.
            getBottomSheet().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            getBottomSheet().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            getBottomSheet().show();
        } catch (Exception e) { throw new RuntimeException(e); }
    }
}
