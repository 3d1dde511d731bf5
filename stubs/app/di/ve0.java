package app.di;

/**
 * Stand-in for the ad SDK's ve0; the ad SDK can't be had here.
 */
public class ve0 extends Assembled {

    public ve0(Object p0, Object p1) {
        super(p0, p1);
    }
}
