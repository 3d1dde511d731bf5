package app.di;

/**
 * Stand-in for the ad SDK's mn; the ad SDK can't be had here.
 */
public final class mn {
    public static final Assembled a = new Assembled();
}
