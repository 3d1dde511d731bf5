package b5;

/**
 * Stand-in for the ad SDK's g_2; the ad SDK can't be had here.
 */
public class g_2 extends app.di.Assembled {

    public g_2(Object p0, Object p1, Object p2, Object p3) {
        super(p0, p1, p2, p3);
    }
}
