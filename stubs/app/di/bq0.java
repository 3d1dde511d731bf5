package app.di;

/**
 * Stand-in for the ad SDK's bq0; the ad SDK can't be had here.
 */
public final class bq0 {
    public static final Assembled a = new Assembled();
}
