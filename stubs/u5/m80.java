package u5;

/**
 * Stand-in for the ad SDK's m80; the ad SDK can't be had here.
 */
public final class m80 {
    public static final app.di.Assembled a = new app.di.Assembled();
}
