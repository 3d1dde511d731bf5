package app.di;

/**
 * Stand-in for the ad SDK's set builder source; the ad SDK can't be had here.
 */
public final class o02 {
    public static n02 a() {
        return new n02();
    }
}
