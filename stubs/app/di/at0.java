package app.di;

/**
 * Stand-in for the ad SDK's at0; the ad SDK can't be had here.
 */
public class at0 extends Assembled {

    public at0(Object p0, Object p1) {
        super(p0, p1);
    }
}
