package app.di;

/**
 * Stand-in for the ad SDK's Memoizer; the ad SDK can't be had here.
 */
public final class Memoizer {
    public static Assembled memoize(Object p0) {
        return new Memoized(p0);
    }
}
