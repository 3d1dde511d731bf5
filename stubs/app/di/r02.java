package app.di;

/**
 * Stand-in for the ad SDK's r02; the ad SDK can't be had here.
 */
public interface r02 {
    Object b();
}
