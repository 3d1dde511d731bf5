package app.di;

/**
 * Stand-in for the ad SDK's CombinedBindings; the ad SDK can't be had here.
 */
public final class CombinedBindings {
    public static Assembled create(Object p0, Object p1, Object p2) {
        return new Assembled(p0, p1, p2);
    }
}
