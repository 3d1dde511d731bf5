package u5;

/**
 * Stand-in for the ad SDK's pr0; the ad SDK can't be had here.
 */
public class pr0 extends app.di.Assembled {

    public pr0(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8) {
        super(p0, p1, p2, p3, p4, p5, p6, p7, p8);
    }
}
