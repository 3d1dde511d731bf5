package app.di;

/**
 * Stand-in for the ad SDK's l02; the ad SDK can't be had here.
 */
public final class l02 {
    public static Assembled a(Object p0) {
        return new Instance(p0);
    }
    public static Assembled c(Object p0) {
        return new Instance(p0);
    }
}
