package app.di;

/**
 * Stand-in for the ad SDK's SharedStateFactory; the ad SDK can't be had here.
 */
public final class SharedStateFactory {
    public static final Assembled INSTANCE = new Assembled();
}
