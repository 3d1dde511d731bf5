package app.di;

/**
 * Stand-in for the ad SDK's pv0; the ad SDK can't be had here.
 */
public class pv0 extends Assembled {

    public pv0(Object p0, Object p1) {
        super(p0, p1);
    }
}
