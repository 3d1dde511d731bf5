package app.di;

/**
 * Stand-in for the ad SDK's ThreadBindings; the ad SDK can't be had here.
 */
public final class ThreadBindings {
    public static final Assembled INSTANCE = new Assembled();
}
