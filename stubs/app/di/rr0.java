package app.di;

/**
 * Stand-in for the ad SDK's rr0; the ad SDK can't be had here.
 */
public class rr0 extends Assembled {

    public rr0(Object p0, Object p1) {
        super(p0, p1);
    }
}
