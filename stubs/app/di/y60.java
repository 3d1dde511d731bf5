package app.di;

/**
 * Stand-in for the ad SDK's y60; the ad SDK can't be had here.
 */
public class y60 extends Assembled {

    public y60(Object p0, Object p1) {
        super(p0, p1);
    }
}
