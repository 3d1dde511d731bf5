package app.di;

/**
 * Stand-in for the ad SDK's zf0; the ad SDK can't be had here.
 */
public final class zf0 {
    public static final Assembled a = new Assembled();
}
