package app.di;

/**
 * Stand-in for the ad SDK's MediaSourceBinding; the ad SDK can't be had here.
 */
public class MediaSourceBinding extends Assembled {

    public MediaSourceBinding(Object p0) {
        super(p0);
    }
}
