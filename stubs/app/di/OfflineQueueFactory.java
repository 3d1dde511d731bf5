package app.di;

/**
 * Stand-in for the ad SDK's OfflineQueueFactory; the ad SDK can't be had here.
 */
public final class OfflineQueueFactory {
    public static final Assembled instance = new Assembled();
}
