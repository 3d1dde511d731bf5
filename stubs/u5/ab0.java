package u5;

/**
 * Stand-in for the ad SDK's ab0; the ad SDK can't be had here.
 */
public class ab0 extends app.di.Assembled {

    public ab0(Object p0, Object p1, Object p2) {
        super(p0, p1, p2);
    }
}
