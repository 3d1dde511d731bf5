package app.di;

/**
 * Stand-in for the ad SDK's lx0; the ad SDK can't be had here.
 */
public class lx0 extends Assembled {

    public lx0(Object p0) {
        super(p0);
    }
}
