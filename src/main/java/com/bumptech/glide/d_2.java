package com.bumptech.glide;

/**
 * Shared alert state: h is true while VocalAlert is showing, so detection does not open a second one.
 */
public final class d_2 {
    public static boolean h;
}
