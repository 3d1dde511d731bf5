package u5;

/**
 * Stand-in for the ad SDK's a21; the ad SDK can't be had here.
 */
public class a21 extends app.di.Assembled {

    public a21(Object p0, Object p1, Object p2) {
        super(p0, p1, p2);
    }
}
