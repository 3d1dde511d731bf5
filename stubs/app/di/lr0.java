package app.di;

/**
 * Stand-in for the ad SDK's lr0; the ad SDK can't be had here.
 */
public class lr0 extends Assembled {

    public lr0(Object p0, Object p1, Object p2) {
        super(p0, p1, p2);
    }
}
