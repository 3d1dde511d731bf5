package adclient;

/**
 * Stand-in for the ad SDK's settings singleton; the ad SDK can't be had here.
 */
public final class AdClient {
    private static final AdClient INSTANCE = new AdClient();

    public static AdClient getInstance() {
        return INSTANCE;
    }
}
