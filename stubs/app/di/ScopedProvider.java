package app.di;

/**
 * Stand-in for the ad SDK's ScopedProvider; the ad SDK can't be had here.
 */
public final class ScopedProvider {
    public static Assembled wrap(Object p0) {
        return new Memoized(p0);
    }
}
