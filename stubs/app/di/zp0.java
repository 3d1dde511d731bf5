package app.di;

/**
 * Stand-in for the ad SDK's zp0; the ad SDK can't be had here.
 */
public class zp0 extends Assembled {

    public zp0(Object p0) {
        super(p0);
    }
}
