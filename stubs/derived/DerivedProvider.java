package derived;

/**
 * Stand-in for the ad SDK's DerivedProvider; the ad SDK can't be had here.
 */
public final class DerivedProvider {
    public static app.di.Assembled create(Object p0, Object p1) {
        return new app.di.Assembled(p0, p1);
    }
}
