package app.di;

/**
 * Stand-in for the ad SDK's ContextObserverFactory; the ad SDK can't be had here.
 */
public class ContextObserverFactory extends Assembled {

    public ContextObserverFactory(Object p0, Object p1, Object p2) {
        super(p0, p1, p2);
    }
}
