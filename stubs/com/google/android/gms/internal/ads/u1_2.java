package com.google.android.gms.internal.ads;

/**
 * Stand-in for the ad SDK's stage keys; the ad SDK can't be had here.
 */
public enum u1_2 {
    SIGNALS,
    RENDERER
}
