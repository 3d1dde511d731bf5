package u5;

/**
 * Stand-in for the ad SDK's p61; the ad SDK can't be had here. Assembled, the stand-ins' built object, is one.
 */
public interface p61 {
}
