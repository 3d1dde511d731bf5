package app.di;

/**
 * Stand-in for the ad SDK's p70; the ad SDK can't be had here.
 */
public class p70 extends Assembled {

    public p70(Object p0, Object p1, Object p2, Object p3, Object p4, Object p5, Object p6, Object p7) {
        super(p0, p1, p2, p3, p4, p5, p6, p7);
    }
}
