package app.di;

/**
 * Stand-in for the ad SDK's ft0; the ad SDK can't be had here.
 */
public class ft0 extends Assembled {

    public ft0(Object p0, Object p1) {
        super(p0, p1);
    }
}
