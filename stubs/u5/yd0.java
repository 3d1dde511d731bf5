package u5;

/**
 * Stand-in for the ad SDK's yd0; the ad SDK can't be had here.
 */
public class yd0 extends app.di.Assembled {

    public yd0(Object p0) {
        super(p0);
    }
}
