package u5;

/**
 * Stand-in for the ad SDK's wp0; the ad SDK can't be had here.
 */
public class wp0 extends app.di.Assembled {

    public wp0(Object p0) {
        super(p0);
    }
}
