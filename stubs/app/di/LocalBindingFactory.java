package app.di;

/**
 * Stand-in for the ad SDK's LocalBindingFactory; the ad SDK can't be had here.
 */
public class LocalBindingFactory extends Assembled {

    public LocalBindingFactory(Object p0, Object p1, Object p2) {
        super(p0, p1, p2);
    }
}
