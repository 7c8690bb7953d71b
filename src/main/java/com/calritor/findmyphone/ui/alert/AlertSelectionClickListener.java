package com.calritor.findmyphone.ui.alert;

import android.view.View;

import com.calritor.findmyphone.common.TapGuard;

/**
 * A tap on one alert row saves its sound under ALERT_KEY and highlights the row. The index follows
 * AlertActivity.layouts: police 0, cat 1, dog 2, car 3, crying 4, hello 5, horn 6.
 */
public final class AlertSelectionClickListener implements View.OnClickListener {
    public static final String[] ALERTS = {"Police", "Cat", "Dog", "Car", "Crying", "Hello", "Horn"};
    public final AlertActivity activity;
    public final int index;

    public AlertSelectionClickListener(AlertActivity activity, int index) {
        this.activity = activity;
        this.index = index;
    }

    @Override
    public void onClick(View view) {
        if (TapGuard.allowTap()) {
            activity.prefs.preferences.edit().putString("ALERT_KEY", ALERTS[index]).apply();
            activity.highlightSelection(activity.layouts[index]);
        }
    }
}
