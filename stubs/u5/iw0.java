package u5;

/**
 * Stand-in for the ad SDK's iw0; the ad SDK can't be had here.
 */
public class iw0 extends app.di.Assembled {

    public iw0(Object p0, Object p1, Object p2, Object p3) {
        super(p0, p1, p2, p3);
    }
}
