package app.di;

/**
 * Stand-in for the ad SDK's SharingBinding; the ad SDK can't be had here.
 */
public class SharingBinding extends Assembled {

    public SharingBinding(Object p0, Object p1) {
        super(p0, p1);
    }
}
