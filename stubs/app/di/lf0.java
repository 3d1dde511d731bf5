package app.di;

/**
 * Stand-in for the ad SDK's lf0; the ad SDK can't be had here.
 */
public class lf0 extends Assembled {

    public lf0(Object p0) {
        super(p0);
    }
}
