package app.di;

/**
 * Stand-in for the ad SDK's rx0; the ad SDK can't be had here.
 */
public class rx0 extends Assembled {

    public rx0(Object p0) {
        super(p0);
    }
}
