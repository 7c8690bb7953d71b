package com.calritor.findmyphone.common;

/**
 * Shared alert state: showing is true while VocalAlert is showing, so detection does not open a second one.
 */
public final class AlertState {
    public static boolean showing;
}
