package u5;

/**
 * Stand-in for the ad SDK's gy; the ad SDK can't be had here.
 */
public class gy extends app.di.Assembled {

    public gy(Object p0, Object p1, Object p2) {
        super(p0, p1, p2);
    }
}
