package app.di;

/**
 * Stand-in for the ad SDK's rm0; the ad SDK can't be had here.
 */
public final class rm0 {
    public static final Assembled a = new Assembled();
}
