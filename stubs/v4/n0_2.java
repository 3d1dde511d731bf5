package v4;

/**
 * Stand-in for the ad SDK's n0_2; the ad SDK can't be had here.
 */
public class n0_2 extends app.di.Assembled {

    public n0_2(Object p0, Object p1) {
        super(p0, p1);
    }
}
