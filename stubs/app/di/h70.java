package app.di;

/**
 * Stand-in for the ad SDK's h70; the ad SDK can't be had here.
 */
public final class h70 {
    public static final Assembled a = new Assembled();
}
