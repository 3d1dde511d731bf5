package u5;

/**
 * Stand-in for the ad SDK's tx; the ad SDK can't be had here.
 */
public final class tx {
    public static app.di.Assembled a(Object p0, Object p1, Object p2) {
        return new app.di.Assembled(p0, p1, p2);
    }
}
