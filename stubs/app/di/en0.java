package app.di;

/**
 * Stand-in for the ad SDK's en0; the ad SDK can't be had here.
 */
public final class en0 {
    public static final Assembled a = new Assembled();
}
