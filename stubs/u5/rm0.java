package u5;

/**
 * Stand-in for the ad SDK's rm0; the ad SDK can't be had here.
 */
public final class rm0 {
    public static final app.di.Assembled a = new app.di.Assembled();
}
