package app.di;

/**
 * Stand-in for the ad SDK's sb0; the ad SDK can't be had here.
 */
public class sb0 extends Assembled {

    public sb0(Object p0) {
        super(p0);
    }
}
