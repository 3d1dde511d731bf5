package u5;

/**
 * Stand-in for the ad SDK's xa0; the ad SDK can't be had here.
 */
public class xa0 extends app.di.Assembled {

    public xa0(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8, Object p9, Object p10, Object p11, Object p12, Object p13) {
        super(p0, p1, p2, p3, p4, p5, p6, p7, p8, p9, p10, p11, p12, p13);
    }
}
