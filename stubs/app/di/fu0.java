package app.di;

/**
 * Stand-in for the ad SDK's fu0; the ad SDK can't be had here.
 */
public class fu0 extends Assembled {

    public fu0(Object p0) {
        super(p0);
    }
}
