package u5;

/**
 * Stand-in for the ad SDK's n01; the ad SDK can't be had here.
 */
public class n01 extends app.di.Assembled {

    public n01(Object p0, Object p1) {
        super(p0, p1);
    }
}
