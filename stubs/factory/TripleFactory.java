package factory;

/**
 * Stand-in for the ad SDK's TripleFactory; the ad SDK can't be had here.
 */
public class TripleFactory extends app.di.Assembled {

    public TripleFactory(Object p0, Object p1, Object p2, Object p3) {
        super(p0, p1, p2, p3);
    }
}
