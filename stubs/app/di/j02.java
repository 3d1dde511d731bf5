package app.di;

/**
 * Stand-in for the ad SDK's j02; the ad SDK can't be had here.
 */
public final class j02 {
    public static Assembled c(Object p0) {
        return new Memoized(p0);
    }
}
