package app.di;

/**
 * Stand-in for the ad SDK's d50; the ad SDK can't be had here.
 */
public final class d50 {
    public static Assembled a(Object p0, Object p1, Object p2, Object p3) {
        return new Assembled(p0, p1, p2, p3);
    }
}
