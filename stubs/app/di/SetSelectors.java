package app.di;

/**
 * Stand-in for the ad SDK's SetSelectors; the ad SDK can't be had here.
 */
public final class SetSelectors {
    public static Assembled create(Object p0, Object p1) {
        return new Assembled(p0, p1);
    }
}
