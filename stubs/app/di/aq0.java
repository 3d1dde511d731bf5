package app.di;

/**
 * Stand-in for the ad SDK's aq0; the ad SDK can't be had here.
 */
public class aq0 extends Assembled {

    public aq0(Object p0) {
        super(p0);
    }
}
