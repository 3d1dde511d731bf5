package app.di;

/**
 * Stand-in for the ad SDK's v50; the ad SDK can't be had here.
 */
public class v50 extends Assembled {

    public v50(Object p0, Object p1, Object p2, Object p3) {
        super(p0, p1, p2, p3);
    }
}
