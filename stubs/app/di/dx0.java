package app.di;

/**
 * Stand-in for the ad SDK's dx0; the ad SDK can't be had here.
 */
public class dx0 extends Assembled {

    public dx0(Object p0, Object p1, Object p2, Object p3) {
        super(p0, p1, p2, p3);
    }
}
