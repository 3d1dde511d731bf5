package app.di;

/**
 * Stand-in for the ad SDK's qq0; the ad SDK can't be had here.
 */
public class qq0 extends Assembled {

    public qq0(Object p0) {
        super(p0);
    }
}
