package app.di;

/**
 * Stand-in for the ad SDK's gn0; the ad SDK can't be had here.
 */
public final class gn0 {
    public static final Assembled a = new Assembled();
}
