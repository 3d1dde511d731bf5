package app.di;

/**
 * Stand-in for the ad SDK's HandlerBindings; the ad SDK can't be had here.
 */
public final class HandlerBindings {
    public static final HandlerBinding INSTANCE = new Assembled();
}
