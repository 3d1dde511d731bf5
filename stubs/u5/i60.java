package u5;

/**
 * Stand-in for the ad SDK's i60; the ad SDK can't be had here.
 */
public final class i60 {
    public static final app.di.Assembled a = new app.di.Assembled();
}
