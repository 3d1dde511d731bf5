package app.di;

/**
 * Stand-in for the ad SDK's yw0; the ad SDK can't be had here.
 */
public class yw0 extends Assembled {

    public yw0(Object p0, Object p1) {
        super(p0, p1);
    }
}
