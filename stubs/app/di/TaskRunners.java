package app.di;

/**
 * Stand-in for the ad SDK's TaskRunners; the ad SDK can't be had here.
 */
public final class TaskRunners {
    public static final TaskRunner DEFAULT = new Assembled();
    public static final TaskRunner defaultRunner = new Assembled();
}
