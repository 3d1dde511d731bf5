package u5;

/**
 * Stand-in for the ad SDK's d80; the ad SDK can't be had here.
 */
public class d80 extends app.di.Assembled {

    public d80(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5) {
        super(p0, p1, p2, p3, p4, p5);
    }
}
