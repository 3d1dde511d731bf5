package u5;

/**
 * Stand-in for the ad SDK's q02; the ad SDK can't be had here.
 */
public final class q02 {
    public static app.di.Assembled a(Object p0) {
        return new app.di.Assembled(p0);
    }
}
