package app.di;

/**
 * Stand-in for the ad SDK's q02; the ad SDK can't be had here.
 */
public final class q02 {
    public static Assembled a(Object p0) {
        return new Assembled(p0);
    }
}
