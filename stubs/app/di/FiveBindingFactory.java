package app.di;

/**
 * Stand-in for the ad SDK's FiveBindingFactory; the ad SDK can't be had here.
 */
public class FiveBindingFactory extends Assembled {

    public FiveBindingFactory(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {
        super(p0, p1, p2, p3, p4, p5);
    }
}
