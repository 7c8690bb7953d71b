package com.calritor.findmyphone.ui.info;

import android.os.Bundle;

import com.insoul.phonefinder.findphone.whistle.clap.find.lostphone.R;

import d.m_2;

/**
 * Static screen that only inflates activity_info and keeps no state or listeners.
 */
public final class InfoActivity extends m_2 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.insoul.phonefinder.findphone.whistle.clap.find.lostphone.R.layout.activity_info);
    }

}
