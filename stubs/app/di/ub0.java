package app.di;

/**
 * Stand-in for the ad SDK's ub0; the ad SDK can't be had here.
 */
public class ub0 extends Assembled {

    public ub0(Object p0) {
        super(p0);
    }
}
