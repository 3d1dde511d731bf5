package app.di;

/**
 * Stand-in for the ad SDK's ObserverSetFactory; the ad SDK can't be had here.
 */
public class ObserverSetFactory extends Assembled {

    public ObserverSetFactory(Object p0) {
        super(p0);
    }
}
