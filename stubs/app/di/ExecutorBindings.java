package app.di;

/**
 * Stand-in for the ad SDK's ExecutorBindings; the ad SDK can't be had here.
 */
public final class ExecutorBindings {
    public static final ExecutorBinding INSTANCE = new Assembled();
}
