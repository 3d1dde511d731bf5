package u5;

/**
 * Stand-in for the ad SDK's za0; the ad SDK can't be had here.
 */
public class za0 extends app.di.Assembled {

    public za0(Object p0, Object p1, Object p2) {
        super(p0, p1, p2);
    }
}
