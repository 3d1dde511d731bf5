package app.di;

/**
 * Stand-in for the ad SDK's ExecutorHolder; the ad SDK can't be had here.
 */
public final class ExecutorHolder {
    public static final BackgroundExecutor instance = new Assembled();
}
