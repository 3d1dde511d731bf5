package app.di;

/**
 * Stand-in for the ad SDK's mx0; the ad SDK can't be had here.
 */
public class mx0 extends Assembled {

    public mx0(Object p0) {
        super(p0);
    }
}
