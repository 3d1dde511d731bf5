package app.di;

/**
 * Stand-in for the ad SDK's GroupedSetProvider; the ad SDK can't be had here.
 */
public final class GroupedSetProvider {
    public static Assembled create(Object p0, Object p1) {
        return new Assembled(p0, p1);
    }
}
