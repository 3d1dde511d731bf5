package app.di;

/**
 * Stand-in for the ad SDK's LogSinkFactory; the ad SDK can't be had here.
 */
public final class LogSinkFactory {
    public static final Assembled INSTANCE = new Assembled();
}
