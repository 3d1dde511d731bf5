package u5;

/**
 * Stand-in for the ad SDK's wu0; the ad SDK can't be had here.
 */
public class wu0 extends app.di.Assembled {

    public wu0(Object p0, Object p1) {
        super(p0, p1);
    }
}
