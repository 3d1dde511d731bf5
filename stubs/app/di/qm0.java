package app.di;

/**
 * Stand-in for the ad SDK's qm0; the ad SDK can't be had here.
 */
public final class qm0 {
    public static final Assembled a = new Assembled();
}
