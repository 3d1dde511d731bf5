package factories;

/**
 * Stand-in for the ad SDK's ThreeBindingFactory; the ad SDK can't be had here.
 */
public class ThreeBindingFactory extends app.di.Assembled {

    public ThreeBindingFactory(Object p0, Object p1, Object p2, Object p3) {
        super(p0, p1, p2, p3);
    }
}
