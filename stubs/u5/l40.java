package u5;

/**
 * Stand-in for the ad SDK's l40; the ad SDK can't be had here.
 */
public class l40 extends app.di.Assembled {

    public l40(Object p0, Object p1, Object p2) {
        super(p0, p1, p2);
    }
}
