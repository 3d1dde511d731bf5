package u5;

/**
 * Stand-in for the ad SDK's l02; the ad SDK can't be had here.
 */
public final class l02 {
    public static app.di.Assembled a(Object p0) {
        return new app.di.Instance(p0);
    }
    public static app.di.Assembled c(Object p0) {
        return new app.di.Instance(p0);
    }
}
