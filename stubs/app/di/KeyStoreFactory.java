package app.di;

/**
 * Stand-in for the ad SDK's KeyStoreFactory; the ad SDK can't be had here.
 */
public final class KeyStoreFactory {
    public static final Assembled instance = new Assembled();
}
