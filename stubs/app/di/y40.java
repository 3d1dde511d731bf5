package app.di;

/**
 * Stand-in for the ad SDK's y40; the ad SDK can't be had here.
 */
public final class y40 {
    public static final z40 a = new Assembled();
}
