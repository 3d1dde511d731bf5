package app.di;

/**
 * Stand-in for the ad SDK's Binding; the ad SDK can't be had here.
 */
public interface Binding {
    Object get();
}
