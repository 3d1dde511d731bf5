package u5;

/**
 * Stand-in for the ad SDK's mn; the ad SDK can't be had here.
 */
public final class mn {
    public static final app.di.Assembled a = new app.di.Assembled();
}
