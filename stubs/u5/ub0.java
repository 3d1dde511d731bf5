package u5;

/**
 * Stand-in for the ad SDK's ub0; the ad SDK can't be had here.
 */
public class ub0 extends app.di.Assembled {

    public ub0(Object p0) {
        super(p0);
    }
}
