/*
 * Shows the static info screen from its layout and has no other behavior.
 */
package com.calritor.findmyphone.ui.info;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.insoul.phonefinder.findphone.whistle.clap.find.lostphone.R;

public final class InfoActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_info);
    }

}
