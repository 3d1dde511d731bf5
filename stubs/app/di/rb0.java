package app.di;

/**
 * Stand-in for the ad SDK's rb0; the ad SDK can't be had here.
 */
public class rb0 extends Assembled {

    public rb0(Object p0) {
        super(p0);
    }
}
