package app.di;

/**
 * Stand-in for the ad SDK's i81; the ad SDK can't be had here.
 */
public final class i81 {
    public static final u40 a = new Assembled();
}
