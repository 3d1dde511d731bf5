package app.di;

/**
 * Stand-in for the ad SDK's y61; the ad SDK can't be had here. Assembled, the stand-ins' built object, is one.
 */
public interface y61 {
}
