package app.di;

/**
 * Stand-in for the ad SDK's TimeBindings; the ad SDK can't be had here.
 */
public final class TimeBindings {
    public static final Assembled INSTANCE = new Assembled();
}
