package app.di;

/**
 * Stand-in for the ad SDK's ContextListenerFactory; the ad SDK can't be had here.
 */
public class ContextListenerFactory extends Assembled {

    public ContextListenerFactory(Object p0, Object p1, Object p2) {
        super(p0, p1, p2);
    }
}
