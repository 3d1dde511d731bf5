package u5;

/**
 * Stand-in for the ad SDK's dr0; the ad SDK can't be had here.
 */
public class dr0 extends app.di.Assembled {

    public dr0(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {
        super(p0, p1, p2, p3, p4, p5);
    }
}
