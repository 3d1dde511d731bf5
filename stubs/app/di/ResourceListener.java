package app.di;

/**
 * Stand-in for the ad SDK's ResourceListener; the ad SDK can't be had here.
 */
public class ResourceListener extends Assembled {

    public ResourceListener(Object p0, Object p1) {
        super(p0, p1);
    }
}
