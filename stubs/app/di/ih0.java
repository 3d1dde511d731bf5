package app.di;

/**
 * Stand-in for the ad SDK's ih0; the ad SDK can't be had here.
 */
public final class ih0 {
    public static final Assembled a = new Assembled();
}
