package app.di;

/**
 * Stand-in for the ad SDK's jh0; the ad SDK can't be had here.
 */
public final class jh0 {
    public static final kh0 a = new Assembled();
}
