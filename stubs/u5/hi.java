package u5;

/**
 * Stand-in for the ad SDK's hi; the ad SDK can't be had here.
 */
public class hi extends app.di.Assembled {

    public hi(Object p0, Object p1, Object p2, Object p3, Object p4) {
        super(p0, p1, p2, p3, p4);
    }
}
