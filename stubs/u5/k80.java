package u5;

/**
 * Stand-in for the ad SDK's k80; the ad SDK can't be had here.
 */
public final class k80 {
    public static final app.di.Assembled a = new app.di.Assembled();
}
