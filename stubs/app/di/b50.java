package app.di;

/**
 * Stand-in for the ad SDK's b50; the ad SDK can't be had here.
 */
public final class b50 {
    public static Assembled a(Object p0, Object p1) {
        return new Assembled(p0, p1);
    }
}
