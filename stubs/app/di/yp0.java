package app.di;

/**
 * Stand-in for the ad SDK's yp0; the ad SDK can't be had here.
 */
public final class yp0 {
    public static final Assembled a = new Assembled();
}
