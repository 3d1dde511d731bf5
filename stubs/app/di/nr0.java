package app.di;

/**
 * Stand-in for the ad SDK's nr0; the ad SDK can't be had here.
 */
public class nr0 extends Assembled {

    public nr0(Object p0, Object p1, Object p2) {
        super(p0, p1, p2);
    }
}
