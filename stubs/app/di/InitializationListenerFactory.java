package app.di;

/**
 * Stand-in for the ad SDK's InitializationListenerFactory; the ad SDK can't be had here.
 */
public class InitializationListenerFactory extends Assembled {

    public InitializationListenerFactory(Object p0, Object p1) {
        super(p0, p1);
    }
}
