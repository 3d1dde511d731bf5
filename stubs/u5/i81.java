package u5;

/**
 * Stand-in for the ad SDK's i81; the ad SDK can't be had here.
 */
public final class i81 {
    public static final app.di.Assembled a = new app.di.Assembled();
}
