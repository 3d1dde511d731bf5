package app.di;

/**
 * Stand-in for the ad SDK's ContextModule; the ad SDK can't be had here.
 */
public class ContextModule extends Assembled {
    public ListenerRegistry listenerRegistry;
    public Settings settings;
    public static Assembled activityListener(Object p0) {
        return new Assembled(p0);
    }
    public static Assembled visibilityListener(Object p0) {
        return new Assembled(p0);
    }

    /** The listeners registered for a hub: here, the hub itself. */
    public java.util.Set<Object> listenersFor(Object hub) {
        return java.util.Collections.singleton(hub);
    }
}
