package app.di;

/**
 * Stand-in for the ad SDK's wp0; the ad SDK can't be had here.
 */
public class wp0 extends Assembled {

    public wp0(Object p0) {
        super(p0);
    }
}
