package app.di;

/**
 * Stand-in for the ad SDK's v40; the ad SDK can't be had here.
 */
public final class v40 {
    public static final w40 a = new Assembled();
}
