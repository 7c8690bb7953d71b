package com.calritor.findmyphone.common;

import android.os.SystemClock;

/**
 * Guard against a double tap: allowTap() is true unless the last accepted tap was moments ago.
 */
public final class TapGuard {
    public static final long INTERVAL_MS = 500L;
    public static long lastTap = -INTERVAL_MS;

    public static boolean allowTap() {
        long now = SystemClock.elapsedRealtime();
        // A clock that went back (a restart of the elapsed time) never blocks a tap.
        if (now >= lastTap && now - lastTap < INTERVAL_MS) {
            return false;
        }
        lastTap = now;
        return true;
    }
}
