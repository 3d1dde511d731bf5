package u5;

/**
 * Stand-in for the ad SDK's h70; the ad SDK can't be had here.
 */
public final class h70 {
    public static final app.di.Assembled a = new app.di.Assembled();
}
