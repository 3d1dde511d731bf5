package u5;

/**
 * Stand-in for the ad SDK's tr0; the ad SDK can't be had here.
 */
public class tr0 extends app.di.Assembled {

    public tr0(Object p0, Object p1) {
        super(p0, p1);
    }
}
