package com.calritor.findmyphone.common;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Holds the app's settings file, "clap_to_find_phone", the same file VocalAlert reads, so what the
 * screens save is what the alert sees.
 */
public final class PreferencesHelper {
    public final SharedPreferences preferences;

    public PreferencesHelper(Context context) {
        this.preferences = context.getSharedPreferences("clap_to_find_phone", Context.MODE_PRIVATE);
    }
}
