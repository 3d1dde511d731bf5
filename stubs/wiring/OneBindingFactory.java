package wiring;

/**
 * Stand-in for the ad SDK's OneBindingFactory; the ad SDK can't be had here.
 */
public class OneBindingFactory extends app.di.Assembled {

    public OneBindingFactory(Object p0, Object p1) {
        super(p0, p1);
    }
}
