package app.di;

/**
 * Stand-in for the ad SDK's l81; the ad SDK can't be had here.
 */
public final class l81 {
    public static final z40 a = new Assembled();
}
