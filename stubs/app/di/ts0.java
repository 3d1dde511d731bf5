package app.di;

/**
 * Stand-in for the ad SDK's ts0; the ad SDK can't be had here.
 */
public final class ts0 {
    public static final Assembled a = new Assembled();
}
