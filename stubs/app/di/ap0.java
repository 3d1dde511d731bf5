package app.di;

/**
 * Stand-in for the ad SDK's ap0; the ad SDK can't be had here.
 */
public class ap0 extends Assembled {

    public ap0(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7, Object p8) {
        super(p0, p1, p2, p3, p4, p5, p6, p7, p8);
    }
}
