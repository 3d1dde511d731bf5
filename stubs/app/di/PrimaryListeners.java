package app.di;

/**
 * Stand-in for the ad SDK's PrimaryListeners; the ad SDK can't be had here. Assembled, the stand-ins' built object, is one.
 */
public interface PrimaryListeners {
}
