package u5;

/**
 * Stand-in for the ad SDK's lf0; the ad SDK can't be had here.
 */
public class lf0 extends app.di.Assembled {

    public lf0(Object p0) {
        super(p0);
    }
}
