package app.di;

/**
 * Stand-in for the ad SDK's i60; the ad SDK can't be had here.
 */
public final class i60 {
    public static final Assembled a = new Assembled();
}
