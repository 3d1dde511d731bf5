package u5;

/**
 * Stand-in for the ad SDK's n40; the ad SDK can't be had here.
 */
public class n40 extends app.di.Assembled {

    public n40(Object p0, Object p1) {
        super(p0, p1);
    }

    public n40(Object p0, Object p1, Object p2) {
        super(p0, p1, p2);
    }
}
