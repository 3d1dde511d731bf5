package u5;

/**
 * Stand-in for the ad SDK's ya0; the ad SDK can't be had here.
 */
public class ya0 extends app.di.Assembled {

    public ya0(Object p0, Object p1, Object p2) {
        super(p0, p1, p2);
    }
}
