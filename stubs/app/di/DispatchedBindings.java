package app.di;

/**
 * Stand-in for the ad SDK's DispatchedBindings; the ad SDK can't be had here.
 */
public final class DispatchedBindings {
    public static Assembled create(Object p0, Object p1, Object p2, Object p3) {
        return new Assembled(p0, p1, p2, p3);
    }
}
