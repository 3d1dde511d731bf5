package u5;

/**
 * Stand-in for the ad SDK's tq0; the ad SDK can't be had here.
 */
public class tq0 extends app.di.Assembled {

    public tq0(Object p0, Object p1) {
        super(p0, p1);
    }
}
