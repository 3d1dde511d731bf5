package app.di;

/**
 * Stand-in for the ad SDK's bn0; the ad SDK can't be had here.
 */
public class bn0 extends Assembled {

    public bn0(Object p0, Object p1) {
        super(p0, p1);
    }
}
