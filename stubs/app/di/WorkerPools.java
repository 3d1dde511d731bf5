package app.di;

/**
 * Stand-in for the ad SDK's WorkerPools; the ad SDK can't be had here.
 */
public final class WorkerPools {
    public static final WorkerPool defaultPool = new Assembled();
}
