package u5;

/**
 * Stand-in for the ad SDK's b50; the ad SDK can't be had here.
 */
public final class b50 {
    public static app.di.Assembled a(Object p0, Object p1) {
        return new app.di.Assembled(p0, p1);
    }
}
