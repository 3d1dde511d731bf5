package app.di;

/**
 * Stand-in for the ad SDK's Provider; the ad SDK can't be had here.
 */
public interface Provider {
    Object get();
}
