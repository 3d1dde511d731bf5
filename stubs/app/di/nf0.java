package app.di;

/**
 * Stand-in for the ad SDK's nf0; the ad SDK can't be had here.
 */
public class nf0 extends Assembled {

    public nf0(Object p0) {
        super(p0);
    }
}
