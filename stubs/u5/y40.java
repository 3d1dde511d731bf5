package u5;

/**
 * Stand-in for the ad SDK's y40; the ad SDK can't be had here.
 */
public final class y40 {
    public static final app.di.Assembled a = new app.di.Assembled();
}
