package u5;

/**
 * Stand-in for the ad SDK's rb0; the ad SDK can't be had here.
 */
public class rb0 extends app.di.Assembled {

    public rb0(Object p0) {
        super(p0);
    }
}
