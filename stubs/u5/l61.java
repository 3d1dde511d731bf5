package u5;

/**
 * Stand-in for the ad SDK's l61; the ad SDK can't be had here.
 */
public final class l61 {
    public static final app.di.Assembled a = new app.di.Assembled();
}
