package u5;

/**
 * Stand-in for the ad SDK's xs0; the ad SDK can't be had here.
 */
public class xs0 extends app.di.Assembled {

    public xs0(Object p0) {
        super(p0);
    }
}
