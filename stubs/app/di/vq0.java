package app.di;

/**
 * Stand-in for the ad SDK's vq0; the ad SDK can't be had here.
 */
public class vq0 extends Assembled {

    public vq0(Object p0, Object p1, Object p2) {
        super(p0, p1, p2);
    }
}
