package i4;

/**
 * Stand-in for the ad SDK's h_2; the ad SDK can't be had here.
 */
public final class h_2 {
    public static app.di.Assembled a(Object p0, Object p1) {
        return new app.di.Assembled(p0, p1);
    }
}
