package y;

/**
 * Stand-in for the ad SDK's d_2; the ad SDK can't be had here. Assembled, the stand-ins' built object, is one.
 */
public interface d_2 {
}
