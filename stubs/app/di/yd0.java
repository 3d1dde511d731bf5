package app.di;

/**
 * Stand-in for the ad SDK's yd0; the ad SDK can't be had here.
 */
public class yd0 extends Assembled {

    public yd0(Object p0) {
        super(p0);
    }
}
